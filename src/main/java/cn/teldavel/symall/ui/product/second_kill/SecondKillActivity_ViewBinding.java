/*
 * Connects SecondKillActivity to its layout. The constructor looks up the five required views,
 * stores them in the activity's fields, and routes taps on the share and more icons to onViewClick
 * through debouncing listeners. unbind reverses this: it nulls the fields and removes both
 * listeners, and it may be called only once.
 */
package cn.teldavel.symall.ui.product.second_kill;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.CommonTopView;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SecondKillActivity_ViewBinding implements Unbinder {
  private SecondKillActivity target;

  /**
   * The two clickable views are kept only so that unbind can remove their listeners.
   */
  private View ivShareView;
  private View ivMoreView;

  public SecondKillActivity_ViewBinding(SecondKillActivity target) {
    // Uses the window's decor view as the root, so it must run after the content view is set, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SecondKillActivity_ViewBinding(final SecondKillActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails with an exception naming the field when the id is
    // missing or the view has the wrong type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.viewSecondKillTitle = Utils.findRequiredViewAsType(source, R.id.view_second_kill_title, "field 'viewSecondKillTitle'", CommonTopView.class);
    target.rvPeriod = Utils.findRequiredViewAsType(source, R.id.rv_second_kill_period, "field 'rvPeriod'", RecyclerView.class);
    target.vpProduct = Utils.findRequiredViewAsType(source, R.id.vp_second_kill_product, "field 'vpProduct'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClick'");
    ivShareView = view;
    // The debouncing listener drops repeated taps that arrive together, so a double tap opens one
    // popup or share sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClick'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SecondKillActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.layoutProgress = null;
    target.viewSecondKillTitle = null;
    target.rvPeriod = null;
    target.vpProduct = null;

    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
