/*
 * Wires LiveInputFragment's views from the inflated layout. The constructor looks up each required
 * view, stores it in the fragment's fields and routes clicks on the send button and the background
 * to the fragment's onClick. unbind reverses this by clearing the fields and listeners, and may
 * run only once.
 */
package cn.teldavel.symall.ui.live;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class LiveInputFragment_ViewBinding implements Unbinder {
    private LiveInputFragment target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View tvSendClickView;
    private View viewBgClickView;

    public LiveInputFragment_ViewBinding(LiveInputFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing or of the wrong type, naming the field in
        // the message.
        target.nsvEt = Utils.findRequiredViewAsType(source, R.id.nsv_et, "field 'nsvEt'", NestedScrollView.class);
        target.etSendMsg = Utils.findRequiredViewAsType(source, R.id.et_send_msg, "field 'etSendMsg'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        tvSendClickView = view;
        // DebouncingOnClickListener drops repeated clicks arriving in quick succession, so a
        // double tap triggers one send.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg' and method 'onClick'");
        target.viewBg = view;
        viewBgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LiveInputFragment target = this.target;
        // A second unbind throws because target was set to null by the first.
        if (target==null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nsvEt = null;
        target.etSendMsg = null;
        target.tvSend = null;
        target.viewBg = null;

        tvSendClickView.setOnClickListener(null);
        tvSendClickView = null;
        viewBgClickView.setOnClickListener(null);
        viewBgClickView = null;
    }
}
