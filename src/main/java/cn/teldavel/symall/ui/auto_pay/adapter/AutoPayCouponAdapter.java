/*
 * Binds each AutoPayGotCoupon to a coupon row. The price text is built from the prefix, amount and
 * suffix, and part of it is enlarged with one shared 1.5x RelativeSizeSpan. The claim button shows
 * the status label and is enabled only for the "unReceive" status. A tap first asks
 * CoreApplication.isLogin, then takes the row index from the button's view id, reads the coupon
 * from getData() and hands both to the fragment's getCoupon.
 */
package cn.teldavel.symall.ui.auto_pay.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayGotCoupon;
import cn.teldavel.symall.ui.auto_pay.frg.coupon_got.CouponGotFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AutoPayCouponAdapter extends BaseQuickAdapter<AutoPayGotCoupon, BaseViewHolder> {
    //领券的状态
    private static final String NOTHING = "nothing";
    /**
     * Status value for a claimed coupon; the bind logic below compares only against UN_RECEIVE.
     */
    public static final String HAS_RECEIVE = "hasReceive";
    private static final String UN_RECEIVE = "unReceive";

    /**
     * Owning fragment; it supplies the activity for the login check and receives claim taps.
     */
    private CouponGotFragment fragment;

    private RelativeSizeSpan sizeSpan;

    public AutoPayCouponAdapter(CouponGotFragment fragment) {
        super(R.layout.auto_pay_frg_coupon_got_item);
        this.fragment = fragment;

        sizeSpan = new RelativeSizeSpan(1.5f);
    }

    @Override
    protected void convert(BaseViewHolder helper, AutoPayGotCoupon item) {
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvCouponName = helper.getView(R.id.tv_coupon_name);
        TextView tvLimitTime = helper.getView(R.id.tv_limit_time);
        TextView tvGetCoupon = helper.getView(R.id.tv_get_coupon);
        TextView tvUseCondition = helper.getView(R.id.tv_use_condition);

        String couponAmount = item.getCouponAmount();
        // The literal space means price is never empty, so the isEmpty check always passes. For
        // example, prefix "¥", amount "10" and an empty suffix give "¥ 10"; the ¥ is at index 0,
        // so the span covers indices 1 to 4, " 10".
        String price = item.getPreCouponAmount() + " " + couponAmount + item.getSufCouponAmount();
        //有 ¥ 时只放大其后的金额，否则整体放大
        if (!TextUtils.isEmpty(price) && price.contains("¥")) {
            int index = price.indexOf("¥");
            SpannableString ss = new SpannableString(price);
            ss.setSpan(sizeSpan, index + 1, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPrice.setText(ss);
        } else {
            SpannableString ss = new SpannableString(price);
            ss.setSpan(sizeSpan, 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPrice.setText(ss);
        }
        tvCouponName.setText(item.getCouponName());
        tvLimitTime.setText(item.getCouponDate());
        tvGetCoupon.setText(item.getCouponStatusName());
        //只有当为可领取状态时候 才使领取按钮可以有点击效果
        if (item.getCouponStatus().equals(UN_RECEIVE)) {
            tvGetCoupon.setSelected(true);
            tvGetCoupon.setEnabled(true);
        } else {
            tvGetCoupon.setSelected(false);
            tvGetCoupon.setEnabled(false);
        }
        //点击领取
        tvGetCoupon.setTag(helper);
        // The view id is overwritten with the adapter position so the listener can index getData()
        // with it; the tag keeps the view holder.
        tvGetCoupon.setId(helper.getAdapterPosition());
        tvGetCoupon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!CoreApplication.isLogin(fragment.getActivity())) {
                    return;
                }
                int idx = v.getId();
                AutoPayGotCoupon coupon = getData().get(idx);
                fragment.getCoupon(idx, coupon);
            }
        });

        tvUseCondition.setText(item.getUserCondition());
    }
}
