/*
 * Connects RechargeInstructionFragment to its inflated view. The constructor finds the title text
 * view and the rules list by id and stores them in the fragment's fields. unbind clears both
 * fields and the stored target, and throws if it is called a second time.
 */
package cn.teldavel.symall.ui.mine.wallet.recharge.frg.instruction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class RechargeInstructionFragment_ViewBinding implements Unbinder {
  private RechargeInstructionFragment target;

  @UiThread
  public RechargeInstructionFragment_ViewBinding(RechargeInstructionFragment target, View source) {
    this.target = target;

    // Both ids are searched only under the given source view, so that view must be the fragment's
    // root containing them; otherwise the lookup throws, naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvRechargeRule = Utils.findRequiredViewAsType(source, R.id.rv_recharge_rule, "field 'rvRechargeRule'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeInstructionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvRechargeRule = null;
  }
}
