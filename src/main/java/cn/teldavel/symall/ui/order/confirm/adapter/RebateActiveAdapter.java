/*
 * Fills each rebate row with the activity's name and its display amount, taken from the item as
 * given; the adapter holds no state and handles no clicks.
 */
package cn.teldavel.symall.ui.order.confirm.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.order.confirm.entity.RebateActive;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RebateActiveAdapter extends BaseQuickAdapter<RebateActive,BaseViewHolder> {
    public RebateActiveAdapter() {
        super(R.layout.confirm_order_rebate_active_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RebateActive item) {
        helper
                .setText(R.id.tv_rebate_active_name,item.getName())
                .setText(R.id.tv_rebate_active_value,item.getShowAmount());
    }
}
