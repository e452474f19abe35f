/*
 * Binds and unbinds the player view field of VideoPlayerActivity. The one-argument constructor
 * searches the window's decor view, and a missing or wrongly typed view fails at bind time. unbind
 * clears the field and can run only once.
 */
package cn.teldavel.symall.ui.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

import com.tencent.liteav.demo.play.SuperPlayerView;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;
    target.mSuperPlayerView = Utils.findRequiredViewAsType(
        source, R.id.main_super_player_view, "field 'mSuperPlayerView'", SuperPlayerView.class);
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuperPlayerView = null;
  }
}
