/*
 * Connects CancelHomeActivity to its layout. It finds the progress layout, the title and subtitle
 * text views and the rule list by id and assigns them to the activity's fields. It also attaches
 * one debounced click listener to the back arrow and another to the apply button. Both listeners
 * forward to the activity's single onClick, which tells them apart by view id. unbind clears the
 * fields and detaches the listeners. The binding may then not be used again.
 */
package cn.teldavel.symall.ui.member.account_cancel.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class CancelHomeActivity_ViewBinding implements Unbinder {
    private CancelHomeActivity target;

    private View ivBackView;

    private View tvApplyView;

    public CancelHomeActivity_ViewBinding(CancelHomeActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run; each required lookup throws when its id is missing.
        this(target, target.getWindow().getDecorView());
    }

    public CancelHomeActivity_ViewBinding(final CancelHomeActivity target, View source) {
        this.target = target;

        View view;
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.rvCancelRule = Utils.findRequiredViewAsType(source, R.id.rv_cancel_rule, "field 'rvCancelRule'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        // Debouncing drops rapid repeat taps, so the back arrow cannot finish the activity twice
        // in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The apply button reuses the same onClick; debouncing here keeps a double tap from
        // sending two apply requests at once.
        view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onClick'");
        tvApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CancelHomeActivity target = this.target;
        // Guards against a second unbind, since target is nulled right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutProgress = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.rvCancelRule = null;

        // Listeners are detached before the view references are dropped, because each anonymous
        // listener keeps a reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvApplyView.setOnClickListener(null);
        tvApplyView = null;
    }
}
