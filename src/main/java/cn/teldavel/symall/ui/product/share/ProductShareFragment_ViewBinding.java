/*
 * Connects a ProductShareFragment to its inflated layout. The constructor looks up each required
 * view by id, checks its type, assigns it to the matching fragment field, and wires the cancel
 * view to the fragment's onClick. unbind reverses this: it nulls every field and removes the
 * listener, so the fragment no longer holds views.
 */
package cn.teldavel.symall.ui.product.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class ProductShareFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind runs; its null state marks the bindings as cleared.
     */
    private ProductShareFragment target;

    /**
     * Kept so that unbind can detach the click listener set on it.
     */
    private View viewCancel;

    @UiThread
    public ProductShareFragment_ViewBinding(final ProductShareFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with a message naming the field if the id is missing or the view has
        // another type, so the layout must contain every one of these ids.
        target.flShare = Utils.findRequiredViewAsType(source, R.id.fl_share, "field 'flShare'", FrameLayout.class);
        target.rvSharePlatform = Utils.findRequiredViewAsType(source, R.id.rv_share_platform, "field 'rvSharePlatform'", RecyclerView.class);
        target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        viewCancel = view;
        // The debouncing listener ignores further taps that come in quick succession, so onClick
        // is not called again for them.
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
        ProductShareFragment target = this.target;
        // A second call to unbind throws instead of succeeding quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flShare = null;
        target.rvSharePlatform = null;
        target.ivProduct = null;
        target.ivCode = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvMarketPrice = null;
        target.tvStore = null;

        // Removing the listener drops its reference to the fragment held through target.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
