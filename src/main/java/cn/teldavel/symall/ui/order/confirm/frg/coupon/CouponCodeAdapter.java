/*
 * Binds each MerchantCouponCode to one row of the coupon list: name, end date, condition, a
 * checkbox that mirrors the item's checked flag, and the price text with part of it enlarged. A
 * type icon appears only for ids that contain "-". Gray items show an overlay view and have their
 * row container disabled. Clicks on the row container are reported as child clicks, which the
 * hosting fragment listens for to change the selection.
 */
package cn.teldavel.symall.ui.order.confirm.frg.coupon;

import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantCouponCode;
import cn.teldavel.symall.utils.PriceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CouponCodeAdapter extends BaseQuickAdapter<MerchantCouponCode, BaseViewHolder> {
    public CouponCodeAdapter() {
        super(R.layout.confirm_order_frg_coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantCouponCode item) {
        LinearLayout llCoupon = helper.getView(R.id.ll_item);
        ImageView ivCouponType = helper.getView(R.id.iv_coupon_type);
        TextView tvCouponValue = helper.getView(R.id.tv_coupon_value);
        TextView tvCouponDeadLine = helper.getView(R.id.tv_coupon_deadline);
        CheckBox cbCouponChoice = helper.getView(R.id.cb_coupon_choice);
        View viewCoupon = helper.getView(R.id.view_enable);
        helper.setText(R.id.tv_coupon_name,item.getCouponName())
                .setText(R.id.tv_coupon_deadline, item.getEndDate())
                .setText(R.id.tv_coupon_condition, item.getCondition());
        cbCouponChoice.setChecked(item.isIsChecked());
        // RelativeSizeSpan(2) draws the text it covers at twice the normal size;
        // PriceUtil.setPrice decides which part of the price expression that is.
        PriceUtil.setPrice(tvCouponValue, item.getPriceExpression(), new RelativeSizeSpan(2));
        // Ids containing "-" mark a special coupon type shown with an icon
        String couponCodeId = item.getId();
        // A null or empty id hides the icon as well, so contains is never called on null.
        if (couponCodeId != null && !couponCodeId.isEmpty()) {
            if (couponCodeId.contains("-")) {
                ivCouponType.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImage(ivCouponType, R.drawable.youhuiquan_sqk);
            } else {
                // Views are reused between rows, so each branch sets the visibility explicitly;
                // otherwise a row could keep an icon from an earlier item.
                ivCouponType.setVisibility(View.GONE);
            }
        } else {
            ivCouponType.setVisibility(View.GONE);
        }
        viewCoupon.setVisibility(item.isIsGray() ? View.VISIBLE : View.GONE);
        // The overlay and the disabled state both follow the gray flag.
        llCoupon.setEnabled(!item.isIsGray());
        // Taps on ll_item reach the fragment's OnItemChildClickListener with this row's position.
        helper.addOnClickListener(R.id.ll_item);
    }
}
