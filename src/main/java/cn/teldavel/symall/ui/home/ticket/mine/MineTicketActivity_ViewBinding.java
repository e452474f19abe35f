/*
 * Connects MineTicketActivity to its layout: it looks up each view by id, stores it in the
 * activity's package-visible fields, and sends clicks on the two filter labels and the
 * receive-more button to the activity's onClick. Every lookup is a required one, so a missing id
 * or a view of the wrong type fails at bind time instead of later. unbind undoes this by clearing
 * the fields and the click listeners, and a binding can be released only once.
 */
package cn.teldavel.symall.ui.home.ticket.mine;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.widget.ProgressLayout;

public class MineTicketActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this, and a null here marks a binding that has already been released.
   */
  private MineTicketActivity target;

  /**
   * These views are kept only so that unbind can detach their click listeners.
   */
  private View tvCouponStateView;

  private View tvCouponCategoryView;

  private View tvReceiveMoreView;

  @UiThread
  public MineTicketActivity_ViewBinding(MineTicketActivity target) {
    // The window's decor view is the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineTicketActivity_ViewBinding(final MineTicketActivity target, View source) {
    this.target = target;

    View view;
    target.layoutProgress = Utils.findRequiredViewAsType(source, cn.teldavel.symall.R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.layoutTicketData = Utils.findRequiredViewAsType(source, cn.teldavel.symall.R.id.layout_ticket_data, "field 'layoutTicketData'", LinearLayout.class);
    target.layoutTicketNoData = Utils.findRequiredViewAsType(source, cn.teldavel.symall.R.id.layout_ticket_no_data, "field 'layoutTicketNoData'", RelativeLayout.class);
    target.rvTicketCategory = Utils.findRequiredViewAsType(source, cn.teldavel.symall.R.id.rv_ticket_category, "field 'rvTicketCategory'", RecyclerView.class);
    target.layoutCouponState = Utils.findRequiredViewAsType(source, cn.teldavel.symall.R.id.layout_coupon_state, "field 'layoutCouponState'", LinearLayout.class);
    // The view is looked up once as a plain View so that it can serve as both the field value and
    // the click source.
    view = Utils.findRequiredView(source, cn.teldavel.symall.R.id.tv_coupon_state, "field 'tvCouponState' and method 'onClick'");
    target.tvCouponState = Utils.castView(view, cn.teldavel.symall.R.id.tv_coupon_state, "field 'tvCouponState'", TextView.class);
    tvCouponStateView = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap opens one filter list or one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvState = Utils.findRequiredViewAsType(source, cn.teldavel.symall.R.id.rv_state, "field 'rvState'", RecyclerView.class);
    target.layoutCouponCategory = Utils.findRequiredViewAsType(source, cn.teldavel.symall.R.id.layout_coupon_category, "field 'layoutCouponCategory'", LinearLayout.class);
    view = Utils.findRequiredView(source, cn.teldavel.symall.R.id.tv_coupon_category, "field 'tvCouponCategory' and method 'onClick'");
    target.tvCouponCategory = Utils.castView(view, cn.teldavel.symall.R.id.tv_coupon_category, "field 'tvCouponCategory'", TextView.class);
    tvCouponCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vpCouponCategory = Utils.findRequiredViewAsType(source, cn.teldavel.symall.R.id.vp_coupon_category, "field 'vpCouponCategory'", ViewPager.class);
    view = Utils.findRequiredView(source, cn.teldavel.symall.R.id.tv_receive_more, "method 'onClick'");
    tvReceiveMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineTicketActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them in the activity
    // would hit null.
    target.layoutProgress = null;
    target.layoutTicketData = null;
    target.layoutTicketNoData = null;
    target.rvTicketCategory = null;
    target.layoutCouponState = null;
    target.tvCouponState = null;
    target.rvState = null;
    target.layoutCouponCategory = null;
    target.tvCouponCategory = null;
    target.vpCouponCategory = null;

    tvCouponStateView.setOnClickListener(null);
    tvCouponStateView = null;
    tvCouponCategoryView.setOnClickListener(null);
    tvCouponCategoryView = null;
    tvReceiveMoreView.setOnClickListener(null);
    tvReceiveMoreView = null;
  }
}
