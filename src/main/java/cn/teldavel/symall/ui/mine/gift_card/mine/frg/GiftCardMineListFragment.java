/*
 * Shows one tab of the user's gift cards as a paged list with pull-to-refresh, load-more, detail
 * navigation and a recharge button on each card. The fragment keeps the paging state (pageNo,
 * lastPageNo, hasNext, isRefresh, isLoadMore) and sends each request through its presenter. The
 * presenter answers through showGiftCardMineList, showContent or showError, which settle that
 * state. A refresh always asks for page 1 and remembers the earlier page so that a failure can
 * restore it. After a recharge, or a detail screen that returns OK, the host activity is asked to
 * refresh.
 */
package cn.teldavel.symall.ui.mine.gift_card.mine.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.mine.gift_card.mine.GiftCardMineActivity;
import cn.teldavel.symall.ui.mine.gift_card.mine.detail.GiftCardMineDetailActivity;
import cn.teldavel.symall.ui.mine.gift_card.mine.frg.entity.GiftCardAmount;
import cn.teldavel.symall.ui.mine.gift_card.mine.frg.entity.GiftCardMineListItem;
import cn.teldavel.symall.ui.mine.gift_card.mine.frg.recharge.RechargeSuccessFragment;
import cn.teldavel.symall.ui.mine.wallet.home.WalletHomeActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 我的礼品卡列表
 */

public class GiftCardMineListFragment extends BaseMVPFragment<GiftCardMineListPresenter> implements GiftCardMineListContract.IGiftCardMineListView{

    /**
     * Request code for the detail screen; onActivityResult matches it to refresh after that screen
     * returns RESULT_OK.
     */
    private static final int request_code_detail = 0x1CE8;
    ProgressLayout layoutProgress;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView rvMine;
    NestedScrollView nsvMine;
    LinearLayout llErrorView;
    LinearLayout llNoData;
    /**
     * Category code read from the arguments and sent with every page request.
     */
    private String queryType;
    private GiftCardMineListAdapter listAdapter;
    /**
     * Pending-request flags: each is set before a request and cleared by the first callback that
     * settles it, so success or failure handling runs once per request.
     */
    private boolean isRefresh;
    private boolean isLoadMore;
    /**
     * Page last requested; load-more raises it before requesting and lowers it again if that load
     * fails.
     */
    private int pageNo = 1;
    /**
     * Page number saved when a refresh starts and restored if the refresh fails. Example: after
     * page 3 has loaded, a refresh sets this to 3 and pageNo to 1; on failure pageNo returns to 3,
     * so the next load-more asks for page 4.
     */
    private int lastPageNo;
    /**
     * Last hasNext from the presenter; the load-more listener requests another page only while it
     * is true.
     */
    private boolean hasNext;
    private int position;// 当前fragment
    /**
     * The recharge success dialog currently open, or null once it has been dismissed.
     */
    private RechargeSuccessFragment rechargeSuccessFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_card_mine_list;
    }

    @Override
    protected GiftCardMineListPresenter getPresenter() {
        return new GiftCardMineListPresenter(mContext, this);

    }
    /**
     * Arguments carry the category code under "code" and the tab index under "position";
     * initEventAndData reads them back.
     */
    public static GiftCardMineListFragment newInstance(String type, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("code", type);
        bundle.putInt("position", position);
        GiftCardMineListFragment fragment = new GiftCardMineListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Without arguments queryType stays null and position stays 0, so this tab loads at once.
        if (getArguments() != null) {
            queryType = getArguments().getString("code");
            position = getArguments().getInt("position");
        }
        listAdapter = new GiftCardMineListAdapter();
        rvMine.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvMine.setAdapter(listAdapter);
        // Tapping a card row opens its detail; only the recharge button inside a row is handled as
        // a child click.
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            GiftCardMineListItem item = listAdapter.getData().get(position);
            goDetail(item);
        });
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            GiftCardMineListItem item = listAdapter.getData().get(position);
            int viewId = view.getId();
            if (R.id.tv_recharge == viewId) {
                recharge(item);
            }
        });
        // 加载更多
        listAdapter.setOnLoadMoreListener(() -> {
            // With no further page the callback does nothing, and showGiftCardMineList has already
            // turned load-more off.
            if (hasNext) {
                isLoadMore = true;
                pageNo += 1;
                getData();
            }
        }, rvMine);
        // 刷新
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> this.initData());
        // Only the first tab loads here; other tabs load from lazyLoadEveryTime, which skips
        // position 0 so that path does not load it a second time.
        if (position == 0) {
            this.initData();
        }
    }

    /**
     * 跳转详情
     */
    private void goDetail(GiftCardMineListItem item) {
        long receiveId = item.getId();
        // Cards without a positive id have no detail to open.
        if (receiveId <= 0) {
            return;
        }
        // Offline taps are ignored and no message is shown.
        boolean networkAvailable = NetWorkUtil.isNetworkAvailable(mContext);
        if (networkAvailable) {
            Intent intent = new Intent(mContext, GiftCardMineDetailActivity.class);
            intent.putExtra("receiveId", String.valueOf(receiveId));
            startActivityForResult(intent, request_code_detail);
        }
    }

    @Override
    protected void lazyLoadEveryTime() {
        super.lazyLoadEveryTime();
        if (position != 0) {
            this.initData();
        }
    }

    /**
     * Starts a page-1 reload, used for pull-to-refresh, the first load and after a recharge.
     */
    private void initData() {
        lastPageNo = pageNo;
        isRefresh = true;
        pageNo = 1;
        getData();
    }

    private void getData() {
        // Offline, no request is sent; whichever of load-more or refresh is pending is failed at
        // once, rolling its page number back.
        boolean networkAvailable = NetWorkUtil.isNetworkAvailable(mContext);
        if (networkAvailable) {
            mPresenter.getGiftCardMineList(queryType, pageNo);
        } else {
            loadMoreFailure();
            refreshFailed();
        }
    }

    @Override
    public void showGiftCardMineList(List<GiftCardMineListItem> items, boolean hasNext) {
        this.hasNext = hasNext;
        // Page 1 replaces the list or, when it is empty, hides the list and shows the no-data
        // view; later pages are appended.
        if (pageNo == 1) {
            loadSuccess();
            if (items != null && items.size() > 0) {
                nsvMine.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                listAdapter.setNewData(items);
            } else {
                smartRefreshLayout.setVisibility(View.GONE);
                llErrorView.setVisibility(View.GONE);
                nsvMine.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.VISIBLE);
            }
        } else {
            listAdapter.addData(items);
        }
        // The footer is completed only for a load-more request, not for a page-1 reload.
        if (isLoadMore) {
            isLoadMore = false;
            listAdapter.loadMoreComplete();
        }
        // Load-more stays on only while the server reports another page.
        listAdapter.setEnableLoadMore(hasNext);
        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh(true);
        }
    }

    private void loadMoreFailure() {
        if (isLoadMore) {
            isLoadMore = false;
            pageNo -= 1;
            listAdapter.loadMoreFail();
        }
    }

    private void refreshFailed() {
        if (isRefresh) {
            isRefresh = false;
            smartRefreshLayout.finishRefresh(false);
            pageNo = lastPageNo;
        }
    }

    @Override
    public void showLoading() {
        // Skips the loading state once content is shown, so later pages and refreshes keep the
        // list on screen.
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
        // A refresh still pending here brought no page (a refused or empty answer).
        refreshFailed();
    }

    @Override
    public void showError(String e) {
        // A pending refresh ends as failed first, which restores its page. An error on page 1 then
        // shows the full error view with retry; an error on a later page only fails the load-more
        // footer.
        refreshFailed();
        // pageNo is read after refreshFailed, so a failed refresh that restored a later page takes
        // the load-more branch, where isLoadMore is false and nothing changes.
        if (pageNo == 1) {
            layoutProgress.showError(view -> getData());
        } else {
            loadMoreFailure();
        }
    }

    /**
     * Retry button wired by the view binding; it repeats the request for the current pageNo.
     */
    void onClick(View view){
        if (view.getId()==R.id.btn_try){
            getData();
        }
    }

    /**
     * 充值
     */
    private void recharge(GiftCardMineListItem item) {
        // Offline, the recharge tap is ignored; the card id is sent as a string.
        boolean networkAvailable = NetWorkUtil.isNetworkAvailable(mContext);
        if (networkAvailable) {
            long receiveId = item.getId();
            mPresenter.giftCardMineRecharge(String.valueOf(receiveId));
        }
    }

    @Override
    public void rechargeSuccess() {
        initData();
        showRechargeSuccessFragment();
    }

    /**
     * 显示充值成功界面
     */
    private void showRechargeSuccessFragment() {
        // Any earlier dialog is dismissed first so that only one is open.
        dismissRechargeSuccessFragment();
        rechargeSuccessFragment = RechargeSuccessFragment.newInstance();
        rechargeSuccessFragment.showAllowingStateLoss(getChildFragmentManager(), "RechargeSuccessFragment");
        // Either choice closes the dialog and asks the host activity to refresh; going to the
        // balance also opens the wallet, but only when online.
        rechargeSuccessFragment.setRechargeSuccessCallback(new RechargeSuccessFragment.RechargeSuccessCallback() {
            @Override
            public void goOnRecharge() {
                dismissRechargeSuccessFragment();
                refresh();
            }

            @Override
            public void goBalance() {
                dismissRechargeSuccessFragment();
                goWallBalance();
            }
        });
    }

    /**
     * 跳转余额
     */
    private void goWallBalance() {
        boolean networkAvailable = NetWorkUtil.isNetworkAvailable(mContext);
        if (networkAvailable) {
            startActivity(new Intent(getActivity(), WalletHomeActivity.class));
            refresh();
        }
    }

    private void dismissRechargeSuccessFragment() {
        // A dialog that is not visible is left alone, and the field keeps it.
        if (rechargeSuccessFragment != null && rechargeSuccessFragment.isVisible()) {
            rechargeSuccessFragment.dismiss();
            rechargeSuccessFragment = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the detail screen triggers a refresh; other results or
        // request codes change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (request_code_detail == requestCode) {
                refresh();
            }
        }
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Refreshing is handed to the host activity by setting its refresh flag and calling
        // initFragment; in any other host this does nothing.
        if (getActivity() instanceof GiftCardMineActivity) {
            GiftCardMineActivity activity = (GiftCardMineActivity) getActivity();
            activity.setRefreshFragment(true);
            activity.initFragment();
        }
    }

    /**
     * Binds each card row: the image with a placeholder, the card code prefixed with "NO.", two
     * amount texts and the recharge button.
     */
    private static class GiftCardMineListAdapter extends BaseQuickAdapter<GiftCardMineListItem, BaseViewHolder> {

        public GiftCardMineListAdapter() {
            super(R.layout.gift_card_mine_list_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, GiftCardMineListItem item) {
            RoundCornerImageView ivItem = helper.getView(R.id.iv_item);
            TextView tvGiftCardNo = helper.getView(R.id.tv_gift_card_no);
            TextView tvAmountDesc = helper.getView(R.id.tv_amount_desc);
            TextView tvAmount = helper.getView(R.id.tv_amount);
            TextView tvRecharge = helper.getView(R.id.tv_recharge);
            GlideImageLoader.loadImageWithPlaceHolder(ivItem, item.getGiftCardImage(), R.drawable.banner_def);
            tvGiftCardNo.setText("NO." + item.getGiftCardCode());
            List<GiftCardAmount> giftCardAmounts = item.getGiftCardAmount();
            // The amount list needs at least two entries: the first fills the description, the
            // second the amount, and each isRed flag sets its view's selected state. With fewer
            // entries both texts are left unchanged.
            if (giftCardAmounts != null && giftCardAmounts.size() >= 2) {
                tvAmountDesc.setText(giftCardAmounts.get(0).getName());
                tvAmountDesc.setSelected(giftCardAmounts.get(0).isRed());
                tvAmount.setText(giftCardAmounts.get(1).getName());
                tvAmount.setSelected(giftCardAmounts.get(1).isRed());
            }
            // A gray card disables its button; the button text comes from the item.
            tvRecharge.setEnabled(!item.isGray());
            tvRecharge.setText(item.getButtonWord());
            // Sends button taps to the fragment's item-child listener.
            helper.addOnClickListener(R.id.tv_recharge);
        }
    }
}
