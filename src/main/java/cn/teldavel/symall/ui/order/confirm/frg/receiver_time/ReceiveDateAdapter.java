/*
 * Binds each delivery date to a row. The date text comes from the entity's display string, and the
 * row is marked selected when the entity's flag is set, so styling follows the current choice.
 */
package cn.teldavel.symall.ui.order.confirm.frg.receiver_time;

import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.ReceiveTimeDate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReceiveDateAdapter extends BaseQuickAdapter<ReceiveTimeDate, BaseViewHolder> {

    public ReceiveDateAdapter() {
        super(R.layout.confirm_order_frg_receive_date_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveTimeDate item) {
        TextView tvDate = helper.getView(R.id.tv_date);
        tvDate.setSelected(item.isSelected());
        helper.setText(R.id.tv_date, item.getChinaDate());
    }
}
