/*
 * Binds CardAccountBill rows into a BaseQuickAdapter list that uses the balance_item layout.
 * convert fills each row's name, amount and time from the bill's strings.
 */
package cn.teldavel.symall.ui.mine.card.account_bill.adapter;

import android.view.View;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.mine.card.account_bill.entity.CardAccountBill;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 账户明细适配器，rows share the balance_item layout.
 */
public class AccountBillAdapter extends BaseQuickAdapter<CardAccountBill, BaseViewHolder> {

    public AccountBillAdapter() {
        super(R.layout.balance_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardAccountBill item) {
        helper.setText(R.id.tv_balance_name, item.getName())
                .setText(R.id.tv_balance_change, item.getAmount())
                .setText(R.id.tv_balance_time, item.getTime());
        // The balance_item layout also has a balance view, and bills carry no balance, so that
        // view is hidden on every bind. Doing it on each bind also resets recycled rows.
        helper.getView(R.id.tv_balance).setVisibility(View.GONE);
    }
}
