/*
 * Renders each ParkOrderPayItem as a name and value row in the park_order_pay_item layout. Items
 * flagged important get red, fake-bold text on both views, and the rest get black, regular text.
 */
package cn.teldavel.symall.ui.mine.park.order.confirm.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.park.order.confirm.entity.ParkOrderPayItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PayItemAdapter extends BaseQuickAdapter<ParkOrderPayItem, BaseViewHolder> {

    public PayItemAdapter() {
        super(R.layout.park_order_pay_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParkOrderPayItem item) {
        TextView nameTxt = helper.getView(R.id.tv_name);
        TextView valueTxt = helper.getView(R.id.tv_value);
        nameTxt.setText(item.getName());
        valueTxt.setText(item.getValue());
        // Both branches set colour and boldness on both views because BaseQuickAdapter reuses row
        // views. A row that once showed an important item would otherwise keep its red bold style
        // when rebound to an ordinary item.
        if (item.isImportant()) {
            nameTxt.setTextColor(ContextCompat.getColor(mContext, R.color.base_font_red));
            nameTxt.getPaint().setFakeBoldText(true);
            valueTxt.setTextColor(ContextCompat.getColor(mContext, R.color.base_font_red));
            valueTxt.getPaint().setFakeBoldText(true);
        } else {
            nameTxt.setTextColor(ContextCompat.getColor(mContext, R.color.base_font_black));
            nameTxt.getPaint().setFakeBoldText(false);
            valueTxt.setTextColor(ContextCompat.getColor(mContext, R.color.base_font_black));
            valueTxt.getPaint().setFakeBoldText(false);
        }
    }
}
