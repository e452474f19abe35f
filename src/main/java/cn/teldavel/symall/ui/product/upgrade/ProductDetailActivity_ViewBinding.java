/*
 * Connects ProductDetailActivity's annotated fields to its layout. Each of the five views must
 * exist with the stated type, otherwise the lookup fails with a message naming the field. The back
 * view gets a debounced click listener that calls the activity's onClick. unbind clears the fields
 * and the listener, and a second call throws IllegalStateException.
 */
package cn.teldavel.symall.ui.product.upgrade;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.viewpager.NoScrollViewPager;

/**
 * ProductDetailActivity_ViewBinding
 */

public class ProductDetailActivity_ViewBinding implements Unbinder {
    private ProductDetailActivity target;

    /**
     * Keeps the back view so unbind can remove its click listener.
     */
    private View view2131296785;

    @UiThread
    public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
        // With no root given, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tbHeader = Utils.findRequiredViewAsType(source, R.id.tb_header, "field 'tbHeader'", TabLayout.class);
        target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
        target.vpProductDetail = Utils.findRequiredViewAsType(source, R.id.vp_product_detail, "field 'vpProductDetail'", NoScrollViewPager.class);
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.tvNoBuyReason = Utils.findRequiredViewAsType(source, R.id.tv_no_buy_reason, "field 'tvNoBuyReason'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296785 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProductDetailActivity target = this.target;
        // Clearing target first makes a repeated unbind fail here and not touch the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbHeader = null;
        target.tvDetailTitle = null;
        target.vpProductDetail = null;
        target.layoutProgress = null;
        target.tvNoBuyReason = null;

        view2131296785.setOnClickListener(null);
        view2131296785 = null;
    }
}
