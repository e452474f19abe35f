/*
 * Binds TimeSquareFragment's views from its layout and routes taps on the square name and the
 * search bar to its onClick. The constructor fills the fragment's fields. unbind clears those
 * fields and both click listeners, and may run only once.
 */
package cn.teldavel.symall.ui.time_square.home;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TimeSquareFragment_ViewBinding implements Unbinder {
  private TimeSquareFragment target;

  private View viewSquareName;

  private View viewSquareSearch;

  /**
   * findRequiredView fails on any missing id, so the layout must contain every view listed here.
   */
  public TimeSquareFragment_ViewBinding(final TimeSquareFragment target, View source) {
    this.target = target;

    View view;
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    view = Utils.findRequiredView(source, R.id.tv_square_name, "field 'tvTimeSquareName' and method 'onClick'");
    target.tvTimeSquareName = Utils.castView(view, R.id.tv_square_name, "field 'tvTimeSquareName'", TextView.class);
    viewSquareName = view;
    // DebouncingOnClickListener drops taps that come too close together, so a double tap does not
    // open the picker or search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_square_search, "field 'llSquareSearch' and method 'onClick'");
    target.llSquareSearch = Utils.castView(view, R.id.ll_square_search, "field 'llSquareSearch'", LinearLayout.class);
    viewSquareSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTimeSquareSearchTip = Utils.findRequiredViewAsType(source, R.id.tv_square_search_tip, "field 'tvTimeSquareSearchTip'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.ns_time_square_home, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_time_square_home, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TimeSquareFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBar = null;
    target.tvTimeSquareName = null;
    target.llSquareSearch = null;
    target.tvTimeSquareSearchTip = null;
    target.refreshLayout = null;
    target.layoutProgress = null;
    target.mNestedScrollView = null;
    target.mRecyclerView = null;

    // The views are kept in these fields so their listeners can be removed after the target's
    // fields are already null.
    viewSquareName.setOnClickListener(null);
    viewSquareName = null;
    viewSquareSearch.setOnClickListener(null);
    viewSquareSearch = null;
  }
}
