/*
 * Binds a pay-code order fragment's layout views to its fields. It routes clicks on the order
 * action text and on the close icon to the fragment's onClick, through ButterKnife debouncing
 * listeners. The constructor looks up required views in the given source view. unbind then nulls
 * the fields and removes both click listeners, and calling it a second time throws
 * IllegalStateException.
 */
package cn.teldavel.symall.ui.mine.wallet.pay_code.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class WalletPayCodeOrderFragment_ViewBinding implements Unbinder {
  private WalletPayCodeOrderFragment target;

  /**
   * Kept so that unbind can remove the click listener from the order action view; the same view is
   * also cast into target.tvOrderAction.
   */
  private View viewOrderAction;

  /**
   * The close icon is bound only for clicks and has no field on the fragment, so this reference is
   * unbind's only handle for removing its listener.
   */
  private View viewClose;

  public WalletPayCodeOrderFragment_ViewBinding(final WalletPayCodeOrderFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvPayCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_code_title, "field 'tvPayCodeTitle'", TextView.class);
    target.tvPayCodeOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_code_order_amount, "field 'tvPayCodeOrderAmount'", TextView.class);
    target.rvPayCodeOrderItem = Utils.findRequiredViewAsType(source, R.id.rv_pay_code_order_item, "field 'rvPayCodeOrderItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_action, "field 'tvOrderAction' and method 'onClick'");
    target.tvOrderAction = Utils.castView(view, R.id.tv_order_action, "field 'tvOrderAction'", TextView.class);
    viewOrderAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WalletPayCodeOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayCodeTitle = null;
    target.tvPayCodeOrderAmount = null;
    target.rvPayCodeOrderItem = null;
    target.tvOrderAction = null;

    viewOrderAction.setOnClickListener(null);
    viewOrderAction = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
