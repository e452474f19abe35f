/*
 * Connects the growth list activity to its layout. The two-argument constructor looks up each
 * required view by id, stores it in the activity's field, and sends back-button clicks through a
 * debouncing listener to target.onClick. unbind clears those fields and the click listener. It can
 * run only once, because the target reference is dropped on the first call.
 */
package cn.teldavel.symall.ui.group_member.growth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupMemberGrowthListActivity_ViewBinding implements Unbinder {
  private GroupMemberGrowthListActivity target;

  private View ivBack;

  @UiThread
  public GroupMemberGrowthListActivity_ViewBinding(GroupMemberGrowthListActivity target) {
    // Uses the window's decor view as the root to search, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMemberGrowthListActivity_ViewBinding(final GroupMemberGrowthListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: Butter Knife throws when the id isn't found in source.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.rvGrowthList = Utils.findRequiredViewAsType(source, R.id.rv_growth_list, "field 'rvGrowthList'", RecyclerView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The back view is kept so unbind can detach its listener.
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberGrowthListActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.layoutProgress = null;
    target.rvGrowthList = null;
    target.viewEmpty = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
