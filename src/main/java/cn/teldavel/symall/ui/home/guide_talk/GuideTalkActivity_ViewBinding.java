/*
 * Finds the activity's five views by id inside a root view, stores them in its fields and clears
 * them on unbind. The one-argument constructor uses the window's decor view as the root, so it
 * needs the content view to be set already. findRequiredViewAsType fails when a view is missing or
 * has another type. A second unbind throws IllegalStateException because target is already null.
 */
package cn.teldavel.symall.ui.home.guide_talk;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.SuperSwipeRefreshLayout;

public class GuideTalkActivity_ViewBinding implements Unbinder {
  private GuideTalkActivity target;

  public GuideTalkActivity_ViewBinding(GuideTalkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideTalkActivity_ViewBinding(GuideTalkActivity target, View source) {
    this.target = target;

    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SuperSwipeRefreshLayout.class);
    target.tvGuideName = Utils.findRequiredViewAsType(source, R.id.tv_guide_name, "field 'tvGuideName'", TextView.class);
    target.ivGuideTalkAvatar = Utils.findRequiredViewAsType(source, R.id.iv_guide_talk_avatar, "field 'ivGuideTalkAvatar'", ImageView.class);
    target.rvGuideTalkContent = Utils.findRequiredViewAsType(source, R.id.rv_guide_talk_content, "field 'rvGuideTalkContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GuideTalkActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.layoutProgress = null;
    target.swipe = null;
    target.tvGuideName = null;
    target.ivGuideTalkAvatar = null;
    target.rvGuideTalkContent = null;
  }
}
