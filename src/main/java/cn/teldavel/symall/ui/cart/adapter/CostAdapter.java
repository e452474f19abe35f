/*
 * Binds one row of a merchant's cost list, showing a cost's name next to its amount; each row only
 * copies the two fields into its two text views.
 */
package cn.teldavel.symall.ui.cart.adapter;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.cart.entity.Cost;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CostAdapter extends BaseQuickAdapter<Cost, BaseViewHolder> {


    public CostAdapter() {
        super(R.layout.cost_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Cost item) {
        //费用信息

        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_value, item.getCost());
    }
}
