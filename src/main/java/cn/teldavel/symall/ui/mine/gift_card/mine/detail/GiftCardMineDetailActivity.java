/*
 * Screen showing one received gift card, identified by the "receiveId" intent extra, with a button
 * that recharges it. On start it wires the rule list and asks the presenter to load; the presenter
 * calls back showLoading, showData, showContent or showError. A successful recharge sets
 * doOperation, reloads the card and pops a success dialog. Leaving by the back button, the back
 * key or the dialog's choices passes RESULT_OK to the caller only when doOperation is set.
 */
package cn.teldavel.symall.ui.mine.gift_card.mine.detail;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.gift_card.mine.frg.recharge.RechargeSuccessFragment;
import cn.teldavel.symall.ui.mine.wallet.home.WalletHomeActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GiftCardMineDetailActivity extends BaseActivity<GiftCardMineDetailPresenter>
        implements GiftCardMineDetailContract.IGiftCardMineDetailView {

    ProgressLayout layoutProgress;
    RoundCornerImageView ivImage;
    TextView tvNotice;
    TextView tvAmount;
    TextView tvRecharge;
    TextView tvRuleTitle;
    RecyclerView rvRuleContent;
    private String receiveId;//领取记录id
    private GiftCardDetailRuleAdapter ruleAdapter;//附加信息列表
    /**
     * Set only by rechargeSuccess and cleared once RESULT_OK is set, so the result is reported at
     * most once per recharge.
     */
    private boolean doOperation;//是否进行过操作(充值等)
    private RechargeSuccessFragment rechargeSuccessFragment;//充值完成弹框

    @Override
    protected GiftCardMineDetailPresenter getPresenter() {
        return new GiftCardMineDetailPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_card_mine_detail;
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
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        // If the extra is missing, receiveId stays null and is still passed to the presenter
        // unchanged.
        if (getIntent() != null)
            receiveId = getIntent().getStringExtra("receiveId");
        ruleAdapter = new GiftCardDetailRuleAdapter();
        rvRuleContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvRuleContent.setAdapter(ruleAdapter);
        // Must come after the adapter is attached, because showData pushes rule items into
        // ruleAdapter.
        getData();
    }

    private void getData() {
        // With no network, no request is made and the progress layout is left in its current
        // state.
        if (NetWorkUtil.isNetworkAvailable(mContext))
            mPresenter.getGiftCardMineDetail(receiveId);
    }

    @Override
    public void showData(GiftCardMineDetail data) {
        if (data == null) {
            // A null body goes to the error layout, whose retry action calls getData again.
            showError("");
            return;
        }
        GlideImageLoader.loadImageWithPlaceHolder(ivImage, data.getGiftCardImage(), R.drawable.banner_def);
        tvNotice.setText(data.getNotice());
        tvAmount.setText(data.getGiftCardAmount());
        tvRecharge.setText(data.getButtonWord());
        tvRecharge.setEnabled(!data.isGray());
        GiftCardMineDetail.Rule rule = data.getRule();
        // When rule is absent, the previous title and items are kept rather than cleared.
        if (rule != null) {
            tvRuleTitle.setText(rule.getTitle());
            ruleAdapter.setNewData(rule.getItems());
        }
    }

    @Override
    public void showLoading() {
        // Skipped when content is already showing, so the reload after a recharge does not hide
        // the card behind a spinner.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE)
                layoutProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent())
            layoutProgress.showContent();
    }

    @Override
    public void showError(String err) {
        // The message is ignored; the error view only offers a retry that re-runs getData.
        layoutProgress.showError(view -> getData());
    }

    @Override
    public void rechargeSuccess() {
        // Ordered so the flag is set before either the reload or the dialog, because both dialog
        // choices read it.
        doOperation = true;
        getData();
        showRechargeSuccessFragment();
    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Finishes the screen, reporting RESULT_OK first if a recharge happened.
                setBackResult();
                break;
            case R.id.tv_recharge:
                recharge();
                break;
        }
    }

    private void setBackResult() {
        if (doOperation) {
            doOperation = false;
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // setBackResult finishes the activity, and the default key handling below still
                // runs afterwards.
                setBackResult();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void recharge() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.giftCardMineRecharge(receiveId);
        }
    }

    //充值成功
    private void showRechargeSuccessFragment() {
        // Closes any earlier success dialog so that two are not stacked after repeated recharges.
        dismissRechargeSuccessFragment();
        rechargeSuccessFragment = RechargeSuccessFragment.newInstance();
        rechargeSuccessFragment.showAllowingStateLoss(getSupportFragmentManager(), "RechargeSuccessFragment");
        rechargeSuccessFragment.setRechargeSuccessCallback(new RechargeSuccessFragment.RechargeSuccessCallback() {
            @Override
            public void goOnRecharge() {
                // Continuing closes this screen with the result, and the dialog is then dismissed.
                setBackResult();
                dismissRechargeSuccessFragment();
            }

            @Override
            public void goBalance() {
                dismissRechargeSuccessFragment();
                // This choice reports the result but does not finish the screen; it opens the
                // wallet on top of it.
                if (doOperation) {
                    doOperation = false;
                    setResult(RESULT_OK);
                }
                goWallBalance();
            }
        });
    }

    //余额
    private void goWallBalance() {
        // With no network, tapping the balance choice opens nothing.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, WalletHomeActivity.class);
            startActivity(intent);
        }
    }

    private void dismissRechargeSuccessFragment() {
        // Dismisses and drops the reference only while the dialog is visible; otherwise the
        // reference is kept.
        if (rechargeSuccessFragment != null && rechargeSuccessFragment.isVisible()) {
            rechargeSuccessFragment.dismiss();
            rechargeSuccessFragment = null;
        }
    }

    /**
     * Renders each rule string into the single text view of one row.
     */
    public static class GiftCardDetailRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public GiftCardDetailRuleAdapter() {
            super(R.layout.gift_card_buy_instruction_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_instruction_content, item);
        }
    }
}
