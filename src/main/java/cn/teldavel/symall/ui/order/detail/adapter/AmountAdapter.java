/*
 * Binds each order amount row, a name and an amount, and styles it by the item's red flag: red
 * rows are marked selected and drawn at 14sp, others unselected at 12sp.
 */
package cn.teldavel.symall.ui.order.detail.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.order.detail.entity.OrderDetailAmount;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AmountAdapter extends BaseQuickAdapter<OrderDetailAmount, BaseViewHolder> {

    public AmountAdapter() {
        super(R.layout.order_detail_amount_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailAmount item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_describe = helper.getView(R.id.tv_describe);
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_describe, item.getAmount());

        // Selected state and size are set from the flag on every bind, so a recycled row never
        // keeps the emphasis of the item it showed before.
        tv_name.setSelected(item.getRed());//改变状态
        tv_describe.setSelected(item.getRed());//改变状态

        if (item.getRed()) {
            tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv_describe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else {
            tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv_describe.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
    }
}
