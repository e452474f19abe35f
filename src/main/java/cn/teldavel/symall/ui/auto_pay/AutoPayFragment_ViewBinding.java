/*
 * Connects AutoPayFragment to its layout. The constructor looks up three views into the fragment's
 * fields and attaches a debounced click listener to five views, each forwarding to the fragment's
 * onClick. The five clicked views are kept here so unbind can detach their listeners.
 */
package cn.teldavel.symall.ui.auto_pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class AutoPayFragment_ViewBinding implements Unbinder {
    private AutoPayFragment target;

    private View viewWarehouse;
    private View viewCart;
    private View viewTicket;
    private View viewScan;
    private View viewOrder;

    /**
     * Each lookup fails with the given description if the view is missing or of the wrong type, so
     * a layout change is caught at binding time.
     */
    public AutoPayFragment_ViewBinding(final AutoPayFragment target, View source) {
        this.target = target;

        View view;
        target.tvLocationMsg = Utils.findRequiredViewAsType(source, R.id.tv_location_msg, "field 'tvLocationMsg'", TextView.class);
        target.rvAutoPaySteps = Utils.findRequiredViewAsType(source, R.id.rv_auto_pay_steps, "field 'rvAutoPaySteps'", RecyclerView.class);
        // tv_warehouse is both a field and a click target, so it is fetched once as a View and
        // then cast.
        view = Utils.findRequiredView(source, R.id.tv_warehouse, "field 'tvWarehouse' and method 'onClick'");
        target.tvWarehouse = Utils.castView(view, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
        viewWarehouse = view;
        // The debouncing listener ignores a second tap arriving before the first is handled, so a
        // double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onClick'");
        viewCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ticket, "method 'onClick'");
        viewTicket = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_scan, "method 'onClick'");
        viewScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClick'");
        viewOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the fragment's view fields and detaches each listener; a second call throws, because
     * target is already null.
     */
    @Override
    public void unbind() {
        AutoPayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLocationMsg = null;
        target.rvAutoPaySteps = null;
        target.tvWarehouse = null;

        viewWarehouse.setOnClickListener(null);
        viewWarehouse = null;
        viewCart.setOnClickListener(null);
        viewCart = null;
        viewTicket.setOnClickListener(null);
        viewTicket = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
        viewOrder.setOnClickListener(null);
        viewOrder = null;
    }
}
