/*
 * Binds AutoPayActivity's views and clicks, and later undoes that. The constructor looks up each
 * id under a root view and stores four of the views in the activity's fields. It routes the clicks
 * of seven views to the activity's single onClick(View), which must tell them apart by the view it
 * receives. The views that got a listener are kept here so that unbind can null the activity
 * fields, remove every listener and drop its own references, and can do so only once.
 */
package cn.teldavel.symall.ui.auto_pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class AutoPayActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the bindings as cleared.
     */
    private AutoPayActivity target;

    /**
     * Views that received a click listener, kept only so unbind can detach it; back, cart, ticket,
     * scan and order are found only for their clicks and have no activity field.
     */
    private View warehouseView;
    private View moreView;
    private View backView;
    private View cartView;
    private View ticketView;
    private View scanView;
    private View orderView;

    public AutoPayActivity_ViewBinding(AutoPayActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public AutoPayActivity_ViewBinding(final AutoPayActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type throws IllegalStateException naming the field, so
        // the layout and the field types must match.
        target.tvLocationMsg = Utils.findRequiredViewAsType(source, R.id.tv_location_msg, "field 'tvLocationMsg'", TextView.class);
        target.rvAutoPaySteps = Utils.findRequiredViewAsType(source, R.id.rv_auto_pay_steps, "field 'rvAutoPaySteps'", RecyclerView.class);
        // One lookup serves both the field and the listener; the description names both uses, so a
        // missing id reports each of them.
        view = Utils.findRequiredView(source, R.id.tv_warehouse, "field 'tvWarehouse' and method 'onClick'");
        target.tvWarehouse = Utils.castView(view, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
        warehouseView = view;
        // Clicks arriving before the debouncer re-enables are dropped and never reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Found only to attach a click; no field on the activity is assigned.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cart, "method 'onClick'");
        cartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ticket, "method 'onClick'");
        ticketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_scan, "method 'onClick'");
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClick'");
        orderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AutoPayActivity target = this.target;
        // A second unbind throws here rather than failing on the view references that were already
        // nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fields so the activity no longer holds the bound views.
        target.tvLocationMsg = null;
        target.rvAutoPaySteps = null;
        target.tvWarehouse = null;
        target.ivMore = null;

        // Each listener captures the activity, so it is removed before the view reference is
        // dropped.
        warehouseView.setOnClickListener(null);
        warehouseView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        backView.setOnClickListener(null);
        backView = null;
        cartView.setOnClickListener(null);
        cartView = null;
        ticketView.setOnClickListener(null);
        ticketView = null;
        scanView.setOnClickListener(null);
        scanView = null;
        orderView.setOnClickListener(null);
        orderView = null;
    }
}
