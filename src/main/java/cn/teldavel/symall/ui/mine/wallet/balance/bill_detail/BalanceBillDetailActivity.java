/*
 * Shows one bill's detail: the amount split into prefix, value and suffix texts, then a vertical
 * list of name/value rows. A caller passes a serialized WalletBill.WalletBillDetail under
 * param_data. initDataAndEvent first wires the list adapter and then fills the views from that
 * extra. BalanceBillDetailActivity_ViewBinding sets the view fields and the back-button click, and
 * initDataAndEvent dereferences those fields, so they must be bound before it runs.
 */
package cn.teldavel.symall.ui.mine.wallet.balance.bill_detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.wallet.bill.WalletBill;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * «账单》-详情
 */
public class BalanceBillDetailActivity extends BaseActivity {

    /**
     * Intent extra keys that a caller of this screen sets.
     */
    public static final String param_data = "data";
    public static final String param_hasRefund = "hasRefund";
    TextView tvPrefix;
    TextView tvAmount;
    TextView tvSuffix;
    RecyclerView mRecycleView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_bill_detail;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);

        DetailInfoAdapter adapter = new DetailInfoAdapter();
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecycleView.setAdapter(adapter);

        // A missing extra gives null, so the layout's own texts and an empty list remain.
        WalletBill.WalletBillDetail detail = (WalletBill.WalletBillDetail) getIntent().getSerializableExtra(param_data);
        boolean hasRefund = getIntent().getBooleanExtra(param_hasRefund, false);
        if (detail != null) {
            tvPrefix.setText(detail.getPreAmount());
            tvAmount.setText(detail.getAmount());
            tvSuffix.setText(detail.getSuffixAmount());
            adapter.setNewData(detail.getItems());
        }
    }

    /**
     * Renders each BillDetailDesc as one row, with the name in tv_name and the value in tv_value.
     */
    public static class DetailInfoAdapter extends BaseQuickAdapter<WalletBill.BillDetailDesc, BaseViewHolder> {

        public DetailInfoAdapter() {
            super(R.layout.balance_bill_detail_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, WalletBill.BillDetailDesc item) {
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_value, item.getValue());
        }
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    /**
     * Receives clicks only from iv_back, the single view the binding attaches to it.
     */
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
