/*
 * Binds BrandFragment's three view fields to the inflated layout by id, and clears them again on
 * unbind. Binding needs every view to be present with the expected type. unbind may run only once,
 * because a second call finds the target already cleared and throws.
 */
package cn.teldavel.symall.ui.time_square.brand_guide.frg;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class BrandFragment_ViewBinding implements Unbinder {

    private BrandFragment target;

    @UiThread
    public BrandFragment_ViewBinding(BrandFragment target, View source) {
        this.target = target;

        // Each lookup fails with the given field description if the id is missing or the view has
        // another type.
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
        target.rvMerchant = Utils.findRequiredViewAsType(source, R.id.rv_merchant, "field 'rvMerchant'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BrandFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call fails at the check
        // above.
        this.target = null;

        target.layoutProgress = null;
        target.rvTag = null;
        target.rvMerchant = null;
    }
}
