/*
 * Shows village product search results in a paged two-column grid with a sort header, a price
 * filter dialog and a cart bar. initDataAndEvent wires the views, then loads page one and the cart
 * summary. Sort and filter changes update orderType, startPrice and endPrice and call
 * initSearchProduct, which resets pageNo before asking the presenter. The presenter answers
 * through showProductList, which replaces or appends items depending on pageNo. The load-more
 * listener and showProductList share pageNo, hasNext and isLoadMore. Adding to cart goes through
 * the presenter, and a successful add leads back through notifyAllActivity to a cart refetch and
 * showCartInfo.
 */
package cn.teldavel.symall.ui.extension_function.village.product.list;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.extension_function.village.cart.entity.VillageCartInfo;
import cn.teldavel.symall.ui.extension_function.village.cart.frg.VillageCartFragment;
import cn.teldavel.symall.ui.extension_function.village.home.VillageHomeActivity;
import cn.teldavel.symall.ui.extension_function.village.product.specification.VillageProductSpecificationFragment;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.index.entity.FestivalInfo;
import cn.teldavel.symall.ui.order.confirm.ConfirmOrderActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.product.entity.ProductInfo;
import cn.teldavel.symall.ui.product.entity.label.ProductIdCard;
import cn.teldavel.symall.ui.search.SearchActivity;
import cn.teldavel.symall.ui.search.frg.SearchProductFilterFragment;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.PriceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.NewFlowLayout;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.textview.TagTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 普通搜索列表
 */

public class VillageProductListActivity extends BaseActivity<ProductListPresenter> implements VillageProductListContract.IProductListView {

    @BindView(R.id.layout_product_list_content)
    View layoutProductListContent;
    /**
     * Progress layout whose content state gates showLoading and showContent.
     */
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.layout_product_list_error_view)
    View layoutProductListErrorView;
    @BindView(R.id.rv_productList)
    RecyclerView rvProductList;
    /**
     * Back-to-top button; the scroll listener shows it only once the estimated scroll reaches 480
     * pixels.
     */
    @BindView(R.id.iv_product_list_to_top)
    ImageView ivProductListToTop;
    @BindView(R.id.tv_cart_number)
    TextView tvCartNumber;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.tv_cart_amount)
    TextView tvCartAmount;
    @BindView(R.id.tv_cart_amount_desc)
    TextView tvCartAmountDesc;
    @BindView(R.id.tv_go_confirm)
    TextView tvGoConfirm;


    private static final String PAGE_SIZE = "10";
    /**
     * Search text from the launching intent's "keyword" extra; it is sent with every page request
     * and handed back to SearchActivity when the search box is tapped.
     */
    private String keyword;
    /**
     * Raw price range from the filter dialog in "low-high" form, kept so the dialog reopens with
     * it; null after a reset.
     */
    private String selectedPrice;
    /**
     * Lower price bound sent with each request; "0" whenever no range is chosen.
     */
    private String startPrice = "0";
    /**
     * Upper price bound sent with each request; null whenever no range is chosen.
     */
    private String endPrice = null;
    /**
     * Sort key sent with each request; starts at sales descending to match the sales box checked
     * in initDataAndEvent.
     */
    private String orderType = SALES_VOLUME_DESC;
    private static final String PRICE_ASC = "priceAsc";//价格正序
    private static final String PRICE_DESC = "priceDesc";//价格逆序
    private static final String SALES_VOLUME_DESC = "salesDesc";//销量逆序
    private static final String SALES_VOLUME_ASC = "salesAsc";//销量正序
    private static final String SCORE_DESC = "scoreDesc";//积分逆序
    private static final String SCORE_ASC = "scoreAsc";//积分正序
    /**
     * Copied from VillageHomeActivity.selfId once at start-up and used for cart calls; zero or
     * less hides the cart bar.
     */
    private long selfId;
    /**
     * One-based page index: 1 means replace the list, anything higher means append.
     */
    private int pageNo = 1;
    /**
     * Whether the last response reported more pages; the load-more listener requests the next page
     * only when this is true.
     */
    private boolean hasNext = false;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    @BindView(R.id.et_search)
    EditText searchEt;
    //排序选择器的选中数量
    private int priceCount = 0;
    private int salesVolumeCount = 0;
    private int scoreCount = 0;
    private SearchProductListAdapter searchProductListAdapter;
    /**
     * Set just before a next-page request so showProductList knows to end the adapter's load-more
     * state.
     */
    private boolean isLoadMore = false;
    /**
     * Maps the header's view ids to the three sort boxes; the filter box is kept out, so clearing
     * sort state never unchecks it.
     */
    private SparseArray<CheckBox> checkBoxArray;
    private CheckBox priceCb;
    private CheckBox salesVolumeCb;
    private CheckBox scoreCb;
    private CheckBox filterCb;
    /**
     * Footer shown under the last item once no page remains; removed at the start of each result
     * so it is never added twice.
     */
    private View footerView;
    /**
     * Last cart summary from the presenter; showCartFragment and goConfirm read it.
     */
    private VillageCartInfo cartInfo;
    /**
     * Held so a visible picker is dismissed before a new one opens.
     */
    private VillageProductSpecificationFragment specificationFragment;
    private VillageCartFragment cartFragment;

    @Override
    protected ProductListPresenter getPresenter() {
        return new ProductListPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        // Read once here; searchProduct reads the static field again on each call.
        selfId = VillageHomeActivity.selfId;
        Intent intent = getIntent();
        keyword = intent.getStringExtra("keyword");
        searchEt.setText(keyword);
        noDataView.setVisibility(View.GONE);
        tvNoData.setText(R.string.product_list_search_no_data);
        checkBoxArray = new SparseArray<>();
        // Inflating against the list's parent without attaching gives the header fitting layout
        // params; as the adapter header it then takes adapter position 0.
        View inflater = LayoutInflater.from(mContext).inflate(R.layout.search_product_list_header, (ViewGroup) rvProductList.getParent(), false);
        priceCb = (CheckBox) inflater.findViewById(R.id.price_cb);
        salesVolumeCb = (CheckBox) inflater.findViewById(R.id.sales_volume_cb);
        scoreCb = (CheckBox) inflater.findViewById(R.id.score_cb);
        filterCb = (CheckBox) inflater.findViewById(R.id.filter_cb);

        checkBoxArray.append(R.id.price_cb, priceCb);
        checkBoxArray.append(R.id.sales_volume_cb, salesVolumeCb);
        checkBoxArray.append(R.id.score_cb, scoreCb);
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_finnish, (ViewGroup) rvProductList.getParent(), false);
        searchProductListAdapter = new SearchProductListAdapter(this);
        searchProductListAdapter.addHeaderView(inflater);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rvProductList.setLayoutManager(manager);
        rvProductList.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));
        rvProductList.setAdapter(searchProductListAdapter);
        // Runs when the list nears its end. Offline it marks the load as failed. Otherwise it
        // fetches only when the last page said more exist, advancing pageNo before the request.
        // When hasNext is false it does nothing.
        searchProductListAdapter.setOnLoadMoreListener(() -> {
            if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                searchProductListAdapter.loadMoreFail();
                return;
            }
            if (hasNext) {
                isLoadMore = true;
                pageNo++;
                searchProduct();
            }
        }, rvProductList);

        searchProductListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter mAdapter, View view, int position) {
                ProductInfo productInfo = searchProductListAdapter.getItem(position);
                if (productInfo == null) {
                    return;
                }
                goProductDetail(productInfo);
            }
        });
        setListener();
        // The sales box starts checked to match the default orderType; salesVolumeCount stays 0,
        // so the user's first tap on it still counts as the first.
        salesVolumeCb.setChecked(true);
        salesVolumeCb.setSelected(true);
        // Loads page one, then the cart summary; each returns early when offline.
        initSearchProduct();
        getCartInfo();
    }

    /**
     * Gives the three sort boxes one shared click handler and the filter box its dialog. The list
     * gets a scroll listener that drives the back-to-top button.
     */
    private void setListener() {
        for (int i = 0; i < checkBoxArray.size(); i++) {
            checkBoxArray.valueAt(i).setOnClickListener(new CheckBoxClickListener());
        }
        filterCb.setOnClickListener(v -> showFilterFragment());
        rvProductList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int scrollYDistance = getScrollYDistance(recyclerView);
                // Two thresholds on the estimated distance: under 48 the button is hidden, from 48
                // to 479 it is still hidden, and from 480 on it shows. For example 300 hides it
                // and 600 shows it.
                if (scrollYDistance / 48 > 0) {
                    if (scrollYDistance / 480f >= 1) {
                        ivProductListToTop.setVisibility(View.VISIBLE);
                    } else {
                        ivProductListToTop.setVisibility(View.GONE);
                    }
                } else {
                    ivProductListToTop.setVisibility(View.GONE);
                }
            }
        });
        ivProductListToTop.setOnClickListener(v -> rvProductList.scrollToPosition(0));
    }

    /**
     * Estimates scroll offset from the first visible view only: its adapter position times its
     * height, minus its top. Position 4 with height 300 and top -100 gives 4*300+100 = 1300.
     * Positions count adapter items including the header, so in the two-column grid each item adds
     * a full item height. The cast holds because GridLayoutManager extends LinearLayoutManager.
     */
    public int getScrollYDistance(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * Handles taps on the three sort boxes. Every tap first clears all three, then checks the
     * tapped one, zeroes the other two counters, sets orderType and reloads page one.
     */
    private class CheckBoxClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            removeAllChecked();
            switch (v.getId()) {
                case R.id.price_cb:
                    priceCb.setChecked(true);
                    priceCb.setSelected(true);
                    salesVolumeCount = 0;
                    scoreCount = 0;
                    priceCount++;
                    // Odd tap counts sort ascending and even ones descending: taps 1, 2, 3 give
                    // priceAsc, priceDesc, priceAsc. Tapping another box zeroes priceCount, so
                    // coming back starts at ascending.
                    if (priceCount % 2 == 1) {
                        Drawable drawableRight = getResources().getDrawable(R.drawable.price_sort_asce);
                        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                        priceCb.setCompoundDrawables(null, null, drawableRight, null);
                        orderType = PRICE_ASC;
                    } else {
                        Drawable drawableRight = getResources().getDrawable(R.drawable.price_sort_desc);
                        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                        priceCb.setCompoundDrawables(null, null, drawableRight, null);
                        orderType = PRICE_DESC;
                    }
                    break;
                case R.id.sales_volume_cb:
                    salesVolumeCb.setChecked(true);
                    salesVolumeCb.setSelected(true);
                    scoreCount = 0;
                    priceCount = 0;
                    salesVolumeCount++;
                    // Only the first tap in a row sets the key; further taps leave orderType as
                    // salesDesc and just reload.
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
                    // As with sales, only the first tap sets scoreDesc; repeats reload with the
                    // same key.
                    if (scoreCount == 1) {
                        orderType = SCORE_DESC;
                    }
                    break;
            }
            // Reached on every tap, even a repeat on the same box, so the list always restarts
            // from page one.
            initSearchProduct();
        }
    }

    /**
     * Unchecks and deselects all three sort boxes and swaps the price arrow back to its neutral
     * icon. Bounds are set because setCompoundDrawables draws a drawable at its own bounds.
     */
    private void removeAllChecked() {
        Drawable stopDrawableRight = getResources().getDrawable(R.drawable.price_sort_none);
        stopDrawableRight.setBounds(0, 0, stopDrawableRight.getMinimumWidth(), stopDrawableRight.getMinimumHeight());
        for (int i = 0; i < checkBoxArray.size(); i++) {
            checkBoxArray.valueAt(i).setChecked(false);
            checkBoxArray.valueAt(i).setSelected(false);
            if (checkBoxArray.keyAt(i) == R.id.price_cb) {
                priceCb.setCompoundDrawables(null, null, stopDrawableRight, null);
            }
        }
    }

    /**
     * Requests the current pageNo with the current keyword, sort and price range; offline it sends
     * nothing, so no result callback follows.
     */
    private void searchProduct() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.searchProduct(VillageHomeActivity.selfId, keyword, orderType, startPrice, endPrice, pageNo);
        }
    }

    /**
     * Resets to page one only when online, so an offline call leaves pageNo unchanged.
     */
    private void initSearchProduct() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            pageNo = 1;
            searchProduct();
        }
    }

    @Override
    public void showProductList(List<ProductInfo> products, boolean hasNext) {
        this.hasNext = hasNext;
        // Removed first so a later page does not stack a second footer.
        searchProductListAdapter.removeFooterView(footerView);
        noDataView.setVisibility(View.GONE);
        rvProductList.setVisibility(View.VISIBLE);
        if (pageNo == 1) {
            rvProductList.scrollToPosition(0);
            searchProductListAdapter.setNewData(products);
        } else {
            searchProductListAdapter.addData(products);
        }

        // Ends the adapter's loading state only for requests started by the load-more listener.
        if (isLoadMore) {
            isLoadMore = false;
            searchProductListAdapter.loadMoreComplete();
        }
        searchProductListAdapter.setEnableLoadMore(hasNext);
        if (!hasNext) {
            searchProductListAdapter.addFooterView(footerView);
        }
    }

    /**
     * Opens the price filter dialog preselected with the last range. complete applies a range and
     * reset clears it. recover only restores the filter box highlight from the given range,
     * without searching.
     */
    private void showFilterFragment() {
        SearchProductFilterFragment searchProductFilterFragment = SearchProductFilterFragment.newInstance(selectedPrice);
        searchProductFilterFragment.setFilterClickCallBacker(new SearchProductFilterFragment.FilterClickCallBacker() {
            @Override
            public void complete(String selectPrice) {
                filterComplete(selectPrice);
            }

            @Override
            public void reset() {
                filterReset();
            }

            @Override
            public void recover(String selectPrice) {
                filterCb.setSelected(!StringUtils.isEmpty(selectPrice));
            }
        });
        searchProductFilterFragment.show(getSupportFragmentManager(), "SearchProductFilterFragment");
    }

    /**
     * Applies a range in "low-high" form: "50-100" gives startPrice "50" and endPrice "100" and
     * highlights the filter box. An empty value restores the defaults. Either way the list reloads
     * from page one.
     */
    private void filterComplete(String selectPrice) {
        selectedPrice = selectPrice;
        if (!StringUtils.isEmpty(selectPrice)) {
            String[] strings = selectPrice.split("-");
            startPrice = strings[0];
            endPrice = strings[1];
            filterCb.setSelected(true);
        } else {
            startPrice = "0";
            endPrice = null;
            filterCb.setSelected(false);
        }
        initSearchProduct();
    }

    /**
     * Same end state as filterComplete with an empty value, but also clears selectedPrice to null.
     */
    private void filterReset() {
        selectedPrice = null;
        startPrice = "0";
        endPrice = null;
        filterCb.setSelected(false);
        initSearchProduct();
    }

    /**
     * Binds one product per grid cell; it is static and reaches the activity through the held
     * reference only to open the specification picker.
     */
    public static class SearchProductListAdapter extends BaseQuickAdapter<ProductInfo, BaseViewHolder> {
        private Drawable drawableMerchantGo;
        private VillageProductListActivity activity;
        private final FestivalInfo festivalInfo;

        public SearchProductListAdapter(VillageProductListActivity activity) {
            super(R.layout.product_list_item);
            this.activity = activity;
            // Festival settings are read once per adapter into a final field, so a later change
            // shows only with a new adapter.
            festivalInfo = (FestivalInfo) SharedPreferencesUtil.getObjectFromShare(mContext, "festivalInfo");
            getDrawable();
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductInfo item) {
            ImageView searchProductImg = helper.getView(R.id.search_product_img);
            ImageView activeBottomImg = helper.getView(R.id.second_preferential_img);
            FrameLayout flSellOut = helper.getView(R.id.fl_sellout);
            TextView tvReason = helper.getView(R.id.tv_reason);
            TextView searchProductName = helper.getView(R.id.search_product_name);
            NewFlowLayout productLabels = helper.getView(R.id.layout_product_labels);
            TextView tvCurrentPrice = helper.getView(R.id.product_current_price);
            TextView tvMarketPrice = helper.getView(R.id.product_market_price);
            ImageView ivBuy = helper.getView(R.id.iv_buy);
            TagTextView tvMerchantName = helper.getView(R.id.tv_merchant_name);
            // A null item returns before any view is updated.
            if (item == null) {
                return;
            }
            ImageView ivFestivalPicture=helper.getView(R.id.iv_festival);
            if(festivalInfo!=null && festivalInfo.isEnabled()){
                ivFestivalPicture.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImageWithPlaceHolder(ivFestivalPicture,festivalInfo.getListImage(),R.drawable.def_image);
            }else{
                ivFestivalPicture.setVisibility(View.GONE);
            }
            List<String> tagList = new ArrayList<>();
            // Only "takeOut" merchants get a tag; others pass an empty list.
            if ("takeOut".equals(item.getMerchantType())) {
                tagList.add("外卖");
            }
            tvMerchantName.setContentAndTag(item.getMerchantName(), tagList);
            // isBuy drives the buy icon state, and below it the sold-out overlay with its reason
            // text.
            ivBuy.setEnabled(item.isBuy());
            ivBuy.setSelected(item.isBuy());
            GlideImageLoader.loadImageWithPlaceHolder(searchProductImg, item.getDefaultProductImage(), R.drawable.def_search_product);
            // Active type "7" shows the bottom image and also suppresses the label row further
            // down.
            if (!"7".equals(item.getActiveType())) {
                activeBottomImg.setVisibility(View.GONE);
            } else {
                activeBottomImg.setVisibility(View.VISIBLE);
            }
            flSellOut.setVisibility(item.isBuy() ? View.GONE : View.VISIBLE);
            tvReason.setText(item.getNotBuyReasons());
            searchProductName.setText(item.getName());
            tvCurrentPrice.setText(" ¥ " + item.getPrice());

            if (item.isShowSavePrice()) {
                tvMarketPrice.setText(" ¥ " + item.getMarketPrice());
                tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // Both prices must parse as numbers, or binding the row throws. The market price shows
            // only when it is higher: price "9.9" with market "12" shows it, and market "9.9"
            // hides it. It is always hidden when the save price is not shown.
            double productPrice = Double.parseDouble(item.getPrice());
            double marketPrice = Double.parseDouble(item.getMarketPrice());
            boolean goneMarketPrice = !item.isShowSavePrice() || marketPrice <= productPrice;
            tvMarketPrice.setVisibility(goneMarketPrice ? View.GONE : View.VISIBLE);
            // Cleared first because the flow layout keeps labels from the row's earlier binding.
            productLabels.removeAllViews();
            if (!"7".equals(item.getActiveType())) {
                List<ProductIdCard> productIdCardList = item.getProductIdCards();
                ProductIdCard productIdCard;
                if (productIdCardList != null && productIdCardList.size() != 0) {
                    for (int i = 0; i < productIdCardList.size(); i++) {
                        TextView tv = new TextView(mContext);
                        productIdCard = productIdCardList.get(i);
                        tv.setText(productIdCard.getName());
                        tv.setTextSize(10);
                        tv.setTextColor(mContext.getResources().getColor(R.color.white));
                        // The code prefixes "#", so the card colour is expected without it, e.g.
                        // "FF5500"; Color.parseColor throws IllegalArgumentException for a string
                        // it cannot parse.
                        tv.setBackgroundColor(Color.parseColor("#" + productIdCardList.get(i).getColor()));
                        tv.setPadding(10, 0, 10, 0);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.gravity = Gravity.CENTER_VERTICAL;
                        params.rightMargin = 8;
                        tv.setLayoutParams(params);
                        productLabels.addView(tv);
                    }
                }
            }

            // Only non-"self" merchants get the arrow and a 5dp gap; self rows clear it, since the
            // view may last have been bound to another merchant.
            if (!"self".equals(item.getMerchantType())) {
                tvMerchantName.setCompoundDrawables(null, null, drawableMerchantGo, null);
                tvMerchantName.setCompoundDrawablePadding(DeviceUtil.dp2px(mContext, 5));
            } else {
                tvMerchantName.setCompoundDrawables(null, null, null, null);
            }
            // A new listener each bind captures this row's item. Logged-out taps stop here.
            // Product types "1" to "3" open the detail screen. Any other type goes through
            // showParamFragment, to the picker or straight into the cart.
            ivBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CoreApplication.isLogin(mContext)) {
                        return;
                    }
                    String productType = item.getProductType();
                    String productId = String.valueOf(item.getId());
                    if ("1".equals(productType) || "2".equals(productType) || "3".equals(productType)) {
                        if (!NetWorkUtil.isNetworkAvailable(mContext, true)) {
                            return;
                        }
                        Intent intent = new Intent(mContext, SyDetailActivity.class);
                        intent.putExtra("param_flag", "village");
                        intent.putExtra("productId", productId);
                        intent.putExtra("merchantCode", item.getMerchantCode());
                        mContext.startActivity(intent);
                    } else {
                        activity.showParamFragment(item);
                    }
                }
            });
            // Only non-"self" merchants open the merchant screen, with the warehouse read from the
            // other SharedPreferencesUtil.
            tvMerchantName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!"self".equals(item.getMerchantType())) {
                        String warehouse = cn.teldavel.symall.utils.SharedPreferencesUtil.getString("warehouse");
                        Intent intent = new Intent(mContext, TakeOutMerchantActivity.class);
                        intent.putExtra("merchantCode", item.getMerchantCode());
                        intent.putExtra("warehouse", warehouse);
                        mContext.startActivity(intent);
                    }
                }
            });
        }

        /**
         * Bounds are set once here because setCompoundDrawables uses the drawable's bounds; the
         * same instance is shared by every row.
         */
        private void getDrawable() {
            drawableMerchantGo = CoreApplication.getInstance().getResources().getDrawable(R.drawable.arrow_right_default);
            drawableMerchantGo.setBounds(0, 0, drawableMerchantGo.getMinimumWidth(), drawableMerchantGo.getMinimumHeight());
        }
    }

    /**
     * Opens the detail screen for a tapped cell with the village flag; offline it does nothing.
     */
    private void goProductDetail(ProductInfo productInfo) {
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        Intent intent;
        intent = new Intent(mContext, SyDetailActivity.class);
        intent.putExtra("param_flag", "village");
        intent.putExtra("productId", String.valueOf(productInfo.getId()));
        intent.putExtra("merchantCode", productInfo.getMerchantCode());
        mContext.startActivity(intent);
    }

    /**
     * More than one specification group needs a choice, so the picker opens. With none or one, the
     * product goes straight into the cart as quantity "1" with an empty specification.
     */
    private void showParamFragment(final ProductInfo productInfo) {
        if (productInfo == null) {
            return;
        }
        String productId = String.valueOf(productInfo.getId());

        List<String> paramList = productInfo.getSpecificationGroup();

        if (paramList != null && paramList.size() > 1) {//弹出选择规格参数框
            showSpecificationFragment(productInfo);
        } else {//添加到购物车
            addToCart(productId, "1", "");
        }
    }

    /**
     * Closes any visible picker first, then opens one built from the product. The listener is set
     * after showing and adds the chosen specification and count.
     */
    private void showSpecificationFragment(ProductInfo productInfo) {
        dismissSpecificationFragment();
        if (productInfo == null) {
            return;
        }
        String productId = String.valueOf(productInfo.getId());
        VillageProductSpecificationFragment.ProductSpecification specification = new VillageProductSpecificationFragment.ProductSpecification().setDataByProductInfo(productInfo);
        specificationFragment = VillageProductSpecificationFragment.newInstance(specification, true);
        specificationFragment.showAllowingStateLoss(getSupportFragmentManager(), VillageProductListActivity.class.getSimpleName());
        specificationFragment.setChoseSpecificationListener((productParam, count) -> addToCart(productId, count, productParam));
    }

    private void dismissSpecificationFragment() {
        if (null != specificationFragment && specificationFragment.isVisible()) {
            specificationFragment.dismiss();
            specificationFragment = null;
        }
    }

    /**
     * Offline it returns without adding. The id is run through BigDecimal and longValue, so "123"
     * stays "123" and "123.0" becomes "123". A fractional part is dropped, and a non-numeric id
     * throws NumberFormatException.
     */
    private void addToCart(String productId, String count, String specifications) {
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        productId = String.valueOf(new BigDecimal(productId).longValue());
        mPresenter.addToCart(selfId, productId, count, specifications);
    }

    /**
     * After a successful add the cart is not refetched here; the broadcast key is one that
     * notifyAllActivity reacts to.
     */
    @Override
    public void addSuccess() {
        sendBroadcastCartUpdate();
    }

    private void sendBroadcastCartUpdate() {
        ListenerManager.getInstance().sendBroadCast("villageCartUpdate");
    }

    /**
     * Refetches the cart summary on cart changes, login, logout and completed orders; other keys
     * only reach the base class.
     */
    @Override
    public void notifyAllActivity(String what) {
        super.notifyAllActivity(what);
        if ("villageCartUpdate".equals(what)
                || "loginOut".equals(what)
                || "login".equals(what)
                || "OrderSuccess".equals(what)) {
            getCartInfo();
        }
    }

    /**
     * Without a positive selfId the cart bar is hidden; offline it keeps whatever it showed last.
     */
    private void getCartInfo() {
        if (selfId <= 0) {
            llCart.setVisibility(View.GONE);
            return;
        }
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        mPresenter.getCartInfo(selfId);
    }

    @Override
    public void showCartInfo(VillageCartInfo cartInfo) {
        if (cartInfo == null) {
            llCart.setVisibility(View.GONE);
            return;
        }
        this.cartInfo = cartInfo;
        llCart.setVisibility(cartInfo.isShow() ? View.VISIBLE : View.GONE);
        setCartNumber(cartInfo.getCartItemCheckedCount());
        tvCartAmountDesc.setText(cartInfo.getDesc());
        PriceUtil.setPrice(tvCartAmount, cartInfo.getCheckedTotalPrice());
        String buttonName = cartInfo.getButtonWord();
        tvGoConfirm.setText(cartInfo.getButtonWord());
        tvGoConfirm.setEnabled(!cartInfo.isGrayButton());
        // Net effect of the two login checks: logged out hides the checkout button; logged in
        // shows it unless the button word is empty.
        if (CoreApplication.isLogin()) {
            tvGoConfirm.setVisibility(View.VISIBLE);
        } else {
            tvGoConfirm.setVisibility(View.GONE);
        }
        if (CoreApplication.isLogin()) {
            tvGoConfirm.setVisibility(TextUtils.isEmpty(buttonName) ? View.GONE : View.VISIBLE);
        }

    }

    /**
     * Opens the cart dialog only with a stored summary whose isShow is true; any visible one is
     * closed first.
     */
    private void showCartFragment() {
        dismissCartFragment();
        if (cartInfo == null) {
            return;
        }
        if (!cartInfo.isShow()) {
            return;
        }

        cartFragment = VillageCartFragment.newInstance(cartInfo, selfId);
        cartFragment.showAllowingStateLoss(getSupportFragmentManager(), "VillageHomeActivity");
    }

    private void dismissCartFragment() {
        if (null != cartFragment && cartFragment.isVisible()) {
            cartFragment.dismiss();
            cartFragment = null;
        }
    }

    /**
     * Null and "0" both show "0". Counts of three or more characters show "···", so "99" shows as
     * is and "100" shows "···".
     */
    private void setCartNumber(String cartItemCount) {
        if (cartItemCount == null || "0".equals(cartItemCount)) {
            tvCartNumber.setVisibility(View.VISIBLE);
            tvCartNumber.setText("0");
        } else {
            String num = (cartItemCount.length() > 2) ? "···" : cartItemCount;
            tvCartNumber.setVisibility(View.VISIBLE);
            tvCartNumber.setText(num);
        }
    }

    /**
     * Checks out the cart items from the last summary; relies on showCartInfo having stored one.
     */
    private void goConfirm() {
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
        intent.putExtra("flag", "villageOrder");
        intent.putExtra("confirmOrderType", "village");
        intent.putExtra("cartItemIds", cartInfo.getCartItemIds());
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        // Does nothing while the progress layout reports content, so requests made with the list
        // already on screen show no loading dialog.
        if (!layoutProgress.isContent()) {
            mPresenter.showLoadDialog();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        // Skipped when content already shows, so the dialog is cleared only when switching to
        // content.
        if (!layoutProgress.isContent()) {
            mPresenter.clearLoadDialog();
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String msg) {
        mPresenter.clearLoadDialog();
        // Retry re-sends the current pageNo rather than page one.
        layoutProgress.showError(v -> searchProduct());
    }

    @OnClick({R.id.fl_cart_items, R.id.tv_go_confirm, R.id.et_search, R.id.head_back, R.id.btn_try, R.id.go_to_home, R.id.search_cart_img, R.id.ll_cart})
    void onClick(View view) {
        // Cart taps need a logged-in user. The search box opens SearchActivity with the current
        // keyword rather than editing here. btn_try reloads page one. go_to_home opens the index
        // screen with index 0 and finishes this screen.
        switch (view.getId()) {
            case R.id.head_back://返回
                finish();
                break;
            case R.id.ll_cart://查看购物车
            case R.id.search_cart_img://查看购物车
                if (!CoreApplication.isLogin(mContext)) {
                    return;
                }
                showCartFragment();
                break;
            case R.id.fl_cart_items:
                if (!CoreApplication.isLogin(mContext)) {
                    return;
                }
                showCartFragment();
                break;
            case R.id.tv_go_confirm://去结算
                goConfirm();
                break;
            case R.id.et_search:
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                    return;
                }
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("keyword", keyword);
                startActivity(intent);
                break;
            case R.id.btn_try:
                initSearchProduct();
                break;
            case R.id.go_to_home:
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                    return;
                }
                Intent indexIntent = new Intent(mContext, IndexActivity.class);
                indexIntent.putExtra("index", 0);
                startActivity(indexIntent);
                mContext.finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_village_product_list;
    }
}
