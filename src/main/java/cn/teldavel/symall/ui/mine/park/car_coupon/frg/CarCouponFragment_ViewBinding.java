/*
 * Connects CarCouponFragment to its inflated layout. It finds the progress layout, the refresh
 * layout, the coupon list, the empty-state container and its text, and stores each one in the
 * fragment's fields. unbind sets those fields and the stored target to null, and a second call
 * throws IllegalStateException.
 */
package cn.teldavel.symall.ui.mine.park.car_coupon.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarCouponFragment_ViewBinding implements Unbinder {
    private CarCouponFragment target;

    @UiThread
    public CarCouponFragment_ViewBinding(CarCouponFragment target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing from source or the view has another type, and
        // the error message names the field.
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rvCarCoupon = Utils.findRequiredViewAsType(source, R.id.rv_car_coupon, "field 'rvCarCoupon'", RecyclerView.class);
        target.llParkCarNoCoupon = Utils.findRequiredViewAsType(source, R.id.ll_park_car_no_coupon, "field 'llParkCarNoCoupon'", LinearLayout.class);
        target.tvCarNoDataContent = Utils.findRequiredViewAsType(source, R.id.tv_car_no_data_content, "field 'tvCarNoDataContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarCouponFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutProgress = null;
        target.smartRefreshLayout = null;
        target.rvCarCoupon = null;
        target.llParkCarNoCoupon = null;
        target.tvCarNoDataContent = null;
    }
}
