/*
 * Shows a village shop's product categories in two places: a horizontal strip and a five-column
 * all-categories panel. It loads the selected category's products page by page into a two-column
 * grid and keeps a cart summary bar up to date. initDataAndEvent wires the adapters, then asks the
 * presenter for categories and cart info. showCategoryList picks the starting category and
 * requests its first product page, and showCategoryProductList either replaces or appends rows
 * depending on pageNo. The click handlers, the load-more listener and the presenter callbacks all
 * share the fields categoryId, pageNo, isLoadMore and hasNext. Adding to the cart, or any of four
 * broadcast messages, triggers a fresh cart-info request.
 */
package cn.teldavel.symall.ui.extension_function.village.category;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.extension_function.village.cart.entity.VillageCartInfo;
import cn.teldavel.symall.ui.extension_function.village.cart.frg.VillageCartFragment;
import cn.teldavel.symall.ui.extension_function.village.category.entity.VillageCategory;
import cn.teldavel.symall.ui.extension_function.village.category.entity.VillageCategoryProduct;
import cn.teldavel.symall.ui.extension_function.village.home.VillageHomeActivity;
import cn.teldavel.symall.ui.index.entity.FestivalInfo;
import cn.teldavel.symall.ui.order.confirm.ConfirmOrderActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.search.SearchActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.PriceUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.view.recyclerview.GridSpacingItemDecoration;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;
import cn.teldavel.symall.widget.recyclerview.layout_manager.CenterLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Objects;

/**
 * View side of VillageCategoryContract; the presenter that calls back into these methods comes
 * from getPresenter.
 */
public class VillageCategoryActivity extends BaseActivity<VillageCategoryPresenter> implements VillageCategoryContract.ICategoryView {


    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.second_layout_progress)
    ProgressLayout layoutProgress;

    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.rv_category_product)
    RecyclerView rvCategoryProduct;
    @BindView(R.id.ll_category_product_no)
    LinearLayout llCategoryProductNo;

    @BindView(R.id.fl_all_category)
    FrameLayout flAllCategory;
    @BindView(R.id.rv_all_category)
    RecyclerView rvAllCategory;

    @BindView(R.id.tv_cart_number)
    TextView tvCartNumber;
    @BindView(R.id.tv_cart_amount_desc)
    TextView tvCartAmountDesc;
    @BindView(R.id.tv_cart_amount)
    TextView tvCartAmount;
    @BindView(R.id.tv_go_confirm)
    TextView tvGoConfirm;

    /**
     * Category id taken from the launching intent, kept as text and compared with each category's
     * numeric id once the list arrives.
     */
    private String categoryIdStr;
    private CategoryAdapter categoryAdapter;
    /**
     * Receives the same list as categoryAdapter, so one position means the same category in both
     * the strip and the panel.
     */
    private CategoryAdapter allCategoryAdapter;
    private CategoryProductAdapter categoryProductAdapter;
    /**
     * Kept as a field so every selection path can centre the chosen tab with
     * smoothScrollToPosition.
     */
    private CenterLayoutManager categoryLinearLayoutManager;

    /**
     * One-based product page. It is reset to 1 on a category change, raised by load-more and
     * lowered again when a load-more fails.
     */
    private int pageNo = 1;
    /**
     * Category whose products are showing; load-more requests further pages of this id.
     */
    private long categoryId;
    /**
     * True only while a load-more request is pending. It tells the callbacks to close the
     * adapter's load-more footer, or to roll back pageNo on failure.
     */
    private boolean isLoadMore;
    /**
     * Taken from the last product response; load-more only fires a request while this is true.
     */
    private boolean hasNext;


    /**
     * Last cart summary received; the cart sheet and the confirm-order intent read it.
     */
    private VillageCartInfo cartInfo;
    private VillageCartFragment cartFragment;

    @Override
    protected VillageCategoryPresenter getPresenter() {
        return new VillageCategoryPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_village_category;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return true;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);

        // May be null or absent, in which case getSelectedPosition yields -1 and the first
        // category is used.
        Intent intent = getIntent();
        categoryIdStr = intent.getStringExtra("id");

        categoryAdapter = new CategoryAdapter();
        categoryLinearLayoutManager = new CenterLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvCategory.setLayoutManager(categoryLinearLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(mContext, R.drawable.divider_10_transparent_horizontal)));
        rvCategory.addItemDecoration(itemDecoration);
        rvCategory.setAdapter(categoryAdapter);
        // Strip tap: records the category, highlights it in both adapters, centres it, then
        // requests page 1 with the loading dialog.
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            VillageCategory item = categoryAdapter.getItem(position);
            if (item == null) {
                return;
            }
            categoryId = item.getId();
            categoryAdapter.setSelectedPosition(position);
            allCategoryAdapter.setSelectedPosition(position);
            // setSelectedPosition and the scroll use the same index; the check keeps a negative
            // index away from the scroll.
            if (position >= 0) {
                categoryLinearLayoutManager.smoothScrollToPosition(rvCategory, new RecyclerView.State(), position);
            }
            pageNo = 1;
            getCategoryProductList(item.getId(), true);
        });

        allCategoryAdapter = new CategoryAdapter();
        GridLayoutManager allCategoryLayoutManager = new GridLayoutManager(mContext, 5);
        rvAllCategory.addItemDecoration(new GridSpacingItemDecoration(5, DeviceUtil.dp2px(6.0f), false));
        rvAllCategory.setLayoutManager(allCategoryLayoutManager);
        rvAllCategory.setAdapter(allCategoryAdapter);
        allCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The panel is closed before the null check, so tapping any cell dismisses it.
            flAllCategory.setVisibility(View.GONE);
            VillageCategory item = allCategoryAdapter.getItem(position);
            if (item == null) {
                return;
            }
            categoryId = item.getId();
            // The panel index is applied to the strip directly, which works because both adapters
            // were filled with the same list.
            categoryAdapter.setSelectedPosition(position);
            allCategoryAdapter.setSelectedPosition(position);
            if (position >= 0) {
                categoryLinearLayoutManager.smoothScrollToPosition(rvCategory, new RecyclerView.State(), position);
            }
            pageNo = 1;
            getCategoryProductList(item.getId(), true);
        });

        categoryProductAdapter = new CategoryProductAdapter();
        GridLayoutManager productLayoutManager = new GridLayoutManager(mContext, 2);
        rvCategoryProduct.addItemDecoration(new GridSpacingItemDecoration(2, DeviceUtil.dp2px(6.0f), false));
        rvCategoryProduct.setLayoutManager(productLayoutManager);
        rvCategoryProduct.setAdapter(categoryProductAdapter);
        categoryProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VillageCategoryProduct item = categoryProductAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Only the add-to-cart icon is handled. It adds one unit with an empty location
                // code, and only when isLogin(mContext) returns true.
                if (view.getId() == R.id.iv_add_to_cart) {
                    if (CoreApplication.isLogin(mContext)) {
                        addToCart(item.getId(), "1", "");
                    }
                }
            }
        });
        categoryProductAdapter.setOnItemClickListener((adapter, view, position) -> {
            VillageCategoryProduct item = categoryProductAdapter.getItem(position);
            if (item == null) {
                return;
            }
            goProductDetail(item);
        });
        // Sets isLoadMore before pageNo++ so a failure can undo the increment. Example: page 2
        // fails, pageNo returns to 1, and the next trigger asks for page 2 again.
        categoryProductAdapter.setOnLoadMoreListener(() -> {
            if (hasNext) {
                isLoadMore = true;
                pageNo++;
                getCategoryProductList(categoryId, true);
            }
        }, rvCategoryProduct);

        // Categories and cart are requested together; products are requested only after the
        // categories come back.
        getCategory();
        getCartInfo();
    }

    /**
     * Without a network nothing is requested, so no callback follows and the screen stays as it
     * is.
     */
    private void getCategory() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getCategory();
        }
    }

    /**
     * Example: five categories with the intent id matching the third selects index 2 in both
     * adapters and loads products for that category.
     */
    @Override
    public void showCategoryList(List<VillageCategory> list) {
        if (list != null && list.size() > 0) {
            int position = getSelectedPosition(categoryIdStr, list);
            categoryAdapter.setSelectedPosition(position);
            categoryAdapter.setNewData(list);
            if (position >= 0) {
                categoryLinearLayoutManager.smoothScrollToPosition(rvCategory, new RecyclerView.State(), position);
            }
            allCategoryAdapter.setSelectedPosition(position);
            allCategoryAdapter.setNewData(list);
            // Without a matching category the first one's products are loaded
            int productPosition = position >= 0 ? position : 0;
            categoryId = list.get(productPosition).getId();
            getCategoryProductList(categoryId, true);
        } else {
            // An empty or null list shows the error layout, whose retry reloads categories.
            showError("");
        }
    }

    /**
     * Returns the index of the first category whose id, written as text, equals categoryId. It
     * returns -1 for an empty id, an empty list or no match; for example, "42" matches an item
     * whose getId() is 42.
     */
    private int getSelectedPosition(String categoryId, List<VillageCategory> list) {
        if (TextUtils.isEmpty(categoryId)) {
            return -1;
        }
        if (list == null || list.size() <= 0) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (categoryId.equals(String.valueOf(list.get(i).getId()))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Every call here passes true for the dialog flag. Without a network, only a pending load-more
     * is rolled back; a first-page request has no visible effect.
     */
    private void getCategoryProductList(long categoryId, boolean isShowDialog) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // The shop id comes from a static field on VillageHomeActivity, so this screen depends
            // on that value having been set.
            mPresenter.getCategoryProduct(VillageHomeActivity.selfId, categoryId, pageNo, isShowDialog);
        } else {
            loadMoreProductFailed();
        }
    }

    /**
     * Page 1 replaces the grid, or shows the empty view when there are no products; later pages
     * are appended.
     */
    @Override
    public void showCategoryProductList(List<VillageCategoryProduct> list, boolean hasNext) {
        this.hasNext = hasNext;
        if (pageNo == 1) {
            if (list != null && list.size() > 0) {
                llCategoryProductNo.setVisibility(View.GONE);
                rvCategoryProduct.setVisibility(View.VISIBLE);
                // Returns to the top so a newly chosen category starts at its first product.
                rvCategoryProduct.smoothScrollToPosition(0);
                categoryProductAdapter.setNewData(list);
            } else {
                llCategoryProductNo.setVisibility(View.VISIBLE);
                rvCategoryProduct.setVisibility(View.GONE);
            }
        } else {
            categoryProductAdapter.addData(list);
        }
        if (isLoadMore) {
            isLoadMore = false;
            // Closes the load-more footer only for requests that came from the load-more listener.
            categoryProductAdapter.loadMoreComplete();
        }
        // Turns the load-more footer off once the server reports no further page.
        categoryProductAdapter.setEnableLoadMore(hasNext);
    }

    @Override
    public void getCategoryProductFailed() {
        loadMoreProductFailed();
    }

    private void loadMoreProductFailed() {
        if (isLoadMore) {
            isLoadMore = false;
            pageNo--;
            categoryProductAdapter.loadMoreFail();
        }
    }

    /**
     * The product id is passed as text, and the "village" flag marks the detail screen as opened
     * from the village shop.
     */
    private void goProductDetail(VillageCategoryProduct item) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, SyDetailActivity.class);
            intent.putExtra("param_flag", "village");
            intent.putExtra("productId", String.valueOf(item.getId()));
            mContext.startActivity(intent);
        }
    }

    private void addToCart(long productId, String cartQuantity, String locationCode) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.addToCart(VillageHomeActivity.selfId, String.valueOf(productId), cartQuantity, locationCode);
        }
    }

    @Override
    public void addSuccess() {
        getCartInfo();
    }

    /**
     * A shop id of zero or less hides the cart bar without making a request.
     */
    private void getCartInfo() {
        if (VillageHomeActivity.selfId <= 0) {
            llCart.setVisibility(View.GONE);
            return;
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getCartInfo(VillageHomeActivity.selfId);
        }
    }

    @Override
    public void showCartInfo(VillageCartInfo cartInfoVo) {
        // A null summary hides the bar and keeps the previous cartInfo.
        if (cartInfoVo == null) {
            llCart.setVisibility(View.GONE);
            return;
        }
        this.cartInfo = cartInfoVo;
        // The server's isShow flag decides whether the bar appears at all.
        llCart.setVisibility(cartInfoVo.isShow() ? View.VISIBLE : View.GONE);
        setCartNumber(cartInfoVo.getCartItemCheckedCount());
        tvCartAmountDesc.setText(cartInfoVo.getDesc());
        PriceUtil.setPrice(tvCartAmount, cartInfoVo.getCheckedTotalPrice());
        String word = cartInfoVo.getButtonWord();
        tvGoConfirm.setText(cartInfoVo.getButtonWord());
        // A grey button from the server disables confirmation but leaves the text visible.
        tvGoConfirm.setEnabled(!cartInfoVo.isGrayButton());
        // Together with the next check, the confirm button shows only when the user is logged in
        // and the button word is non-empty.
        tvGoConfirm.setVisibility(CoreApplication.isLogin() ? View.VISIBLE : View.GONE);
        if (CoreApplication.isLogin()) {
            tvGoConfirm.setVisibility(!TextUtils.isEmpty(word) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Null or "0" shows "0". Any value longer than two characters shows "···", so "99" stays while
     * "100" becomes "···".
     */
    private void setCartNumber(String number) {
        if (number == null || "0".equals(number)) {
            tvCartNumber.setVisibility(View.VISIBLE);
            tvCartNumber.setText("0");
            return;
        }
        if (number.length() > 2) {
            number = "···";
        }
        tvCartNumber.setVisibility(View.VISIBLE);
        tvCartNumber.setText(number);
    }

    /**
     * Returns early once the content is showing, so later page loads don't bring the progress
     * layout back. Otherwise it raises the dialog and makes an INVISIBLE progress layout visible.
     */
    @Override
    public void showLoading() {
        if (layoutProgress.isContent()) {
            return;
        }
        mPresenter.showLoadDialog();
        if (layoutProgress.getVisibility() == View.INVISIBLE) {
            layoutProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Acts only the first time; after that, the content state ends the call straight away.
     */
    @Override
    public void showContent() {
        if (layoutProgress.isContent()) {
            return;
        }
        mPresenter.clearLoadDialog();
        layoutProgress.showContent();
    }

    /**
     * The retry action reloads the category list, which then reloads products.
     */
    @Override
    public void showError(String errorMsg) {
        mPresenter.clearLoadDialog();
        layoutProgress.showError(v -> getCategory());
    }

    /**
     * The cart bar and its item area both open the cart sheet after the login check. The two
     * all-category views open and close the overlay panel.
     */
    @OnClick({R.id.iv_back, R.id.fl_search, R.id.ll_cart, R.id.fl_cart_items, R.id.tv_go_confirm, R.id.tv_all_category, R.id.view_all_category_bg})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_cart_items:
            case R.id.ll_cart:
                if (CoreApplication.isLogin(mContext)) {
                    showCartFragment();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_search:
                goSearch();
                break;
            case R.id.tv_go_confirm:
                goConfirm();
                break;
            case R.id.tv_all_category:
                flAllCategory.setVisibility(View.VISIBLE);
                break;
            case R.id.view_all_category_bg:
                flAllCategory.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Any visible sheet is dismissed first so only one is open. Nothing opens when no summary has
     * arrived or the server says the cart is hidden.
     */
    private void showCartFragment() {
        dismissCartFragment();
        if (cartInfo == null) {
            return;
        }
        boolean isShow = cartInfo.isShow();
        if (!isShow) {
            return;
        }
        cartFragment = VillageCartFragment.newInstance(cartInfo, VillageHomeActivity.selfId);
        cartFragment.showAllowingStateLoss(getSupportFragmentManager(), "VillageHomeActivity");
    }

    private void dismissCartFragment() {
        if (cartFragment != null && cartFragment.isVisible()) {
            cartFragment.dismiss();
            cartFragment = null;
        }
    }

    private void goSearch() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, SearchActivity.class);
            intent.putExtra("flag", "village");
            startActivity(intent);
        }
    }

    /**
     * Sends the cart item ids from the last summary along with the flags that mark a village
     * order.
     */
    private void goConfirm() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
            intent.putExtra("flag", "villageOrder");
            intent.putExtra("confirmOrderType", "village");
            intent.putExtra("cartItemIds", cartInfo.getCartItemIds());
            startActivity(intent);
        }
    }

    /**
     * Login, logout, a cart update from elsewhere and a finished order each trigger a cart
     * refresh.
     */
    @Override
    public void notifyAllActivity(String msg) {
        super.notifyAllActivity(msg);
        if ("villageCartUpdate".equals(msg) || "loginOut".equals(msg) || "login".equals(msg) || "OrderSuccess".equals(msg)) {
            getCartInfo();
        }
    }

    /**
     * Category tile list that tracks a single selected index shared by every row.
     */
    public static class CategoryAdapter extends BaseQuickAdapter<VillageCategory, BaseViewHolder> {
        private int selectedPosition;

        public CategoryAdapter() {
            super(R.layout.village_category_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, VillageCategory item) {
            // The row's adapter position is compared with selectedPosition, so -1 highlights no
            // tile.
            int position = helper.getAdapterPosition();

            LinearLayout llImage = helper.getView(R.id.ll_image);
            RoundCornerImageView rivCategory = helper.getView(R.id.riv_category);
            TextView tvName = helper.getView(R.id.tv_name);

            GlideImageLoader.loadImageWithPlaceHolder(rivCategory, item.getLogo(), R.drawable.def_image);
            tvName.setText(item.getName());
            llImage.setSelected(selectedPosition == position);
            tvName.setSelected(selectedPosition == position);
        }

        /**
         * Rebinds every row so the previous highlight is cleared; it returns the adapter for
         * chaining.
         */
        public CategoryAdapter setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
            return this;
        }
    }

    /**
     * Product grid adapter; the festival settings are read once from shared preferences when the
     * adapter is built.
     */
    public static class CategoryProductAdapter extends BaseQuickAdapter<VillageCategoryProduct, BaseViewHolder> {
        private final FestivalInfo festivalInfo;

        public CategoryProductAdapter() {
            super(R.layout.village_category_product_item);
            festivalInfo = (FestivalInfo) SharedPreferencesUtil.getObjectFromShare(mContext, "festivalInfo");
        }

        @Override
        protected void convert(BaseViewHolder helper, VillageCategoryProduct item) {
            RoundCornerImageView rivProduct = helper.getView(R.id.riv_product);
            LinearLayout llNotBuy = helper.getView(R.id.ll_not_buy);
            TextView tvNotBuy = helper.getView(R.id.tv_not_buy);
            ImageView ivAddToCart = helper.getView(R.id.iv_add_to_cart);
            TextView tvName = helper.getView(R.id.tv_name);
            TextView tvPrice = helper.getView(R.id.tv_price);
            TextView tvMarketPrice = helper.getView(R.id.tv_market_price);

            GlideImageLoader.loadImageWithPlaceHolder(rivProduct, item.getImage(), R.drawable.def_image);
            // Products that can't be bought get an overlay, and the reason text inside it is
            // hidden when empty.
            boolean isBuy = item.isBuy();
            if (isBuy) {
                llNotBuy.setVisibility(View.GONE);
            } else {
                llNotBuy.setVisibility(View.VISIBLE);
                String reason = item.getNotBuyReasons();
                tvNotBuy.setText(reason);
                tvNotBuy.setVisibility(TextUtils.isEmpty(reason) ? View.GONE : View.VISIBLE);
            }
            // A disabled icon still registers as a child view; the add is governed by the enabled
            // state and the login check in the activity.
            ivAddToCart.setEnabled(item.isCanAddCart());
            tvName.setText(item.getName());

            // 节日氛围图标
            ImageView ivFestival = helper.getView(R.id.iv_festival);
            if (festivalInfo != null && festivalInfo.isEnabled()) {
                ivFestival.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImageWithPlaceHolder(ivFestival, festivalInfo.getListImage(), R.drawable.def_image);
            } else {
                ivFestival.setVisibility(View.GONE);
            }
            // 节日标签隐藏
            ivFestival.setVisibility(View.GONE);

            // The selling price is drawn at 1.5 times relative size; the market price stays at
            // normal size, struck through, and is shown only when isShowSavePrice is true.
            PriceUtil.setPrice(tvPrice, item.getPrice(), new RelativeSizeSpan(1.5f));
            PriceUtil.setPrice(tvMarketPrice, item.getMarketPrice(), new RelativeSizeSpan(1.0f));
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvMarketPrice.setVisibility(item.isShowSavePrice() ? View.VISIBLE : View.GONE);

            // Registers the icon for child clicks so the activity's OnItemChildClickListener
            // receives taps on it separately from taps on the whole row.
            helper.addOnClickListener(R.id.iv_add_to_cart);
        }
    }
}
