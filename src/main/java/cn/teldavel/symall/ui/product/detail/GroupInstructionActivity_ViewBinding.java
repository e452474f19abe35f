/*
 * Connects GroupInstructionActivity to its layout. The constructor finds head_title and head_back
 * under the given root view, stores the title view in the activity and sends back clicks to its
 * onClick. unbind reverses both.
 */
package cn.teldavel.symall.ui.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class GroupInstructionActivity_ViewBinding implements Unbinder {
    private GroupInstructionActivity target;

    /**
     * Kept only so that unbind can remove the click listener from the back view.
     */
    private View view2131296724;

    @UiThread
    public GroupInstructionActivity_ViewBinding(GroupInstructionActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupInstructionActivity_ViewBinding(final GroupInstructionActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.head_back, "method 'onClick'");
        view2131296724 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(
                );
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupInstructionActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;

        view2131296724.setOnClickListener(null);
        view2131296724 = null;
    }
}
