/*
 * Fills one pick-up time-slot row with the slot's time and delivery cost. It copies the entity's
 * selected flag onto both text views and the check icon.
 */
package cn.teldavel.symall.ui.order.confirm.frg.pick_up_time.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.order.confirm.frg.pick_up_time.entity.PickUpTimeDateSub;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PickUpTimeAdapter extends BaseQuickAdapter<PickUpTimeDateSub, BaseViewHolder> {

    public PickUpTimeAdapter() {
        super(R.layout.confirm_order_frg_pick_up_time_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PickUpTimeDateSub item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvFee = helper.getView(R.id.tv_fee);
        ImageView ivSelected = helper.getView(R.id.iv_selected);
        tvTime.setText(item.getTime());
        tvFee.setText(item.getDeliveryCost());
        tvTime.setSelected(item.isSelected());
        tvFee.setSelected(item.isSelected());
        // INVISIBLE rather than GONE keeps the icon's space, so unselected rows keep the same
        // layout as the selected one.
        ivSelected.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }
}
