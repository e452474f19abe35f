/*
 * Connects SignActivity to its layout: the constructor finds each required view by id, casts it,
 * stores it in the activity's package-private fields, and attaches debounced listeners that
 * forward clicks on the sign status text, the back button and the yesterday and today cells to
 * target.onClick. The one-argument constructor searches the window's decor view. unbind may run
 * once; it clears every field and listener so the views stop referring to the activity.
 */
package cn.teldavel.symall.ui.group_member.day_sign_1.activity;

import android.support.v4.widget.NestedScrollView;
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

/**
 * 签到活动
 *
 */
public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  public SignActivity_ViewBinding(SignActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(SignActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with IllegalStateException carrying its description string when the id is
    // missing or the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    // This view is both a field and a click target, so it is looked up once, cast separately, and
    // kept in tvSignStatusView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sign_status, "field 'tvSignStatus' and method 'onClick'");
    target.tvSignStatus = Utils.castView(view, R.id.tv_sign_status, "field 'tvSignStatus'", TextView.class);
    tvSignStatusView = view;
    // Butterknife's debouncing listener ignores rapid repeat clicks and passes the clicked view on
    // to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSignDayYesterday = Utils.findRequiredViewAsType(source, R.id.iv_sign_day_yesterday, "field 'ivSignDayYesterday'", ImageView.class);
    target.tvSignDayYesterday = Utils.findRequiredViewAsType(source, R.id.tv_sign_day_yesterday, "field 'tvSignDayYesterday'", TextView.class);
    target.ivSignDayToday = Utils.findRequiredViewAsType(source, R.id.iv_sign_day_today, "field 'ivSignDayToday'", ImageView.class);
    target.tvSignDayToday = Utils.findRequiredViewAsType(source, R.id.tv_sign_day_today, "field 'tvSignDayToday'", TextView.class);
    target.ivSignDayTomorrow = Utils.findRequiredViewAsType(source, R.id.iv_sign_day_tomorrow, "field 'ivSignDayTomorrow'", ImageView.class);
    target.tvSignDayTomorrow = Utils.findRequiredViewAsType(source, R.id.tv_sign_day_tomorrow, "field 'tvSignDayTomorrow'", TextView.class);
    target.ivSignDayEnd = Utils.findRequiredViewAsType(source, R.id.iv_sign_day_end, "field 'ivSignDayEnd'", ImageView.class);
    target.tvSignDayEnd = Utils.findRequiredViewAsType(source, R.id.tv_sign_day_end, "field 'tvSignDayEnd'", TextView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    // The back button has only a click binding and no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The day cells are click targets only; their icons and labels are bound as separate fields
    // above.
    view = Utils.findRequiredView(source, R.id.ll_sign_day_yesterday, "method 'onClick'");
    llSignDayYesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_day_today, "method 'onClick'");
    llSignDayTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same set of fields the constructor assigned; a new bound field has to be added in
    // both places.
    target.refreshLayout = null;
    target.layoutProgress = null;
    target.mNestedScrollView = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvSignStatus = null;
    target.ivSignDayYesterday = null;
    target.tvSignDayYesterday = null;
    target.ivSignDayToday = null;
    target.tvSignDayToday = null;
    target.ivSignDayTomorrow = null;
    target.tvSignDayTomorrow = null;
    target.ivSignDayEnd = null;
    target.tvSignDayEnd = null;
    target.llTip = null;
    target.tvTip = null;
    target.llProduct = null;
    target.rvProductList = null;

    // The listeners reach the activity through target, so they are detached from the views before
    // the references are dropped.
    tvSignStatusView.setOnClickListener(null);
    tvSignStatusView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSignDayYesterdayView.setOnClickListener(null);
    llSignDayYesterdayView = null;
    llSignDayTodayView.setOnClickListener(null);
    llSignDayTodayView = null;
  }

  /**
   * Views that received listeners, held only so unbind can detach them.
   */
  private View tvSignStatusView;
  private View ivBackView;
  private View llSignDayYesterdayView;
  private View llSignDayTodayView;
}
