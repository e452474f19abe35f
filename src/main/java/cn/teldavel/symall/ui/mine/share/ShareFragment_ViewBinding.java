/*
 * ButterKnife binding for ShareFragment: it assigns the platform RecyclerView field and routes
 * cancel-button clicks to the fragment's onClick, and unbind undoes both.
 */
package cn.teldavel.symall.ui.mine.share;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class ShareFragment_ViewBinding implements Unbinder {
    private ShareFragment target;

    private View tvCancelView;

    public ShareFragment_ViewBinding(ShareFragment target, View source) {
        this.target = target;

        target.rvSharePlatform = Utils.findRequiredViewAsType(source, R.id.rv_share_platform, "field 'rvSharePlatform'", RecyclerView.class);
        tvCancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        // The debouncing listener swallows repeat taps that arrive before it resets, so a quick
        // double tap calls onClick once.
        tvCancelView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        ShareFragment target = this.target;
        if (target == null) {
            // Unbinding twice throws, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvSharePlatform = null;

        // Removing the listener drops the fragment reference that the anonymous listener holds.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
