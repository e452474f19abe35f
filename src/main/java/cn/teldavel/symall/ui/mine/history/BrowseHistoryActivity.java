/*
 * Shows the signed-in member's browse history as a paged vertical list and opens a product detail
 * screen when a row is tapped. Every page request goes through getBrowseHistoryList to the
 * presenter, which calls back showLoading, showBrowseHistoryList, showContent or showError. The
 * callbacks share the fields pageNo and isLoadMore. A load-more request raises pageNo and sets the
 * flag before it asks for data. A delivered page clears the flag, and a failed load-more clears it
 * and steps pageNo back. Without a network, the first load swaps the list for a disconnect panel
 * whose reconnect button tries again.
 */
package cn.teldavel.symall.ui.mine.history;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.mine.history.entity.BrowseHistoryItem;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 浏览历史
 */

public class BrowseHistoryActivity extends BaseActivity<BrowseHistoryPresenter> implements BrowseHistoryContract.IBrowseHistoryView {

    /**
     * These three views are assigned by BrowseHistoryActivity_ViewBinding, which also sets them
     * back to null on unbind.
     */
    ProgressLayout layoutProgress;
    RecyclerView rvBrowseHistory;
    LinearLayout llDisconnect;

    private BrowseHistoryAdapter browseHistoryAdapter;
    private View footerView;

    /**
     * The page number is 1-based and is sent as a string. It is raised before each load-more
     * request and lowered again when that request fails.
     */
    private int pageNo = 1;
    private int PAGE_SIZE = 15;
    /**
     * True only while a load-more request is running. It tells showError and getBrowseHistoryList
     * whether a failure belongs to the list footer or to the whole screen.
     */
    private boolean isLoadMore;

    @Override
    protected int getLayoutId() {
        return R.layout.history;
    }

    @Override
    protected BrowseHistoryPresenter getPresenter() {
        return new BrowseHistoryPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        //footer view
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_no_more, (ViewGroup) rvBrowseHistory.getParent(), false);

        //浏览历史列表
        browseHistoryAdapter = new BrowseHistoryAdapter();
        rvBrowseHistory.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable
                .divider_eeeeee));
        rvBrowseHistory.addItemDecoration(dividerItemDecoration);
        rvBrowseHistory.setAdapter(browseHistoryAdapter);

        //条目点击事件
        browseHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's own data list. That list grows only through
                // addData in showBrowseHistoryList.
                BrowseHistoryItem item = browseHistoryAdapter.getData().get(position);
                gotoProductDetail(item);
            }
        });

        //加载更多
        browseHistoryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The flag and page are set before the request so showError can undo them. For
                // example, page 2 becomes 3, and if that fails it goes back to 2.
                isLoadMore = true;
                pageNo++;
                getBrowseHistoryList();
            }
        }, rvBrowseHistory);

        // Loads the first page, because pageNo starts at 1.
        getBrowseHistoryList();
    }

    private void getBrowseHistoryList() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String memberId = CoreApplication.getSyMemberId();
            mPresenter.getBrowseHistory(memberId, String.valueOf(PAGE_SIZE), String.valueOf(pageNo));
        } else if (isLoadMore) {
            showError(null);
        } else {
            showDisConnect();
        }
    }

    @Override
    public void showBrowseHistoryList(List<BrowseHistoryItem> items, boolean hasNext) {
        llDisconnect.setVisibility(View.GONE);
        rvBrowseHistory.setVisibility(View.VISIBLE);
        // Results are appended rather than replacing the list, so each page extends the rows
        // already shown.
        if (isLoadMore) isLoadMore = false;
        browseHistoryAdapter.addData(items);
        browseHistoryAdapter.loadMoreComplete();
        // When hasNext is false, automatic load-more is turned off and the no-more footer is shown
        // instead.
        browseHistoryAdapter.setEnableLoadMore(hasNext);
        if (!hasNext) browseHistoryAdapter.addFooterView(footerView);
    }

    private void gotoProductDetail(BrowseHistoryItem item) {
        Intent intent = new Intent(mContext, SyDetailActivity.class);
        // The id is sent as a string, while the merchant code is passed unchanged. The detail
        // screen reads both through these extra keys.
        intent.putExtra("productId", String.valueOf(item.getId()));
        intent.putExtra("merchantCode", item.getMerchantCode());
        mContext.startActivity(intent);
    }

    @Override
    public void showLoading() {
        // The loading view is shown only while the progress layout is not yet showing content.
        // Once the first page has appeared, later loads do not cover the list.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void showContent() {
        if (!layoutProgress.isContent()){
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String error) {
        if (isLoadMore) {
            isLoadMore = false;
            // The guard keeps pageNo at 1 or above. A failed page 3 request leaves pageNo at 2, so
            // the next load-more asks for page 3 again.
            if (pageNo > 1) pageNo--;
            browseHistoryAdapter.loadMoreFail();
        } else {
            // A first-load failure fills the screen with an error view. Tapping it reloads only
            // when a network is available, and otherwise does nothing.
            layoutProgress.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetWorkUtil.isNetworkAvailable(mContext)) {
                        getBrowseHistoryList();
                    }
                }
            });
        }
    }

    private void showDisConnect() {
        // The panel replaces the list only for the first page. Later pages fail through the footer
        // instead.
        if (pageNo == 1) {
            rvBrowseHistory.setVisibility(View.GONE);
            llDisconnect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The binding class routes clicks from the reconnect button on the disconnect panel here.
     */
    void onClick(View view) {
        if (view.getId() == R.id.btn_reconnect) {
            getBrowseHistoryList();
        }
    }
}
