/*
 * Attaches debounced click listeners to the dialog's cancel and confirm views, both forwarding to
 * the fragment's onClick; no fields on the fragment are assigned. unbind drops the target
 * reference and both listeners, and throws if called a second time.
 */
package cn.teldavel.symall.ui.vote.reward.frg;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class VoteRewardSuccessFragment_ViewBinding implements Unbinder {
  private VoteRewardSuccessFragment target;

  private View viewTvCancel;

  private View viewTvEnsure;

  public VoteRewardSuccessFragment_ViewBinding(final VoteRewardSuccessFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    // Reads the field directly, because no fragment fields need clearing after it is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners releases the fragment captured by the anonymous listeners.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvEnsure.setOnClickListener(null);
    viewTvEnsure = null;
  }
}
