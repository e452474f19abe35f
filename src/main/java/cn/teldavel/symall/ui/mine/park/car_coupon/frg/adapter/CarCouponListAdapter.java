/*
 * Fills each row of the park_car_coupon_item layout from one CarCoupon. BaseQuickAdapter inflates
 * the layout passed to super and calls convert for every row it binds; convert copies the reduce
 * time, name and valid date into three text views and then sets the status badge.
 */
package cn.teldavel.symall.ui.mine.park.car_coupon.frg.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.park.car_coupon.frg.entity.CarCoupon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CarCouponListAdapter extends BaseQuickAdapter<CarCoupon, BaseViewHolder> {

    public CarCouponListAdapter() {
        super(R.layout.park_car_coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarCoupon carCoupon) {
        ImageView imgCouponStatus = holder.getView(R.id.iv_coupon_status);

        holder.setText(R.id.tv_time_value, carCoupon.getReduceTime())
                .setText(R.id.tv_coupon_name, carCoupon.getCouponName())
                .setText(R.id.tv_coupon_valid_date, carCoupon.getValidDate());

        // Matching is exact and case-sensitive: "unUsed" hides the badge, while "used" and
        // "expired" show it, each with its own drawable.
        switch (carCoupon.getCouponStatus()) {
            case "unUsed":
                imgCouponStatus.setVisibility(View.GONE);
                break;
            case "used":
                imgCouponStatus.setVisibility(View.VISIBLE);
                imgCouponStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.park_tcq_yishiyong));
                break;
            case "expired":
                imgCouponStatus.setVisibility(View.VISIBLE);
                imgCouponStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.park_tcq_yiguoqi));
                break;
        }
    }
}
