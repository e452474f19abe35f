/*
 * Shows a list of OrderDetaiiPayRecordDesc name and value pairs, one park_order_pay_item row each.
 * It fills tv_name and tv_value and styles both by the item's important flag: red and bold when
 * set, black and regular otherwise.
 */
package cn.teldavel.symall.ui.mine.park.order.detail.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.park.order.detail.entity.OrderDetaiiPayRecordDesc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DetailPayRecordDescAdapter extends BaseQuickAdapter<OrderDetaiiPayRecordDesc, BaseViewHolder> {

    public DetailPayRecordDescAdapter() {
        super(R.layout.park_order_pay_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetaiiPayRecordDesc item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvValue = helper.getView(R.id.tv_value);
        tvName.setText(item.getName());
        tvValue.setText(item.getValue());
        // Each branch sets color and bold explicitly because row views are recycled; a row reused
        // after showing an important item would otherwise keep its red bold text.
        if (item.isImportant()) {
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.base_font_red));
            tvName.getPaint().setFakeBoldText(true);
            tvValue.setTextColor(ContextCompat.getColor(mContext, R.color.base_font_red));
            tvValue.getPaint().setFakeBoldText(true);
        } else {
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.base_font_black));
            tvName.getPaint().setFakeBoldText(false);
            tvValue.setTextColor(ContextCompat.getColor(mContext, R.color.base_font_black));
            tvValue.getPaint().setFakeBoldText(false);
        }
    }
}
