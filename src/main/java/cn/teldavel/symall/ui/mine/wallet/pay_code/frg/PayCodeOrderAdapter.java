/*
 * Renders an order's CheckResultOrderItem rows as name/value lines in wallet_pay_code_order_item,
 * with a divider between rows but none after the last.
 */
package cn.teldavel.symall.ui.mine.wallet.pay_code.frg;

import android.view.View;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.wallet.pay_code.entity.CheckResultOrderItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PayCodeOrderAdapter extends BaseQuickAdapter<CheckResultOrderItem,BaseViewHolder> {

    public PayCodeOrderAdapter() {
        super(R.layout.wallet_pay_code_order_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckResultOrderItem item) {
        helper.setText(R.id.tv_name,item.getName())
              .setText(R.id.tv_value,item.getValue());

        // The position is compared with size - 1: with 4 rows, only position 3 hides its divider.
        helper.getView(R.id.view_divider).setVisibility(helper.getAdapterPosition() == getData().size() - 1 ? View.GONE: View.VISIBLE);
    }
}
