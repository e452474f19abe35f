/*
 * Renders TradeDetailItem name/value pairs as rows of recharge_detail_item, with one labelled line
 * for each field of a trade detail.
 */
package cn.teldavel.symall.ui.mine.wallet.pay_code.detail.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.wallet.pay_code.detail.entity.TradeDetailItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @Description 条码支付详情item
 */
public class TradeDetailItemAdapter extends BaseQuickAdapter<TradeDetailItem,BaseViewHolder> {

    public TradeDetailItemAdapter() {
        super(R.layout.recharge_detail_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, TradeDetailItem item) {
        // Runs for each bound row: the chained setText calls write the item's name into tv_name
        // and its value into tv_value.
        holder.setText(R.id.tv_name,item.getName())
            .setText(R.id.tv_value,item.getValue());
    }

}
