/*
 * Butter Knife binding for LiveListActivity. The constructor looks up six required views in
 * source, assigns them to the activity's package-visible fields and wires the back button to
 * onClick. unbind clears those fields and the click listener, and a second call throws
 * IllegalStateException. The one-argument constructor uses the window's decor view as the source.
 */
package cn.teldavel.symall.ui.live.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveListActivity_ViewBinding implements Unbinder {
  private LiveListActivity target;

  private View ivBackView;

  public LiveListActivity_ViewBinding(LiveListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveListActivity_ViewBinding(final LiveListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.rvLiveCategory = Utils.findRequiredViewAsType(source, R.id.rv_live_category, "field 'rvLiveCategory'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvLiveInfo = Utils.findRequiredViewAsType(source, R.id.rv_live_info, "field 'rvLiveInfo'", RecyclerView.class);
    target.llLiveListNoData = Utils.findRequiredViewAsType(source, R.id.ll_live_list_no_data, "field 'llLiveListNoData'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LiveListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.ivBg = null;
    target.rvLiveCategory = null;
    target.refreshLayout = null;
    target.rvLiveInfo = null;
    target.llLiveListNoData = null;

    // Detaching the listener drops the view's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
