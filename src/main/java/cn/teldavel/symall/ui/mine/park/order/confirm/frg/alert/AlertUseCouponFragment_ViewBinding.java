/*
 * Binds AlertUseCouponFragment's tv_cancel and tv_ensure views. Clicks on either go to the
 * fragment's onClick through debouncing listeners that drop rapid repeat clicks.
 */
package cn.teldavel.symall.ui.mine.park.order.confirm.frg.alert;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class AlertUseCouponFragment_ViewBinding implements Unbinder {
    private AlertUseCouponFragment target;

    private View tvCancelView;
    private View tvEnsureView;

    public AlertUseCouponFragment_ViewBinding(final AlertUseCouponFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the inflated layout, naming the method
        // that needed it.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
        tvEnsureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // unbind may run only once, and a second call throws. It detaches both listeners and drops
        // the references to the views and the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvEnsureView.setOnClickListener(null);
        tvEnsureView = null;
    }
}
