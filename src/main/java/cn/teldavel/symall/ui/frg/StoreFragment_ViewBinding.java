/*
 * Connects StoreFragment's progress layout and store list fields to views found in the given
 * layout. It forwards ensure-button clicks to onClick through a DebouncingOnClickListener, which
 * ignores rapid repeat taps. unbind detaches all of this and may run only once.
 */
package cn.teldavel.symall.ui.frg;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class StoreFragment_ViewBinding implements Unbinder {
    private StoreFragment target;

    private View tvEnsureView;

    @UiThread
    public StoreFragment_ViewBinding(final StoreFragment target, View source) {
        this.target = target;

        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.rvStore = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'rvStore'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
        tvEnsureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        StoreFragment target = this.target;
        // A second unbind throws; removing the click listener stops the button from referring to
        // the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutProgress = null;
        target.rvStore = null;

        tvEnsureView.setOnClickListener(null);
        tvEnsureView = null;
    }
}
