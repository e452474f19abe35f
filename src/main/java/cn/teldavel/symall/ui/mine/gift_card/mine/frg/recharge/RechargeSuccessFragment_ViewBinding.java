/*
 * Butter Knife binding for RechargeSuccessFragment: the constructor looks up three required views
 * in the inflated source and routes their clicks to target.onClick, and unbind detaches those
 * listeners and drops every reference. The views are kept in fields only so unbind can reach them.
 */
package cn.teldavel.symall.ui.mine.gift_card.mine.frg.recharge;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class RechargeSuccessFragment_ViewBinding implements Unbinder {
  private RechargeSuccessFragment target;

  private View tvGoRechargeView;
  private View tvBalanceView;
  private View tvCancelView;

  public RechargeSuccessFragment_ViewBinding(final RechargeSuccessFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a renamed or removed view fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.tv_go_recharge, "method 'onClick'");
    tvGoRechargeView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so rapid double taps do not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance, "method 'onClick'");
    tvBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound marker: a second unbind throws instead of touching already
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvGoRechargeView.setOnClickListener(null);
    tvGoRechargeView = null;
    tvBalanceView.setOnClickListener(null);
    tvBalanceView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
