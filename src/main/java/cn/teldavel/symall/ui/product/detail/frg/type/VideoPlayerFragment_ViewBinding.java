/*
 * Wires the fragment's close icon and video player view from an inflated layout into its fields,
 * and sends close-icon taps to onClick; unbind clears both and may run only once.
 */
package cn.teldavel.symall.ui.product.detail.frg.type;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.video.MyJzvdStd;

public class VideoPlayerFragment_ViewBinding implements Unbinder {
  private VideoPlayerFragment target;

  /**
   * Kept separately so unbind can still remove the click listener after target.ivClose has been
   * set to null.
   */
  private View ivCloseView;

  public VideoPlayerFragment_ViewBinding(final VideoPlayerFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.jzVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'jzVideoPlayerStandard'", MyJzvdStd.class);
  }

  @Override
  public void unbind() {
    VideoPlayerFragment target = this.target;
    // A second unbind call ends here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.jzVideoPlayerStandard = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
