/*
 * Binds MerchantCouponItem data to the compact coupon row. It shows the amount text, a fixed name
 * label and the status name, and registers no click listeners.
 */
package cn.teldavel.symall.ui.take_out.merchant.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantCouponItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MerchantCouponMinAdapter extends BaseQuickAdapter<MerchantCouponItem, BaseViewHolder> {

    public MerchantCouponMinAdapter() {
        super(R.layout.take_out_merchant_coupon_min_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantCouponItem item) {
        String preCouponAmount = item.getPreCouponAmount();
        String couponAmount = item.getCouponAmount();
        String couponName = item.getCouponName();
        // The amount is the prefix and amount joined directly. The name column always shows the
        // fixed label 优惠券, not the coupon's own name.
        helper.setText(R.id.tv_coupon_amount, preCouponAmount + couponAmount)
                .setText(R.id.tv_coupon_name, "优惠券")
                .setText(R.id.tv_get_coupon, item.getCouponStatusName());
    }
}
