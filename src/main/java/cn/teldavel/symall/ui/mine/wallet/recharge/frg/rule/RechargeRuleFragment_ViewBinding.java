/*
 * Binds the rule dialog's views. The constructor looks up the rule list and the confirm button,
 * failing if either is missing, and routes debounced clicks to onClick. unbind reverses this
 * exactly once.
 */
package cn.teldavel.symall.ui.mine.wallet.recharge.frg.rule;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class RechargeRuleFragment_ViewBinding implements Unbinder {
  private RechargeRuleFragment target;

  private View viewTvEnsure;

  public RechargeRuleFragment_ViewBinding(final RechargeRuleFragment target, View source) {
    this.target = target;

    View view;
    target.rvRechargeRule = Utils.findRequiredViewAsType(source, R.id.rv_recharge_rule, "field 'rvRechargeRule'", RecyclerView.class);
    // The button is kept in viewTvEnsure so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
    viewTvEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeRuleFragment target = this.target;
    // A second unbind throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRechargeRule = null;

    viewTvEnsure.setOnClickListener(null);
    viewTvEnsure = null;
  }
}
