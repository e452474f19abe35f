/*
 * Connects CancelFailureActivity to its layout. It looks up the title, subtitle and reason list by
 * id and stores them in the activity's package-level fields. It also attaches a debounced click
 * listener to the back arrow that forwards to the activity's onClick. unbind undoes both and
 * leaves the binding unusable.
 */
package cn.teldavel.symall.ui.member.account_cancel.failure;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class CancelFailureActivity_ViewBinding implements Unbinder {
    private CancelFailureActivity target;

    private View ivBackView;

    public CancelFailureActivity_ViewBinding(CancelFailureActivity target) {
        // Binds against the window's decor view, so the activity's content must already be
        // inflated; the findRequired lookups throw if an id is not found.
        this(target, target.getWindow().getDecorView());
    }

    public CancelFailureActivity_ViewBinding(final CancelFailureActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.rvCancelFailureReason = Utils.findRequiredViewAsType(source, R.id.rv_cancel_failure_reason, "field 'rvCancelFailureReason'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not call finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CancelFailureActivity target = this.target;
        // unbind may run only once; target is cleared below, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvSubTitle = null;
        target.rvCancelFailureReason = null;

        // The listener is removed because its anonymous class holds the activity as target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
