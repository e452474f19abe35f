/*
 * Connects ShareImageFragment to its inflated layout: the constructor assigns the platform list
 * and routes cancel taps to onClick, and unbind undoes both.
 */
package cn.teldavel.symall.ui.mine.invite.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class ShareImageFragment_ViewBinding implements Unbinder {
  private ShareImageFragment target;

  /**
   * Kept so unbind can remove the listener it set on the cancel view.
   */
  private View viewTvCancel;

  public ShareImageFragment_ViewBinding(final ShareImageFragment target, View source) {
    this.target = target;

    View view;
    target.rvSharePlatform = Utils.findRequiredViewAsType(source, R.id.rv_share_platform, "field 'rvSharePlatform'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareImageFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSharePlatform = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
