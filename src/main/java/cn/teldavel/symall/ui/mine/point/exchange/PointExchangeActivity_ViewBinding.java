/*
 * Attaches the activity's five view fields by looking up each id in a root view, by default the
 * window's decor view, and detaches them in unbind. findRequiredViewAsType throws an exception
 * naming the field when a view is missing or has another type, so the layout must contain all five
 * ids.
 */
package cn.teldavel.symall.ui.mine.point.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.CommonTopView;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PointExchangeActivity_ViewBinding implements Unbinder {
  private PointExchangeActivity target;

  @UiThread
  public PointExchangeActivity_ViewBinding(PointExchangeActivity target) {
    // Uses the decor view, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointExchangeActivity_ViewBinding(PointExchangeActivity target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", CommonTopView.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.rvPointExchange = Utils.findRequiredViewAsType(source, R.id.rv_point_exchange, "field 'rvPointExchange'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointExchangeActivity target = this.target;
    // A second unbind call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.viewTop = null;
    target.layoutProgress = null;
    target.refreshLayout = null;
    target.tvPoints = null;
    target.rvPointExchange = null;
  }
}
