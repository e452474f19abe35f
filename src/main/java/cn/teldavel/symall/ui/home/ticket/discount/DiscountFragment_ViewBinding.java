/*
 * Connects DiscountFragment to its inflated layout. The constructor looks up five required views
 * and stores them in the fragment's fields, and it wires three click targets to the fragment's
 * single onClick. Each click view is also kept here so unbind can detach its listener. unbind
 * clears the fragment's fields and may run only once per binding.
 */
package cn.teldavel.symall.ui.home.ticket.discount;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class DiscountFragment_ViewBinding implements Unbinder {
    private DiscountFragment target;

    /**
     * Kept so that unbind can remove the listener set on each click target.
     */
    private View view7f080057;
    private View view7f0800b4;
    private View view7f08021a;

    public DiscountFragment_ViewBinding(final DiscountFragment target, View source) {
        this.target = target;

        View view;
        // A missing view, or one of another type, throws with the quoted field name in the
        // message, so a layout change shows up at bind time rather than as a later null.
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.layoutTicketData = Utils.findRequiredViewAsType(source, R.id.layout_ticket_data, "field 'layoutTicketData'", LinearLayout.class);
        target.layoutTicketNoData = Utils.findRequiredViewAsType(source, R.id.layout_ticket_no_data, "field 'layoutTicketNoData'", RelativeLayout.class);
        target.rvTicketCategory = Utils.findRequiredViewAsType(source, R.id.rv_ticket_category, "field 'rvTicketCategory'", RecyclerView.class);
        target.vpCouponCategory = Utils.findRequiredViewAsType(source, R.id.vp_coupon_category, "field 'vpCouponCategory'", ViewPager.class);
        // Click-only views get no field on the fragment; all three go to the same onClick, which
        // dispatches on the view id.
        view = Utils.findRequiredView(source, R.id.tv_activate_coupon, "method 'onClick'");
        view7f080057 = view;
        // The debouncing listener drops further clicks until its re-enable step has run on the
        // main thread, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_ticket, "method 'onClick'");
        view7f0800b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_get_coupon, "method 'onClick'");
        view7f08021a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DiscountFragment target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutProgress = null;
        target.layoutTicketData = null;
        target.layoutTicketNoData = null;
        target.rvTicketCategory = null;
        target.vpCouponCategory = null;

        // Each listener holds target, so removing it breaks the link from the view back to the
        // fragment.
        view7f080057.setOnClickListener(null);
        view7f080057 = null;
        view7f0800b4.setOnClickListener(null);
        view7f0800b4 = null;
        view7f08021a.setOnClickListener(null);
        view7f08021a = null;
    }
}
