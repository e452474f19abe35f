/*
 * Connects a SelfPickUpFragment to its layout. It uses the same ids as the address tab, writes the
 * views into the fragment's fields and clears them in unbind.
 */
package cn.teldavel.symall.ui.extension_function.village.self_pick_up.frg.search.self_pick_up;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class SelfPickUpFragment_ViewBinding implements Unbinder {
    private SelfPickUpFragment target;

    public SelfPickUpFragment_ViewBinding(SelfPickUpFragment target, View source) {
        this.target = target;

        // Throws if an id is missing from source or points to a view of another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
        target.llSearchNoData = Utils.findRequiredViewAsType(source, R.id.ll_search_no_data, "field 'llSearchNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelfPickUpFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.llSearchNoData = null;
    }
}
