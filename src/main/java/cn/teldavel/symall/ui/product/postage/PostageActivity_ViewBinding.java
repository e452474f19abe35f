/*
 * Butter Knife binding for PostageActivity. The constructor finds the progress layout and the
 * postage list by id, in the given view or by default in the window's decor view, and stores them
 * in the activity's fields. unbind clears both fields and the stored target, so a second call
 * throws IllegalStateException.
 */
package cn.teldavel.symall.ui.product.postage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class PostageActivity_ViewBinding implements Unbinder {
    private PostageActivity target;

    @UiThread
    public PostageActivity_ViewBinding(PostageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostageActivity_ViewBinding(PostageActivity target, View source) {
        this.target = target;

        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.rvPostage = Utils.findRequiredViewAsType(source, R.id.rv_postage, "field 'rvPostage'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostageActivity target = this.target;
        // Each unbind clears the target before returning, so a null here marks a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutProgress = null;
        target.rvPostage = null;
    }
}
