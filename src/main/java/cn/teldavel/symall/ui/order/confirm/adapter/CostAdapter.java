/*
 * Binds each Cost to one row of the cost_order_confirm_item layout, showing its name and cost.
 * MerchantOrderAdapter uses it for the per-merchant cost list.
 */
package cn.teldavel.symall.ui.order.confirm.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.order.confirm.entity.Cost;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CostAdapter extends BaseQuickAdapter<Cost, BaseViewHolder> {

    public CostAdapter() {
        super(R.layout.cost_order_confirm_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Cost item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_value, item.getCost());
    }
}
