/*
 * Connects an AddressFragment to its layout. The constructor finds the list and the no-data
 * container by id and writes them into the fragment's fields. unbind clears those fields again.
 */
package cn.teldavel.symall.ui.extension_function.village.self_pick_up.frg.search.address;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class AddressFragment_ViewBinding implements Unbinder {
    private AddressFragment target;

    public AddressFragment_ViewBinding(AddressFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
        target.llSearchNoData = Utils.findRequiredViewAsType(source, R.id.ll_search_no_data, "field 'llSearchNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddressFragment target = this.target;
        // A second unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.llSearchNoData = null;
    }
}
