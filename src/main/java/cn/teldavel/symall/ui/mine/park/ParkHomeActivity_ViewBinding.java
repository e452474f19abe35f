/*
 * Connects ParkHomeActivity's five view fields and its back-icon click to the views with matching
 * ids, and undoes all of it in unbind. Views are looked up under the given source view. The
 * one-argument constructor uses the activity window's decor view, so the layout must already be
 * set when it runs.
 */
package cn.teldavel.symall.ui.mine.park;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ParkHomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and also serves as the marker that unbind has already
   * run.
   */
  private ParkHomeActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back icon.
   */
  private View viewIvBack;

  public ParkHomeActivity_ViewBinding(ParkHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParkHomeActivity_ViewBinding(final ParkHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvParkCar = Utils.findRequiredViewAsType(source, R.id.rv_park_car, "field 'rvParkCar'", RecyclerView.class);
    target.llParkHomeNoCar = Utils.findRequiredViewAsType(source, R.id.ll_park_home_no_car, "field 'llParkHomeNoCar'", LinearLayout.class);
    target.rvParkFunction = Utils.findRequiredViewAsType(source, R.id.rv_park_function, "field 'rvParkFunction'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // The debouncing listener drops a second click that comes before the first one is done, so a
    // fast double tap finishes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ParkHomeActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.smartRefreshLayout = null;
    target.rvParkCar = null;
    target.llParkHomeNoCar = null;
    target.rvParkFunction = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
