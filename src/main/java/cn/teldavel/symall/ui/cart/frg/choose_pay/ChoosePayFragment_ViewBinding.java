/*
 * Butter Knife binding for ChoosePayFragment. It looks up the required views, assigns the title,
 * close icon and list fields, and routes clicks on iv_close, ll_content and tv_complete to the
 * fragment's onClick through debouncing listeners. unbind clears the fields and listeners, and it
 * may be called only once.
 */
package cn.teldavel.symall.ui.cart.frg.choose_pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class ChoosePayFragment_ViewBinding implements Unbinder {
    private ChoosePayFragment target;

    /**
     * Kept only so that unbind can remove their click listeners.
     */
    private View llContentView;
    private View ivCloseView;
    private View tvCompleteView;

    public ChoosePayFragment_ViewBinding(final ChoosePayFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the view is missing or has
        // another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rvChoosePay = Utils.findRequiredViewAsType(source, R.id.rv_choose_pay, "field 'rvChoosePay'", RecyclerView.class);
        // ll_content has no field; it is looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.ll_content, "method 'onClick'");
        llContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
        tvCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ChoosePayFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivClose = null;
        target.rvChoosePay = null;

        // Removing the listeners stops the views from keeping the fragment reachable through them.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        llContentView.setOnClickListener(null);
        llContentView = null;
        tvCompleteView.setOnClickListener(null);
        tvCompleteView = null;
    }
}
