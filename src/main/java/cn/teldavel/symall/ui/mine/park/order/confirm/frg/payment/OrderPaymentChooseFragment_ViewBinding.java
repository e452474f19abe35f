/*
 * ButterKnife binding for the payment chooser dialog. It assigns the plugin list by id and routes
 * taps on the close icon and the confirm text to the fragment's one onClick, which switches on the
 * view id. unbind drops every reference and listener and throws if it is called twice.
 */
package cn.teldavel.symall.ui.mine.park.order.confirm.frg.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class OrderPaymentChooseFragment_ViewBinding implements Unbinder {
  private OrderPaymentChooseFragment target;

  private View viewIvClose;

  private View viewTvEnsureUse;

  public OrderPaymentChooseFragment_ViewBinding(final OrderPaymentChooseFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvPaymentPlugin = Utils.findRequiredViewAsType(source, R.id.rv_payment_plugin, "field 'rvPaymentPlugin'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    // The debouncing listener ignores a click that comes right after another, so a fast double tap
    // on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ensure_use, "method 'onClick'");
    viewTvEnsureUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPaymentChooseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPaymentPlugin = null;

    // Clearing the listeners stops the views from keeping the fragment reachable after unbind.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvEnsureUse.setOnClickListener(null);
    viewTvEnsureUse = null;
  }
}
