/*
 * Connects ParkCarListActivity's @BindView fields and @OnClick method to the views of its layout.
 * The constructor finds each id under the source view and fails if one is missing or has the wrong
 * type. It also keeps the two clickable views and sends their clicks to onClick. unbind undoes all
 * of this and may run only once per binding.
 */
package cn.teldavel.symall.ui.mine.park.car_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class ParkCarListActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; null marks the binding as cleared.
     */
    private ParkCarListActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View tvBindCarView;
    private View ivBackView;

    @UiThread
    public ParkCarListActivity_ViewBinding(ParkCarListActivity target) {
        // Given only the activity, lookups start from its window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ParkCarListActivity_ViewBinding(final ParkCarListActivity target, View source) {
        this.target = target;

        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvBindHint = Utils.findRequiredViewAsType(source, R.id.tv_bind_hint, "field 'tvBindHint'", TextView.class);
        target.llParkBindCarContent = Utils.findRequiredViewAsType(source, R.id.ll_park_bind_car_content, "field 'llParkBindCarContent'", LinearLayout.class);
        target.rvBindCar = Utils.findRequiredViewAsType(source, R.id.rv_bind_car, "field 'rvBindCar'", RecyclerView.class);
        target.llParkBindNoCar = Utils.findRequiredViewAsType(source, R.id.ll_park_bind_no_car, "field 'llParkBindNoCar'", LinearLayout.class);
        View view;
        // tv_bind_car is both a field and a click target, so it is found once as a plain View,
        // then cast for the field, and that same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_bind_car, "field 'tvBindCar' and method 'onClick'");
        target.tvBindCar = Utils.castView(view, R.id.tv_bind_car, "field 'tvBindCar'", TextView.class);
        tvBindCarView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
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
        // The target is read and cleared before anything else, so a second call throws instead of
        // clearing the fields again.
        ParkCarListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutProgress = null;
        target.smartRefreshLayout = null;
        target.tvBindHint = null;
        target.llParkBindCarContent = null;
        target.rvBindCar = null;
        target.llParkBindNoCar = null;
        target.tvBindCar = null;

        tvBindCarView.setOnClickListener(null);
        tvBindCarView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
