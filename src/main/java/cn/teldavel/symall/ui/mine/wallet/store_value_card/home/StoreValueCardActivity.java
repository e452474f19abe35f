/*
 * Runs the stored-value card home screen: it loads the header and card list through the presenter,
 * shows them, and opens the detail or bind screen on taps. The first load shows the loading page,
 * while pull-to-refresh and the bind, unbind and transfer broadcasts reload without it. The
 * isRefresh flag links a started pull-to-refresh with whichever callback ends it first
 * (showHomeData, showContent or showError). Each of these clears the flag, so the refresh header
 * is finished once per refresh.
 */
package cn.teldavel.symall.ui.mine.wallet.store_value_card.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.wallet.store_value_card.bind.StoreValueCardBindActivity;
import cn.teldavel.symall.ui.mine.wallet.store_value_card.detail.StoreValueCardDetailActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 储值卡主页
 */

public class StoreValueCardActivity extends BaseActivity<StoreValueCardPresenter> implements StoreValueCardContract.IStoreValueCardView {

    /**
     * Set by StoreValueCardActivity_ViewBinding from the layout, and set back to null by its
     * unbind.
     */
    SmartRefreshLayout refreshLayout;
    ProgressLayout layoutProgress;
    TextView tvCardTitle;
    TextView tvCardCount;
    RecyclerView rvCard;
    LinearLayout llBindCard;

    /**
     * 下拉刷新标识
     */
    private boolean isRefresh;

    /**
     * Created in initDataAndEvent; showHomeData replaces its whole data set on each load.
     */
    private CardInfoAdapter cardInfoAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_value_card;
    }

    @Override
    protected StoreValueCardPresenter getPresenter() {
        return new StoreValueCardPresenter(mContext, this);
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
    protected void initDataAndEvent(Bundle bundle) {
        super.initDataAndEvent(bundle);
        // 初始化refreshLayout
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Loading is passed as false so that the refresh header, not the loading page, shows
            // progress.
            isRefresh = true;
            getHomeData(false);
        });
        //初始化adapter
        cardInfoAdapter = new CardInfoAdapter();
        //列表设置
        rvCard.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvCard.setAdapter(cardInfoAdapter);

        //card点击
        cardInfoAdapter.setOnItemClickListener((adapter, view, position) -> {
            StoreValueCard.Info item = cardInfoAdapter.getItem(position);
            goCardDetail(item);
        });
        //获取首页数据
        getHomeData(true);
    }

    private void getHomeData(boolean isNeedShowLoading) {
        // When offline, no request is made: a pending refresh is closed as failed, otherwise the
        // error page appears with its retry, which calls this method again with loading on.
        boolean networkAvailable = NetWorkUtil.isNetworkAvailable(mContext);
        if (!networkAvailable) {
            if (isRefresh) {
                isRefresh = false;
                refreshLayout.finishRefresh(false);
            } else {
                showError("");
            }
            return;
        }
        mPresenter.getHomeData(isNeedShowLoading);
    }

    @Override
    public void showHomeData(StoreValueCard storeValueCard) {
        //关闭刷新
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(true);
        }
        // A null result from parsing leaves the old header and list on screen; the refresh has
        // already been closed as successful above.
        if (storeValueCard == null) {
            return;
        }
        //头部数据显示
        tvCardTitle.setText(storeValueCard.getTitle());
        tvCardCount.setText(storeValueCard.getCount());
        //卡列表数据显示
        List<StoreValueCard.Info> cardInfos = storeValueCard.getCardInfos();
        // The list is hidden for a null or empty card list: zero cards gives GONE, two cards give
        // VISIBLE.
        rvCard.setVisibility(cardInfos != null && cardInfos.size() > 0 ? View.VISIBLE : View.GONE);
        cardInfoAdapter.setNewData(cardInfos);
    }

    @Override
    public void showLoading() {
        // Skipped while layoutProgress reports that content is showing.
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
        // A refresh still pending here brought no home (a refused or empty answer).
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void showError(String error) {
        // A failed pull-to-refresh closes the header as failed instead of showing the error page.
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
            return;
        }
        // The retry listener reloads with the loading page shown.
        layoutProgress.showError(v -> getHomeData(true));
    }

    //---------------------------view 点击事件-------------------------

    void onClick(View view) {
        // Called through the binding's click listeners for the back icon and the bind-card row.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_bind_card:
                bindCard();
                break;
        }
    }

    /**
     * 跳转卡详情
     */
    private void goCardDetail(StoreValueCard.Info cardInfo) {
        if (cardInfo == null) {
            return;
        }
        // When offline, the tap is ignored without any message; bindCard does the same.
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        Intent intent = new Intent(mContext, StoreValueCardDetailActivity.class);
        // The detail screen receives the raw cardNo under the key "cardNo", not the display
        // number.
        intent.putExtra("cardNo", cardInfo.getCardNo());
        startActivity(intent);
    }

    /**
     * 绑定储值卡
     */
    private void bindCard() {
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        Intent intent = new Intent(mContext, StoreValueCardBindActivity.class);
        startActivity(intent);
    }


    /**
     * Each of the three actions reloads without the loading page; since isRefresh is false here,
     * an offline or failed reload shows the error page.
     */
    @Override
    public void notifyAllActivity(String action) {
        super.notifyAllActivity(action);
        // 解绑定储值卡成功
        if ("StoreValueCardUnbindSuccess".equals(action)) {
            getHomeData(false);
        }
        //绑定储值卡成功
        if ("StoreValueCardBindSuccess".equals(action)) {
            getHomeData(false);
        }
        //转账成功
        if ("StoreValueCardTransferSuccess".equals(action)) {
            getHomeData(false);
        }
    }

    /**
     * Static adapter that renders one row per StoreValueCard.Info using the
     * store_value_card_info_item layout.
     */
    public static class CardInfoAdapter extends BaseQuickAdapter<StoreValueCard.Info, BaseViewHolder> {

        public CardInfoAdapter() {
            super(R.layout.store_value_card_info_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, StoreValueCard.Info item) {
            View divider = helper.getView(R.id.view_divider);
            // The divider is hidden only on the last row: with three cards, positions 0 and 1 keep
            // it, and position 2, equal to size minus one, hides it.
            helper.setText(R.id.tv_card_name, item.getTitle())
                    .setText(R.id.tv_card_no, item.getShowCardNo());
            //最后一个item隐藏分割线
            divider.setVisibility(helper.getAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
        }
    }

}
