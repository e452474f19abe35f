/*
 * Connects ParkCarCouponActivity to its layout. It looks up the progress layout, the tab layout
 * and the back button, stores the first two in the activity's fields, and routes back-button
 * clicks to the activity's onClick. unbind undoes all of this and may run only once for each
 * binding.
 */
package cn.teldavel.symall.ui.mine.park.car_coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class ParkCarCouponActivity_ViewBinding implements Unbinder {
    private ParkCarCouponActivity target;

    private View ivBackView;

    @UiThread
    public ParkCarCouponActivity_ViewBinding(ParkCarCouponActivity target) {
        // With no explicit root, views are looked up in the window's decor view, which holds the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParkCarCouponActivity_ViewBinding(final ParkCarCouponActivity target, View source) {
        this.target = target;

        View view;
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.tlParkCarCoupon = Utils.findRequiredViewAsType(source, R.id.tl_park_car_coupon, "field 'tlParkCarCoupon'", TabLayout.class);
        // The back view is kept only so that unbind can remove its click listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ParkCarCouponActivity target = this.target;
        // A second unbind throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutProgress = null;
        target.tlParkCarCoupon = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
