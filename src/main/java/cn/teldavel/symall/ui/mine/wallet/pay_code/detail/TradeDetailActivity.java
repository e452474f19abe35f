/*
 * Shows the outcome of a pay-code payment for the trade number passed in the "tradeNo" extra.
 * initDataAndEvent wires the item list to a TradeDetailItemAdapter and then asks the
 * TradeDetailPresenter for the detail. The presenter drives the ProgressLayout through
 * showLoading, showContent and showError and delivers the data to showTradeDetailInfo. The error
 * view retries the same request.
 */
package cn.teldavel.symall.ui.mine.wallet.pay_code.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.wallet.pay_code.detail.adapter.TradeDetailItemAdapter;
import cn.teldavel.symall.ui.mine.wallet.pay_code.detail.entity.TradeDetailInfo;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

/**
 * Description:  使用付款码付款之后的结果显示
 */
public class TradeDetailActivity extends BaseActivity<TradeDetailPresenter> implements TradeDetailContract.ITradeDetailView {

    /**
     * These views are assigned directly by TradeDetailActivity_ViewBinding, so they must stay
     * non-private and keep their names.
     */
    ProgressLayout layoutProgress;
    TextView tvTradeName;
    TextView tvTradeAmount;
    TextView tvTradeStatus;
    RecyclerView rvTradeItem;
    private TradeDetailItemAdapter adapter;

    /**
     * Stays null when the intent has no tradeNo extra; the request is still made with that null
     * value.
     */
    private String tradeNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_balance_detail;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected TradeDetailPresenter getPresenter() {
        return new TradeDetailPresenter(mContext,this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();

        // The adapter is created before any request is sent, so showTradeDetailInfo always has a
        // list to fill.
        adapter = new TradeDetailItemAdapter();
        rvTradeItem.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        rvTradeItem.setAdapter(adapter);

        if (getIntent().hasExtra("tradeNo")){
            tradeNo = getIntent().getStringExtra("tradeNo");
        }
        getTradeDetail();
    }

    private void getTradeDetail(){
        // Without a network no request is made and the progress layout is left in its current
        // state.
        if (NetWorkUtil.isNetworkAvailable(mContext)){
            mPresenter .getTradeDetail(CoreApplication.getSyMemberId(),tradeNo);
        }
    }

    @Override
    public void showTradeDetailInfo(TradeDetailInfo info) {
        if (info == null){
            return;
        }

        // The three text views take the info's pre-amount, amount and suffix-amount strings in
        // that order, and the item list replaces the adapter's data.
        tvTradeName .setText(info .getPreAmount());
        tvTradeAmount .setText(info .getAmount());
        tvTradeStatus .setText(info .getSuffixAmount());
        adapter .setNewData(info .getItems());
    }

    @Override
    public void showLoading() {
        // Loading is shown only while the layout is not in its content state. An invisible layout
        // is made visible so the loading view can be seen.
        if (!layoutProgress .isContent()){
            layoutProgress .showLoading();
            if (layoutProgress .getVisibility() == View .INVISIBLE){
                layoutProgress .setVisibility(View .VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if (! layoutProgress.isContent()){
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String errorMsg) {
        // The message itself is not shown; clicking the error view repeats getTradeDetail, which
        // checks the network again.
        layoutProgress .showError(view -> getTradeDetail());
    }

    /**
     * Package-private so the view binding in this package can call it; only the back button is
     * handled.
     */
    void onClick(View view){
        if (view .getId() == R.id.iv_back){
            finish();
        }
    }
}
