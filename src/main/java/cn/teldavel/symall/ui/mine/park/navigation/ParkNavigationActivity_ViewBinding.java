/*
 * Connects ParkNavigationActivity's layout to its fields. The one-argument constructor binds
 * against the window's decor view. The two-argument one fills the progress layout, refresh layout,
 * list, no-data panel and its text, and sends debounced back-button clicks to the activity's
 * onClick. unbind may run once; it nulls the five fields and removes the back listener.
 */
package cn.teldavel.symall.ui.mine.park.navigation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ParkNavigationActivity_ViewBinding implements Unbinder {
    private ParkNavigationActivity target;

    private View backView;

    public ParkNavigationActivity_ViewBinding(ParkNavigationActivity target) {
        // The activity's content must be set before this runs, or the lookups below find no views
        // and throw.
        this(target, target.getWindow().getDecorView());
    }

    public ParkNavigationActivity_ViewBinding(final ParkNavigationActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws with its quoted description if the id is missing or
        // the view has another type, so layout changes must keep these ids and classes.
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);

        target.rvParkLot = Utils.findRequiredViewAsType(source, R.id.rv_park_lot, "field 'rvParkLot'", RecyclerView.class);

        target.llParkONavigationNoData = Utils.findRequiredViewAsType(source, R.id.ll_park_navigation_no_data, "field 'llParkONavigationNoData'", LinearLayout.class);

        target.tvCarNoDataContent = Utils.findRequiredViewAsType(source, R.id.tv_car_no_data_content, "field 'tvCarNoDataContent'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double
        // tap on back calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) { target.onClick(p0); }
        });
    }

    @Override
    public void unbind() {
        ParkNavigationActivity target = this.target;
        // A second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.layoutProgress = null;
        target.smartRefreshLayout = null;
        target.rvParkLot = null;
        target.llParkONavigationNoData = null;
        target.tvCarNoDataContent = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
