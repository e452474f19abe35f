/*
 * Shows group purchase products in a paged list with a banner header and an end-of-list footer.
 * The presenter fetches a page and calls back showGroupPurchaseProducts, showNoDataView,
 * showError, loadMoreCompleted or loadMoreError. The fields pageNo, isLoad, hasNext and
 * totalProducts are shared state across those callbacks. pageNo goes up before a load-more request
 * and back down if that request fails, and isLoad marks that a load-more request is in flight.
 * initDataAndEvent must run before any callback, since it creates the adapter, the footer and the
 * accumulated list.
 */
package cn.teldavel.symall.ui.home.groupurchase;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.home.groupurchase.adapter.GroupPurchaseAdapter;
import cn.teldavel.symall.ui.home.groupurchase.entity.GroupPurchaseProduct;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.recyclerview.MyItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class GroupPurchaseActivity extends BaseActivity<GroupPurchasePresenter> implements GroupPurchaseContract.IGroupPurchaseView {


    /**
     * This value is 1-based. Page 1 replaces the adapter data, and any higher page appends to it.
     */
    private int pageNo = 1;

    private GroupPurchaseAdapter mAdapter;
    /**
     * Holds every product shown across all pages, so that after an error on a later page the list
     * can be rebuilt without refetching.
     */
    private List<GroupPurchaseProduct> totalProducts;
    private View footerFinishView;
    private View mNoDataView;
    /**
     * Kept so that loadMoreCompleted can apply the same load-more setting that the last page
     * reported.
     */
    private boolean hasNext;
    /**
     * This is true only between a load-more request and its result. The presenter calls
     * loadMoreCompleted or loadMoreError after every request, including the first page, and this
     * flag makes those calls act only for load-more.
     */
    private boolean isLoad = false;

    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.rv_group_purchase_product)
    RecyclerView rvGroupPurchaseProductRv;


    @Override
    protected int getLayoutId() {
        return R.layout.group_purchase_new;
    }


    @Override
    protected GroupPurchasePresenter getPresenter() {
        return new GroupPurchasePresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        totalProducts = new ArrayList<>();
        // The presenter calls showLoading synchronously here, which touches only the bound
        // layoutProgress.
        mPresenter.getGroupPurchaseProducts(String.valueOf(pageNo));
        // Inflating against the parent with attachToRoot set to false gives each view the parent's
        // layout params without adding it to the tree.
        View headerBanner = LayoutInflater.from(mContext).inflate(R.layout.group_purchase_banner, (ViewGroup) rvGroupPurchaseProductRv.getParent(), false);
        footerFinishView = LayoutInflater.from(mContext).inflate(R.layout.footer_finnish, (ViewGroup) rvGroupPurchaseProductRv.getParent(), false);
        mNoDataView = LayoutInflater.from(mContext).inflate(R.layout.group_purchase_no_data, (ViewGroup) rvGroupPurchaseProductRv.getParent(), false);
        mAdapter = new GroupPurchaseAdapter();
        rvGroupPurchaseProductRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvGroupPurchaseProductRv.addItemDecoration(new MyItemDecoration(mContext, 0, R.drawable.divider_white_5dp));
        rvGroupPurchaseProductRv.setAdapter(mAdapter);
        // The banner takes the first adapter row, above every page of products.
        mAdapter.addHeaderView(headerBanner);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The flag is set before the page number changes and before the request, so a
                // failure can both undo the increment and end the load-more state.
                isLoad = true;
                pageNo++;
                mPresenter.getGroupPurchaseProducts(String.valueOf(pageNo));
            }
        });


    }


    @Override
    public void showLoading() {
        // Once content is showing, load-more requests do not cover the list with the full-screen
        // loading view.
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
        layoutProgress.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the network is unavailable, taps on the error view do nothing and the
                // error stays visible.
                if (!NetWorkUtil.isNetworkAvailable(mContext))
                    return;
                // On page 1 this fetches again. On later pages it restores the list from the
                // accumulated products without refetching, and ends the error view.
                if (pageNo == 1) {
                    mPresenter.getGroupPurchaseProducts(String.valueOf(pageNo));
                } else {
                    mAdapter.setNewData(totalProducts);
                    showContent();
                }
            }
        });


    }

    @Override
    public void showNoDataView() {
        // The view is removed before it is added, so repeated calls never add the same child
        // twice; addView throws if a child already has a parent.
        layoutProgress.removeView(mNoDataView);
        rvGroupPurchaseProductRv.setVisibility(View.GONE);
        layoutProgress.addView(mNoDataView);

    }

    @Override
    public void showGroupPurchaseProducts(List<GroupPurchaseProduct> data, boolean hasNext) {
        rvGroupPurchaseProductRv.setVisibility(View.VISIBLE);
        // The no-data view and the finish footer are cleared first, so the footer ends up at most
        // once and always after the newest page.
        layoutProgress.removeView(mNoDataView);
        mAdapter.removeFooterView(footerFinishView);
        // For example, page 1 with 10 items, then page 2 with 10 items, leaves 20 rows in the
        // adapter and 20 entries in totalProducts.
        if (pageNo == 1) {
            totalProducts.clear();
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        totalProducts.addAll(data);
        this.hasNext = hasNext;
        // Load more turns off on the last page, and the finish footer marks the end of the list.
        mAdapter.setEnableLoadMore(hasNext);
        if (!hasNext) {
            mAdapter.addFooterView(footerFinishView);
        }

    }

    @Override
    public void loadMoreError() {
        if (isLoad) {
            mAdapter.loadMoreFail();
            // This undoes the increment from the load-more listener, so the next attempt asks for
            // the same page again. For example, a failed page 3 sets pageNo back to 2, and the
            // retry requests 3 again.
            pageNo--;
            isLoad = false;
        }
    }

    @Override
    public void loadMoreCompleted() {
        if (isLoad) {
            mAdapter.loadMoreComplete();
            // Load more is re-enabled or disabled from the hasNext value stored by the last
            // successful page.
            mAdapter.setEnableLoadMore(hasNext);
            isLoad = false;
        }
    }


}
