/*
 * Drives a merchant storefront screen with a top title bar, a pager of merchant content and a
 * bottom cart bar that opens into an editable cart list. Creation reads the intent extras, init
 * wires the views and the cart list, and getMerchantHome asks the presenter for the merchant data.
 * showMerchantHomeInfo fills the views and then calls getMerchantCart, whose result arrives in
 * showCartInfo. Every cart change (add, quantity change, delete) goes through the presenter, and
 * its success callback fetches the cart again. Fields such as merchantCode, lat, lng and
 * cartItemIds are shared between these calls, and the flags isCreate, needRefresh, isReLogin and
 * isPickCoupon decide what is reloaded and how.
 */
package cn.teldavel.symall.ui.take_out.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.IListener;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.cart.CartBaseActivity;
import cn.teldavel.symall.ui.cart.CartFragment;
import cn.teldavel.symall.ui.cart.entity.CartProductItem;
import cn.teldavel.symall.ui.order.confirm.ConfirmOrderActivity;
import cn.teldavel.symall.ui.product.detail.frg.ProductSpecificationParamFragment;
import cn.teldavel.symall.ui.product.entity.ProductDetail;
import cn.teldavel.symall.ui.product.entity.ProductSpec;
import cn.teldavel.symall.ui.take_out.merchant.adapter.MerchantCartProductAdapter;
import cn.teldavel.symall.ui.take_out.merchant.entity.CartMerchantItem;
import cn.teldavel.symall.ui.take_out.merchant.entity.CartPackageInfo;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantCartInfo;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantCouponItem;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantHomeInfo;
import cn.teldavel.symall.ui.take_out.merchant.view.MerchantContentView;
import cn.teldavel.symall.ui.take_out.merchant.view.MerchantPagerView;
import cn.teldavel.symall.ui.take_out.merchant.view.MerchantTitleView;
import cn.teldavel.symall.ui.take_out.merchant.view.PagerViewBehavior;
import cn.teldavel.symall.ui.take_out.search.product_result.TakeOutSearchProductResultActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.math.BigDecimal;
import java.util.List;

/**
 * Serves as the view for TakeOutMerchantPresenter: each network request goes through mPresenter
 * and its results come back through the contract callbacks below, while IListener delivers
 * app-wide actions to notifyAllActivity.
 */
public class TakeOutMerchantActivity extends BaseActivity<TakeOutMerchantPresenter>
        implements TakeOutMerchantContract.IMerchantView, IListener {

    /**
     * Intent extra key for the merchant code; both creation and onNewIntent read it, and the
     * search screen is sent the same key as a literal.
     */
    public final static String param_merchant_code = "merchantCode";
    @BindView(R.id.iv_merchant_cart)
    ImageView ivMerchantCart;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_amount_describe)
    TextView tvAmountDescribe;
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;
    @BindView(R.id.layout_bottom_cart)
    LinearLayout layoutBottomCart;
    @BindView(R.id.merchant_content_view)
    MerchantContentView contentView;
    @BindView(R.id.pagerView)
    MerchantPagerView pagerView;
    @BindView(R.id.title_view)
    MerchantTitleView titleView;


    @BindView(R.id.tv_merchant_cart)
    TextView tvCartMerchant;//选择的商家
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;


    @BindView(R.id.fl_cart_info)
    FrameLayout flCartInfo;
    @BindView(R.id.rv_cart_info)
    RecyclerView rvCartInfo;
    @BindView(R.id.fl_cart)
    FrameLayout flCart;
    @BindView(R.id.ll_cart_info_content)
    LinearLayout llCartInfoContent;

    /**
     * Replaced by each cart response; when empty, showCart does nothing, and it is the value that
     * clearCart deletes and gotoPay sends.
     */
    private String cartItemIds;//选中商品的ids
    /**
     * Passed on to the order confirmation screen as confirmOrderType.
     */
    private String orderConfirmTrade;//选中商品的type

    /**
     * Set after a coupon is picked so that the next showMerchantHomeInfo turns off content
     * translation once; it is then cleared.
     */
    private boolean isPickCoupon;
    /**
     * Whether the cart detail panel is open; showCart toggles it and gotoPay resets it.
     */
    private boolean isCartVisible;

    private String labelId;
    private String productId;
    private String merchantCode;
    private String warehouse;
    private String lat;
    private String lng;
    private MerchantHomeInfo merchantHomeInfo;
    private MerchantCartProductAdapter merchantCartProductAdapter;
    /**
     * Last page position reported by the pager; position 0 is the tab that shows the bottom cart.
     */
    private int index;
    private PagerViewBehavior pagerViewBehavior;
    /**
     * Set by a login broadcast; like isPickCoupon, it turns off content translation for one home
     * refresh.
     */
    private boolean isReLogin;
    private String tagProductId;
    /**
     * True only from creation until the first onResume, so that onResume does not fetch the cart
     * while the home load is about to fetch it anyway.
     */
    private boolean isCreate = false;
    /**
     * Taken from the merchant type of the last home response; sent to the pager and to the search
     * screen as isWm.
     */
    boolean isTakeOut = false;
    private ProductSpecificationParamFragment specificationParamFragment;
    /**
     * Never reassigned here, so every add-to-cart request sends "common".
     */
    private String cartType = "common";//"common":购物车类型为普通商品
    /**
     * Passed to the specification dialog when it is created.
     */
    private String buttonType = "addCart";
    /**
     * Set when the receiver changes and consumed on the next onResume, which reloads the home data
     * once.
     */
    private boolean needRefresh;
    private SharedPreferencesUtil mSharedPreferencesUtil;

    @Override
    protected TakeOutMerchantPresenter getPresenter() {
        return new TakeOutMerchantPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_out_merchant;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        ivMerchantCart.setEnabled(false); //完成网络请求加载之前防止用户点击查看空购物车信息
        isCreate = true;
        // Resets a static flag shared through PagerViewBehavior so a new screen starts in the
        // not-at-top state.
        PagerViewBehavior.isTop = false;
        merchantCode = getIntent().getStringExtra(param_merchant_code);
        // The warehouse comes from application state, not from the intent, so onNewIntent leaves
        // it unchanged.
        warehouse = CoreApplication.getMid();
        labelId = getIntent().getStringExtra("labelId");
        tagProductId = getIntent().getStringExtra("productId");

        // init must run before getMerchantHome because the response handlers use the adapter and
        // the behavior that init creates.
        init();
        getMerchantHome();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume after creation because showMerchantHomeInfo fetches the
        // cart; on later resumes, such as a return from checkout, the cart is refreshed.
        if (!isCreate) {
            getMerchantCart();
        }
        if (needRefresh) {
            getMerchantHome();
            needRefresh = false;
        }
        // Cleared after both checks, so only the first resume counts as the creation one.
        isCreate = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the activity for another merchant: the extras are overwritten, and a missing
        // extra becomes null; the pager layout is reset before the reload.
        merchantCode = intent.getStringExtra(param_merchant_code);
        labelId = intent.getStringExtra("labelId");
        tagProductId = intent.getStringExtra("productId");
        pagerViewBehavior.setPageViewLayoutParam();
        getMerchantHome();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError(String message) {

    }

    private void init() {
        // Created once and handed to both contentView and the pager's layout params, so both work
        // through the same instance.
        if (pagerViewBehavior == null) {
            pagerViewBehavior = new PagerViewBehavior(mContext);
        }
        titleView.setTitleViewListener(new MerchantTitleView.TitleViewListener() {
            @Override
            public void onViewClicked(View v) {
                switch (v.getId()) {
                    case R.id.iv_back:
                        // Back first closes the opened content view and returns to the pager; only
                        // a back press in the pager state finishes the activity.
                        if (contentView.isOpened()) {
                            contentView.showViewPager();
                        } else {
                            finish();
                        }
                        break;
                    case R.id.iv_collected_status:
                        collectMerchant();
                        break;
                    case R.id.iv_search:
                        Intent intent = new Intent(mContext, TakeOutSearchProductResultActivity.class);
                        intent.putExtra("merchantCode", merchantCode);
                        intent.putExtra("warehouse", warehouse);
                        intent.putExtra("isWm", isTakeOut);
                        startActivity(intent);
                        break;
                    case R.id.iv_cart:
                        // The cart screen opens only when logged in, and the static flag is set
                        // before it starts.
                        if (CoreApplication.isLogin(mContext)) {
                            CartBaseActivity.isFromCartActivity = true;
                            startActivity(new Intent(mContext, CartBaseActivity.class));
                        }
                        break;
                }
            }
        });

        contentView.setPagerViewBehavior(pagerViewBehavior);
        pagerView.initFragment(getSupportFragmentManager());
        pagerView.setPagerSelectedListener(new MerchantPagerView.PagerSelectedListener() {
            @Override
            public void selectedPosition(int position) {
                // Remembers the tab, and the bottom cart bar is shown only on tab 0.
                index = position;
                //选择商品的那一栏显示购物车
                if (position == 0) {
                    layoutBottomCart.setVisibility(View.VISIBLE);
                } else {
                    layoutBottomCart.setVisibility(View.GONE);
                }
            }
        });

        // The behavior takes effect through the CoordinatorLayout layout params, which replace any
        // params the pager had from the layout file.
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setBehavior(pagerViewBehavior);
        pagerView.setLayoutParams(params);
        initCart();
    }


    //初始化购物车信息
    private void initCart() {
        // Built once; showCartInfo later fills it with setNewData.
        if (merchantCartProductAdapter == null) {
            merchantCartProductAdapter = new MerchantCartProductAdapter();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvCartInfo.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_eeeeee));
        rvCartInfo.addItemDecoration(decoration);
        rvCartInfo.setAdapter(merchantCartProductAdapter);

        merchantCartProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The new quantity is derived from the item's current one. For example, quantity 3
                // with add sends "4", while quantity 1 with reduce gives 0, so the item is deleted
                // instead of updated. Any other child view leaves the quantity as it was and
                // re-sends it.
                CartProductItem item = merchantCartProductAdapter.getData().get(position);
                long quantity = item.getQuantity();
                switch (view.getId()) {
                    case R.id.fl_reduce:
                        quantity--; //减少购物项数目
                        break;
                    case R.id.fl_add:
                        quantity++; //增加购物项数目
                        break;
                }
                String cartItemId = String.valueOf(item.getId());
                if (quantity >= 1) {
                    updateCartItemQuantity(cartItemId, String.valueOf(quantity));
                } else {
                    deleteMerchantCartItem(cartItemId);
                }
            }
        });
    }

    public int getIndex() {
        return index;
    }

    //商家优惠券商家优惠券领劵
    public void pickCoupon(MerchantCouponItem couponItem) {
        if (CoreApplication.isLogin(mContext)) {
            String memberId = CoreApplication.getSyMemberId();
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                // The id passes through BigDecimal, so "12.0" becomes "12" and "1.2E3" becomes
                // "1200"; longValue drops any fraction, and a non-numeric id throws
                // NumberFormatException.
                String couponId = String.valueOf(new BigDecimal(couponItem.getId()).longValue());
                mPresenter.pickCoupon(memberId, merchantCode, couponId);
            }
        }
    }

    @Override
    public void pickCouponSuccess() {
        // The flag must be set before the reload so that showMerchantHomeInfo skips the content
        // translation for this refresh.
        isPickCoupon = true;
        getMerchantHome();
    }

    private void getMerchantHome() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            //获取用户上次收货地址的经纬度信息
            ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
            if (chooseAddress != null) {
                lat = chooseAddress.getLat();
                lng = chooseAddress.getLng();
            }
            //labelId 为字符串 "null" 时视为空
            if (labelId != null && labelId.equals("null")) {
                labelId = null;
            }
            mPresenter.getTakeOutMerchantHome(CoreApplication.getSyMemberId(), merchantCode, warehouse, lat, lng);
        }
    }

    /**
     * 显示商家数据
     */
    @Override
    public void showMerchantHomeInfo(MerchantHomeInfo merchantHomeInfo) {
        // A null response is ignored and the views keep their previous data.
        if (merchantHomeInfo == null) {
            return;
        }
        this.merchantHomeInfo = merchantHomeInfo;
        // The merchant code from the response replaces the requested one, and the later cart calls
        // use it.
        merchantCode = merchantHomeInfo.getCode();
        titleView.initData(merchantHomeInfo);
        // Translation is on by default and turned off for one load after a relogin or a coupon
        // pick.
        contentView.setNeedTranslate(true);
        if (isReLogin) {
            contentView.setNeedTranslate(false);
            isReLogin = false;
        }
        if (isPickCoupon) {
            contentView.setNeedTranslate(false);
            isPickCoupon = false;
        }

        contentView.initData(merchantHomeInfo);
        contentView.setMerchantActivity(this);

        String merchantType = merchantHomeInfo.getMerchantType();
        // Only the exact value "takeOut" sets true; null or any other type gives false.
        isTakeOut = "takeOut".equals(merchantType);
        pagerView.initData(merchantHomeInfo, isTakeOut, warehouse, labelId, tagProductId);
        // The cart is fetched after each home load, so it uses the merchant code just set.
        getMerchantCart();
    }

    private void getMerchantCart() {
        // The bottom bar becomes visible on every fetch, even when the pager is on another tab.
        layoutBottomCart.setVisibility(View.VISIBLE);
        // When logged out, the count badge is hidden and no request is sent.
        if (!CoreApplication.isLogin()) {
            tvCartCount.setVisibility(View.GONE);
            return;
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // The receiver id is read from preferences and defaults to 0 when none is saved.
            long receiverId = (long) mSharedPreferencesUtil.get("receiverId", 0L);
            mPresenter.getTakeOutMerchantCart(CoreApplication.getSyMemberId(), merchantCode, warehouse, receiverId, lat, lng);
        }
    }

    /**
     * 显示购物车信息
     */
    @Override
    public void showCartInfo(MerchantCartInfo merchantCartInfo) {
        if (merchantCartInfo == null) {
            return;
        }
        // Passes the content view its own current open state, which applies that state again.
        contentView.setOpen(contentView.isOpened());
        String cartItemCount = merchantCartInfo.getCartItemCount();
        // The symbol is added even when the total is empty, giving "¥"; the next line hides the
        // view in that case.
        String totalPrice = "¥" + merchantCartInfo.getCartTotalPrice();
        tvCartCount.setText(cartItemCount);
        tvAmount.setText(totalPrice);
        tvAmount.setVisibility(TextUtils.isEmpty(merchantCartInfo.getCartTotalPrice()) ? View.GONE : View.VISIBLE);
        // An empty count or "0" hides the badge and disables the cart icon, so the empty cart
        // can't be opened.
        if (TextUtils.isEmpty(cartItemCount) || "0".equals(cartItemCount)) {
            tvCartCount.setVisibility(View.GONE);
            ivMerchantCart.setEnabled(false);
        } else {
            tvCartCount.setVisibility(View.VISIBLE);
            ivMerchantCart.setEnabled(true);
        }
        CartMerchantItem merchant = merchantCartInfo.getMerchant();

        if (merchant != null) {
            tvAmountDescribe.setVisibility(TextUtils.isEmpty(merchant.getFreightDesc()) ? View.GONE : View.VISIBLE);//附加费信息
            tvAmountDescribe.setText(merchant.getFreightDesc());//附加费信息
            // A gray button disables checkout, and the button text is replaced by the reason the
            // server gives.
            tvGoPay.setEnabled(!merchant.isGrayButton());//是否能点击前往結算
            tvGoPay.setText(merchant.getGrayReason());//不能前往結算的理由
            List<CartProductItem> cartItems = merchant.getCartItems();//商家商品列表
            if (merchantCartProductAdapter != null) {
                merchantCartProductAdapter.setNewData(cartItems);
            }
            setCartMerchantText(merchant);
        }
        cartItemIds = merchantCartInfo.getCartItemIds();
        orderConfirmTrade = merchantCartInfo.getOrderConfirmTrade();
        // An empty id list closes the panel; a non-empty one leaves the panel as it was.
        if (TextUtils.isEmpty(cartItemIds)) {
            isCartVisible = false;
            flCartInfo.setVisibility(View.GONE);
        }
    }

    private void setCartMerchantText(CartMerchantItem merchant) {
        // Uses the merchant name from the last home response and the packing info from the cart
        // response.
        CartPackageInfo packing = merchant.getPacking();
        if (packing.isShow()) {
            String packingText = packing.getPacking();
            // For example, name "Shop", packing "Box" and amount "2" give "Shop(Box ¥ 2)", and
            // indexOf finds " ¥ 2" so only that part is colored red.
            String desc = " ¥ " + packing.getPackingAmount();
            String text = merchantHomeInfo.getName() + "("
                    + packingText
                    + desc + ")";
            int index = (new String(text)).indexOf(desc);
            SpannableString span = new SpannableString(text);
            span.setSpan(new ForegroundColorSpan(
                    ContextCompat.getColor(mContext, R.color.base_font_red))
                    , index, index + desc.length()
                    , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvCartMerchant.setText(span);
        } else {
            tvCartMerchant.setText(merchantHomeInfo.getName());
        }
    }

    /**
     * 显示规格属性参数
     *
     * @param productDetail 商品详情
     */
    public void showSpecificationParam(ProductDetail productDetail) {
        // Kept in a field because addToCart reads it later, when the specification dialog submits.
        productId = String.valueOf(productDetail.getId());

        List<ProductSpec> productSpecs = productDetail.getProductSpecifications();
        // A product with specifications opens the dialog; one without them is added directly as a
        // single unit with no specification.
        if (productSpecs != null && productSpecs.size() > 0) {
            // A dialog that is still showing is dismissed before the new one, so only one is on
            // screen.
            if (specificationParamFragment != null && specificationParamFragment.isVisible()) {
                specificationParamFragment.dismiss();
            }
            specificationParamFragment = ProductSpecificationParamFragment.newInstance(productDetail, true, buttonType);
            specificationParamFragment.setSubmitSpecificationParams(submitSpecificationParams);
            // Allowing state loss lets the dialog be shown even after the activity state was
            // saved.
            specificationParamFragment.showAllowingStateLoss(getSupportFragmentManager(), "ProductSpecificationParamFragment");
        } else {
            addToCart("1", null);
        }
    }

    private ProductSpecificationParamFragment.SubmitSpecificationParams submitSpecificationParams = new ProductSpecificationParamFragment.SubmitSpecificationParams() {
        @Override
        public void submitParams(String specificationId, String quantity, String buttonType) {
            // A submit is ignored when logged out; the buttonType argument from the dialog is not
            // used here.
            if (!CoreApplication.isLogin(mContext)) {
                return;
            }
            addToCart(quantity, specificationId);
        }
    };

    //添加购物车
    private void addToCart(String quantity, String specificationId) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.addToCart(CoreApplication.getSyMemberId(), merchantCode, warehouse, productId, quantity, specificationId, cartType);
        }
    }

    @Override
    public void addToCartSuccess(String msg) {
        // Falls back to a fixed success message when the server sends none.
        if (TextUtils.isEmpty(msg)) {
            msg = "添加购物车成功!";
        }
        MyUtil.showToast(msg);
        // The static flag tells the cart fragment to reload, and the local cart is then fetched
        // again.
        CartFragment.cartChange = true;
        getMerchantCart();
    }

    @OnClick({R.id.layout_cart, R.id.ll_cart_desc_info, R.id.tv_go_pay})
    void onClick(View view) {
        // All three clicks are ignored when logged out.
        if (!CoreApplication.isLogin(mContext)) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_cart:
            case R.id.ll_cart_desc_info:
                showCart();
                break;
            case R.id.tv_go_pay:
                gotoPay();
                break;
        }
    }

    //收藏/取消收藏商家
    private void collectMerchant() {
        if (CoreApplication.isLogin(mContext)) {
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                mPresenter.collectMerchant(CoreApplication.getSyMemberId(), merchantCode);
            }
        }
    }

    @Override
    public void collectSuccess() {
        // Always marks the merchant as collected, whatever its earlier state was.
        titleView.setCollectStatus(true);
    }

    //增加或者减少购物项的数目（网络请求）
    public void updateCartItemQuantity(String cartItemId, String quantity) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // The receiver id is sent as a string, and it is "0" when none is saved.
            long receiverId = (long) mSharedPreferencesUtil.get("receiverId", 0L);
            mPresenter.updateMerchantCartItemQuantity(CoreApplication.getSyMemberId(), merchantCode, cartItemId, quantity, String.valueOf(receiverId), lat, lng);
        }
    }

    /**
     * 清除商家购物车
     *
     * @param cartItemIds 商品id集合
     */
    private void deleteMerchantCartItem(String cartItemIds) {
        // Takes either a single item id or the full id list; clearCart passes cartItemIds
        // unchanged.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            long receiverId = (long) mSharedPreferencesUtil.get("receiverId", 0L);
            mPresenter.deleteMerchantCartItem(CoreApplication.getSyMemberId(), merchantCode, cartItemIds, String.valueOf(receiverId));
        }
    }

    //清除商家购物车时网络请求删除完成的回调
    @Override
    public void deleteSuccess() {
        getMerchantCart();
    }

    private void showCart() {
        // Does nothing when the cart is empty, so an empty panel never opens.
        if (TextUtils.isEmpty(cartItemIds)) {
            return;
        }
        isCartVisible = !isCartVisible;
        flCartInfo.setVisibility(isCartVisible ? View.VISIBLE : View.GONE);
    }

    public void setCartVisible(boolean isCartVisible) {
        // Shows the panel when the argument is false and hides it when it is true; isCartVisible
        // is left unchanged.
        flCartInfo.setVisibility(!isCartVisible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_clear_cart, R.id.view_cart_bg})
    void onCartClick(View view) {
        switch (view.getId()) {
            // A tap on the dim background toggles the panel, which closes it while it is open.
            case R.id.view_cart_bg:
                showCart();
                break;
            case R.id.tv_clear_cart:
                clearCart();
                break;
        }
    }

    /**
     * 清空商家购物车
     */
    private void clearCart() {
        deleteMerchantCartItem(cartItemIds);
    }

    private void gotoPay() {
        // The panel is closed before leaving, so it is hidden on return.
        isCartVisible = false;
        flCartInfo.setVisibility(View.GONE);
        Intent intent = new Intent(this, ConfirmOrderActivity.class);
        intent.putExtra("cartItemIds", cartItemIds);
        intent.putExtra("merchantCode", merchantCode);
        // Tells the confirmation screen that all ids in cartItemIds are selected.
        intent.putExtra("isCheckAllIds", true);
        intent.putExtra("confirmOrderType", orderConfirmTrade);
        startActivity(intent);
    }

    public void setBottomCartVisibility(boolean isVisibility) {
        layoutBottomCart.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void notifyAllActivity(String action) {
        super.notifyAllActivity(action);
        // A login reloads the home page at once with isReLogin set, while a receiver change only
        // sets a flag, and the reload then happens in onResume.
        if ("login".equals(action)) {
            isReLogin = true;
            getMerchantHome();
        }
        if ("changeReceiverId".equals(action)) {
            needRefresh = true;
        }
    }

    public void translateToTop() {
        // Does nothing when contentView is not bound.
        if (contentView != null) {
            contentView.translateToTop();
        }
    }
}
