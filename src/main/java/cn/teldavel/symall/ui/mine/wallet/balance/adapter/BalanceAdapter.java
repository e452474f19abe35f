/*
 * Binds each BalanceItem to one balance_item row, writing its name, amount change and time into
 * their text views and showing or hiding a refund label by the item's refund flag.
 */
package cn.teldavel.symall.ui.mine.wallet.balance.adapter;

import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.wallet.balance.entity.BalanceItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 账户余额明细适配器
 */
public class BalanceAdapter extends BaseQuickAdapter<BalanceItem, BaseViewHolder> {


    public BalanceAdapter() {
        super(R.layout.balance_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceItem item) {
        TextView tvBalance = helper.getView(R.id.tv_balance);
        helper.setText(R.id.tv_balance_name, item.getName())
                .setText(R.id.tv_balance_change, item.getAmount())
                .setText(R.id.tv_balance_time, item.getTime());
        // The label text is fixed and only its visibility changes, and both are set on every bind,
        // so a recycled row never keeps another item's state.
        tvBalance.setText("已退款");
        tvBalance.setVisibility(item.isHasRefund() ? View.VISIBLE : View.GONE);
    }

}
