/*
 * Binds the activity's views and clicks using Butter Knife. The constructor looks up every
 * required view under the source root and writes it straight into the activity's package-level
 * fields. It also wires tv_use and iv_back to the activity's onClick through debounced listeners.
 * unbind nulls those fields and removes both listeners, and may be called only once.
 */
package cn.teldavel.symall.ui.group_member.exchange_record.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;

public class ExchangeRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ExchangeRecordActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View tvUseClickView;
    private View ivBackClickView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's layout must already be
     * set. Otherwise findRequiredView fails for the missing views.
     */
    public ExchangeRecordActivity_ViewBinding(ExchangeRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The activity's fields are assigned directly, which is why they are not private.
     */
    public ExchangeRecordActivity_ViewBinding(ExchangeRecordActivity target, View source) {
        this.target = target;

        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
        target.tvCostPoint = Utils.findRequiredViewAsType(source, R.id.tv_cost_point, "field 'tvCostPoint'", TextView.class);
        target.tvExchangeDate = Utils.findRequiredViewAsType(source, R.id.tv_exchange_date, "field 'tvExchangeDate'", TextView.class);
        target.llRecordQrCode = Utils.findRequiredViewAsType(source, R.id.ll_record_qr_code, "field 'llRecordQrCode'", LinearLayout.class);
        target.ivRecordQrCode = Utils.findRequiredViewAsType(source, R.id.iv_record_qr_code, "field 'ivRecordQrCode'", ImageView.class);
        target.ivUseStatus = Utils.findRequiredViewAsType(source, R.id.iv_use_status, "field 'ivUseStatus'", ImageView.class);
        target.tvVerifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_status, "field 'tvVerifyStatus'", TextView.class);
        target.tvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'tvVerifyCode'", TextView.class);
        target.llExpireDate = Utils.findRequiredViewAsType(source, R.id.ll_expire_date, "field 'llExpireDate'", LinearLayout.class);
        target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_expire_date, "field 'tvExpireDate'", TextView.class);
        target.llRecordStatus = Utils.findRequiredViewAsType(source, R.id.ll_record_status, "field 'llRecordStatus'", LinearLayout.class);
        target.llCouponCode = Utils.findRequiredViewAsType(source, R.id.ll_coupon_code, "field 'llCouponCode'", LinearLayout.class);
        target.tvCouponCode = Utils.findRequiredViewAsType(source, R.id.tv_coupon_code, "field 'tvCouponCode'", TextView.class);
        target.llUseStatus = Utils.findRequiredViewAsType(source, R.id.ll_use_status, "field 'llUseStatus'", LinearLayout.class);
        target.tvUseStatus = Utils.findRequiredViewAsType(source, R.id.tv_use_status, "field 'tvUseStatus'", TextView.class);
        target.llStatusExpireDate = Utils.findRequiredViewAsType(source, R.id.ll_status_expire_date, "field 'llStatusExpireDate'", LinearLayout.class);
        target.tvStatusExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_status_expire_date, "field 'tvStatusExpireDate'", TextView.class);
        // tv_use is looked up once, cast into the tvUse field and given the click listener. The
        // description string names both uses for Butter Knife's error message if the view is
        // absent.
        View view = Utils.findRequiredView(source, R.id.tv_use, "field 'tvUse' and method 'onClick'");
        target.tvUse = Utils.castView(view, R.id.tv_use, "field 'tvUse'", TextView.class);
        tvUseClickView = view;
        // DebouncingOnClickListener ignores a click that arrives too soon after another, which
        // guards against opening the same page or dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // iv_back has no field in the activity and is bound only for its click.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ExchangeRecordActivity target = this.target;
        // A second call throws here, before any field is touched.
        if (null == target) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutProgress = null;
        target.ivProduct = null;
        target.tvName = null;
        target.tvQuantity = null;
        target.tvCostPoint = null;
        target.tvExchangeDate = null;
        target.llRecordQrCode = null;
        target.ivRecordQrCode = null;
        target.ivUseStatus = null;
        target.tvVerifyStatus = null;
        target.tvVerifyCode = null;
        target.llExpireDate = null;
        target.tvExpireDate = null;
        target.llRecordStatus = null;
        target.llCouponCode = null;
        target.tvCouponCode = null;
        target.llUseStatus = null;
        target.tvUseStatus = null;
        target.llStatusExpireDate = null;
        target.tvStatusExpireDate = null;
        target.tvUse = null;

        // Removing the listeners stops the views from holding a reference back to the activity
        // through these callbacks.
        tvUseClickView.setOnClickListener(null);
        tvUseClickView = null;
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
    }
}
