/*
 * Shows one recharge order's detail screen. On setup it reads an order identifier from the
 * launching intent, wires a vertical list to an item adapter and asks the presenter to load the
 * detail. The presenter then pushes the result back through showRechargeDetailInfo and the
 * loading, content and error callbacks. A static flag on WalletRechargeActivity is set so that
 * screen knows to refresh. Leaving through the back icon or the back key reports RESULT_OK before
 * finishing.
 */
package cn.teldavel.symall.ui.mine.wallet.recharge.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.wallet.recharge.WalletRechargeActivity;
import cn.teldavel.symall.ui.mine.wallet.recharge.detail.adapter.RechargeDetailItemAdapter;
import cn.teldavel.symall.ui.mine.wallet.recharge.detail.entity.RechargeDetailInfo;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

public class WalletRechargeDetailActivity extends BaseActivity<WalletRechargeDetailPresenter> implements
        WalletRechargeDetailContract.IRechargeDetailView {

    /**
     * These package-visible view fields are not assigned in this class;
     * WalletRechargeDetailActivity_ViewBinding fills them from the layout.
     */
    ProgressLayout layoutProgress;
    TextView tvRechargeName;
    TextView tvRechargeAmount;
    TextView tvRechargeStatus;
    RecyclerView rvRechargeItem;

    private String orderSn;
    private RechargeDetailItemAdapter adapter;

    @Override
    protected WalletRechargeDetailPresenter getPresenter() {
        return new WalletRechargeDetailPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        // Set as soon as the screen opens, whether or not the detail load later succeeds.
        WalletRechargeActivity.isNeedRefresh = true;
        // Without the extra, orderSn stays null and is still passed to the request.
        if (getIntent().hasExtra("orderSn"))
            orderSn = getIntent().getStringExtra("orderSn");
        adapter = new RechargeDetailItemAdapter();
        rvRechargeItem.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvRechargeItem.setAdapter(adapter);
        getRechargeDetail();
    }

    private void getRechargeDetail() {
        // When offline nothing is requested, so neither the loading state nor an error is shown.
        if (NetWorkUtil.isNetworkAvailable(mContext))
            mPresenter.rechargeDetail(CoreApplication.getSyMemberId(), orderSn);
    }

    @Override
    public void showRechargeDetailInfo(RechargeDetailInfo rechargeDetailInfo) {
        // A null result leaves the header texts and the list with their previous contents.
        if (rechargeDetailInfo == null)
            return;
        tvRechargeName.setText(rechargeDetailInfo.getPreAmount());
        tvRechargeAmount.setText(rechargeDetailInfo.getAmount());
        tvRechargeStatus.setText(rechargeDetailInfo.getSuffixAmount());
        adapter.setNewData(rechargeDetailInfo.getItems());
    }

    @Override
    public void showLoading() {
        // Loading is shown only while content is not yet displayed, so a retry after content keeps
        // the content on screen.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE)
                layoutProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String errorMsg) {
        // The retry handler reruns the same request, which passes through the network check again.
        layoutProgress.showError(v -> {
            getRechargeDetail();
        });
    }

    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back)
            back();
    }

    private void back() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets the result and finishes, then still lets the base class handle the
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            back();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_wallet_recharge_detail;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }
}
