/*
 * Shows a paged two-column product grid for a category, brand or tag set given in the launching
 * intent, with sort, in-stock and filter controls in a list header. Every control change resets
 * pageNo to 1 and calls queryProductList, which hands the current query fields to the presenter.
 * The presenter answers through showProductList, showNoDataView, showError and the load-more
 * callbacks. pageNo, hasNext and isLoad are shared between the adapter's load-more listener and
 * those callbacks: a page that reports more results advances pageNo, and scrolling to the end
 * requests that page. Filter choices come back through completeFilter, which rebuilds brandId,
 * attributeValues and the price bounds before reloading.
 */
package cn.teldavel.symall.ui.product.list;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.cart.CartBaseActivity;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.product.entity.ProductBrand;
import cn.teldavel.symall.ui.product.entity.ProductFilterOption;
import cn.teldavel.symall.ui.product.entity.ProductInfo;
import cn.teldavel.symall.ui.product.frg.ParamFragment;
import cn.teldavel.symall.ui.product.list.adapter.ProductListAdapter;
import cn.teldavel.symall.ui.product.list.frg.ProductListFilterFragment;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.SharedPreferencesUtil;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;
import cn.teldavel.symall.widget.CommonTopView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductListActivity extends BaseActivity<ProductListPresenter> implements ProductListContract.IProductListView {

    @BindView(R.id.product_list_top)
    CommonTopView viewTitle;
    @BindView(R.id.layout_product_list_content)
    View layoutProductListContent;
    @BindView(R.id.layout_product_list_error_view)
    View layoutProductListErrorView;
    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;
    @BindView(R.id.layout_product_list_no_data)
    LinearLayout noDataView;
    @BindView(R.id.product_list_to_top_img)
    ImageView ivProductListToTop;

    private ProductListAdapter productListAdapter;
    /**
     * Holds only the two sort boxes, keyed by view id. The shared click listener and
     * removeAllChecked walk it, so the in-stock and filter boxes keep their own state when the
     * sort changes.
     */
    private SparseArray<CheckBox> checkBoxArray;
    private CheckBox priceCb, salesVolumeCb, filterCb, availableCb;

    private View footerView;
    /**
     * Sent to the presenter as a string, like every other query value except the stock flag.
     */
    private static final String pageSize = "10";
    /**
     * Starts true to match the in-stock box, which initDataAndEvent checks.
     */
    private boolean isStockEffective = true;
    private static final String PRICE_ASC = "priceAsc";
    private static final String PRICE_DESC = "priceDesc";
    private static final String SALES_VOLUME_DESC = "salesDesc";
    private static final String SALES_VOLUME_ASC = "salesAsc";
    /**
     * Sales-descending is the default sort unless the intent supplies an orderType.
     */
    private String orderType = SALES_VOLUME_DESC;
    /**
     * Last hasNext flag from the server; the load-more listener only queries while it is true.
     */
    private boolean hasNext;
    private String productCategoryId, productCategoryName;
    /**
     * Page the next query asks for. Page 1 replaces the adapter data and any higher page appends
     * to it.
     */
    private int pageNo = 1;
    /**
     * priceCount's parity picks the price direction. salesVolumeCount counts sales taps since
     * another sort was chosen.
     */
    private int priceCount = 0, salesVolumeCount = 0;
    /**
     * True only while a load-more query is in flight, so the load-more callbacks touch the adapter
     * only for those queries.
     */
    private boolean isLoad = false;
    /**
     * Mirror of every item loaded so far; it is cleared whenever page 1 arrives.
     */
    private List<ProductInfo> totalProductList;
    private String merchantCode, warehouse, productId;

    private ProductListFilterFragment filterFragment;
    private ProductBrand selectedBrand;
    /**
     * Keys are attribute ids; completeFilter writes them in front of each option name in
     * attributeValues.
     */
    private Map<Long,ProductFilterOption> selectedFilterAttributeMap;
    /**
     * Expected in "start-end" form, which completeFilter splits on '-'.
     */
    private String selectedPrice;

    private String title, attributeValues;

    private String startPrice, endPrice, brandId, tagIds;

    @Override
    protected ProductListPresenter getPresenter() {
        return new ProductListPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_list_new;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();

        noDataView.setVisibility(View.GONE);

        // Only categoryId, categoryName, title and tagIds are read unconditionally. orderType and
        // brandId override their defaults only when the extra is present.
        if (getIntent() != null) {
            productCategoryId = getIntent().getStringExtra("categoryId");
            productCategoryName = getIntent().getStringExtra("categoryName");

            if(getIntent().hasExtra("orderType")) {
                orderType = getIntent().getStringExtra("orderType");
            }
            if(getIntent().hasExtra("brandId")) {
                brandId = getIntent().getStringExtra("brandId");
            }
            title = getIntent().getStringExtra("title");
            tagIds = getIntent().getStringExtra("tagIds");

            // Names may arrive URL-encoded. If decoding fails, the raw value stays in use.
            if (!TextUtils.isEmpty(productCategoryName)) {
                try {
                    productCategoryName = URLDecoder.decode(productCategoryName, "utf-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(title)) {
                try {
                    title = URLDecoder.decode(title, "utf-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }

        // A non-empty title wins over the category name for the top bar.
        viewTitle.setCenterMsg(!TextUtils.isEmpty(title) ? title : productCategoryName);
        checkBoxArray = new SparseArray<>();
        totalProductList = new ArrayList<>();

        // Inflated against the RecyclerView's parent only for layout params, not attached. The
        // adapter adds it as a header, so products start at adapter position 1.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.product_list_header, (ViewGroup) rvProductList.getParent(), false);
        priceCb = (CheckBox) headerView.findViewById(R.id.price_cb);
        salesVolumeCb = (CheckBox) headerView.findViewById(R.id.sales_volume_cb);
        availableCb = (CheckBox) headerView.findViewById(R.id.available_cb);
        filterCb = (CheckBox) headerView.findViewById(R.id.filter_cb);
        // Shown only after the last page has loaded, as a marker that there is nothing more.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_finnish, (ViewGroup) rvProductList.getParent(), false);

        checkBoxArray.append(R.id.price_cb, priceCb);
        checkBoxArray.append(R.id.sales_volume_cb, salesVolumeCb);

        productListAdapter = new ProductListAdapter(this);
        productListAdapter.addHeaderView(headerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rvProductList.setLayoutManager(gridLayoutManager);
        rvProductList.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));
        rvProductList.setAdapter(productListAdapter);
        productListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more requests arrive whenever the end is reached. A query is sent only if
                // the last page said more exist, and isLoad marks it as a load-more call.
                if (hasNext) {
                    isLoad = true;
                    queryProductList();
                }
            }
        });

        // Checked before setListener registers the in-stock change listener, so this does not
        // trigger an extra query. The initial query is the one at the end of this method.
        salesVolumeCb.setChecked(true);
        availableCb.setChecked(true);

        salesVolumeCb.setSelected(true);
        availableCb.setSelected(true);

        setListener();
        queryProductList();
    }

    @Override
    public void loadMoreError() {
        // The presenter calls this after every failed query, so the isLoad guard keeps plain
        // reloads from touching the adapter's load-more state.
        if (isLoad) {
            isLoad = false;
            productListAdapter.loadMoreFail();
        }
    }

    @Override
    public void loadMoreCompleted() {
        if (isLoad) {
            isLoad = false;
            productListAdapter.loadMoreComplete();
            // Stops further load-more requests once the last page has arrived.
            productListAdapter.setEnableLoadMore(hasNext);
        }
    }

    @Override
    public void showLoading() {
        MyUtil.showLoadDialog(mContext);
    }

    @Override
    public void showContent() {
        MyUtil.clearLoadDialog();
        layoutProductListContent.setVisibility(View.VISIBLE);
        layoutProductListErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showError(String msg) {
        MyUtil.clearLoadDialog();
        layoutProductListContent.setVisibility(View.GONE);
        layoutProductListErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoDataView() {
        // Any empty result, whichever page asked for it, clears all adapter data and the
        // end-of-list footer.
        noDataView.setVisibility(View.VISIBLE);
        if(footerView != null) {
            productListAdapter.removeFooterView(footerView);
        }
        productListAdapter.setNewData(null);
    }

    @Override
    public void addToCartSuccess() {

    }

    @OnClick({R.id.go_to_home, R.id.btn_try})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_to_home:
                Intent intent = new Intent(mContext, IndexActivity.class);
                intent.putExtra("index", 0);
                startActivity(intent);
                mContext.finish();
                break;
            case R.id.btn_try:
                // Retry starts again from the first page with the current sort and filters.
                pageNo = 1;
                queryProductList();
                break;
        }
    }

    private void queryProductList() {
        // When offline, nothing is sent and the error view shows; its retry button calls back
        // here.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.queryProductList(productCategoryId,
                    brandId,
                    tagIds,
                    startPrice,
                    endPrice,
                    isStockEffective,
                    orderType,
                    attributeValues,
                    String.valueOf(pageNo),
                    pageSize
            );
        } else {
            showError(null);
        }
    }

    @Override
    public void showProductList(List<ProductInfo> list, boolean hasNext) {
        this.hasNext = hasNext;
        // Removed first so that, when the last page arrives, the footer is re-added once and ends
        // up after the new items.
        productListAdapter.removeFooterView(footerView);
        noDataView.setVisibility(View.GONE);
        rvProductList.setVisibility(View.VISIBLE);

        // Page 1 means a fresh query: scroll back to the top and replace the data rather than
        // append.
        if (pageNo == 1) {
            totalProductList.clear();
            rvProductList.scrollToPosition(0);
            productListAdapter.setNewData(list);
        } else {
            productListAdapter.addData(list);
        }
        totalProductList.addAll(list);

        // If page 1 reports hasNext, pageNo becomes 2 and the next load-more query asks for page
        // 2. Otherwise load-more is switched off and the footer is shown.
        if (hasNext) {
            pageNo++;
        } else {
            productListAdapter.loadMoreComplete();
            productListAdapter.setEnableLoadMore(hasNext);
            productListAdapter.addFooterView(footerView);
        }
    }

    /**
     * Stores merchantCode, warehouse and productId in fields that addToCart reads, so this must
     * run before addToCart for those values to be set.
     */
    public void showParamFragment(ProductInfo info) {
        merchantCode = info.getMerchantCode();
        warehouse = SharedPreferencesUtil.getString("warehouse");
        productId = String.valueOf(info.getId());
        List<String> specificationGroup = info.getSpecificationGroup();
        // Products with more than one specification group open a ParamFragment to choose from.
        // Others add one unit straight away with empty spec values and source "common".
        if(specificationGroup != null && specificationGroup.size() > 1) {
            ParamFragment paramFragment = ParamFragment.newInstance(info);
            paramFragment.show(getSupportFragmentManager(), "paramFragment");
        } else {
            if(NetWorkUtil.isNetworkAvailable(mContext)) {
                addToCart(productId, "1", "","common");
            }
        }
    }

    public void addToCart(String productId, String quantity, String specValues, String source) {
        if(NetWorkUtil.isNetworkAvailable(mContext)) {
            // merchantCode and warehouse come from the fields set in showParamFragment. source is
            // passed as the cart type and the sales account id as an empty string.
            mPresenter.addToCart(merchantCode, warehouse, productId, quantity, specValues, source, "");
        }
    }

    private void setListener() {
        viewTitle.setRightCallBack(new CommonTopView.RightCallBack() {
            @Override
            public void actionRight(int actionId) {
                // Opens the cart only when logged in; otherwise this callback does nothing.
                if (CoreApplication.isLogin(mContext)) {
                    CartBaseActivity.isFromCartActivity = true;
                    startActivity(new Intent(mContext, CartBaseActivity.class));
                }
            }
        });

        for (int i = 0; i < checkBoxArray.size(); i++) {
            checkBoxArray.valueAt(i).setOnClickListener(new CheckBoxClickListener());
        }

        // Toggling stock-only changes the query flag and reloads from page 1. The selected state
        // mirrors checked so the drawable state follows it.
        availableCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                availableCb.setSelected(isChecked);
                isStockEffective = isChecked;
                pageNo = 1;
                queryProductList();
            }
        });

        filterCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterFragment();
            }
        });

        rvProductList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int position = getScrollYDistance(recyclerView);
                // Both checks together show the back-to-top button only once the estimated scroll
                // reaches 480 px. For example, 300 keeps it hidden and 500 shows it.
                if (position / 48 > 0) {
                    if ((position / 480.0F) >= 1.0F)
                        ivProductListToTop.setVisibility(View.VISIBLE);
                    else ivProductListToTop.setVisibility(View.GONE);
                } else ivProductListToTop.setVisibility(View.GONE);
            }
        });

        ivProductListToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvProductList.scrollToPosition(0);
            }
        });
    }

    /**
     * Estimates the vertical scroll as the first visible position times that view's height, minus
     * its top. Position 3 with height 200 and top -50 gives 600 + 50 = 650. The cast holds because
     * GridLayoutManager extends LinearLayoutManager.
     */
    public int getScrollYDistance(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * Unchecks and deselects both sort boxes and gives the price box its neutral arrow. The click
     * listener then re-marks the tapped box.
     */
    private void removeAllChecked() {
        Drawable default_drawable = getResources().getDrawable(R.drawable.price_sort_none);
        default_drawable.setBounds(0, 0, default_drawable.getMinimumWidth(), default_drawable.getMinimumHeight());
        for (int i = 0; i < checkBoxArray.size(); i++) {
            checkBoxArray.valueAt(i).setChecked(false);
            checkBoxArray.valueAt(i).setSelected(false);
            if (checkBoxArray.keyAt(i) == R.id.price_cb) {
                priceCb.setCompoundDrawables(null, null, default_drawable, null);
            }
        }
    }

    private class CheckBoxClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            removeAllChecked();
            switch (v.getId()) {
                case R.id.price_cb:
                    priceCb.setChecked(true);
                    priceCb.setSelected(true);
                    salesVolumeCount = 0;
                    priceCount++;
                    // Odd counts sort ascending and even counts descending: the first price tap
                    // gives priceAsc, the second priceDesc, the third priceAsc again.
                    if (priceCount % 2 == 1) {
                        Drawable asc_drawable = getResources().getDrawable(R.drawable.price_sort_asce);
                        asc_drawable.setBounds(0, 0, asc_drawable.getMinimumWidth(), asc_drawable.getMinimumHeight());
                        priceCb.setCompoundDrawables(null, null, asc_drawable, null);
                        orderType = PRICE_ASC;
                    } else {
                        Drawable desc_drawable = getResources().getDrawable(R.drawable.price_sort_desc);
                        desc_drawable.setBounds(0, 0, desc_drawable.getMinimumWidth(), desc_drawable.getMinimumHeight());
                        priceCb.setCompoundDrawables(null, null, desc_drawable, null);
                        orderType = PRICE_DESC;
                    }
                    pageNo = 1;
                    queryProductList();
                    break;
                case R.id.sales_volume_cb:
                    // Clearing priceCount means the next price tap after a sales tap starts again
                    // at ascending.
                    priceCount = 0;
                    salesVolumeCount++;
                    salesVolumeCb.setChecked(true);
                    salesVolumeCb.setSelected(true);
                    // Only the first tap after another sort queries. Further taps just keep sales
                    // checked and leave pageNo as it is.
                    if (salesVolumeCount == 1) {
                        orderType = SALES_VOLUME_DESC;
                        pageNo = 1;
                        queryProductList();
                    }
                    break;
            }
        }
    }

    public void showFilterFragment() {
        // A new fragment is built on each call, seeded with the category and the stored brand,
        // attributes and price.
        filterFragment = ProductListFilterFragment.newInstance(productCategoryId, selectedBrand, selectedFilterAttributeMap, selectedPrice);
        filterFragment.show(getSupportFragmentManager(), "ProductListFilterFragment");
    }

    /**
     * An empty selection acts as a full reset. Otherwise the query fields follow the selection, a
     * brand from the intent stays unless a chosen brand is removed, and the list reloads from page one.
     */
    public void completeFilter(ProductBrand selectedBrand, Map<Long,ProductFilterOption> selectedFilterAttributeMap, String selectedPrice) {
        // Captured before the field is overwritten, so it records whether a brand had been chosen
        // in the filter before this call.
        boolean hadBrand = this.selectedBrand != null;
        this.selectedBrand = selectedBrand;
        this.selectedFilterAttributeMap = selectedFilterAttributeMap;
        this.selectedPrice = selectedPrice;
        if(selectedBrand == null && (selectedFilterAttributeMap == null || selectedFilterAttributeMap.size() <= 0) && TextUtils.isEmpty(selectedPrice)) {
            filterCb.setSelected(false);
            resetFilter();
        } else {
            filterCb.setSelected(true);
            pageNo = 1;
            if(selectedBrand != null) {
                brandId = String.valueOf(selectedBrand.getId());
            } else if (hadBrand) {
                brandId = null;
            }
            if(selectedFilterAttributeMap != null && selectedFilterAttributeMap.size() > 0) {
                StringBuffer valuesBuf = new StringBuffer();
                for(Long key : selectedFilterAttributeMap.keySet()) {
                    ProductFilterOption value = selectedFilterAttributeMap.get(key);
                    valuesBuf.append(key)
                            .append(":")
                            .append(value.getName())
                            .append("|");
                }
                // Drops the trailing separator. For example, {12 → option "Red", 15 → option "XL"}
                // builds "12:Red|15:XL|", which becomes "12:Red|15:XL" (key order follows the
                // map).
                attributeValues = valuesBuf.subSequence(0, valuesBuf.lastIndexOf("|")).toString();
            } else {
                attributeValues = null;
            }
            if(!TextUtils.isEmpty(selectedPrice)) {
                // For example, "100-200" gives startPrice "100" and endPrice "200".
                String[] priceArray = selectedPrice.split("-");
                startPrice = priceArray[0];
                endPrice = priceArray[1];
            } else {
                startPrice = null;
                endPrice = null;
            }

            queryProductList();
        }
    }

    /**
     * Clears every filter field, including a brandId that came from the intent, and reloads page
     * 1. filterCb's selected state is left to the caller.
     */
    public void resetFilter() {
        selectedBrand = null;
        selectedFilterAttributeMap = null;
        selectedPrice = null;
        attributeValues = null;
        brandId = null;
        startPrice = null;
        endPrice = null;
        pageNo = 1;

        queryProductList();
    }

    /**
     * Resyncs the filter box highlight with the stored selection without querying. It stays
     * selected if a brand, any attribute or a price range is stored.
     */
    public void recoverFilter() {
        if(selectedBrand != null || (selectedFilterAttributeMap != null && selectedFilterAttributeMap.size() > 0) || !TextUtils.isEmpty(selectedPrice)) {
            filterCb.setSelected(true);
        } else {
            filterCb.setSelected(false);
        }
    }
}
