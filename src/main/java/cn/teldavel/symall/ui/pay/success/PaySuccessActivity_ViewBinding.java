/*
 * Connects the payment success activity's layout to its fields and click handler, using
 * ButterKnife's Utils and Unbinder. Each required id is looked up in the source view and stored on
 * the activity. iv_back and tv_save_picture get debounced listeners that forward to the activity's
 * onClick, which switches on the view id. The two click views are held here so unbind can remove
 * their listeners. Unbind also nulls every bound field, and calling it twice throws.
 */
package cn.teldavel.symall.ui.pay.success;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    private View view;

    private View view2;

    /**
     * With no explicit source, the activity's window decor view is searched, so this must run
     * after the content view is set or the required lookups throw.
     */
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
        // iv_back is both a field and a click source: found once, cast to ImageView for the field,
        // and kept in view for unbinding.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.view = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_success_amount, "field 'tvAmount'", TextView.class);
        target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_success_method, "field 'tvPayMethod'", TextView.class);
        target.llPaySuccessSelf = Utils.findRequiredViewAsType(source, R.id.ll_pay_success_self, "field 'llPaySuccessSelf'", LinearLayout.class);
        target.ivSn = Utils.findRequiredViewAsType(source, R.id.iv_sn, "field 'ivSn'", ImageView.class);
        target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvHintPrefix = Utils.findRequiredViewAsType(source, R.id.tv_hint_prefix, "field 'tvHintPrefix'", TextView.class);
        target.tvHintSuffix = Utils.findRequiredViewAsType(source, R.id.tv_hint_suffix, "field 'tvHintSuffix'", TextView.class);
        target.flButton = Utils.findRequiredViewAsType(source, R.id.fl_button, "field 'flButton'", FrameLayout.class);
        target.tvOnly = Utils.findRequiredViewAsType(source, R.id.tv_only, "field 'tvOnly'", TextView.class);
        target.rvButton = Utils.findRequiredViewAsType(source, R.id.rv_pay_success_button, "field 'rvButton'", RecyclerView.class);
        // tv_save_picture has no field; only its click is bound, and onClick sends it on to
        // savePicture.
        View view2 = Utils.findRequiredView(source, R.id.tv_save_picture, "method 'onClick'");
        this.view2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PaySuccessActivity paySuccessActivity = this.target;
        if (paySuccessActivity != null) {
            // Nulling target first makes a second unbind reach the IllegalStateException below.
            this.target = null;
            paySuccessActivity.layoutProgress = null;
            paySuccessActivity.mNestedScrollView = null;
            paySuccessActivity.ivBack = null;
            paySuccessActivity.tvAmount = null;
            paySuccessActivity.tvPayMethod = null;
            paySuccessActivity.llPaySuccessSelf = null;
            paySuccessActivity.ivSn = null;
            paySuccessActivity.tvSn = null;
            paySuccessActivity.tvTime = null;
            paySuccessActivity.tvHintPrefix = null;
            paySuccessActivity.tvHintSuffix = null;
            paySuccessActivity.flButton = null;
            paySuccessActivity.tvOnly = null;
            paySuccessActivity.rvButton = null;
            // Listeners are removed before the references are dropped, so the views no longer call
            // back into the activity.
            this.view.setOnClickListener((View.OnClickListener) null);
            this.view = null;
            this.view2.setOnClickListener((View.OnClickListener) null);
            this.view2 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
