/*
 * Shows a merchant's products in two linked lists: category labels in rvCategory and the products
 * of the selected label, page by page, in rvCategoryProduct. initData supplies the labels and
 * request parameters, picks the starting label and calls getProductList, which asks the presenter
 * for one page. The presenter answers with showMerchantProductList or loadMoreError. A label
 * changes by a tap, by pulling down (previous label) or by pulling up (next label); within a
 * label, the adapter's own load-more fetches further pages. init must run before initData, because
 * getProductList writes to the header view that init inflates.
 */
package cn.teldavel.symall.ui.take_out.merchant.frg.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.product.entity.ProductDetail;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantCategoryLabel;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantCategoryProduct;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantProduct;
import cn.teldavel.symall.ui.take_out.merchant.frg.product.adapter.MerchantCategoryAdapter;
import cn.teldavel.symall.ui.take_out.merchant.frg.product.adapter.MerchantProductAdapter;
import cn.teldavel.symall.ui.take_out.merchant.view.PagerViewBehavior;
import cn.teldavel.symall.ui.take_out.merchant.view.ScrollableViewStatus;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ProductFragment extends BaseMVPFragment<ProductPresenter> implements ProductContract.IProductView, ScrollableViewStatus {

    /**
     * Assigned by ProductFragment_ViewBinding and set back to null by its unbind.
     */
    RecyclerView rvCategory;
    SmartRefreshLayout refreshLayout;
    RecyclerView rvCategoryProduct;
    LinearLayout layoutNoProduct;

    private TakeOutMerchantActivity merchantActivity;
    private MerchantCategoryAdapter merchantCategoryAdapter;
    private MerchantProductAdapter merchantProductAdapter;
    /**
     * Index into labels of the current category; isScrollAble also reads it.
     */
    private int selectedPosition = 0;
    private View productHeaderView;
    private TextView tvHeaderView;
    /**
     * Mark a request started by the pull gestures, so that showMerchantProductList finishes the
     * matching refresh or load-more animation.
     */
    private boolean isSmartLoad = false,  isSmartRefresh = false;
    private String warehouse;
    private String merchantCode;
    private String mLabelId;
    private String productId;
    private boolean isTakeOut;
    private String labelName;
    /**
     * Page number, starting at 1. Page 1 shows the load dialog and replaces the product list;
     * later pages are appended.
     */
    private int pageNo = 1;
    /**
     * Copied from the last response; the adapter's load-more only requests a page while it is
     * true.
     */
    private boolean hasNext = false;
    /**
     * True while an adapter load-more request is pending, so that loadMoreError knows to roll
     * pageNo back.
     */
    private boolean isLoad = false; //上拉

    @Override
    protected int getLayoutId() {
        return R.layout.take_out_frg_merchant_product;
    }

    @Override
    protected ProductPresenter getPresenter() {
        return new ProductPresenter(mContext, this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        if (getActivity() != null && getActivity() instanceof TakeOutMerchantActivity) {
            this.merchantActivity = (TakeOutMerchantActivity) getActivity();
        }
        init();
    }

    private void init() {
        // Starts disabled; showMerchantProductList enables it once a response shows whether a next
        // label exists.
        refreshLayout.setEnableLoadMore(false);
        // Passing the parent with attachToRoot false gives the header proper layout params without
        // adding it to the tree; the product adapter adds it as a header.
        productHeaderView = LayoutInflater.from(mContext).inflate(R.layout.take_out_merchant_product_header, (ViewGroup) rvCategoryProduct.getParent(), false);
        tvHeaderView = (TextView) productHeaderView.findViewById(R.id.tv_category_name);
        // initData creates the adapter too when it runs first; this check keeps whichever instance
        // already exists.
        if (merchantCategoryAdapter == null) {
            merchantCategoryAdapter = new MerchantCategoryAdapter();
        }
        rvCategory.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvCategory.setAdapter(merchantCategoryAdapter);
        merchantCategoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the label that is already selected does nothing. Any other label
                // becomes selected and its products reload from page 1.
                if (selectedPosition != position) {
                    selectedPosition = position;
                    if (!PagerViewBehavior.isTop) {
                        merchantActivity.translateToTop();
                    }
                    merchantCategoryAdapter.setSelectedPosition(position);
                    if (labels != null && labels.size() >= 0) {
                        mLabelId = labels.get(position).getId();
                        labelName = labels.get(position).getName();
                        pageNo = 1;
                        getProductList(mLabelId);
                    }
                }
            }
        });

        merchantProductAdapter = new MerchantProductAdapter();
        rvCategoryProduct.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvCategoryProduct.setItemAnimator(new DefaultItemAnimator());
        rvCategoryProduct.setAdapter(merchantProductAdapter);
        merchantProductAdapter.addHeaderView(productHeaderView);
        merchantProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MerchantProduct item = (MerchantProduct) adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.iv_add:
                        // Products that can't go straight into the cart open the detail screen
                        // instead; addToCart repeats the same check.
                        if (!item.isCanAddCart()) {
                            gotoDetail(item);
                        } else {
                            addToCart(item);
                        }
                        break;
                    case R.id.layout_merchant_product_item:
                        gotoDetail(item);
                        break;
                }
            }
        });
        merchantProductAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When hasNext is false the request is ignored. If a page-2 request fails,
                // loadMoreError sets pageNo back to 1, so a retry asks for page 2 again.
                if (hasNext) {
                    isLoad = true;
                    pageNo++;
                    getProductList(mLabelId);
                }
            }
        }, rvCategoryProduct);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isSmartRefresh = true;

                // A pull-down selects the previous label, for example moving from 3 to 2. Refresh
                // is only enabled when isEnableUp holds, so the selected position is above 0 here.
                selectedPosition = merchantCategoryAdapter.getSelectedPosition();
                selectedPosition--;
                if (labels != null && labels.size() > 0) {
                    mLabelId = labels.get(selectedPosition).getId();
                    labelName = labels.get(selectedPosition).getName();
                }

                // Jumps to the top at once, before the new label's page 1 replaces the list.
                rvCategoryProduct.scrollToPosition(0);

                merchantCategoryAdapter.setSelectedPosition(selectedPosition);

                pageNo = 1;
                getProductList(mLabelId);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A pull-up selects the next label, for example 2 to 3 of 4. It is only enabled
                // when isEnableDown holds, so the incremented index stays inside labels.
                isSmartLoad = true;

                //smart上拉加载更多只做跳转分类，不做触发事件
                selectedPosition = merchantCategoryAdapter.getSelectedPosition();
                selectedPosition++;
                mLabelId = labels.get(selectedPosition).getId();
                labelName = labels.get(selectedPosition).getName();

                rvCategoryProduct.scrollToPosition(0);

                merchantCategoryAdapter.setSelectedPosition(selectedPosition);

                pageNo = 1;
                getProductList(mLabelId);
            }
        });
    }

    /**
     * Null until initData runs; indexed by selectedPosition and by the category adapter's selected
     * position.
     */
    private List<MerchantCategoryLabel> labels;

    /**
     * Stores the request parameters, selects the position of labelId and loads that label's first
     * page. It reads refreshLayout and tvHeaderView, so it must run after init.
     */
    public void initData(MerchantCategoryProduct category, boolean isTakeOut, String warehouse, String merchantCode, String labelId, String productId) {
        this.warehouse = warehouse;
        this.merchantCode = merchantCode;
        this.mLabelId = labelId;
        this.productId = productId;
        this.isTakeOut = isTakeOut;
        if (merchantCategoryAdapter == null) {
            merchantCategoryAdapter = new MerchantCategoryAdapter();
        }
        labels = category.getLabels();

        // For example, label ids a, b and c with labelId b give position 1; an empty labelId gives
        // 0.
        selectedPosition = getLabelPosition(labels, labelId);
        if (labels != null && labels.size() > 0) {
            labelName = labels.get(selectedPosition).getName();
        }
        merchantCategoryAdapter.setSelectedPosition(selectedPosition);
        merchantCategoryAdapter.setNewData(labels);
        // With an empty labelId the request uses the first label, which requires category to have
        // at least one label.
        if (TextUtils.isEmpty(labelId)) {
            mLabelId = category.getLabels().get(0).getId();
            labelName = category.getLabels().get(0).getName();
        }
        getProductList(mLabelId);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
        // Leaves 45 dp under the refresh layout, converted to pixels for this device.
        lp.bottomMargin = DeviceUtil.dp2px(mContext, 45.0F);
        refreshLayout.setLayoutParams(lp);
    }

    /**
     * Linear search that returns the first matching index. It returns 0 for an empty id, a null or
     * empty list, or no match.
     */
    private int getLabelPosition(List<MerchantCategoryLabel> labels, String labelId) {
        if (TextUtils.isEmpty(labelId)) {
            return 0;
        }

        if (labels != null && labels.size() > 0) {
            for (int i = 0; i < labels.size(); i++) {
                if (labelId.equals(labels.get(i).getId())) {
                    return i;
                }
            }
        }

        return 0;
    }

    /**
     * True when a label above the selected one exists.
     */
    private boolean isEnableUp() {
        return merchantCategoryAdapter.getSelectedPosition() != 0;
    }

    /**
     * For example, with 3 labels, position 1 gives 2 < 3 (true) and position 2 gives false.
     * Requires labels to be non-null.
     */
    private boolean isEnableDown() {
        return merchantCategoryAdapter.getSelectedPosition() + 1 < labels.size();
    }

    /**
     * The blocking load dialog is shown only for page 1; the presenter clears it. Without network
     * no request is sent, the header text stays as it was and a pending load-more fails.
     */
    private void getProductList(String mLabelId) {
        if (pageNo == 1) {
            MyUtil.showLoadDialog(mContext);
        }
        String pageNoStr = String.valueOf(pageNo);
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getTakeOutMerchantHomeProductList(merchantCode, warehouse, mLabelId, productId, pageNoStr);
            // The header shows labelName as callers set it just before the request, so it changes
            // when the request is sent, not when the response arrives.
            tvHeaderView.setText(labelName);
            tvHeaderView.setSelected(true);
        } else {
            loadMoreError();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showMerchantProductList(List<MerchantProduct> products, boolean hasNext) {
        this.hasNext = hasNext;
        // Page 1 scrolls back to the top and replaces the data; later pages append to it.
        if (pageNo == 1) {
            rvCategoryProduct.smoothScrollToPosition(0);
            merchantProductAdapter.setNewData(products);
        } else {
            merchantProductAdapter.addData(products);
        }

        // Counts all loaded items, so an empty later page keeps the list visible while earlier
        // pages remain.
        if (merchantProductAdapter.getData().size() <= 0) {
            layoutNoProduct.setVisibility(View.VISIBLE);
        } else {
            layoutNoProduct.setVisibility(View.GONE);
        }

        // Clears every pending-request flag and ends whichever pull gesture started this request.
        isLoad = false;
        if (isSmartLoad) {
            isSmartLoad = false;
            refreshLayout.finishLoadMore();
        }
        if (isSmartRefresh) {
            isSmartRefresh = false;
            refreshLayout.finishRefresh();
        }

        merchantProductAdapter.loadMoreComplete();
        //控制SmartRefreshLayout的上拉下拉是否可用
        refreshLayout.setEnableRefresh(isEnableUp());
        refreshLayout.setEnableLoadMore(isEnableDown());
        //控制rvCategoryProduct的上拉加载更多是否可用
        if (!hasNext) {
            // On the last page the adapter stops asking for more.
            merchantProductAdapter.loadMoreComplete();
            merchantProductAdapter.setEnableLoadMore(hasNext);
            refreshLayout.setEnableLoadMore(isEnableDown());  //记住，这里不能和smartRefreshLayout的事件混在一起
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void loadMoreError() {
        // Acts only for a pending adapter load-more. It rolls pageNo back so a retry asks for the
        // same page again.
        if (isLoad) {
            isLoad = false;
            pageNo--;
            merchantProductAdapter.loadMoreFail();
        }
    }

    @Override
    public void loadMoreCompleted() {
        // Ends a pending load-more and enables further loads only while hasNext is true.
        if (isLoad) {
            isLoad = false;
            merchantProductAdapter.loadMoreComplete();
            merchantProductAdapter.setEnableLoadMore(hasNext);
        }

    }

    /**
     * Does nothing when the user isn't logged in or the fragment isn't hosted by
     * TakeOutMerchantActivity. Otherwise the activity shows the specification choice for a
     * ProductDetail built from the item. Long.parseLong throws NumberFormatException for an id
     * that isn't a decimal number.
     */
    public void addToCart(MerchantProduct item) {
        if (!item.isCanAddCart()) {
            gotoDetail(item);
            return;
        }
        if (!CoreApplication.isLogin(mContext)) {
            return;
        } else {
            if (merchantActivity != null) {
                ProductDetail productDetail = new ProductDetail();
                productDetail.setId(Long.parseLong(item.getId()));
                productDetail.setName(item.getName());
                productDetail.setDefaultProductImage(item.getImage());
                productDetail.setPrice(item.getPrice());
                productDetail.setSpecificationGroup(item.getSpecificationGroup());
                productDetail.setProductSpecifications(item.getProductSpecifications());
                merchantActivity.showSpecificationParam(productDetail);
            }
        }
    }

    /**
     * The take-out flag travels as the string "true" or "false" under "isWm".
     */
    public void gotoDetail(MerchantProduct item) {
        Intent intent = new Intent(mContext, SyDetailActivity.class);
        intent.putExtra("productId", item.getId());
        intent.putExtra("warehouse", warehouse);
        intent.putExtra("merchantCode", merchantCode);
        intent.putExtra("isWm", isTakeOut ? "true" : "false");
        startActivity(intent);
    }

    /**
     * Overrides the pull-down setting until the next response resets it from isEnableUp.
     */
    public void setRefreshLayoutEnable(boolean enable) {
        refreshLayout.setEnableRefresh(enable);
    }

    @Override
    public boolean isScrollAble() {
        // True only when the first label is selected and the product list can't scroll further up.
        return selectedPosition == 0 && !isEnableUp() && !rvCategoryProduct.canScrollVertically(-1);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
