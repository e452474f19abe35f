/*
 * Renders each RechargeDetailItem as one row of the recharge_detail_item layout, putting its name
 * and value into two text views; the activity supplies the whole list through setNewData.
 */
package cn.teldavel.symall.ui.mine.wallet.recharge.detail.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.wallet.recharge.detail.entity.RechargeDetailItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RechargeDetailItemAdapter extends BaseQuickAdapter<RechargeDetailItem, BaseViewHolder> {

    public RechargeDetailItemAdapter() {
        super(R.layout.recharge_detail_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeDetailItem item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_value, item.getValue());
    }
}
