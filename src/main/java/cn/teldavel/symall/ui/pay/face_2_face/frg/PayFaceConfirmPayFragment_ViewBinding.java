/*
 * Connects the payment confirmation fragment's views to its fields and its click handler, using
 * ButterKnife's Utils and Unbinder. The constructor finds each required view in the source and
 * stores the text views and the list on the fragment. It also attaches debounced listeners that
 * all forward to the fragment's single onClick. The three clickable views are kept here so unbind
 * can detach their listeners, and a second unbind throws.
 */
package cn.teldavel.symall.ui.pay.face_2_face.frg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;

public class PayFaceConfirmPayFragment_ViewBinding implements Unbinder {
    private PayFaceConfirmPayFragment target;

    private View view;

    private View view2;

    private View view3;

    /**
     * The source must contain every id looked up here; findRequiredView and findRequiredViewAsType
     * throw when an id is missing or has the wrong type, naming the quoted field in the message.
     */
    public PayFaceConfirmPayFragment_ViewBinding(final PayFaceConfirmPayFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
        target.rvOrderDesc = Utils.findRequiredViewAsType(source, R.id.rv_order_desc, "field 'rvOrderDesc'", RecyclerView.class);
        target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tvPayName'", TextView.class);
        target.tvPayValue = Utils.findRequiredViewAsType(source, R.id.tv_pay_value, "field 'tvPayValue'", TextView.class);
        // tv_action is both a bound field and a click source, so it is found once as a plain View,
        // cast for the field, and kept in view for unbinding.
        View view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onClick'");
        target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_close and ll_pay_choice only take clicks and get no fragment field, so onClick must
        // tell the three sources apart by view id.
        View view2 = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        this.view2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.ll_pay_choice, "method 'onClick'");
        this.view3 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first sends any repeated unbind to the IllegalStateException below.
        PayFaceConfirmPayFragment payFaceConfirmPayFragment = this.target;
        if (payFaceConfirmPayFragment != null) {
            this.target = null;
            payFaceConfirmPayFragment.tvTitle = null;
            payFaceConfirmPayFragment.tvOrderAmount = null;
            payFaceConfirmPayFragment.rvOrderDesc = null;
            payFaceConfirmPayFragment.tvPayName = null;
            payFaceConfirmPayFragment.tvPayValue = null;
            payFaceConfirmPayFragment.tvAction = null;
            this.view.setOnClickListener((View.OnClickListener) null);
            this.view = null;
            this.view2.setOnClickListener((View.OnClickListener) null);
            this.view2 = null;
            this.view3.setOnClickListener((View.OnClickListener) null);
            this.view3 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
