/*
 * Fills one delivery time-slot row with the slot's time and delivery cost. ReceiveTimeFragment
 * flips the entities' selected flags and refreshes, and this method then marks both texts selected
 * and shows the check icon.
 */
package cn.teldavel.symall.ui.order.confirm.frg.receiver_time;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.ReceiveTimeDateSub;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReceiveTimeAdapter extends BaseQuickAdapter<ReceiveTimeDateSub, BaseViewHolder> {

    public ReceiveTimeAdapter() {
        super(R.layout.confirm_order_frg_receive_time_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveTimeDateSub item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvFee = helper.getView(R.id.tv_fee);
        ImageView ivSelected = helper.getView(R.id.iv_selected);
        tvTime.setText(item.getTime());
        tvFee.setText(item.getDeliveryCost());
        tvTime.setSelected(item.isSelected());
        tvFee.setSelected(item.isSelected());
        // INVISIBLE keeps the icon's space, so rows do not shift when the selection moves.
        ivSelected.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }
}
