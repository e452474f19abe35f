/*
 * Shows parking coupons as rows with a checkbox and tracks at most one selected row by its index;
 * the fragment reads and writes that index through the accessors.
 */
package cn.teldavel.symall.ui.mine.park.order.confirm.frg.coupon;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.park.order.confirm.entity.ParkOrderCarCoupon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CarCouponChooseListAdapter extends BaseQuickAdapter<ParkOrderCarCoupon, BaseViewHolder> {

    /**
     * -1 means no row is selected; an index outside the list also leaves every checkbox unchecked.
     */
    private int selectedPosition = -1;

    public CarCouponChooseListAdapter() {
        super(R.layout.park_order_car_coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParkOrderCarCoupon coupon) {
        CheckBox cbCheckStatus = helper.getView(R.id.cb_check_status);
        ImageView ivParkingLabel = helper.getView(R.id.iv_parking_label);
        TextView tvCouponTicket = helper.getView(R.id.tv_coupon_ticket);
        helper.setText(R.id.tv_time_value, coupon.getReduceTime())
                .setText(R.id.tv_coupon_name, coupon.getCouponName())
                .setText(R.id.tv_coupon_valid_date, coupon.getValidDate());
        // The checked state is worked out from selectedPosition on every bind instead of being
        // stored per row, so a recycled row never keeps a stale tick.
        cbCheckStatus.setChecked(selectedPosition == helper.getAdapterPosition());

        String couponDesc = coupon.getCouponDesc();
        tvCouponTicket.setText(couponDesc);
        if (!TextUtils.isEmpty(couponDesc)) tvCouponTicket.setVisibility(View.VISIBLE);
        else tvCouponTicket.setVisibility(View.GONE);

        int couponType = coupon.getCouponType();
        // Only the two known types set the label; any other type leaves its visibility unchanged.
        switch(couponType) {
            case ParkOrderCarCoupon.TYPE_COMMON:
                ivParkingLabel.setVisibility(View.GONE);
                break;
            case ParkOrderCarCoupon.TYPE_TICKET:
                ivParkingLabel.setVisibility(View.VISIBLE);
                break;
        }

        //使用小票
        helper.addOnClickListener(R.id.tv_use_ticket);
    }

    /**
     * Redraws the whole list so the old and the new row both update their checkbox.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
