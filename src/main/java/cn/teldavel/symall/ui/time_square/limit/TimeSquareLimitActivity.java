/*
 * Shows the limited-time screen: an optional block of the signed-in user's own limited-time
 * activities with countdown rows, above a two-column grid of flash-sale products loaded page by
 * page. initData starts each load. For a signed-in user the list is requested only after
 * showLimitMine runs; otherwise it is requested at once. Pull-to-refresh, scrolling to the bottom
 * and two broadcast actions restart or extend loading. The isRefresh and isLoad flags tell the
 * shared success and failure handlers whether to finish the refresh header, the load-more footer
 * or the full-screen progress layout.
 */
package cn.teldavel.symall.ui.time_square.limit;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.time_square.home.TimeSquareFragment;
import cn.teldavel.symall.ui.time_square.limit.adapter.LimitListAdapter;
import cn.teldavel.symall.ui.time_square.limit.adapter.LimitMineAdapter;
import cn.teldavel.symall.ui.time_square.limit.bargain.BargainDetailActivity;
import cn.teldavel.symall.ui.time_square.limit.entity.LimitMine;
import cn.teldavel.symall.ui.time_square.limit.entity.LimitMineProduct;
import cn.teldavel.symall.ui.time_square.limit.entity.LimitProduct;
import cn.teldavel.symall.ui.time_square.limit.group.GroupDetailActivity;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;
import cn.teldavel.symall.widget.ProgressLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class TimeSquareLimitActivity extends BaseActivity<LimitPresenter>
        implements LimitContract.ILimitView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.nsv_limit)
    NestedScrollView nsvLimit;
    @BindView(R.id.ll_limit_mine)
    LinearLayout llLimitMine;           //我的限时活动
    @BindView(R.id.tv_mine_title)
    TextView tvMineTitle;               //我的限时活动标题
    @BindView(R.id.rv_limit_mine)
    RecyclerView rvLimitMine;           //我的限时活动列表
    @BindView(R.id.rv_limit_list)
    RecyclerView rvLimitList;           //限时抢购
    private LimitListAdapter limitListAdapter;

    public final static String PARAM_CHANNEL = "channel";
    private String channel;     //频道标识
    /**
     * True from a pull-to-refresh until refreshSuccess or refreshFailure finishes the header.
     */
    private boolean isRefresh;  //是否刷新
    /**
     * True while a load-more request is pending; loadMoreFailure undoes its page step.
     */
    private boolean isLoad;
    /**
     * Last hasNext from showLimitList; the scroll listener asks for another page only while it is
     * true.
     */
    private boolean hasNext;
    private int minePageNo = 1;
    /**
     * Page of the flash-sale list most recently requested; initLimitList resets it to 1.
     */
    private int listPageNo = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_time_square_limit;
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
    protected LimitPresenter getPresenter() {
        return new LimitPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();

        // The user's block stays hidden until showLimitMine gets data that asks to be shown, and a
        // signed-out user never gets that call.
        llLimitMine.setVisibility(View.GONE);
        channel = getIntent().getStringExtra(PARAM_CHANNEL);

        limitListAdapter = new LimitListAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        // Two columns with 10dp gaps. The span count in the decoration matches the layout
        // manager's, so the spacing lines up.
        rvLimitList.addItemDecoration(new GridSpacingItemDecoration(2, DeviceUtil.dp2px(10), false));
        rvLimitList.setLayoutManager(gridLayoutManager);
        rvLimitList.setAdapter(limitListAdapter);
        limitListAdapter.setOnItemClickListener((adapter, view, position) ->
                goProductDetail(limitListAdapter.getData().get(position)));

        setListener();
        initData();
    }

    /**
     * 进入限时活动详情
     */
    private void goLimitDetail(LimitMineProduct entity) {
        // Only the "bargain" and "groupon" types open a detail screen; any other type does nothing
        // on click.
        if ("bargain".equals(entity.getActiveType())) {
            goBargainDetail(entity);
        } else if ("groupon".equals(entity.getActiveType())) {
            goGroupDetail(entity);
        }
    }

    /**
     * 进入砍价详情
     */
    private void goBargainDetail(LimitMineProduct entity) {
        if (entity == null) return;
        // Without a network the click is ignored and no screen opens.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, BargainDetailActivity.class);
            intent.putExtra("bargainId", String.valueOf(entity.getPromotionId()));
            startActivity(intent);
        }
    }

    /**
     * 进入拼团详情
     */
    private void goGroupDetail(LimitMineProduct entity) {
        if (entity == null) return;
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, GroupDetailActivity.class);
            intent.putExtra("groupId", String.valueOf(entity.getPromotionId()));
            startActivity(intent);
        }
    }

    /**
     * 进入商品详情页
     */
    private void goProductDetail(LimitProduct entity) {
        if (entity == null) return;
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, SyDetailActivity.class);
            intent.putExtra("productId", String.valueOf(entity.getId()));
            intent.putExtra("merchantCode", entity.getMerchantCode());
            mContext.startActivity(intent);
        }
    }

    private void setListener() {
        // A pull reloads everything from page 1 through initData, and isRefresh routes the outcome
        // to the refresh header.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            initData();
        });
        // 滚动到底部且还有下一页时加载更多
        nsvLimit.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The child's height minus the viewport's height is the largest scroll offset, so this
            // holds only at the very bottom. For example, heights of 2400 and 1600 mean a scrollY
            // of 800.
            if (scrollY == (nsvLimit.getChildAt(0).getMeasuredHeight() - nsvLimit.getMeasuredHeight())) {
                if (hasNext) {
                    // The page is advanced before the request so showLimitList appends the
                    // results. loadMoreFailure steps it back if the request fails.
                    listPageNo = ++listPageNo;
                    isLoad = true;
                    getLimitList();
                }
            }
        });
    }

    public void initData() {
        // When signed in, the list request waits for showLimitMine, which starts it after the
        // user's activities arrive or fail.
        if (CoreApplication.isLogin()) {
            getLimitMine();
        } else {
            initLimitList();
        }
    }

    /**
     * 我的限时活动
     */
    private void getLimitMine() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getLimitMine(minePageNo);
        } else {
            // Without a network only a pending refresh is closed; the product list is not
            // requested on this path.
            refreshFailure();
        }
    }

    /**
     * 我的限时活动数据
     */
    @Override
    public void showLimitMine(LimitMine limitMine) {
        // Starts the list over at page 1 each time the user's block arrives, including during a
        // refresh.
        initLimitList();
        refreshSuccess();
        if (limitMine == null) {
            llLimitMine.setVisibility(View.GONE);
            return;
        }
        llLimitMine.setVisibility(limitMine.isShow() ? View.VISIBLE : View.GONE);
        tvMineTitle.setText(limitMine.getTitle());
        // The old adapter's countdowns are stopped before a new adapter replaces it, so the
        // replaced rows stop ticking.
        if (rvLimitMine.getAdapter() != null) ((LimitMineAdapter) rvLimitMine.getAdapter()).stopCountDown();
        LimitMineAdapter limitMineAdapter = new LimitMineAdapter(this);
        rvLimitMine.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvLimitMine.setAdapter(limitMineAdapter);
        limitMineAdapter.setOnItemClickListener((adapter, view, position) ->
                goLimitDetail(limitMineAdapter.getData().get(position)));
        limitMineAdapter.setNewData(limitMine.getProducts());
    }

    /**
     * 限时抢购列表
     */
    private void getLimitList() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // With no channel, the time-square code from TimeSquareFragment is sent along with the
            // empty channel. With a channel, the code is sent as an empty string.
            if (TextUtils.isEmpty(channel)) {
                mPresenter.getLimitList(channel, TimeSquareFragment.time_square_code, listPageNo);
            } else {
                mPresenter.getLimitList(channel, "", listPageNo);
            }
        } else {
            // During a refresh or load-more the failure goes to the header and footer. Otherwise
            // the whole screen shows its error view, since this path is then a first-page load.
            if (isRefresh || isLoad) {
                loadMoreFailure();
                refreshFailure();
            } else {
                showError("");
            }
        }
    }

    private void initLimitList() {
        listPageNo = 1;
        getLimitList();
    }

    /**
     * 限时抢购列表数据
     */
    @Override
    public void showLimitList(List<LimitProduct> limitProductList, boolean hasNext) {
        this.hasNext = hasNext;
        refreshSuccess();
        if (isLoad) {
            isLoad = false;
            limitListAdapter.loadMoreComplete();
        }
        // Page 1 replaces the grid's data, and the grid is hidden when that page is empty. Later
        // pages are appended: after 20 items, a page 2 with 20 more leaves 40.
        if (listPageNo == 1) {
            if (limitProductList != null && limitProductList.size() > 0) {
                rvLimitList.setVisibility(View.VISIBLE);
                limitListAdapter.setNewData(limitProductList);
            } else {
                rvLimitList.setVisibility(View.GONE);
            }
        } else {
            limitListAdapter.addData(limitProductList);
        }
        limitListAdapter.setEnableLoadMore(hasNext);
    }

    /**
     * refreshFailure and refreshSuccess act once per refresh. Each clears isRefresh before
     * finishing the header, so a later call does nothing.
     */
    private void refreshFailure() {
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
    }

    private void refreshSuccess() {
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(true);
        }
    }

    private void loadMoreFailure() {
        if (isLoad) {
            isLoad = false;
            limitListAdapter.loadMoreFail();
            // Undoes the page step taken in the scroll listener, so the next scroll to the bottom
            // asks for the same page again.
            listPageNo = --listPageNo;
        }
    }

    @Override
    public void showLoading() {
        // The progress layout is left alone once it shows content, so later page loads do not
        // cover the list with a spinner.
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
        // A refresh still pending here brought no page.
        refreshFailure();
    }

    @Override
    public void showError(String msg) {
        // Refresh and load-more errors only finish their indicators. The full-screen error, with a
        // retry that calls initData, appears only for a first-page load.
        if (isRefresh || isLoad) {
            refreshFailure();
            loadMoreFailure();
        } else {
            if (listPageNo == 1) {
                layoutProgress.showError(view -> initData());
            }
        }
    }

    @Override
    public void notifyAllActivity(String action) {
        super.notifyAllActivity(action);
        // Either of these actions reloads both sections from the start through initData.
        if ("bargainSuccess".equals(action) || "openGroupSuccess".equals(action)) {
            initData();
        }
    }

    @OnClick({
            R.id.iv_back
    })
    void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the rows' countdowns, so none ticks on or reloads the data after the screen is gone.
        if (rvLimitMine.getAdapter() != null) ((LimitMineAdapter) rvLimitMine.getAdapter()).stopCountDown();
        super.onDestroy();
    }
}
