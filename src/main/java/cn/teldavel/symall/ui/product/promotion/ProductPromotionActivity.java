/*
 * Drives a promotion screen: a horizontal strip of categories with an all-categories popup, a
 * recommendation row tied to the first category, and a paged product list sorted by overall,
 * sales, price or commission. Requests go to the presenter, and results come back through the view
 * callbacks showCategory, showRecommend, showProductList and showCartCount. Startup asks for the
 * categories. showCategory then selects the first category and requests both the recommendations
 * and page one of the products. getPromotionProduct reads category, orderType and pageNo from
 * fields, so every caller sets them before calling it.
 */
package cn.teldavel.symall.ui.product.promotion;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.cart.CartBaseActivity;
import cn.teldavel.symall.ui.member.login.entity.LoginMemberItem;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.product.promotion.adapter.CategoryAdapter;
import cn.teldavel.symall.ui.product.promotion.adapter.CategoryPopupAdapter;
import cn.teldavel.symall.ui.product.promotion.adapter.ProductListAdapter;
import cn.teldavel.symall.ui.product.promotion.adapter.RecommendAdapter;
import cn.teldavel.symall.ui.product.promotion.entity.Buy;
import cn.teldavel.symall.ui.product.promotion.entity.Info;
import cn.teldavel.symall.ui.product.promotion.entity.Merchant;
import cn.teldavel.symall.ui.product.promotion.entity.Price;
import cn.teldavel.symall.ui.product.promotion.entity.PromotionCategory;
import cn.teldavel.symall.ui.product.promotion.entity.PromotionProduct;
import cn.teldavel.symall.ui.product.share.ProductShareFragment;
import cn.teldavel.symall.ui.product.share.ShareProduct;
import cn.teldavel.symall.ui.search.SearchActivity;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.recyclerview.layout_manager.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品推广首页+商品推广列表
 */
public class ProductPromotionActivity extends BaseActivity<ProductPromotionPresenter>
        implements ProductPromotionContract.IProductPromotionView {

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.rl_cart)
    RelativeLayout rlCart;
    @BindView(R.id.tv_cart)
    TextView tvCart;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Fallback title, replaced in initDataAndEvent when the starting intent carries the
     * param_title extra.
     */
    private String title = "示例商城";

    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.tv_all)
    TextView tvAll;

    /**
     * Drives the horizontal category strip; its stored position is the single record of which
     * category is selected, and the popup also reads and updates it.
     */
    private final CategoryAdapter categoryAdapter = new CategoryAdapter();

    private final CategoryPopupAdapter popupAdapter = new CategoryPopupAdapter();

    /**
     * Same list instance is shown by the strip and by the popup, replaced whenever showCategory
     * delivers a new list.
     */
    private List<PromotionCategory> categoryList = new ArrayList<>();

    @BindView(R.id.fl_recommend)
    FrameLayout flRecommend;
    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;

    private final RecommendAdapter recommendAdapter = new RecommendAdapter();

    @BindView(R.id.tv_combine)
    TextView tvCombine;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_commission)
    LinearLayout llCommission;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    /**
     * Sort-arrow icons for the price and commission labels, loaded once in initDataAndEvent;
     * setSelected needs them, so nothing may call it before they are loaded.
     */
    private Drawable drawablePriceAsc;
    private Drawable drawablePriceDesc;
    private Drawable drawablePriceNone;
    /**
     * Rebuilt on each tap of the all-categories label; the popup click handler only dismisses it
     * when one has been shown.
     */
    private PopupWindow categoryWindow;

    @BindView(R.id.nsv_product)
    NestedScrollView nsvProduct;
    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;

    private final ProductListAdapter listAdapter = new ProductListAdapter();

    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;

    /**
     * Remembered so a second share request can close the one still on screen.
     */
    private ProductShareFragment productShareFragment;

    /**
     * Currently selected category; null until showCategory runs, and getPromotionProduct does
     * nothing while it is null.
     */
    private PromotionCategory category;
    /**
     * One-based page index: 1 replaces the list, anything higher appends to it in showProductList.
     */
    private int pageNo = 1;
    /**
     * Starts as the combined order, matching the combined label being marked selected during
     * setup.
     */
    private String orderType = order_combine;
    /**
     * "No more" footer inflated once and then added or removed; it must not be added twice.
     */
    private View footerView;
    /**
     * Set when a scroll to the bottom asks for the next page, so a failed network check can undo
     * the pageNo increment.
     */
    private boolean loadMore = false;
    /**
     * Copied from the last showProductList result; the scroll listener only asks for another page
     * while this is true.
     */
    private boolean hasNext = false;

    /**
     * Parity picks the direction: the value before the increment decides, so 0 gives ascending, 1
     * descending, 2 ascending again.
     */
    private int priceClickCount = 0;// 奇数正序,偶数降序
    private int commissionClickCount = 0;// 奇数正序,偶数降序

    public static final String param_title = "title";
    public static final String order_combine = "combineDesc";// 综合排序
    public static final String order_sale_desc = "salesDesc";// 销量降序
    public static final String order_price_asc = "priceAsc";// 价格正序
    public static final String order_price_desc = "priceDesc";// 价格逆序
    public static final String order_bonus_asc = "bonusAsc";// 佣金正序
    public static final String order_bonus_desc = "bonusDesc";// 佣金逆序

    @Override
    protected ProductPromotionPresenter getPresenter() {
        return new ProductPromotionPresenter(mContext, this);
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        // Inflated against the list's parent so layout params resolve, but not attached
        // (attachToRoot is false); the adapter attaches it later as a footer.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_no_more,
                (ViewGroup) rvProductList.getParent(), false);
        drawablePriceAsc = ContextCompat.getDrawable(CoreApplication.getInstance(), R.drawable.price_sort_asce);
        drawablePriceDesc = ContextCompat.getDrawable(CoreApplication.getInstance(), R.drawable.price_sort_desc);
        drawablePriceNone = ContextCompat.getDrawable(CoreApplication.getInstance(), R.drawable.price_sort_none);

        // Title stays at its default unless the caller supplies one.
        if (getIntent().hasExtra(param_title)) {
            title = getIntent().getStringExtra(param_title);
        }
        tvTitle.setText(title);

        CenterLayoutManager manager = new CenterLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvCategory.setLayoutManager(manager);
        rvCategory.setAdapter(categoryAdapter);
        // Strip tap: only position 0 refreshes the recommendation row, and it does so even when
        // that tab is already selected; every other tab hides the row.
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            PromotionCategory item = categoryAdapter.getData().get(position);
            if (position != 0) {
                flRecommend.setVisibility(View.GONE);
            } else {
                tvCategoryName.setText(item.getName());
                getPromotionRecommend();
            }
            // Re-tapping the selected tab stops here, after the recommendation handling, so the
            // product list is not reloaded.
            if (categoryAdapter.getPosition() == position) {
                return;
            }
            categoryAdapter.setPosition(position);
            manager.smoothScrollToPosition(rvCategory, new RecyclerView.State(), position);
            category = item;
            // A new category always restarts paging at page 1, so showProductList replaces the
            // list instead of appending.
            pageNo = 1;
            getPromotionProduct();
        });

        // Popup tap mirrors the strip handler, but forces the recommendation row visible for
        // position 0 before the new data arrives, and it updates the strip adapter so both views
        // agree on the selection.
        popupAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (categoryWindow != null) {
                categoryWindow.dismiss();
            }
            PromotionCategory item = popupAdapter.getData().get(position);
            if (position != 0) {
                flRecommend.setVisibility(View.GONE);
            } else {
                flRecommend.setVisibility(View.VISIBLE);
                tvCategoryName.setText(item.getName());
                getPromotionRecommend();
            }
            // Compares against the strip's position, not the popup's, because the strip holds the
            // real selection.
            if (categoryAdapter.getPosition() == position) {
                return;
            }
            categoryAdapter.setPosition(position);
            manager.smoothScrollToPosition(rvCategory, new RecyclerView.State(), position);
            category = item;
            pageNo = 1;
            getPromotionProduct();
        });
        // Resets both sort labels to the neutral arrow; it has to run after the drawables are
        // loaded above.
        clearOrderStatus();
        tvCombine.setSelected(true);
        // Starts the load chain: categories first, then showCategory triggers recommendations and
        // products.
        getPromotionCategory();

        rvRecommend.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            PromotionProduct item = recommendAdapter.getData().get(position);
            goProductDetail(item);
        });
        recommendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PromotionProduct item = recommendAdapter.getData().get(position);
            addToCart(item);
        });

        rvProductList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvProductList.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            PromotionProduct item = listAdapter.getData().get(position);
            goProductDetail(item);
        });
        // One child listener serves two buttons, told apart by view id: the cart icon adds to cart
        // and the commission button opens the share sheet.
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PromotionProduct product = listAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.iv_add_cart:
                    addToCart(product);
                    break;
                case R.id.tv_commission_share:
                    showShareProductFragment(product);
                    break;
                default:
                    break;
            }
        });

        // Paging is driven by the outer NestedScrollView, not the RecyclerView, because the list
        // scrolls inside it.
        nsvProduct.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            final int measuredHeight = nsvProduct.getChildAt(0).getMeasuredHeight();
            final int offsetHeight = nsvProduct.getMeasuredHeight();
            // Bottom is reached when scrollY equals content height minus viewport height, e.g.
            // content 3000 px and viewport 1800 px fire at scrollY 1200; an overshoot past that
            // exact value does not match.
            if (scrollY == measuredHeight - offsetHeight) {
                if (hasNext) {
                    loadMore = true;
                    pageNo++;
                    getPromotionProduct();
                }
            }
        });
        // Shows the cart count the application already holds, before any server update arrives.
        setCartCount(CoreApplication.getCartCountStr());
    }

    /**
     * Returns early when the user is not logged in or the product is null, toasts the server's
     * reason when the product can't be bought, and opens the detail page when it can be bought but
     * not added to the cart directly.
     */
    private void addToCart(PromotionProduct product) {
        if (!CoreApplication.isLogin(mContext)) {
            return;
        }
        if (product == null) {
            return;
        }
        Buy buy = product.getBuy();
        // getBuy is dereferenced without a null check, so every product reaching this point needs
        // a Buy object.
        if (!buy.isCanBuy()) {
            MyUtil.showToast(buy.getNotBuyReason());
            return;
        }
        Merchant merchant = product.getMerchant();
        // Merchant code may be null; it is passed through to the presenter as is.
        String code = merchant != null ? merchant.getCode() : null;
        if (buy.isCanAddCart()) {
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                String productId = String.valueOf(product.getId());
                mPresenter.addToCart(code, productId,
                        "1", "", "common");
            }
        } else {
            goProductDetail(product);
        }
    }

    @Override
    public void showCartCount(String cartCount) {
        // Stores the count on the application so other screens and the next setCartCount call see
        // the same value.
        CoreApplication.cartCount = cartCount;
        setCartCount(cartCount);
    }

    /**
     * Shows the cart only when logged in. The badge is hidden for an empty or non-positive count,
     * shows "···" above 99, and otherwise shows the number: "120" gives "···", "0" hides it, "7"
     * shows 7.
     */
    private void setCartCount(String cartCount) {
        if (CoreApplication.isLogin()) {
            rlCart.setVisibility(View.VISIBLE);
            tvCart.setVisibility(TextUtils.isEmpty(cartCount) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(cartCount)) {
                int count = Integer.parseInt(cartCount);
                if (count > 99) {
                    tvCart.setText("···");
                } else {
                    if (count <= 0) {
                        tvCart.setVisibility(View.GONE);
                    } else {
                        tvCart.setText(cartCount);
                    }
                }
            }
        } else {
            rlCart.setVisibility(View.GONE);
        }
    }

    /**
     * Closes any visible share sheet, then copies id, info, price and merchant into a
     * ShareProduct; each null sub-object leaves its fields unset instead of failing.
     */
    private void showShareProductFragment(PromotionProduct product) {
        dismissShareProductFragment();
        ShareProduct shareProduct = new ShareProduct();
        shareProduct.setId(product.getId());
        Info info = product.getInfo();
        if (info != null) {
            shareProduct.setImage(info.getImage());
            shareProduct.setName(info.getName());
        }
        Price price = product.getPrice();
        if (price != null) {
            shareProduct.setPrice(price.getPrice());
            shareProduct.setMarketPrice(price.getMarketPrice());
        }
        Merchant merchant = product.getMerchant();
        if (merchant != null) {
            shareProduct.setMerchantCode(merchant.getCode());
            shareProduct.setMerchantName(merchant.getName());
        }

        productShareFragment = ProductShareFragment.newInstance(shareProduct);
        // State-loss-tolerant show, so the call does not throw if the activity has already saved
        // its state.
        productShareFragment.showAllowingStateLoss(
                getSupportFragmentManager(), "ProductPromotionActivity");
    }

    private void dismissShareProductFragment() {
        // Only a visible sheet is dismissed and cleared; otherwise the old reference stays until
        // the next assignment overwrites it.
        if (productShareFragment != null && productShareFragment.isVisible()) {
            productShareFragment.dismiss();
            productShareFragment = null;
        }
    }

    /**
     * Opens the detail screen with the product id as a string and the merchant code, which may be
     * null; if the network check fails, nothing is started.
     */
    private void goProductDetail(PromotionProduct product) {
        if (product == null) {
            return;
        }
        String merchantCode = null;
        Merchant merchant = product.getMerchant();
        if (merchant != null) {
            merchantCode = merchant.getCode();
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, SyDetailActivity.class);
            intent.putExtra("productId", String.valueOf(product.getId()));
            intent.putExtra("merchantCode", merchantCode);
            mContext.startActivity(intent);
        }
    }

    /**
     * Re-checked on every resume so a login or account change made elsewhere takes effect. Only a
     * logged-in member whose sales account status is "enable" gets the commission sort; every
     * other case shows the price sort.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (CoreApplication.isLogin()) {
            LoginMemberItem loginMemberInfo = CoreApplication.getLoginMemberInfo();
            if (loginMemberInfo != null) {
                if ("enable".equals(loginMemberInfo.getSalesAccountStatus())) {
                    llCommission.setVisibility(View.VISIBLE);
                    llPrice.setVisibility(View.GONE);
                } else {
                    llCommission.setVisibility(View.GONE);
                    llPrice.setVisibility(View.VISIBLE);
                }
            } else {
                llCommission.setVisibility(View.GONE);
                llPrice.setVisibility(View.VISIBLE);
            }
        } else {
            llCommission.setVisibility(View.GONE);
            llPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With no network it shows the error state, whose retry calls this method again.
     */
    private void getPromotionCategory() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getPromotionCategory();
        } else {
            showError(null);
        }
    }

    /**
     * Expects at least one category, because the first entry is read without a check. It selects
     * that first entry, resets paging, and requests both the recommendations and page one.
     */
    @Override
    public void showCategory(List<PromotionCategory> data) {
        categoryList = data;
        categoryAdapter.setPosition(0);
        categoryAdapter.setNewData(data);
        category = data.get(0);
        pageNo = 1;
        getPromotionRecommend();
        if (category != null) {
            getPromotionProduct();
        }
    }

    private void getPromotionRecommend() {
        // Uses the two-argument network check, unlike the other requests.
        if (NetWorkUtil.isNetworkAvailable(mContext, false)) {
            mPresenter.getPromotionRecommend();
        }
    }

    @Override
    public void showRecommend(List<PromotionProduct> data) {
        // Labels the row with the current category, which showCategory or a tab tap has set by the
        // time results arrive.
        tvCategoryName.setText(category.getName());
        // An empty or null result hides the recommendation row instead of showing an empty strip.
        if (data != null && data.size() > 0) {
            flRecommend.setVisibility(View.VISIBLE);
        } else {
            flRecommend.setVisibility(View.GONE);
        }
        recommendAdapter.setNewData(data);
    }

    /**
     * Does nothing until category is set, which first happens in showCategory.
     */
    private void getPromotionProduct() {
        if (category == null) {
            return;
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String cateCode = category.getCode();
            mPresenter.getPromotionProduct(cateCode, orderType, pageNo, true);
        } else {
            // On a failed network check, a load-more undoes its pageNo++ so the next bottom scroll
            // asks for the same page again.
            if (loadMore) {
                loadMore = false;
                pageNo--;
            }
        }
    }

    @Override
    public void showProductList(List<PromotionProduct> data, boolean hasNext) {
        this.hasNext = hasNext;
        listAdapter.removeFooterView(footerView);
        // Page 1 replaces the data and scrolls back to the top, e.g. after a sort or category
        // change; later pages append.
        if (pageNo == 1) {
            listAdapter.setNewData(data);
            nsvProduct.smoothScrollTo(0, 0);
        } else {
            listAdapter.addData(data);
        }
        listAdapter.loadMoreComplete();
        listAdapter.setEnableLoadMore(hasNext);
        if (!hasNext) {
            listAdapter.addFooterView(footerView);
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_search, R.id.rl_cart, R.id.tv_all,
            R.id.tv_combine, R.id.tv_sale, R.id.ll_price, R.id.ll_commission})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_search:// 搜索
                goSearch();
                break;
            case R.id.rl_cart:// 购物车页面
                goCart();
                break;
            case R.id.tv_all:// 全部分类
                showAllCategory();
                break;
            case R.id.tv_combine:// 综合排序
                // Combined and sales orders reset both click counters, so the next price or
                // commission tap starts ascending again.
                priceClickCount = 0;
                commissionClickCount = 0;
                clearOrderStatus();
                tvCombine.setSelected(true);
                orderType = order_combine;
                initPromotionProduct();
                break;
            case R.id.tv_sale:// 销量优先
                priceClickCount = 0;
                commissionClickCount = 0;
                clearOrderStatus();
                tvSale.setSelected(true);
                orderType = order_sale_desc;
                initPromotionProduct();
                break;
            case R.id.ll_price:// 价格排序
                // Only the commission counter is reset here, so repeated price taps alternate
                // ascending and descending.
                commissionClickCount = 0;
                // Order matters: clearOrderStatus resets both arrows to neutral, the label is then
                // selected, and setSelected draws the arrow for the new order.
                clearOrderStatus();
                tvPrice.setSelected(true);
                // E.g. priceClickCount 0 gives priceAsc and becomes 1; the next tap gives
                // priceDesc and becomes 2.
                orderType = priceClickCount++ % 2 == 0 ? order_price_asc : order_price_desc;
                setSelected(tvPrice, orderType);
                initPromotionProduct();
                break;
            case R.id.ll_commission:// 佣金排序
                // Resets the price counter, so a later price tap restarts at ascending.
                priceClickCount = 0;
                clearOrderStatus();
                tvCommission.setSelected(true);
                orderType = commissionClickCount++ % 2 == 0 ? order_bonus_asc : order_bonus_desc;
                setSelected(tvCommission, orderType);
                initPromotionProduct();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new five-column popup each time, preselected from the strip position and anchored
     * under the search bar. Focusable, outside-touchable and a transparent background let a tap
     * outside close it.
     */
    private void showAllCategory() {
        int position = categoryAdapter.getPosition();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View popupView = inflater.inflate(R.layout.product_promotion_category_popup, null);
        RecyclerView rvCategory = popupView.findViewById(R.id.rv_category_popup);
        rvCategory.setLayoutManager(new GridLayoutManager(mContext, 5));
        rvCategory.setAdapter(popupAdapter);
        popupAdapter.setNewData(categoryList);
        popupAdapter.setPosition(position);
        categoryWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        categoryWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        categoryWindow.setFocusable(true);
        categoryWindow.setOutsideTouchable(true);
        categoryWindow.showAsDropDown(llSearch);
        categoryWindow.update();
    }

    private void goSearch() {
        Intent intent = new Intent(mContext, SearchActivity.class);
        // The search screen reads this extra to tell which home it was opened from.
        intent.putExtra("searchType", "promoterHome");
        startActivity(intent);
    }

    /**
     * Restarts from page 1 with the current category and order; it does nothing until a category
     * is set.
     */
    private void initPromotionProduct() {
        pageNo = 1;
        getPromotionProduct();
    }

    private void clearOrderStatus() {
        tvCombine.setSelected(false);
        tvSale.setSelected(false);
        tvPrice.setSelected(false);
        tvCommission.setSelected(false);
        // Every label is deselected just above, so both calls draw the neutral arrow whatever
        // orderType holds.
        setSelected(tvPrice, orderType);
        setSelected(tvCommission, orderType);
    }

    /**
     * Arrow shown depends on selection and order: a selected label with an ascending order gets
     * the ascending icon, a descending order the descending icon, and anything else, or an
     * unselected label, the neutral icon.
     */
    private void setSelected(TextView textView, String orderType) {
        if (textView.isSelected()) {
            switch (orderType) {
                case order_bonus_asc:
                case order_price_asc:
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawablePriceAsc, null);
                    break;
                case order_bonus_desc:
                case order_price_desc:
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawablePriceDesc, null);
                    break;
                default:
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawablePriceNone, null);
                    break;
            }
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawablePriceNone, null);
        }
        textView.setCompoundDrawablePadding(mContext.getResources().getDimensionPixelOffset(R.dimen.space_size_5));
    }

    private void goCart() {
        if (CoreApplication.isLogin(mContext)) {
            // Static flag on the cart activity, set before it starts so it is already in place
            // when the cart screen opens.
            CartBaseActivity.isFromCartActivity = true;
            startActivity(new Intent(mContext, CartBaseActivity.class));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_promotion;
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
     * A login broadcast reloads page 1, since what the list shows may depend on the member.
     */
    @Override
    public void notifyAllActivity(String message) {
        super.notifyAllActivity(message);
        if ("login".equals(message)) {
            initPromotionProduct();
        }
    }

    @Override
    public void showLoading() {
        // Loading is shown only while the progress layout is not yet showing content, so later
        // page loads don't cover a list already on screen.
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
        // Retry restarts the whole chain from the category request, not just the product page.
        layoutProgress.showError(view -> getPromotionCategory());
    }

}
