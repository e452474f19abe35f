/*
 * Binds each MerchantAmount to a name/value row, and marks the value view as selected when the
 * item is flagged red, so the layout can style that state.
 */
package cn.teldavel.symall.ui.order.confirm.adapter;

import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantAmount;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MerchantAmountAdapter extends BaseQuickAdapter<MerchantAmount, BaseViewHolder> {

    public MerchantAmountAdapter() {
        super(R.layout.confirm_order_merchant_amount_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantAmount item) {
        TextView tvValue = helper.getView(R.id.tv_value);
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_value, item.getValue());
        // This is set on every bind, including false, so a recycled row never keeps the previous
        // item's selected state.
        tvValue.setSelected(item.isRed());
    }
}
