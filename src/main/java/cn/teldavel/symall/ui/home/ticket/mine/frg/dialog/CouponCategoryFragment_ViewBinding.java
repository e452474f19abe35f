/*
 * Binds CouponCategoryFragment's views with ButterKnife: the constructor assigns the category list
 * RecyclerView and attaches a debounced click listener that forwards background taps to
 * target.onClick. unbind reverses this and may run only once.
 */
package cn.teldavel.symall.ui.home.ticket.mine.frg.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class CouponCategoryFragment_ViewBinding implements Unbinder {
    private CouponCategoryFragment target;

    private View viewBg;

    public CouponCategoryFragment_ViewBinding(final CouponCategoryFragment target, View source) {
        this.target = target;

        target.rvCouponCategory = Utils.findRequiredViewAsType(source, R.id.rv_coupon_category, "field 'rvCouponCategory'", RecyclerView.class);
        // The view is kept in a field so that unbind can detach its listener.
        viewBg = Utils.findRequiredView(source, R.id.view_bg, "method 'onClick'");
        viewBg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CouponCategoryFragment target = this.target;
        // A second unbind finds target already null and throws, so this guards against double
        // cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCouponCategory = null;

        // Removing the listener drops the reference from the view to the fragment.
        viewBg.setOnClickListener(null);
        viewBg = null;
    }
}
