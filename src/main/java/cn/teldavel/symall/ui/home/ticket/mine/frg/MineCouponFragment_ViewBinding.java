/*
 * Fills the fragment's four view fields with views found by id under the given root, and clears
 * them again on unbind. The constructor fails if any id is missing or has another type. unbind
 * sets every field to null and drops its target, so a second call throws IllegalStateException.
 */
package cn.teldavel.symall.ui.home.ticket.mine.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineCouponFragment_ViewBinding implements Unbinder {
    private MineCouponFragment target;

    @UiThread
    public MineCouponFragment_ViewBinding(MineCouponFragment target, View source) {
        this.target = target;
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
        target.layoutTicketNoData = Utils.findRequiredViewAsType(source, R.id.layout_ticket_no_data, "field 'layoutTicketNoData'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineCouponFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutProgress = null;
        target.refreshLayout = null;
        target.rvCoupon = null;
        target.layoutTicketNoData = null;
    }
}
