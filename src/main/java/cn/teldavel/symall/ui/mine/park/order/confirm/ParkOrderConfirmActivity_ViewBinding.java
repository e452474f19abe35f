/*
 * Connects ParkOrderConfirmActivity to its layout. The constructor looks up nine required views
 * and assigns them to the activity's fields, then sends clicks on back, use-coupon and pay to the
 * activity's onClick. unbind reverses this by clearing those fields and listeners, and it may run
 * only once per binding.
 */
package cn.teldavel.symall.ui.mine.park.order.confirm;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ParkOrderConfirmActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run, so it also marks a binding that is already unbound.
     */
    private ParkOrderConfirmActivity target;

    /**
     * The clicked views are held so that unbind can detach their listeners.
     */
    private View ivBackView;
    private View tvUseCouponView;
    private View tvPayView;

    public ParkOrderConfirmActivity_ViewBinding(ParkOrderConfirmActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public ParkOrderConfirmActivity_ViewBinding(final ParkOrderConfirmActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field when the id is absent or the
        // view has another type, so the layout and the fields must change together.
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvParkCarNo = Utils.findRequiredViewAsType(source, R.id.tv_park_car_no, "field 'tvParkCarNo'", TextView.class);
        target.tvParkInTime = Utils.findRequiredViewAsType(source, R.id.tv_park_in_time, "field 'tvParkInTime'", TextView.class);
        target.tvParkInAddress = Utils.findRequiredViewAsType(source, R.id.tv_park_in_address, "field 'tvParkInAddress'", TextView.class);
        target.tvParkTime = Utils.findRequiredViewAsType(source, R.id.tv_park_time, "field 'tvParkTime'", TextView.class);
        target.tvParkCost = Utils.findRequiredViewAsType(source, R.id.tv_park_cost, "field 'tvParkCost'", TextView.class);
        target.rvPayItem = Utils.findRequiredViewAsType(source, R.id.rv_pay_item, "field 'rvPayItem'", RecyclerView.class);
        target.rvIntro = Utils.findRequiredViewAsType(source, R.id.rv_intro, "field 'rvIntro'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        // Butter Knife's debouncing listener drops further clicks until the main thread re-enables
        // them, so a double tap can't open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_use_coupon, "method 'onClick'");
        tvUseCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ParkOrderConfirmActivity target = this.target;
        if (target == null) {
            // A second unbind throws instead of passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layoutProgress = null;
        target.smartRefreshLayout = null;
        target.tvParkCarNo = null;
        target.tvParkInTime = null;
        target.tvParkInAddress = null;
        target.tvParkTime = null;
        target.tvParkCost = null;
        target.rvPayItem = null;
        target.rvIntro = null;

        // The listeners are removed so the views no longer reach the activity after unbinding.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvUseCouponView.setOnClickListener(null);
        tvUseCouponView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
    }
}
