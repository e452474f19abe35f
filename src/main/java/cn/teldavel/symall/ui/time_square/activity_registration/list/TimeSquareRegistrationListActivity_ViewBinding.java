/*
 * Binds the registration list activity's views by id into its fields and sends clicks on the
 * join-count row and the back button to the activity's onClick. The constructors look up each view
 * under the source root once per activity. After that, unbind must be called exactly once: it
 * clears the fields and listeners set here, and a second call throws.
 */
package cn.teldavel.symall.ui.time_square.activity_registration.list;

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

public class TimeSquareRegistrationListActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is what the null check in unbind relies on.
     */
    private TimeSquareRegistrationListActivity target;

    /**
     * Clickable views are kept so that unbind can detach their listeners.
     */
    private View viewLlJoinCount;
    private View viewIvBack;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public TimeSquareRegistrationListActivity_ViewBinding(TimeSquareRegistrationListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TimeSquareRegistrationListActivity_ViewBinding(final TimeSquareRegistrationListActivity target, View source) {
        this.target = target;

        View view;
        // The required lookup fails with an error naming this description when the id is absent
        // from the layout.
        view = Utils.findRequiredView(source, R.id.ll_join_count, "field 'llJoinCount' and method 'onClick'");
        target.llJoinCount = Utils.castView(view, R.id.ll_join_count, "field 'llJoinCount'", LinearLayout.class);
        viewLlJoinCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvJoinCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_join_count_title, "field 'tvJoinCountTitle'", TextView.class);
        target.tvMineJoinCount = Utils.findRequiredViewAsType(source, R.id.tv_mine_join_count, "field 'tvMineJoinCount'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.rvRegistration = Utils.findRequiredViewAsType(source, R.id.rv_registration, "field 'rvRegistration'", RecyclerView.class);
        // The back button is kept only for its listener; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TimeSquareRegistrationListActivity target = this.target;
        // Stops a second unbind from clearing state again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llJoinCount = null;
        target.tvJoinCountTitle = null;
        target.tvMineJoinCount = null;
        target.refreshLayout = null;
        target.layoutProgress = null;
        target.rvRegistration = null;

        viewLlJoinCount.setOnClickListener(null);
        viewLlJoinCount = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
