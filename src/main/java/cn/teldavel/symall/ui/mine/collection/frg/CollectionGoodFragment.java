/*
 * Shows the user's collected goods as a paged list backed by GoodCollectionPresenter. Each
 * onResume reloads page 1, and the presenter answers through the view callbacks: list data, the
 * no-data view, an error, and the end or failure of a load-more. The fields pageNo, isLoad and
 * hasNext are shared by the load-more listener and those callbacks: pageNo goes up before each
 * next-page request and back down if it fails. totalGoodCollections mirrors every loaded row, so
 * the list can be rebuilt after an error and emptiness can be detected after a delete. A delete
 * starts in the adapter, is remembered in goodCollection, and finishes in
 * showDeleteGoodCollectionResult.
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
import cn.teldavel.symall.ui.mine.collection.GoodCollectionContract;
import cn.teldavel.symall.ui.mine.collection.GoodCollectionPresenter;
import cn.teldavel.symall.ui.mine.collection.apdater.CollectionGoodAdapter;
import cn.teldavel.symall.ui.mine.collection.entity.GoodCollection;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.recyclerview.MyItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CollectionGoodFragment extends BaseMVPFragment<GoodCollectionPresenter> implements GoodCollectionContract.IGoodCollectionView {

    /**
     * Assigned by CollectionGoodFragment_ViewBinding and set back to null when it unbinds.
     */
    ProgressLayout layoutProgress;
    RecyclerView rvCollectionGood;
    /**
     * Every row loaded so far, kept in the same order as the adapter's data.
     */
    private List<GoodCollection> totalGoodCollections;
    private CollectionGoodAdapter mAdapter;
    /**
     * Page of the latest request, counting from 1.
     */
    private int pageNo = 1;
    private View mNoDataView, footerView;
    private boolean hasNext = false;
    /**
     * Item awaiting a delete result. A second delete before the first answer replaces it.
     */
    private GoodCollection goodCollection;
    /**
     * True only while a load-more request is running, so the load-more callbacks ignore first-page
     * loads.
     */
    private boolean isLoad = false;

    @Override
    protected int getLayoutId() {
        return R.layout.collection_good_frg;
    }

    @Override
    protected GoodCollectionPresenter getPresenter() {
        mGoodCollectionPresenter = new GoodCollectionPresenter(mContext, this);
        return mGoodCollectionPresenter;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        totalGoodCollections = new ArrayList<>();

        // Both views get the parent's layout params but are not attached yet (false). They are
        // added and removed later as the data changes.
        mNoDataView = LayoutInflater.from(mContext).inflate(R.layout.collection_no_data, (ViewGroup) rvCollectionGood.getParent(), false);
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_finnish, (ViewGroup) rvCollectionGood.getParent(), false);

        mAdapter = new CollectionGoodAdapter(CollectionGoodFragment.this);
        rvCollectionGood.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvCollectionGood.addItemDecoration(new MyItemDecoration(mContext, 0, R.drawable.divider_eeeeee));

        rvCollectionGood.setAdapter(mAdapter);

        // For example, with page 1 shown and hasNext true, reaching the end sets pageNo to 2 and
        // requests page "2".
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoad=true;
                pageNo++;
                mPresenter.getGoodCollectionList(CoreApplication.getSyMemberId(), String.valueOf(pageNo));
            }
        });
    }

    public GoodCollectionPresenter mGoodCollectionPresenter;

    /**
     * Reloading on every resume returns the list to page 1, so changes made on other screens show
     * up when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();

        initData();
    }

    private void initData() {
        pageNo = 1;
        mPresenter.getGoodCollectionList(CoreApplication.getSyMemberId(), String.valueOf(pageNo));
    }


    @Override
    public void showLoading() {
        // Shows the loading state only while content is not yet on screen, so later reloads keep
        // the current list visible.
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
    public void showError(String message) {
        // Retry on page 1 repeats the request. On a later page it restores the rows already loaded
        // from a fresh copy of totalGoodCollections, so the adapter and the fragment do not share
        // one list.
        layoutProgress.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!NetWorkUtil.isNetworkAvailable(mContext))
                    return;
                if(pageNo==1) {
                    mAdapter.removeFooterView(footerView);
                    mPresenter.getGoodCollectionList(CoreApplication.getSyMemberId(), String.valueOf(pageNo));
                }else {
                    layoutProgress.showContent();
                    mNoDataView.setVisibility(View.GONE);
                    mAdapter.removeFooterView(footerView);
                    mAdapter.setNewData(new ArrayList<>(totalGoodCollections));
                }
            }
        });
    }

    @Override
    public void showNoDataView() {
        // Removes the view before adding it, because adding a view that already has a parent
        // throws.
        layoutProgress.removeView(mNoDataView);
        rvCollectionGood.setVisibility(View.GONE);
        layoutProgress.addView(mNoDataView);
    }




    /**
     * Page 1 replaces the adapter data and the copy, then scrolls to the top. Later pages are
     * appended to both. For example, 10 rows and then 10 more leave 20 in each.
     */
    @Override
    public void showGoodCollectionList(List<GoodCollection> goodCollections, boolean hasNext) {

        this.hasNext = hasNext;
        mAdapter.setEnableLoadMore(hasNext);

        rvCollectionGood.setVisibility(View.VISIBLE);
        // The "finished" footer is removed before each update and added again only when no further
        // page exists, so it appears at most once, at the end.
        mAdapter.removeFooterView(footerView);

        if (pageNo == 1) {
            totalGoodCollections.clear();
            mAdapter.setNewData(goodCollections);
            rvCollectionGood.scrollToPosition(0);
        } else {
            mAdapter.addData(goodCollections);
        }
        totalGoodCollections.addAll(goodCollections);

        mAdapter.setEnableLoadMore(this.hasNext);
        if (!this.hasNext) {
            mAdapter.addFooterView(footerView);
        }
        layoutProgress.removeView(mNoDataView);
    }

    /**
     * Finds the row by id before it leaves the copy, because the copy's index equals the adapter
     * position. If the list then becomes empty, the no-data view takes the place of the row
     * removal.
     */
    @Override
    public void showDeleteGoodCollectionResult(String msg, boolean isSuccess) {

        if (!TextUtils.isEmpty(msg)) {
            MyUtil.showToast(msg);
        }

        if (isSuccess) {
            int position = -1;
            for (int i = 0; i < totalGoodCollections.size(); i++) {
                if (totalGoodCollections.get(i).getId() == goodCollection.getId()) {
                    position = i;
                    break;
                }
            }

            // List.remove(Object) removes by equals, so this matches the remembered instance or an
            // equal one.
            totalGoodCollections.remove(goodCollection);
            if(totalGoodCollections == null || totalGoodCollections.size() <= 0) {
                rvCollectionGood.setVisibility(View.GONE);
                layoutProgress.addView(mNoDataView);
            }else {
                if(position >= 0)
                    mAdapter.remove(position);
            }
        }

    }

    /**
     * Remembers the item so the result callback knows which row to take out.
     */
    public void deleteGoodCollection(GoodCollection goodCollection) {
        this.goodCollection = goodCollection;
        mPresenter.deleteGoodCollection(CoreApplication.getSyMemberId(), String.valueOf(goodCollection.getId()));
    }

    /**
     * Moves pageNo back so the next load-more asks for the same page again. For example, if page 3
     * fails, pageNo returns to 2 and the next attempt requests 3.
     */
    @Override
    public void loadMoreError() {
        if (isLoad) {
            mAdapter.loadMoreFail();
            isLoad=false;
            pageNo--;
        }
    }

    /**
     * Applies hasNext again once the load-more finishes, so paging stops after the last page.
     */
    @Override
    public void loadMoreCompleted() {
        if (isLoad) {
                mAdapter.loadMoreComplete();
            isLoad = false;
            mAdapter.setEnableLoadMore(hasNext);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
