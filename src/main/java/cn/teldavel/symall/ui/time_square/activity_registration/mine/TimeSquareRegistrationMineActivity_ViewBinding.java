/*
 * Binds the my-registrations activity's refresh layout, progress layout and list into its fields,
 * and sends back-button clicks to its onClick. unbind may be called once; it clears those fields
 * and detaches the click listener.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TimeSquareRegistrationMineActivity_ViewBinding implements Unbinder {
    private TimeSquareRegistrationMineActivity target;

    /**
     * Kept so that unbind can remove its listener.
     */
    private View viewIvBack;

    /**
     * Searches from the window's decor view, so the content view must already be set.
     */
    public TimeSquareRegistrationMineActivity_ViewBinding(TimeSquareRegistrationMineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TimeSquareRegistrationMineActivity_ViewBinding(final TimeSquareRegistrationMineActivity target, View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.rvRegistrationMine = Utils.findRequiredViewAsType(source, R.id.rv_registration_mine, "field 'rvRegistrationMine'", RecyclerView.class);
        // The back button has no activity field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A debounced click is forwarded to the activity, which finishes when it sees the
                // back button's id.
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TimeSquareRegistrationMineActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.layoutProgress = null;
        target.rvRegistrationMine = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
