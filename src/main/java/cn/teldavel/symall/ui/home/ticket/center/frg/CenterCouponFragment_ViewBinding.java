/*
 * Binds the coupon page's four views into a CenterCouponFragment and clears them again. The
 * constructor looks up each view by id in source and stores it in the fragment's field. unbind
 * sets those fields back to null and may run only once.
 */
package cn.teldavel.symall.ui.home.ticket.center.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CenterCouponFragment_ViewBinding implements Unbinder {
  private CenterCouponFragment target;

  public CenterCouponFragment_ViewBinding(CenterCouponFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or of another type.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.layoutTicketNoData = Utils.findRequiredViewAsType(source, R.id.layout_ticket_no_data, "field 'layoutTicketNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CenterCouponFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutProgress = null;
    target.refreshLayout = null;
    target.rvCoupon = null;
    target.layoutTicketNoData = null;
  }
}
