/*
 * Binds the payment-method list of VoteRewardPayMethodFragment to its mRecyclerView field and
 * sends clicks on the close and confirm views to the fragment's onClick, each through a
 * DebouncingOnClickListener. Unlike the activity binding there is no window-based constructor, so
 * callers pass the fragment's inflated root as source. unbind clears the field and both listeners,
 * and throws if called a second time.
 */
package cn.teldavel.symall.ui.vote.reward.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class VoteRewardPayMethodFragment_ViewBinding implements Unbinder {
  private VoteRewardPayMethodFragment target;

  /**
   * Kept so unbind can detach the listeners after the fragment reference is dropped.
   */
  private View viewIvClose;

  private View viewTvEnsurePay;

  public VoteRewardPayMethodFragment_ViewBinding(final VoteRewardPayMethodFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_payment_method, "field 'mRecyclerView'", RecyclerView.class);
    // Close and confirm have no fields on the fragment; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ensure_pay, "method 'onClick'");
    viewTvEnsurePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VoteRewardPayMethodFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvEnsurePay.setOnClickListener(null);
    viewTvEnsurePay = null;
  }
}
