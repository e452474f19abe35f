/*
 * Connects CouponGotFragment to its layout. The constructor finds the progress layout and the
 * coupon list by id, assigns them to the fragment's fields and routes clicks on the close icon
 * through a debouncing listener to the fragment's onClick. unbind reverses this by nulling the
 * fields and the click listener.
 */
package cn.teldavel.symall.ui.auto_pay.frg.coupon_got;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class CouponGotFragment_ViewBinding implements Unbinder {
    private CouponGotFragment target;

    private View ivCloseView;

    @UiThread
    public CouponGotFragment_ViewBinding(final CouponGotFragment target, View source) {
        this.target = target;

        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon_got, "field 'rvCoupon'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CouponGotFragment target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutProgress = null;
        target.rvCoupon = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
