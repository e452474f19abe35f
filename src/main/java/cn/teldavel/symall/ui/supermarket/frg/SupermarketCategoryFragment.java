/*
 * Shows one category's products as a paged vertical list inside a parent SupermarketFragment.
 * getPageData checks the network and asks the presenter, which answers through showProductList or
 * showError; pageNo, isLoadMore and hasNext carry paging state between these calls, and
 * loadMoreFailure undoes the page step when a load-more fails. Item taps go to the parent fragment
 * to add to the cart or open details.
 */
package cn.teldavel.symall.ui.supermarket.frg;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.supermarket.SupermarketFragment;
import cn.teldavel.symall.ui.supermarket.frg.adapter.SupermarketCategoryProductAdapter;
import cn.teldavel.symall.ui.supermarket.frg.entity.SupermarketCategoryProduct;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;

import java.util.List;

public class SupermarketCategoryFragment extends BaseMVPFragment<SupermarketCategoryPresenter>
        implements SupermarketCategoryContract.ISupermarketCategoryView {

    /**
     * These five views are assigned by SupermarketCategoryFragment_ViewBinding and set to null on
     * unbind, so they must not be used after that.
     */
    ProgressLayout layoutProgress;
    RecyclerView rvProduct;
    NestedScrollView nsvSupermarketCategory;
    LinearLayout llErrorView;
    LinearLayout llNoData;

    private SupermarketCategoryProductAdapter productAdapter;
    /**
     * One-based page number; 1 selects the full-screen handling of empty results and errors.
     */
    private int pageNo = 1;
    private String pageDataSource;

    // 位置为 0 时在初始化中加载，其余在每次懒加载时加载
    private int position;
    /**
     * True only while a load-more request is pending, so loadMoreFailure and showProductList know
     * to finish the adapter's load-more state.
     */
    private boolean isLoadMore;
    private boolean hasNext;
    private SupermarketFragment supermarketFragment;

    public static SupermarketCategoryFragment newInstance(int position, String pageDataSource) {
        Bundle args = new Bundle();
        args.putString("pageDataSource", pageDataSource);
        args.putInt("position", position);
        SupermarketCategoryFragment fragment = new SupermarketCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SupermarketCategoryPresenter getPresenter() {
        return new SupermarketCategoryPresenter(mContext, this);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            pageDataSource = getArguments().getString("pageDataSource");
            position = getArguments().getInt("position");
        }
        // Left null when the parent is not a SupermarketFragment, and the click listeners then do
        // nothing.
        if (getParentFragment() instanceof SupermarketFragment) {
            supermarketFragment = (SupermarketFragment) getParentFragment();
        }
        productAdapter = new SupermarketCategoryProductAdapter();
        rvProduct.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_5_transparent_vertical));
        rvProduct.setAdapter(productAdapter);
        // Only advances when the last response said hasNext; e.g. from page 1 it sets pageNo to 2
        // before requesting, and a failure rolls it back to 1.
        productAdapter.setOnLoadMoreListener(() -> {
            if (hasNext) {
                isLoadMore = true;
                pageNo++;
                getPageData();
            }
        }, rvProduct);
        // The lambda's position is the adapter index and shadows the field; a child view tap adds
        // the product to the cart if allowed, else opens its detail.
        productAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SupermarketCategoryProduct product = productAdapter.getData().get(position);
            if (product.isCanAddCart()) {
                if (supermarketFragment != null) {
                    supermarketFragment.addCategoryProduct(product);
                }
            } else {
                if (supermarketFragment != null) {
                    supermarketFragment.goProductDetail(product);
                }
            }
        });
        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            SupermarketCategoryProduct product = productAdapter.getData().get(position);
            if (supermarketFragment != null) {
                supermarketFragment.goProductDetail(product);
            }
        });
        if (position == 0) {
            getPageData();
        }
    }

    @Override
    protected void lazyLoadEveryTime() {
        super.lazyLoadEveryTime();
        // Runs on each lazy load, so a tab other than position 0 re-requests its current pageNo
        // every time this hook is called.
        if (position != 0) {
            getPageData();
        }
    }

    public void getPageData() {
        // Without a network no request is made: a pending load-more is rolled back first, and on
        // the first page the error view replaces the list.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getPageData(pageNo, pageDataSource);
        } else {
            loadMoreFailure();
            if (pageNo == 1) {
                nsvSupermarketCategory.setVisibility(View.VISIBLE);
                llErrorView.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                rvProduct.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showProductList(List<SupermarketCategoryProduct> productList, boolean hasNext) {
        this.hasNext = hasNext;
        // The first page replaces the adapter data, or shows the no-data view when the list is
        // null or empty; later pages are appended.
        if (pageNo == 1) {
            if (productList != null && productList.size() > 0) {
                nsvSupermarketCategory.setVisibility(View.GONE);
                rvProduct.setVisibility(View.VISIBLE);
                productAdapter.setNewData(productList);
            } else {
                rvProduct.setVisibility(View.GONE);
                llErrorView.setVisibility(View.GONE);
                nsvSupermarketCategory.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.VISIBLE);
            }
        } else {
            productAdapter.addData(productList);
        }
        if (isLoadMore) {
            isLoadMore = false;
            productAdapter.loadMoreComplete();
        }
        // Set after every response, so a last page with hasNext false turns load-more off.
        productAdapter.setEnableLoadMore(hasNext);
    }

    private void loadMoreFailure() {
        if (isLoadMore) {
            isLoadMore = false;
            pageNo--;
            productAdapter.loadMoreFail();
        }
    }

    @Override
    public void showLoading() {
        // Skipped once the layout already shows content, so load-more requests do not cover the
        // list with the loading view.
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
    public void showError(String e) {
        // A first-page error shows the progress layout's error state with getPageData as retry;
        // later pages only fail the load-more and roll back pageNo.
        if (pageNo == 1) {
            layoutProgress.showError(v -> getPageData());
        } else {
            loadMoreFailure();
        }
    }

    /**
     * 视图事件处理
     */
    void onClick(View v) {
        // The try-again button, wired by the view binding, repeats the request for the current
        // pageNo.
        switch (v.getId()) {
            case R.id.btn_try:
                getPageData();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supermarket_category;
    }
}
