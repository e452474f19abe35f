/*
 * Binds the fragment's four view fields from a root view and clears them again. The constructor
 * looks up each field by its view id and fails if a view is missing or has the wrong type. unbind
 * nulls these fields and its own target so the fragment no longer holds those views.
 */
package cn.teldavel.symall.ui.message.frg.interact;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InteractMsgFragment_ViewBinding implements Unbinder {
    private InteractMsgFragment target;

    public InteractMsgFragment_ViewBinding(InteractMsgFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.rvInteractMessage = Utils.findRequiredViewAsType(source, R.id.rv_interact_message, "field 'rvInteractMessage'", RecyclerView.class);
        target.layoutNoMessage = Utils.findRequiredViewAsType(source, R.id.layout_no_message, "field 'layoutNoMessage'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InteractMsgFragment target = this.target;
        // A second unbind finds the target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.layoutProgress = null;
        target.rvInteractMessage = null;
        target.layoutNoMessage = null;
    }
}
