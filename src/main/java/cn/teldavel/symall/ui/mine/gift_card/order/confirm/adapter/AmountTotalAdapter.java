/*
 * Shows the order total as a list of text pieces, with each piece's red flag used as its selected
 * state and the last piece drawn larger.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.confirm.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity.AmountTotal;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AmountTotalAdapter extends BaseQuickAdapter<AmountTotal, BaseViewHolder> {
    public AmountTotalAdapter() {
        super(R.layout.gift_card_order_confirm_amount_total_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AmountTotal item) {
        TextView textView = (TextView)helper.getView(R.id.tv_item);
        textView.setText(item.getName());
        textView.setSelected(item.isRed());

        // The last position gets 18sp and all others 13sp. For example, with three items, position
        // 2 is 18sp. Both branches set a size because row views are recycled.
        if(helper.getAdapterPosition() == getData().size() - 1){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        }else{
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        }
    }
}
