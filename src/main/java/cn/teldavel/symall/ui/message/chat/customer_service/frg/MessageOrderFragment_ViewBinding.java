/*
 * Connects a MessageOrderFragment to its inflated layout. The constructor looks up the progress
 * layout, the order list and the empty text by id, stores them in the fragment's fields, and sends
 * close-icon clicks to the fragment's onClick. unbind undoes all of this and works only once: it
 * clears target first and throws if it finds target already cleared.
 */
package cn.teldavel.symall.ui.message.chat.customer_service.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class MessageOrderFragment_ViewBinding implements Unbinder {
    private MessageOrderFragment target;

    /**
     * Kept so that unbind can detach the close-icon listener.
     */
    private View view2131296811;

    @UiThread
    public MessageOrderFragment_ViewBinding(final MessageOrderFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is missing or the view has a
        // different type.
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
        target.tvOrderEmpty = Utils.findRequiredViewAsType(source, R.id.tv_order_empty, "field 'tvOrderEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view2131296811 = view;
        // The debouncing listener ignores taps that arrive right after one it has just handled, so
        // a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutProgress = null;
        target.rvOrderList = null;
        target.tvOrderEmpty = null;

        view2131296811.setOnClickListener(null);
        view2131296811 = null;
    }
}
