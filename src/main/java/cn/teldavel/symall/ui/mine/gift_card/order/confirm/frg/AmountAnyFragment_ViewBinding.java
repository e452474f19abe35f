/*
 * Connects AmountAnyFragment to its inflated layout: it puts the et_amount view into the
 * fragment's field and routes clicks on tv_cancel and tv_ensure to the fragment's onClick. It
 * keeps both clickable views so unbind can detach their listeners later.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.confirm.frg;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class AmountAnyFragment_ViewBinding implements Unbinder {
  private AmountAnyFragment target;

  private View tvCancelView;

  private View tvEnsureView;

  public AmountAnyFragment_ViewBinding(final AmountAnyFragment target, View source) {
    this.target = target;

    View view;
    // Throws if et_amount is absent or not an EditText; the quoted text names the field in that
    // error.
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so one tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
    tvEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AmountAnyFragment target = this.target;
    // Clearing target makes unbind single-use; a second call fails here instead of nulling views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAmount = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvEnsureView.setOnClickListener(null);
    tvEnsureView = null;
  }
}
