/*
 * Shows the member's favourite merchants as a paged list and lets them be removed. Requests go
 * through the presenter with the member id and a 1-based page number, and the presenter calls back
 * into the view methods here. The first page replaces the list, and later pages are appended
 * through the adapter's load-more hook. Every item received is also kept in a local list, which is
 * used to restore the list after a failed page and to locate a deleted item. isLoad and pageNo are
 * shared by the load-more listener and the completion and error callbacks, and deletion relies on
 * deleteMerchantCollection having stored the item before the presenter answers.
 */
package cn.teldavel.symall.ui.mine.collection.frg;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.mine.collection.MerchantCollectionContract;
import cn.teldavel.symall.ui.mine.collection.MerchantCollectionPresenter;
import cn.teldavel.symall.ui.mine.collection.apdater.CollectionMerchantAdapter;
import cn.teldavel.symall.ui.mine.collection.entity.MerchantCollection;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.recyclerview.MyItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏夹：商家收藏
 */
public class CollectionMerchantFragment extends BaseMVPFragment<MerchantCollectionPresenter> implements MerchantCollectionContract.IMerchantCollectionView{

    ProgressLayout layoutProgress;
    RecyclerView rvCollectionMerchant;
    private CollectionMerchantAdapter mAdapter;
    public MerchantCollectionPresenter mMerchantCollectionPresenter;
    /**
     * Page to request next or last requested. Load-more raises it before asking, and loadMoreError
     * lowers it again so a retry asks for the same page.
     */
    private int pageNo = 1;
    /**
     * All items received since the last page-1 load, in display order. A page-1 result clears it,
     * and later pages append to it.
     */
    private List<MerchantCollection> totalMerchantCollections;
    private View mNoDataView;
    private View footerView;
    /**
     * Item passed to the latest deleteMerchantCollection call. showDeleteMerchantCollectionResult
     * reads it, so each result is matched to the most recent delete request.
     */
    private MerchantCollection merchantCollection;
    private boolean needRefresh = true;//是否需要刷新页面,默认需要
    /**
     * Whether the server reported another page. It is kept so that loadMoreCompleted can re-enable
     * load-more after the adapter finishes.
     */
    private boolean hasNext = false;
    /**
     * True only while a load-more request is pending, so loadMoreError and loadMoreCompleted
     * ignore callbacks from page-1 loads.
     */
    private boolean isLoad = false;

    @Override
    protected int getLayoutId() {
        return R.layout.collection_merchant_frg;
    }

    @Override
    protected MerchantCollectionPresenter getPresenter() {
        mMerchantCollectionPresenter = new MerchantCollectionPresenter(mContext,this);
        return mMerchantCollectionPresenter;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mPresenter.getMerchantCollectionList(CoreApplication.getSyMemberId(),String.valueOf(pageNo));
        totalMerchantCollections = new ArrayList<>();
        // Inflated against the list's parent to get layout params but not attached. showNoDataView
        // and the delete path add it to layoutProgress later.
        mNoDataView = LayoutInflater.from(mContext).inflate(R.layout.collection_no_data, (ViewGroup) rvCollectionMerchant.getParent(), false);
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_finnish, (ViewGroup) rvCollectionMerchant.getParent(), false);

        mAdapter = new CollectionMerchantAdapter(this);
        rvCollectionMerchant.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvCollectionMerchant.addItemDecoration(new MyItemDecoration(mContext, 0, R.drawable.divider_eeeeee));
        rvCollectionMerchant.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Flags the request as load-more and moves to the next page. For example, after
                // page 1 this asks for page "2".
                isLoad = true;
                pageNo++;
                mPresenter.getMerchantCollectionList(CoreApplication.getSyMemberId(),String.valueOf(pageNo));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // needRefresh starts true, so the first resume reloads page 1. onStop then keeps it false,
        // so later resumes do not reload.
        if(needRefresh){
            pageNo = 1;
            mPresenter.getMerchantCollectionList(CoreApplication.getSyMemberId(),String.valueOf(pageNo));
            needRefresh = false;
        }
    }

    @Override
    public void showLoading() {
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
    public void showError(String msg) {
        layoutProgress.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetWorkUtil.isNetworkAvailable(mContext)){
                    // Retry on page 1 repeats the request. For a later page, the cached items are
                    // shown again instead, as a copy so the adapter does not share the cache list.
                    if (pageNo == 1) {
                        mAdapter.removeFooterView(footerView);
                        mPresenter.getMerchantCollectionList(CoreApplication.getSyMemberId(), String.valueOf(pageNo));
                    } else {
                        layoutProgress.showContent();
                        mNoDataView.setVisibility(View.GONE);
                        mAdapter.removeFooterView(footerView);
                        mAdapter.setNewData(new ArrayList<>(totalMerchantCollections));
                    }
                }
            }

        });
    }

    @Override
    public void showNoDataView() {
        layoutProgress.removeView(mNoDataView);
        rvCollectionMerchant.setVisibility(View.GONE);
        layoutProgress.addView(mNoDataView);
    }

    @Override
    public void showMerchantCollectionList(List<MerchantCollection> merchantCollections,boolean hasNext) {
        this.hasNext = hasNext;
        mAdapter.setEnableLoadMore(hasNext);
        rvCollectionMerchant.setVisibility(View.VISIBLE);
        mAdapter.removeFooterView(footerView);
        // Page 1 replaces both the cache and the adapter data and scrolls to the top. Other pages
        // are appended to both.
        if (pageNo == 1) {
            totalMerchantCollections.clear();//多次请求新的数据先清空旧数据
            mAdapter.setNewData(merchantCollections);
            rvCollectionMerchant.scrollToPosition(0);
        } else {
            mAdapter.addData(merchantCollections);
        }
        totalMerchantCollections.addAll(merchantCollections);
        mAdapter.setEnableLoadMore(this.hasNext);
        // With no further page, load-more stays off and the end-of-list footer is shown. The
        // footer is removed first above, so it is never added twice.
        if (!this.hasNext){
            mAdapter.addFooterView(footerView);//没有更多数据时显示已到达最底部
        }
        // Removes the empty-state view in case an earlier empty or deleted-to-empty state had
        // added it.
        layoutProgress.removeView(mNoDataView);

    }

    @Override
    public void showDeleteMerchantCollectionResult(String msg, boolean isDeleteSuccess) {
        if (!TextUtils.isEmpty(msg)){
            MyUtil.showToast(msg);
        }
        if (isDeleteSuccess){
            int position = -1;
            // Finds the adapter position by id before removing from the cache. With three items
            // and the middle one deleted, position is 1 and adapter item 1 is removed.
            for (int i =0;i <totalMerchantCollections.size();i ++){
                if (totalMerchantCollections.get(i).getId() == merchantCollection.getId()){
                    position = i;
                    break;
                }
            }
            totalMerchantCollections.remove(merchantCollection);//数据源中移除该条数据项
            if (totalMerchantCollections != null && totalMerchantCollections.size() > 0){
                if (position >= 0)
                    mAdapter.remove(position);
            }else {
                rvCollectionMerchant.setVisibility(View.GONE);
                layoutProgress.addView(mNoDataView);
            }
        }
    }

    /**
     * 删除收藏的商家
     */
    public void deleteMerchantCollection(MerchantCollection merchantCollection) {
        this.merchantCollection = merchantCollection;
        mPresenter.deleteMerchantCollection(CoreApplication.getSyMemberId(), String.valueOf(merchantCollection.getId()));
    }

    /**
     * 加载更多，请求错误
     */
    @Override
    public void loadMoreError() {
        if (isLoad) {
            mAdapter.loadMoreFail();
            isLoad = false;
            // Undoes the page increment made in onLoadMoreRequested. A failed page 3 sets pageNo
            // back to 2, so the next attempt asks for page 3 again.
            pageNo--;
        }
    }

    /**
     * 加载更多，请求完成
     */
    @Override
    public void loadMoreCompleted() {
        if (isLoad) {
            mAdapter.loadMoreComplete();
            isLoad = false;
            // Restores load-more according to the last page's hasNext, after the adapter has ended
            // its loading state.
            mAdapter.setEnableLoadMore(hasNext);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Keeps the page from reloading when it comes back into view.
        needRefresh = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
