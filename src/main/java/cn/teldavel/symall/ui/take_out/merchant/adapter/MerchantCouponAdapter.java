/*
 * Binds MerchantCouponItem data to the full coupon row. The row shows the name, use condition,
 * validity period and an enlarged amount. The right side depends on couponStatus: an unreceived
 * coupon gets a tappable "get" text, and every other status gets a stamp image. Taps on that text
 * go to the adapter's item-child click listener.
 */
package cn.teldavel.symall.ui.take_out.merchant.adapter;

import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantCouponItem;
import cn.teldavel.symall.utils.PriceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MerchantCouponAdapter extends BaseQuickAdapter<MerchantCouponItem, BaseViewHolder> {

    /**
     * These status strings are compared exactly against MerchantCouponItem.couponStatus to pick
     * the row's right-hand control.
     */
    public static final String COUPON_STATUS_HAS_RECEIVED = "hasReceive";
    public static final String COUPON_STATUS_UNRECEIVED = "unReceive";

    /**
     * A single 1.2x span instance is created per adapter and passed to PriceUtil.setPrice for
     * every row.
     */
    private RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.2f);

    public MerchantCouponAdapter() {
        super(R.layout.take_out_merchant_coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantCouponItem item) {
        String preCouponAmount = item.getPreCouponAmount();
        String couponAmount = item.getCouponAmount();
        String couponName = item.getCouponName();
        TextView tvCouponName = helper.getView(R.id.tv_coupon_name);
        helper.setText(R.id.tv_coupon_use_condition, item.getUserCondition())
                .setText(R.id.tv_coupon_use_period, item.getCouponDate());
        tvCouponName.setText(item.getCouponName());
        // The prefix and amount are joined with no separator before formatting. For example, "¥"
        // and "10" give "¥10".
        PriceUtil.setPrice((TextView) helper.getView(R.id.tv_coupon_amount), preCouponAmount + couponAmount, relativeSizeSpan);

        TextView tvGetCoupon = helper.getView(R.id.tv_get_coupon);
        ImageView ivCouponStatus = helper.getView(R.id.iv_coupon_status);
        String couponStatus = item.getCouponStatus();
        String couponStatusName = item.getCouponStatusName();
        // The constant is on the left of equals, so a null status does not throw. Null, or any
        // value other than the two constants, falls through to the last branch and shows the
        // merchant_out image.
        if (COUPON_STATUS_UNRECEIVED.equals(couponStatus)) {
            tvGetCoupon.setVisibility(View.VISIBLE);
            ivCouponStatus.setVisibility(View.GONE);
            tvGetCoupon.setText(couponStatusName);
        } else if (COUPON_STATUS_HAS_RECEIVED.equals(couponStatus)) {
            tvGetCoupon.setVisibility(View.GONE);
            ivCouponStatus.setVisibility(View.VISIBLE);
            // No remote image is loaded here. An empty URL is passed, along with the
            // received-stamp drawable for both drawable arguments.
            GlideImageLoader.loadImageWithPlaceHolder(ivCouponStatus, "", R.drawable.merchant_get, R.drawable.merchant_get);
        } else {
            tvGetCoupon.setVisibility(View.GONE);
            ivCouponStatus.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImageWithPlaceHolder(ivCouponStatus, "", R.drawable.merchant_out, R.drawable.merchant_out);
        }

        // Registered on every bind, even when the button is hidden. A hidden view receives no
        // taps, so only unreceived coupons report clicks.
        helper.addOnClickListener(R.id.tv_get_coupon);
    }
}
