/*
 * Connects the area picker fragment to its layout. The constructor looks up each required view by
 * id and stores it in the fragment's matching field. It also routes clicks on the close icon to
 * the fragment's onClick through a debouncing listener. unbind reverses this by nulling those
 * fields and removing the listener, and it may run only once.
 */
package cn.teldavel.symall.ui.mine.address.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class AreaChooseFragment_ViewBinding implements Unbinder {
    private AreaChooseFragment target;

    private View viewIvClose;

    @UiThread
    public AreaChooseFragment_ViewBinding(final AreaChooseFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw if the id is missing or the view has
        // the wrong type, and the quoted label names the field in that error.
        target.layoutAreaContent = Utils.findRequiredViewAsType(source, R.id.layout_area_content, "field 'layoutAreaContent'", LinearLayout.class);
        target.layoutAreaName = Utils.findRequiredViewAsType(source, R.id.layout_area_name, "field 'layoutAreaName'", LinearLayout.class);
        target.viewIndicator = Utils.findRequiredView(source, R.id.view_area_indicator, "field 'viewIndicator'");
        target.rvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rvArea'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AreaChooseFragment target = this.target;
        // Clearing target first makes a second unbind call fail here, instead of touching views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutAreaContent = null;
        target.layoutAreaName = null;
        target.viewIndicator = null;
        target.rvArea = null;

        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
