/*
 * Connects TicketCenterActivity's package-visible view fields and its onClick method to the
 * layout, and unbind clears them again. The one-argument constructor binds against the window's
 * decor view, and each lookup fails if the id is absent or the view has another type. The two
 * click targets are kept in fields so unbind can detach their listeners.
 */
package cn.teldavel.symall.ui.home.ticket.center;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.CommonTopView;
import cn.teldavel.symall.widget.ProgressLayout;

public class TicketCenterActivity_ViewBinding implements Unbinder {
  private TicketCenterActivity target;

  private View activateCouponView;
  private View getCouponView;

  public TicketCenterActivity_ViewBinding(TicketCenterActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public TicketCenterActivity_ViewBinding(final TicketCenterActivity target, View source) {
    this.target = target;

    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.viewHeader = Utils.findRequiredViewAsType(source, R.id.ticket_center_header, "field 'viewHeader'", CommonTopView.class);
    target.layoutTicketData = Utils.findRequiredViewAsType(source, R.id.layout_ticket_data, "field 'layoutTicketData'", LinearLayout.class);
    target.layoutTicketNoData = Utils.findRequiredViewAsType(source, R.id.layout_ticket_no_data, "field 'layoutTicketNoData'", RelativeLayout.class);
    target.rvTicketCategory = Utils.findRequiredViewAsType(source, R.id.rv_ticket_category, "field 'rvTicketCategory'", RecyclerView.class);
    target.vpCouponCategory = Utils.findRequiredViewAsType(source, R.id.vp_coupon_category, "field 'vpCouponCategory'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_activate_coupon, "method 'onClick'");
    activateCouponView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a fast double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_get_coupon, "method 'onClick'");
    getCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TicketCenterActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.viewHeader = null;
    target.layoutTicketData = null;
    target.layoutTicketNoData = null;
    target.rvTicketCategory = null;
    target.vpCouponCategory = null;

    // Listeners are removed so the two views no longer reference the activity.
    activateCouponView.setOnClickListener(null);
    activateCouponView = null;
    getCouponView.setOnClickListener(null);
    getCouponView = null;
  }
}
