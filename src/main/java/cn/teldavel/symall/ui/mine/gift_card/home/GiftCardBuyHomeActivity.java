/*
 * Shows the buy-gift-card home screen. On start it asks the presenter for home data, and the
 * presenter drives this view through showLoading, showData, showContent and showError on the
 * shared ProgressLayout. showData fills the header, the card category list and the purchase notes
 * list, and goBuy opens order confirmation for a chosen card. Header buttons lead to the gift card
 * order list, filtered by query type. Each network action first checks connectivity and does
 * nothing when offline.
 */
package cn.teldavel.symall.ui.mine.gift_card.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.bingoogolapple.bgabanner.BGABanner;
import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.gift_card.home.adapter.GiftCardBuyCategoryAdapter;
import cn.teldavel.symall.ui.mine.gift_card.home.adapter.GiftCardBuyInstructionAdapter;
import cn.teldavel.symall.ui.mine.gift_card.home.entity.GiftCardBuyHomeInfo;
import cn.teldavel.symall.ui.mine.gift_card.home.entity.GiftCardItem;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.GiftCardOrderConfirmActivity;
import cn.teldavel.symall.ui.mine.gift_card.order.list.GiftCardOrderListActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

/**
 * 购买礼品卡首页
 */
public class GiftCardBuyHomeActivity extends BaseActivity<GiftCardBuyHomePresenter> implements GiftCardBuyHomeContract.IGiftCardBuyHomeView {

    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.banner_gift)
    BGABanner bannerGift;
    @BindView(R.id.iv_banner)
    RoundCornerImageView ivBanner;
    @BindView(R.id.tv_mine_gift_card_count)
    TextView tvMineGiftCardCount;
    @BindView(R.id.rv_gift_card_category)
    RecyclerView rvGiftCardCategory;
    @BindView(R.id.tv_instruction_title)
    TextView tvInstructionTitle;
    @BindView(R.id.rv_instruction_content)
    RecyclerView rvInstructionContent;

    /**
     * Request code sent with the order confirmation launch in goBuy.
     */
    private final static int request_code_buy = 5300;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_card_buy_home;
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
    protected GiftCardBuyHomePresenter getPresenter() {
        return new GiftCardBuyHomePresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        getGiftCardBuyHome();
    }

    /**
     * Shared by the first load and the error view's retry. When the network is unavailable no
     * request is made, and the layout keeps its current state.
     */
    private void getGiftCardBuyHome() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getGiftCardBuyHome();
        }
    }

    @Override
    public void showData(GiftCardBuyHomeInfo data) {
        // A null bean is treated like a failed request, so the error view with its retry appears.
        if (data == null) {
            showError(null);
            return;
        }

        //1.设置头部数据
        tvMineGiftCardCount.setText(data.getUnSendCardCount());
        // When a banner image is returned, the carousel is hidden and the single rounded image
        // shows it, with banner_def as the placeholder. Otherwise both views stay as laid out.
        if(data.getBanner() != null) {
            bannerGift.setVisibility(View.GONE);
            GlideImageLoader.loadImageWithPlaceHolder(ivBanner, data.getBanner(), R.drawable.banner_def);
        }

        //2.设置礼品卡种类数据
        GiftCardBuyCategoryAdapter categoryAdapter = new GiftCardBuyCategoryAdapter(this);
        // Adapters and layout managers are rebuilt on every call, so data from a retry replaces
        // the earlier lists instead of adding to them.
        rvGiftCardCategory.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvGiftCardCategory.setAdapter(categoryAdapter);
        categoryAdapter.setNewData(data.getCategorys());

        //3.设置购买说明数据
        GiftCardBuyInstructionAdapter instructionAdapter = new GiftCardBuyInstructionAdapter();
        rvInstructionContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvInstructionContent.setAdapter(instructionAdapter);
        instructionAdapter.setNewData(data.getNotices());
    }

    /**
     * The card id is sent as the string extra giftCardId, so String.valueOf turns a numeric id
     * such as 12 into "12".
     */
    public void goBuy(GiftCardItem gift) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, GiftCardOrderConfirmActivity.class);
            intent.putExtra("giftCardId", String.valueOf(gift.getId()));
            startActivityForResult(intent, request_code_buy);
        }
    }

    @OnClick({R.id.iv_back,
              R.id.tv_buy_record,
              R.id.tv_mine_gift_card_count})
    void onClick(View v) {
        // Back closes the screen. Buy record opens the order list with queryType all, and the card
        // count opens it with waitSend, the to-be-received filter.
        switch (v.getId()) {
            case R.id.iv_back:// 返回
                finish();
                break;
            case R.id.tv_buy_record:// 购买记录
                goGiftCardOrder("all");
                break;
            case R.id.tv_mine_gift_card_count:// 去领取
                goGiftCardOrder("waitSend");
                break;
        }
    }

    /*
     *  去礼品卡订单页面
     *  queryType:waitSend-待领取,all-全部
     */
    private void goGiftCardOrder(String queryType) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, GiftCardOrderListActivity.class);
            intent.putExtra("queryType", queryType);
            startActivity(intent);
        }
    }

    @Override
    public void showLoading() {
        // Loading is shown only while the layout is not already showing content, so once data is
        // displayed a later showLoading leaves it in place. An INVISIBLE layout is made visible as
        // well.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String msg) {
        // The message is not displayed. Tapping the error view reruns the same
        // connectivity-checked load.
        layoutProgress.showError(view -> getGiftCardBuyHome());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
