/*
 * Binds each pick-up date to a list row. The row's text gets the entity's display string, and its
 * selected state follows the entity's flag, so the layout can style the chosen date.
 */
package cn.teldavel.symall.ui.order.confirm.frg.pick_up_time.adapter;

import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.order.confirm.frg.pick_up_time.entity.PickUpTimeDate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PickUpDateAdapter extends BaseQuickAdapter<PickUpTimeDate, BaseViewHolder> {

    public PickUpDateAdapter() {
        super(R.layout.confirm_order_frg_pick_up_date_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PickUpTimeDate item) {
        TextView tvDate = helper.getView(R.id.tv_date);
        tvDate.setSelected(item.isSelected());
        helper.setText(R.id.tv_date, item.getChinaDate());
    }
}
