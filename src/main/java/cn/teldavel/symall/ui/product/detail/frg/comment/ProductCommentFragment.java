/*
 * Shows a product's comments in a paged list with pull-to-refresh and load-more. The first visible
 * pass requests page 1. Reaching the end of the list increments pageNo and requests the next page
 * while the last response said hasNext. A pull resets pageNo to 1. The presenter reports back
 * through showCommentList, showContent, showError, loadMoreError and loadMoreCompleted. The flags
 * isLoad and isRefresh record which kind of request is in flight, so each callback finishes the
 * right indicator and a failed load-more can roll pageNo back.
 */
package cn.teldavel.symall.ui.product.detail.frg.comment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.product.detail.frg.comment.adapter.CommentAdapter;
import cn.teldavel.symall.ui.product.entity.ProductCommentItem;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.recyclerview.MyItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:产品详情评论列表展示界面
 */

public class ProductCommentFragment extends BaseMVPFragment<CommentPresenter> implements CommentContract.ICommentView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;

    private CommentAdapter mAdapter;
    /**
     * True while a load-more request is outstanding; it is cleared by loadMoreCompleted, by
     * loadMoreError, or by the offline branch of getCommentList.
     */
    private boolean isLoad = false;
    //商品id
    private String productId;
    //页码
    private int pageNo = 1;
    /**
     * Sent unchanged as the page-size parameter of every request.
     */
    private static final String pageSize = "10";
    /**
     * Last hasNext value from the server; it gates the load-more listener and decides whether the
     * finish footer is shown.
     */
    private boolean hasNext = false;
    //总评论信息(请求失败时使用)
    private List<ProductCommentItem> totalCommentList;

    /**
     * Footer shown under the last comment once hasNext is false; showCommentList removes it before
     * applying each page, so that method never adds it twice.
     */
    private View footerFinishView;

    public static ProductCommentFragment newInstance(String productId) {
        ProductCommentFragment fragment = new ProductCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CommentPresenter getPresenter() {
        return new CommentPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_detail_comment_frg;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        totalCommentList = new ArrayList<>();
        if (getArguments() != null) {
            productId = getArguments().getString("productId");
        }
        if (mAdapter == null) {
            mAdapter = new CommentAdapter();
        }
        // Inflated against the list's parent only to get layout parameters; with attachToRoot
        // false it stays detached until addFooterView.
        footerFinishView = LayoutInflater.from(mContext).inflate(R.layout.footer_finnish, (ViewGroup) rvComment.getParent(), false);
        rvComment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvComment.addItemDecoration(new MyItemDecoration(mContext, 0, R.drawable.divider_c8c8c8));
        rvComment.setAdapter(mAdapter);
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With no next page the request is ignored, so pageNo stays unchanged and no call
                // is made.
                if (hasNext) {
                    isLoad = true;
                    pageNo++;
                    getCommentList();
                }
            }
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Marks the request as a refresh, so showCommentList or a failure path knows to stop
            // the pull indicator.
            isRefresh = true;
            pageNo = 1;
            getCommentList();
        });
    }

    /**
     * Makes lazyLoadEveryTime fetch only on the first visit; later visits keep the list already
     * loaded.
     */
    private boolean isFirstVisible = true;
    private boolean isRefresh = false;

    @Override
    protected void lazyLoadEveryTime() {
        super.lazyLoadEveryTime();
        if (isFirstVisible) {
            getCommentList();
            isFirstVisible = false;
        }
    }

    /**
     * When offline, no request is made and any pending refresh or load-more is ended at once. For
     * load-more, pageNo is also undone: page 3 requested while offline goes back to 2.
     */
    private void getCommentList() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getCommentList(productId, String.valueOf(pageNo), pageSize);
        } else {
            if(isRefresh){
                isRefresh = false;
                refreshLayout.finishRefresh(false);
            }
            if(isLoad){
                mAdapter.loadMoreFail();
                pageNo = pageNo - 1;
                isLoad = false;
            }
        }
    }

    @Override
    public void showCommentList(List<ProductCommentItem> commentList, boolean hasNext) {
        this.hasNext = hasNext;
        mAdapter.removeFooterView(footerFinishView);
        // pageNo 1 covers both the first load and a refresh, so the list and its backup copy are
        // replaced rather than extended.
        if (pageNo == 1) {
            totalCommentList.clear();
            mAdapter.setNewData(commentList);
            isRefresh = false;
            refreshLayout.finishRefresh(true);
        } else {
            mAdapter.addData(commentList);
        }
        // totalCommentList mirrors every page shown, so the retry in showError can restore the
        // list after a later page fails.
        totalCommentList.addAll(commentList);
        mAdapter.loadMoreComplete();

        //根据hasNext信息设置是否继续监听加载事件
        mAdapter.setEnableLoadMore(hasNext);
        if (!hasNext) {
            //所有数据已加载完毕
            mAdapter.addFooterView(footerFinishView);
        }
    }

    @Override
    public void showLoading() {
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
        if (isRefresh) {
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void showError(String errorMessage) {
        // The retry runs only when the network is available. On page 1 it requests again; on a
        // later page it only redisplays the comments already received.
        layoutProgress.showError(v -> {
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                if (pageNo == 1) {
                    getCommentList();
                } else {
                    mAdapter.setNewData(totalCommentList);
                }
            }
        });
    }

    @Override
    public void loadMoreError() {
        if (isLoad) {
            mAdapter.loadMoreFail();
            // Undoes the increment from onLoadMoreRequested, so the next load-more asks for the
            // same page again; a failed page 4 leaves pageNo at 3.
            pageNo = pageNo - 1;
            isLoad = false;
        }
        if(isRefresh){
            isRefresh = false;
            refreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void loadMoreCompleted() {
        // Reacts only to load-more requests. Page 1 and refresh are finished in showCommentList,
        // or, when no page came, in loadMoreError.
        if (isLoad) {
            mAdapter.loadMoreComplete();
            mAdapter.setEnableLoadMore(hasNext);
            isLoad = false;
        }
    }
}
