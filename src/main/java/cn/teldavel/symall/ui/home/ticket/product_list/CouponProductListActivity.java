/*
 * Shows a paged product list scoped to one coupon, with sort tabs, a search box, a filter sheet
 * and a cart summary bar. The scope extras are read once in initDataAndEvent. Each sort, search or
 * filter change ends in initCouponProductList, which resets pageNo to 1 and asks the presenter
 * again. The presenter answers through showCouponProductList, which replaces the data on page 1
 * and appends on later pages, while reaching the bottom of the NestedScrollView fetches the next
 * page as long as hasNext is true. The cart summary is refetched in onResume and after every
 * add-to-cart, then drawn by showCart as colored text segments.
 */
package cn.teldavel.symall.ui.home.ticket.product_list;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.cart.CartBaseActivity;
import cn.teldavel.symall.ui.home.ticket.product_list.adapter.CouponProductAdapter;
import cn.teldavel.symall.ui.home.ticket.product_list.entity.Buy;
import cn.teldavel.symall.ui.home.ticket.product_list.entity.CouponProduct;
import cn.teldavel.symall.ui.home.ticket.product_list.entity.Merchant;
import cn.teldavel.symall.ui.home.ticket.product_list.entity.cart.CartInfo;
import cn.teldavel.symall.ui.home.ticket.product_list.entity.cart.DiscountItem;
import cn.teldavel.symall.ui.home.ticket.product_list.entity.cart.TotalItem;
import cn.teldavel.symall.ui.home.ticket.product_list.frg.CouponProductFilterFragment;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.utils.LogUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.edit_text.clear.ClearCommonEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 商品列表页
 */
public class CouponProductListActivity extends BaseActivity<CouponProductListPresenter> implements CouponProductListContract.ICouponProductListView {

    //参数
    public static final String param_couponId = "couponId";
    /**
     * Intent extra keys read in initDataAndEvent; a launching screen must use these same constants
     * or the scope fields stay null and are sent to the presenter as null.
     */
    public static final String param_productIds = "productIds";
    public static final String param_categoryIds = "categoryIds";
    public static final String param_brandIds = "brandIds";
    public static final String param_dataItemCodes = "dataItemCodes";

    //View
    TextView tvTitle;
    ProgressLayout layoutProgress;
    ClearCommonEditText etSearch;
    TextView tvUpdate;
    TextView tvSale;
    LinearLayout llPrice;
    TextView tvPrice;
    LinearLayout llFilter;
    TextView tvFilter;
    NestedScrollView nsvProduct;
    RecyclerView rvProductList;
    LinearLayout llCart;
    TextView tvCouponCondition;
    TextView tvAmount;
    TextView tvDesc;

    //筛选页
    private CouponProductFilterFragment filterFragment;

    //底部提示
    private View footerView;
    /**
     * Set by every showCouponProductList call; the scroll listener fetches another page only while
     * it is true.
     */
    private boolean hasNext;

    //排序
    public static final String order_combine = "combineDesc";
    public static final String order_sale_desc = "salesDesc";
    public static final String order_price_asc = "priceAsc";
    public static final String order_price_desc = "priceDesc";
    /**
     * Holds one of the four order_* values; it is sent to the presenter and also read by
     * setSelected to pick the price arrow.
     */
    private String orderType = order_combine;

    //参数
    private String couponId;
    private String productIds;
    private String categoryIds;
    private String brandIds;
    private String dataItemCodes;
    private String searchWord;
    private String startPrice;
    private String endPrice;
    private String selectCategoryId;
    /**
     * One-based page index: initCouponProductList resets it to 1, the scroll listener increments
     * it, and getCouponProductList decrements it again when a load-more cannot go out.
     */
    private int pageNo = 1;
    /**
     * Set by the scroll listener before it requests the next page, so that an offline request can
     * undo its pageNo increment.
     */
    private boolean loadMore;

    //adapter
    private CouponProductAdapter productAdapter = new CouponProductAdapter();

    //价格图标
    private Drawable drawablePriceAsc;
    private Drawable drawablePriceDesc;
    private Drawable drawablePriceNone;

    //价格排序切换
    private int priceClickCount = 0;

    @Override
    protected CouponProductListPresenter getPresenter() {
        return new CouponProductListPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_product_list;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    /**
     * Receives the clicks bound in the ViewBinding. Each sort tab clears every tab, selects
     * itself, sets orderType and reloads from page 1.
     */
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_update:
                priceClickCount = 0;
                clearOrderStatus();
                tvUpdate.setSelected(true);
                orderType = order_combine;
                initCouponProductList();
                break;
            case R.id.tv_sale:
                priceClickCount = 0;
                clearOrderStatus();
                tvSale.setSelected(true);
                orderType = order_sale_desc;
                initCouponProductList();
                break;
            case R.id.ll_price:
                // clearOrderStatus must run before tvPrice is selected, because it leaves the
                // price icon neutral. setSelected below then draws the arrow for the new
                // orderType.
                clearOrderStatus();
                tvPrice.setSelected(true);
                priceClickCount++;
                // For example, count 3 gives 3 % 2 == 1, so the order is ascending; count 4 gives
                // descending.
                if (priceClickCount % 2 == 1){
                    orderType = order_price_asc;
                }else{
                    orderType = order_price_desc;
                }
                setSelected(tvPrice, orderType);
                initCouponProductList();
                break;
            case R.id.ll_filter:
                showFilterFragment();
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.tv_go_cart:
                goCart();
                break;
        }
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);

        //初始化参数
        couponId = getIntent().getStringExtra(param_couponId);
        productIds = getIntent().getStringExtra(param_productIds);
        categoryIds = getIntent().getStringExtra(param_categoryIds);
        brandIds = getIntent().getStringExtra(param_brandIds);
        dataItemCodes = getIntent().getStringExtra(param_dataItemCodes);

        //初始化footerview
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_no_more, (ViewGroup) rvProductList.getParent(), false);

        //初始化图标
        drawablePriceAsc = ContextCompat.getDrawable(CoreApplication.getInstance(), R.drawable.price_sort_asce);
        drawablePriceDesc = ContextCompat.getDrawable(CoreApplication.getInstance(), R.drawable.price_sort_desc);
        drawablePriceNone = ContextCompat.getDrawable(CoreApplication.getInstance(), R.drawable.price_sort_none);

        //初始化adapter
        rvProductList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvProductList.setAdapter(productAdapter);

        // A tapped row opens that product's detail page, looked up through the adapter's current
        // data.
        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            goProductDetail(productAdapter.getData().get(position));
        });

        // A click on a registered child view of a row goes through the add-to-cart checks for that
        // product.
        productAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            addToCart(productAdapter.getData().get(position));
        });

        //初始化加载更多
        nsvProduct.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Bottom test: the scroll offset equals content height minus viewport height. For
            // example, content 3000 px in a 1200 px viewport reaches the bottom at scrollY 1800.
            // Equality is exact, so the fetch fires only at the very bottom.
            if (scrollY == nsvProduct.getChildAt(0).getMeasuredHeight() - nsvProduct.getMeasuredHeight()){//滚动到底部
                if (hasNext){
                    loadMore = true;
                    pageNo++;
                    getCouponProductList();
                }
            }
        });

        //初始化条件
        clearOrderStatus();
        tvUpdate.setSelected(true);

        initCouponProductList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //获取卡券商品列表购物车信息
        getCouponProductListCart();
    }

    /**
     * 搜索
     */
    private void search() {
        // Throws if the field returns null text. Blank input becomes an empty string, not null.
        searchWord = Objects.requireNonNull(etSearch.getText()).toString().trim();
        initCouponProductList();
    }

    /**
     * 初始化商品列表
     */
    private void initCouponProductList() {
        // A new query always starts over at the first page, which tells showCouponProductList to
        // replace the list rather than append.
        pageNo = 1;
        getCouponProductList();
    }

    /**
     * 获取卡券商品列表
     */
    private void getCouponProductList() {
        if (NetWorkUtil.isNetworkAvailable(mContext)){
            // Sends the full current state. Price and category fields stay null until the filter
            // sheet sets them.
            mPresenter.getCouponProductList(productIds, categoryIds, brandIds, dataItemCodes, orderType, searchWord, startPrice, endPrice, selectCategoryId, pageNo);
        }else{
            // A first-page request is simply dropped when offline. A load-more rolls pageNo back,
            // so the next scroll to the bottom asks for the same page again.
            if (loadMore){
                loadMore = false;
                pageNo--;
            }
        }
    }

    @Override
    public void showCouponProductList(List<CouponProduct> couponProductList, boolean hasNext) {
        this.hasNext = hasNext;
        // The footer is removed first so it is never added twice and still ends up after any
        // appended items.
        productAdapter.removeFooterView(footerView);
        // pageNo is expected to still match the page that was requested. Page 1 replaces the data,
        // and later pages append.
        if (pageNo == 1){
            if (couponProductList != null && couponProductList.size() > 0){
                // Shows the coupon condition only when the first page has products; showCart can
                // change this visibility again.
                tvCouponCondition.setVisibility(View.VISIBLE);
            }else {
                tvCouponCondition.setVisibility(View.GONE);
            }
            productAdapter.setNewData(couponProductList);
            // The outer scroll view keeps its offset, so a fresh list is scrolled back to the top.
            nsvProduct.smoothScrollTo(0, 0);
        }else{
            productAdapter.addData(couponProductList);
        }
        //判断是否有更多商品
        if (!hasNext){
            productAdapter.addFooterView(footerView);
        }
    }

    /**
     * 添加到购物车
     */
    private void addToCart(CouponProduct product) {
        // Without a login the click does nothing here.
        if (!CoreApplication.isLogin(mContext)) {
            return;
        }

        if (product == null) return;

        //判断是否能购买
        Buy buy = product.getBuy();
        // getBuy is dereferenced without a null check. A product that cannot be bought shows its
        // reason as a toast and stops.
        if (!buy.isCanBuy()) {
            MyUtil.showToast(buy.getNotBuyReason());
            return;
        }

        //获取商户code
        Merchant merchant = product.getMerchant();
        // A product without a merchant sends a null merchant code.
        String merchantCode = merchant != null?merchant.getCode() : null;

        //判断是否能加入购物车
        if (buy.isCanAddCart()) {
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                String productId = String.valueOf(product.getId());
                // Always adds quantity "1" with empty specifics and cart type "common".
                mPresenter.addToCart(merchantCode, productId, "1", "", "common");
            }
        }else {
            goProductDetail(product);
        }
    }

    /**
     * The count argument is ignored; the summary is refetched in full instead.
     */
    @Override
    public void showCartCount(String count) {
        //更新列表购物车信息
        getCouponProductListCart();
    }

    /**
     * 获取卡券商品列表购物车信息
     */
    private void getCouponProductListCart() {
        // Uses the two-argument network check, unlike the list requests; nothing is sent while
        // offline.
        if (NetWorkUtil.isNetworkAvailable(mContext, false)){
            mPresenter.getCouponProductListCart(couponId, productIds, categoryIds, brandIds, dataItemCodes);
        }
    }

    @Override
    public void showCart(CartInfo cart) {
        // A null cart hides the whole bar and leaves the text views as they were.
        if (cart == null){
            llCart.setVisibility(View.GONE);
            return;
        }else{
            llCart.setVisibility(View.VISIBLE);
        }

        //卡券使用条件
        tvCouponCondition.setText(cart.getCondition());
        // Overrides the visibility set by showCouponProductList: the condition shows only when its
        // text is non-empty.
        tvCouponCondition.setVisibility(TextUtils.isEmpty(cart.getCondition())? View.GONE : View.VISIBLE);

        //购物车信息
        List<TotalItem> total = cart.getTotal();
        List<DiscountItem> discount = cart.getDiscount();

        // The names are joined into one string, and indexList stores each name's cumulative end
        // offset. For example, "Total " and "20.00" give "Total 20.00" with offsets [6, 11]. With
        // a null or empty total, tvAmount is left unchanged.
        if (total != null && total.size() > 0){
            SparseBooleanArray isColorMap = new SparseBooleanArray();
            StringBuilder allBuilder = new StringBuilder();

            for (int i = 0; i < total.size(); i++) {
                TotalItem item = total.get(i);
                isColorMap.append(i, item.isRed());
                allBuilder.append(item.getName());
            }

            String desc = allBuilder.toString();
            if (!TextUtils.isEmpty(desc)){
                List<Integer> indexList = new ArrayList<>();
                for (int i = 0; i < isColorMap.size(); i++) {
                    String name = total.get(i).getName();
                    // Each end offset is the previous end plus this name's length; the first
                    // starts from 0.
                    int count = i != 0? indexList.get(i - 1) : 0;
                    indexList.add(count + name.length());
                }
                // Any exception while building spans or reading colors is logged, and tvAmount
                // keeps its old text.
                try {
                    setDescText(tvAmount, desc, indexList, mContext.getResources().getColor(R.color.base_font_black), mContext.getResources().getColor(R.color.base_font_red));
                }catch (Exception e){
                    LogUtil.e("Exception", e.getMessage());
                }
            }else{
                tvAmount.setVisibility(View.GONE);
            }
        }

        // Same construction as the total block, written to tvDesc.
        if (discount != null && discount.size() > 0){
            SparseBooleanArray isColorMap = new SparseBooleanArray();
            StringBuilder allBuilder = new StringBuilder();

            for (int i = 0; i < discount.size(); i++) {
                DiscountItem item = discount.get(i);
                isColorMap.append(i, item.isRed());
                allBuilder.append(item.getName());
            }

            String desc = allBuilder.toString();
            if (!TextUtils.isEmpty(desc)){
                List<Integer> indexList = new ArrayList<>();
                for (int i = 0; i < isColorMap.size(); i++) {
                    String name = discount.get(i).getName();
                    int count = i != 0? indexList.get(i - 1) : 0;
                    indexList.add(count + name.length());
                }
                try{
                    setDescText(tvDesc, desc, indexList, mContext.getResources().getColor(R.color.base_font_black), mContext.getResources().getColor(R.color.base_font_red));
                }catch (Exception e){
                    LogUtil.e("Exception", e.getMessage());
                }
            }else{
                tvDesc.setVisibility(View.GONE);
            }
        }else{
            // With no discount items, the old description text is cleared.
            tvDesc.setText("");
        }

    }

    /**
     * 设置描述
     */
    private void setDescText(TextView tv, String value, List<Integer> indexList, Integer... colors){
        SpannableStringBuilder builder = new SpannableStringBuilder(value);
        for (int i = 0; i < indexList.size(); i++) {
            ForegroundColorSpan oSpan = new ForegroundColorSpan(colors[i % colors.length]);
            if (i == 0){
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at a segment's edges out of its color
                // span.
                builder.setSpan(oSpan, 0, indexList.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                builder.setSpan(oSpan, indexList.get(i - 1), indexList.get(i), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tv.setText(builder);
    }

    /**
     * 显示筛选页
     */
    private void showFilterFragment() {
        // Any visible sheet is dismissed first. The new one is seeded with the current price and
        // category values so it can show them.
        dismissFilterFragment();

        filterFragment = CouponProductFilterFragment.newInstance(productIds, categoryIds, brandIds, dataItemCodes, startPrice, endPrice, selectCategoryId);
        filterFragment.showAllowingStateLoss(getSupportFragmentManager(), "CouponProductListActivity");
        // When confirmed, the callback stores the new values and marks the filter tab selected if
        // any value is non-empty. It then closes the sheet and reloads from page 1.
        filterFragment.setFilterListener((startPrice, endPrice, selectCategoryId) -> {
            this.startPrice = startPrice;
            this.endPrice = endPrice;
            this.selectCategoryId = selectCategoryId;
            tvFilter.setSelected(!TextUtils.isEmpty(endPrice) || !TextUtils.isEmpty(startPrice) || !TextUtils.isEmpty(selectCategoryId));
            dismissFilterFragment();
            initCouponProductList();
        });
    }

    /**
     * 取消筛选页
     */
    private void dismissFilterFragment() {
        // Only a visible sheet is dismissed and forgotten; a non-visible one keeps its reference.
        if (filterFragment != null && filterFragment.isVisible()) {
            filterFragment.dismiss();
            filterFragment = null;
        }
    }

    /**
     * 进入商品详情页
     */
    private void goProductDetail(CouponProduct product) {
        // Needs network; it passes the product id as a string and the merchant code, which may be
        // null.
        if (product == null) return;
        Merchant merchant = product.getMerchant();
        String merchantCode = merchant != null? merchant.getCode() : null;
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, SyDetailActivity.class);
            intent.putExtra("productId", String.valueOf(product.getId()));
            intent.putExtra("merchantCode", merchantCode);
            mContext.startActivity(intent);
        }
    }

    /**
     * 清除排序状态
     */
    private void clearOrderStatus() {
        // After the deselection, setSelected always sees tvPrice unselected, so the price icon
        // returns to neutral whatever orderType holds.
        tvUpdate.setSelected(false);
        tvSale.setSelected(false);
        tvPrice.setSelected(false);
        setSelected(tvPrice, orderType);
    }

    /**
     * 设置价格的图标状态
     */
    private void setSelected(TextView tv, String orderType) {
        // The icon depends on both the selection and orderType. Any unselected view gets the
        // neutral icon, and the padding is applied again on every call.
        if (tv.isSelected()) {
            if (order_price_asc.equals(orderType)){
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawablePriceAsc, null);
            }else if (order_price_desc.equals(orderType)){
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawablePriceDesc, null);
            }else{
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawablePriceNone, null);
            }
        }else{
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawablePriceNone, null);
        }
        tv.setCompoundDrawablePadding(mContext.getResources().getDimensionPixelOffset(R.dimen.space_size_5));
    }

    /**
     * 转到购物车
     */
    private void goCart() {
        if (CoreApplication.isLogin(mContext)){
            // The static flag on CartBaseActivity is set before the launch. Without a login
            // nothing happens.
            CartBaseActivity.isFromCartActivity = true;
            startActivity(new Intent(mContext, CartBaseActivity.class));
        }
    }

    @Override
    public void showLoading() {
        // When layoutProgress is not showing content yet, its own loading state is shown (made
        // visible if it was INVISIBLE). Otherwise a dialog is shown over the existing list.
        if (!layoutProgress.isContent()){
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE){
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }else {
            showLoadDialog();
        }
    }

    @Override
    public void showContent() {
        // Mirrors showLoading: either the layout switches to content or the dialog opened over the
        // list is closed.
        if (!layoutProgress.isContent()){
            layoutProgress.showContent();
        }else{
            clearLoadDialog();
        }
    }

    @Override
    public void showError(String errorMsg) {
        clearLoadDialog();
        // Retry requests the current pageNo as it stands, so after a failed load-more it asks for
        // that same page. It also refetches the cart.
        layoutProgress.showError(v -> {
            getCouponProductList();
            getCouponProductListCart();
        });
    }
}
