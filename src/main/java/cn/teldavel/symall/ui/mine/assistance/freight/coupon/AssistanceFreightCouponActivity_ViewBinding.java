/*
 * Connects the activity's annotated view fields and its back-button handler to views in a layout,
 * and undoes that on unbind. The one-argument constructor uses the window's decor view as the
 * root. The two-argument constructor looks up each required view by id, failing if one is missing
 * or of the wrong type, and stores it in the activity's fields. It also routes back-button clicks
 * through a debouncing listener to onClick. unbind clears the fields and the listener.
 */
package cn.teldavel.symall.ui.mine.assistance.freight.coupon;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AssistanceFreightCouponActivity_ViewBinding implements Unbinder {
    private AssistanceFreightCouponActivity target;

    /**
     * Kept so unbind can detach the click listener it set.
     */
    private View ivBackView;

    @UiThread
    public AssistanceFreightCouponActivity_ViewBinding(AssistanceFreightCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssistanceFreightCouponActivity_ViewBinding(AssistanceFreightCouponActivity target, View source) {
        this.target = target;

        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tlCouponType = Utils.findRequiredViewAsType(source, R.id.tl_coupon_type, "field 'tlCouponType'", TabLayout.class);
        target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        View view;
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
    public void unbind() {
        AssistanceFreightCouponActivity target = this.target;
        // target is nulled below, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutProgress = null;
        target.refreshLayout = null;
        target.tlCouponType = null;
        target.rvCoupon = null;
        target.llNoData = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;


    }

}
