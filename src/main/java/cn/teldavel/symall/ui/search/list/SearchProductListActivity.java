/*
 * Shows a two-column grid of search results, requests them from the presenter in pages of ten, and
 * puts sort check boxes in a list header next to a price filter dialog. Intent extras set the
 * keyword, tag, channel and search type once. Sort and filter clicks change orderType, startPrice
 * and endPrice, and each such change runs initSearchProductList, which resets pageNo to 1. The
 * presenter answers through showProductList, loadMoreCompleted, loadMoreError, showNoDataView and
 * showError. Cart adds store the merchant, warehouse and product id in fields that addToCart then
 * reads.
 */
package cn.teldavel.symall.ui.search.list;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.cart.CartBaseActivity;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.product.entity.ProductInfo;
import cn.teldavel.symall.ui.product.frg.ParamFragment;
import cn.teldavel.symall.ui.search.SearchActivity;
import cn.teldavel.symall.ui.search.frg.SearchProductFilterFragment;
import cn.teldavel.symall.ui.search.list.adapter.SearchProductListAdapter;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.SharedPreferencesUtil;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SearchProductListActivity extends BaseActivity<SearchProductListPresenter> implements SearchProductListContract.IProductListView {
    /**
     * Sort keys passed as orderType to querySearchProductList; the sort check box handler picks
     * among them.
     */
    private static final String PRICE_ASC = "priceAsc";
    private static final String PRICE_DESC = "priceDesc";
    private static final String SALES_VOLUME_ASC = "salesAsc";
    private static final String SALES_VOLUME_DESC = "salesDesc";
    private static final String SCORE_ASC = "scoreAsc";
    private static final String SCORE_DESC ="scoreDesc";

    /**
     * Kept as a string because the presenter takes every paging value as a string.
     */
    private static final String PAGE_SIZE = "10";

    EditText searchEt;

    View layoutProductListContent;
    View layoutProductListErrorView;

    RecyclerView rvProductList;
    LinearLayout noDataView;
    TextView tvNoData;
    ImageView ivProductListToTop;

    /**
     * Sort check boxes keyed by their view ids; the filter box is left out, so clearing the sort
     * state never clears the filter mark.
     */
    private SparseArray<CheckBox> checkBoxArray;

    private CheckBox priceCb;
    private CheckBox salesVolumeCb;
    private CheckBox scoreCb;
    private CheckBox filterCb;

    /**
     * Current price range; "0" and null are the values filterComplete and filterReset restore when
     * no range is chosen.
     */
    private String startPrice = "0";
    private String endPrice = null;
    /**
     * Starts as sales descending to match the sales box checked in initDataAndEvent.
     */
    private String orderType = SALES_VOLUME_DESC;
    /**
     * One-based page to request next; it is advanced only after a page arrives with more pages to
     * follow.
     */
    private int pageNo = 1;
    /**
     * Last hasNext from the presenter; the load-more listener requests nothing while it is false.
     */
    private boolean hasNext;

    /**
     * Click counters per sort box; each click on one box zeroes the other two, so switching away
     * and coming back starts that box's sequence again.
     */
    private int priceCount = 0;
    private int salesVolumeCount = 0;
    private int scoreCount = 0;

    private SearchProductListAdapter productListAdapter;
    private View footerView;
    private String keyword;
    private String channel;
    private List<ProductInfo> totalProductList;
    private String selectedPrice;
    private String tagKey;
    /**
     * True only while a load-more request is pending, so loadMoreError and loadMoreCompleted touch
     * the adapter's load-more state for paged loads and not for a first-page query.
     */
    private boolean isLoad = false;
    private String searchProductType;

    //添加到购物车
    private String merchantCode;
    /**
     * Set by showParamFragment for the product being added and read by addToCart.
     */
    private String warehouse;
    private String productId;

    @Override
    protected int getLayoutId() {
        return R.layout.search_product_list;
    }

    @Override
    protected SearchProductListPresenter getPresenter() {
        return new SearchProductListPresenter(mContext, this);
    }

    /**
     * Reads the intent extras, builds the header with the sort boxes, sets up the grid, wires the
     * listeners, checks the sales box and requests page one; setListener must run after
     * checkBoxArray is filled, or the sort boxes get no click handler.
     */
    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        noDataView.setVisibility(View.GONE);
        tvNoData.setText(R.string.product_list_search_no_data);

        checkBoxArray = new SparseArray<>();
        totalProductList = new ArrayList<>();

        // Each extra is read only if present, so a missing one leaves its field null and that null
        // is passed on to the query.
        if (getIntent() != null) {
            if (getIntent().hasExtra("keyword")) {
                keyword = getIntent().getStringExtra("keyword");
                searchEt.setText(keyword);
            }
            if (getIntent().hasExtra("tagKey")) {
                tagKey = getIntent().getStringExtra("tagKey");
            }
            if (getIntent().hasExtra("channel")) {
                channel = getIntent().getStringExtra("channel");
            }
            if (getIntent().hasExtra("searchType")) {
                searchProductType = getIntent().getStringExtra("searchType");
            }
        }
        // Inflated against the list's parent without attaching, so layout params resolve while the
        // adapter alone owns the header; the sort boxes therefore scroll with the grid.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.search_product_list_header, (ViewGroup) rvProductList.getParent(), false);
        priceCb = headerView.findViewById(R.id.price_cb);
        salesVolumeCb = headerView.findViewById(R.id.sales_volume_cb);
        scoreCb = headerView.findViewById(R.id.score_cb);
        filterCb = headerView.findViewById(R.id.filter_cb);
        checkBoxArray.append(R.id.price_cb, priceCb);
        checkBoxArray.append(R.id.sales_volume_cb, salesVolumeCb);
        checkBoxArray.append(R.id.score_cb, scoreCb);
        // Footer shown under the last page; showProductList and showNoDataView remove it before
        // deciding whether it goes back.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_finnish, (ViewGroup) rvProductList.getParent(), false);

        productListAdapter = new SearchProductListAdapter(this);

        productListAdapter.addHeaderView(headerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rvProductList.setLayoutManager(gridLayoutManager);
        rvProductList.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));
        rvProductList.setAdapter(productListAdapter);
        // Fires when the grid nears its end; isLoad marks the request as a paged load, so the
        // presenter's completion callbacks reset the load-more state.
        productListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                if (hasNext) {
                    isLoad = true;
                    getSearchProductList();
                }
            }
        });
        setListener();
        // Both checked and selected are set so the box shows the default sales sort;
        // salesVolumeCount stays 0, so the first sales click still counts as 1.
        salesVolumeCb.setChecked(true);
        salesVolumeCb.setSelected(true);
        initSearchProductList();
    }

    /**
     * Sends the current keyword, tag, price range, sort and page to the presenter; with no network
     * it goes straight to the error view and leaves pageNo unchanged.
     */
    private void getSearchProductList() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.querySearchProductList(keyword, tagKey, startPrice, endPrice, orderType,
                    String.valueOf(pageNo), PAGE_SIZE, searchProductType, channel);
        } else {
            showError(null);
        }
    }

    /**
     * Each sort change, filter change and retry starts here, so results restart from page one.
     */
    private void initSearchProductList() {
        pageNo = 1;
        getSearchProductList();
    }

    /**
     * Page one replaces the grid and scrolls to the top, and later pages are appended, while
     * totalProductList mirrors everything shown. With hasNext, pageNo moves on, so after page 1
     * the next request asks for 2; otherwise load more is closed and the end footer added.
     */
    @Override
    public void showProductList(List<ProductInfo> productList, boolean hasNext) {
        this.hasNext = hasNext;
        // Removed first so the footer is never added twice and always ends up after the newly
        // added rows.
        productListAdapter.removeFooterView(footerView);

        noDataView.setVisibility(View.GONE);
        rvProductList.setVisibility(View.VISIBLE);
        // Since pageNo only advances when a page arrives, pageNo 1 here means the request was for
        // the first page.
        if (pageNo == 1) {
            totalProductList.clear();
            rvProductList.scrollToPosition(0);
            productListAdapter.setNewData(productList);
        } else {
            productListAdapter.addData(productList);
        }
        totalProductList.addAll(productList);

        if (hasNext) {
            pageNo++;
        } else {

            productListAdapter.loadMoreComplete();
            productListAdapter.setEnableLoadMore(hasNext);
            productListAdapter.addFooterView(footerView);
        }
    }


    /**
     * Clears all three sort boxes, checks the one clicked, zeroes the other two counters, sets
     * orderType and reloads page one.
     */
    private class CheckBoxClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            removeAllChecked();
            switch (view.getId()) {
                case R.id.price_cb:
                    priceCb.setChecked(true);
                    priceCb.setSelected(true);
                    salesVolumeCount = 0;
                    scoreCount = 0;
                    // Odd counts sort ascending and even counts descending: the first click (1)
                    // gives PRICE_ASC with the ascending arrow, the second (2) gives PRICE_DESC,
                    // and the third goes back to ascending.
                    priceCount++;
                            if (priceCount % 2 == 1) {
                                // setCompoundDrawables draws nothing without bounds, so each
                                // drawable is bounded to its minimum size first.
                                Drawable drawable = getResources().getDrawable(R.drawable.price_sort_asce);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                priceCb.setCompoundDrawables(null, null, drawable, null);
                                orderType = PRICE_ASC;
                            } else {
                                Drawable drawable = getResources().getDrawable(R.drawable.price_sort_desc);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                priceCb.setCompoundDrawables(null, null, drawable, null);
                                orderType = PRICE_DESC;
                            }
                    break;
                case R.id.sales_volume_cb:
                    salesVolumeCb.setChecked(true);
                    salesVolumeCb.setSelected(true);
                    scoreCount = 0;
                    priceCount = 0;
                    salesVolumeCount++;
                    // Only the first click sets the sort; later clicks keep SALES_VOLUME_DESC and
                    // just reload.
                    if (salesVolumeCount == 1) {
                        orderType = SALES_VOLUME_DESC;
                    }
                    break;
                case R.id.score_cb:
                    scoreCb.setChecked(true);
                    scoreCb.setSelected(true);
                    priceCount = 0;
                    salesVolumeCount = 0;
                    scoreCount++;
                    // Same pattern as sales: only the first click sets SCORE_DESC, and repeat
                    // clicks reload with the same sort.
                    if (scoreCount == 1) {
                        orderType = SCORE_DESC;
                    }
                    break;
            }
            initSearchProductList();
        }

    }

    /**
     * Opens the filter dialog seeded with the last chosen price tag; complete applies a tag, reset
     * clears it, and recover only restores the filter box mark from the tag it is given.
     */
    private void showFilterFragment() {
        SearchProductFilterFragment searchProductFilterFragment = SearchProductFilterFragment.newInstance(selectedPrice);
        searchProductFilterFragment.setFilterClickCallBacker(new SearchProductFilterFragment.FilterClickCallBacker() {
            @Override
            public void complete(String tag) {
                filterComplete(tag);
            }

            @Override
            public void reset() {
                filterReset();
            }

            @Override
            public void recover(String tag) {
                filterCb.setSelected(!StringUtils.isEmpty(tag));
            }

        });
        searchProductFilterFragment.show(getSupportFragmentManager(), "SearchProductFilterFragment");
    }

    /**
     * A non-empty tag is split at "-", so "100-200" gives startPrice "100" and endPrice "200"; the
     * tag needs text after the dash, since index 1 is read unchecked. An empty or null tag
     * restores "0" and null and unmarks the filter box.
     */
    private void filterComplete(String priceTag) {
        selectedPrice = priceTag;
        if (!StringUtils.isEmpty(priceTag)) {
            String[] price = priceTag.split("-");
            startPrice = price[0];
            endPrice = price[1];
            filterCb.setSelected(true);
        } else {
            startPrice = "0";
            endPrice = null;
            filterCb.setSelected(false);
        }

        initSearchProductList();
    }

    /**
     * Puts the price range back to "0" and null, forgets the saved tag so the next dialog opens
     * with nothing chosen, and reloads page one.
     */
    private void filterReset() {
        selectedPrice = null;
        startPrice = "0";
        endPrice = null;
        filterCb.setSelected(false);

        initSearchProductList();
    }

    /**
     * Bound by the view binding to the search field, back button, cart icon, home button and retry
     * button; tapping the search field opens SearchActivity with the current keyword and tag
     * instead of searching here.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                Intent searchIntent = new Intent(this, SearchActivity.class);
                searchIntent.putExtra("keyword", keyword);
                searchIntent.putExtra("tagKey", tagKey);
                startActivity(searchIntent);
                break;
            case R.id.head_back:
                finish();
                break;
            case R.id.search_cart_img:
                // The cart opens only for a logged-in user, after setting the static flag on
                // CartBaseActivity; otherwise the click does nothing.
                if (CoreApplication.isLogin(mContext)) {
                    CartBaseActivity.isFromCartActivity = true;
                    Intent intent = new Intent(this, CartBaseActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.go_to_home:
                //跳转首页
                Intent intent = new Intent(mContext, IndexActivity.class);
                intent.putExtra("index", 0);
                startActivity(intent);
                // Finishes this screen after starting the home screen with index 0.
                mContext.finish();
                break;

            case R.id.btn_try:
                //重试
                initSearchProductList();
                break;
        }
    }

    /**
     * Acts only for a load-more request; a failed first-page query leaves the load-more state as
     * it is.
     */
    @Override
    public void loadMoreError() {
        if (isLoad) {
            isLoad = false;
            productListAdapter.loadMoreFail();
        }
    }

    /**
     * Closes the pending load-more and keeps it enabled only while hasNext is true.
     */
    @Override
    public void loadMoreCompleted() {
        if (isLoad) {
            isLoad = false;
            productListAdapter.loadMoreComplete();
            productListAdapter.setEnableLoadMore(hasNext);
        }
    }

    @Override
    public void showLoading() {
        MyUtil.showLoadDialog(mContext);
    }

    @Override
    public void showContent() {
        layoutProductListContent.setVisibility(View.VISIBLE);
        layoutProductListErrorView.setVisibility(View.GONE);
    }

    /**
     * errorMsg is not used; the retry button in the error layout reruns page one.
     */
    @Override
    public void showError(String errorMsg) {
        MyUtil.clearLoadDialog();
        layoutProductListContent.setVisibility(View.GONE);
        layoutProductListErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the empty message, drops the end footer and empties the adapter.
     */
    @Override
    public void showNoDataView() {
        noDataView.setVisibility(View.VISIBLE);
        if (null != footerView) {
            productListAdapter.removeFooterView(footerView);
        }
        productListAdapter.setNewData(null);
    }

    /**
     * Each sort box gets its own CheckBoxClickListener, and only the filter box opens the dialog.
     */
    private void setListener() {
        for (int i = 0; i < checkBoxArray.size(); i++) {
            checkBoxArray.valueAt(i).setOnClickListener(new CheckBoxClickListener());
        }

        filterCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterFragment();
            }
        });

        // 滚动超过一定距离后显示回到顶部按钮
        rvProductList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The arrow shows from 480 pixels down: 300 gives 300/48 = 6, which passes the
                // first test, but 300/480 = 0.625 keeps it hidden, while 500 gives 1.04 and shows
                // it; anything under 48 fails the first test.
                int scrollYDistance = getScrollYDistance(recyclerView);

                if ((scrollYDistance/48> 0)) {
                    if (scrollYDistance / 480.0f >= 1) {
                        ivProductListToTop.setVisibility(View.VISIBLE);
                    } else {
                        ivProductListToTop.setVisibility(View.GONE);
                    }
                } else {
                    ivProductListToTop.setVisibility(View.GONE);

                }
            }
        });
        ivProductListToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rvProductList.scrollToPosition(0);
            }
        });
    }

    /**
     * 计算滚动的距离
     */
    public int getScrollYDistance(RecyclerView recyclerView) {
        // The cast holds for the grid because GridLayoutManager extends LinearLayoutManager. The
        // offset is estimated as the first visible position times that row's height minus its top,
        // so position 4, height 300 and top -100 give 1300.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * 重置状态
     */
    private void removeAllChecked() {
        // One neutral icon is built and put only on the price box, the only box that shows a
        // direction arrow.
        Drawable drawable = getResources().getDrawable(R.drawable.price_sort_none);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        for (int i = 0; i < checkBoxArray.size(); i++) {
            CheckBox checkBox = checkBoxArray.valueAt(i);
            checkBox.setChecked(false);
            checkBox.setSelected(false);
            if (checkBoxArray.keyAt(i) ==R.id.price_cb){
                priceCb.setCompoundDrawables(null, null, drawable, null);
            }

        }
        }

    /**
     * A product with more than one specification group opens ParamFragment to pick one; any other
     * product adds one unit directly with an empty SKU and type "common". The fields set here are
     * what addToCart sends.
     */
    public void showParamFragment(ProductInfo productInfo) {
        merchantCode = productInfo.getMerchantCode();
        warehouse = SharedPreferencesUtil.getString("warehouse");
        productId = String.valueOf(productInfo.getId());

        List<String> skuIds = productInfo.getSpecificationGroup();
        if (skuIds != null && skuIds.size() > 1) {
            ParamFragment paramFragment = ParamFragment.newInstance(productInfo);
            paramFragment.show(getSupportFragmentManager(), "paramFragment");

        } else {
            if (NetWorkUtil.isNetworkAvailable(mContext))
                addToCart(productId, "1", "", "common");
        }
    }

    /**
     * count, pro_sku and type go straight to the presenter; with no network nothing is sent and
     * nothing is shown.
     */
    public void addToCart(String productId,String count,String pro_sku,String type) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // The sales account id is always sent empty from here.
            mPresenter.addToCart(merchantCode, warehouse, productId, count, pro_sku, type,"");
        }
    }
    /**
     * Left empty, so a successful add changes nothing on this screen.
     */
    @Override
    public void addToCartSuccess() {

    }
}
