/*
 * Binds the activity's view fields to views looked up by id in a source view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the source. The
 * two-argument constructor fetches each required id and casts it to the field's type, so a missing
 * id or a wrong view type fails while the binding is built, not later. unbind first drops the
 * stored target and then nulls each field it set.
 */
package cn.teldavel.symall.ui.time_square.home;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TimeSquareHomeActivity_ViewBinding implements Unbinder {
  private TimeSquareHomeActivity target;

  public TimeSquareHomeActivity_ViewBinding(TimeSquareHomeActivity target) {
    // The decor view is the root of the whole window, so every id is searched across the
    // activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  public TimeSquareHomeActivity_ViewBinding(TimeSquareHomeActivity target, View source) {
    this.target = target;

    target.tvTimeSquareName = Utils.findRequiredViewAsType(source, R.id.tv_square_name, "field 'tvTimeSquareName'", TextView.class);
    target.llSquareSearch = Utils.findRequiredViewAsType(source, R.id.ll_square_search, "field 'llSquareSearch'", LinearLayout.class);
    target.tvTimeSquareSearchTip = Utils.findRequiredViewAsType(source, R.id.tv_square_search_tip, "field 'tvTimeSquareSearchTip'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.ns_time_square_home, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_time_square_home, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TimeSquareHomeActivity target = this.target;
    // The target reference doubles as the bound flag: after one unbind it is null, so a second
    // call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeSquareName = null;
    target.llSquareSearch = null;
    target.tvTimeSquareSearchTip = null;
    target.refreshLayout = null;
    target.layoutProgress = null;
    target.mNestedScrollView = null;
    target.mRecyclerView = null;
  }
}
