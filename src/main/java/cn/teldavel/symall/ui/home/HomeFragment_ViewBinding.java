/*
 * Connects a HomeFragment to its inflated layout: the constructor looks up each required view in
 * source, stores it in the fragment's fields, and wires six clickable views to a debouncing
 * listener that forwards every click to the fragment's single onClick. unbind reverses this by
 * clearing the fields and detaching the listeners, and it may run only once per binding. The
 * constructor must run before the fragment touches any bound field.
 */
package cn.teldavel.symall.ui.home;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value here marks the binding as already
   * cleared.
   */
  private HomeFragment target;

  /**
   * Each of these view fields keeps one view that received a click listener, solely so that unbind
   * can detach it again.
   */
  private View view2131298512;

  private View view2131299377;

  private View view2131296791;

  private View view2131298633;

  private View view2131296927;

  private View view2131296384;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.flHeader = Utils.findRequiredViewAsType(source, R.id.fl_header, "field 'flHeader'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    // tv_address is both a bound field and a click source, so the view is found once and then
    // cast, and the same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131298512 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once; onClick receives the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warehouse, "field 'tvWareHouse' and method 'onClick'");
    target.tvWareHouse = Utils.castView(view, R.id.tv_warehouse, "field 'tvWareHouse'", TextView.class);
    view2131299377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", CoordinatorLayout.class);
    target.appBarHome = Utils.findRequiredViewAsType(source, R.id.appbar_home, "field 'appBarHome'", AppBarLayout.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.llLocateFailed = Utils.findRequiredViewAsType(source, R.id.ll_locate_failed, "field 'llLocateFailed'", LinearLayout.class);
    target.rvHomeItem = Utils.findRequiredViewAsType(source, R.id.rv_home_item, "field 'rvHomeItem'", RecyclerView.class);
    target.rvNewRecommend = Utils.findRequiredViewAsType(source, R.id.rv_new_recommend, "field 'rvNewRecommend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onClick'");
    target.ivBackTop = Utils.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_change, iv_search and btn_try are only click sources with no fragment field, so they are
    // kept only in this binding's own view fields.
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onClick'");
    view2131298633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_try, "method 'onClick'");
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call to unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flHeader = null;
    target.refreshLayout = null;
    target.layoutProgress = null;
    target.tvAddress = null;
    target.tvWareHouse = null;
    target.clContent = null;
    target.appBarHome = null;
    target.llNoNetwork = null;
    target.llLocateFailed = null;
    target.rvHomeItem = null;
    target.rvNewRecommend = null;
    target.ivBackTop = null;

    // Detaching the listeners drops their references to the fragment, so the views no longer keep
    // it reachable after unbind.
    view2131298512.setOnClickListener(null);
    view2131298512 = null;
    view2131299377.setOnClickListener(null);
    view2131299377 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131298633.setOnClickListener(null);
    view2131298633 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
  }
}
