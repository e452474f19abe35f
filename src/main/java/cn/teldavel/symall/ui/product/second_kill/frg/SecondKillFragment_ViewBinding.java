/*
 * Connects SecondKillFragment's rvProduct field to the RecyclerView with id rv_second_kill_product
 * and clears it again on unbind.
 */
package cn.teldavel.symall.ui.product.second_kill.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class SecondKillFragment_ViewBinding implements Unbinder {

    private SecondKillFragment target;

    public SecondKillFragment_ViewBinding(SecondKillFragment target, View source) {
        this.target = target;
        // Throws if the layout has no such view or if the view is not a RecyclerView.
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_second_kill_product, "field 'rvProduct'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SecondKillFragment target = this.target;
        // A second unbind call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvProduct = null;
    }
}
