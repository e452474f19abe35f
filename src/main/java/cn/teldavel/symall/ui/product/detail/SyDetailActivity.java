/*
 * Loads one product through the presenter and shows it in a two-page pager (info and picture-text
 * detail), with a comment page laid over it, and a bottom bar that depends on the kind of product.
 * Ordinary products get buy buttons defined by the server. A tap opens a specification sheet, and
 * its submission is mapped to a cart type, added to the cart and usually forwarded to order
 * confirmation. Take-out products get a merchant cart strip with an item list that can be edited
 * in place, and village products get a village cart bar with their own specification picker. The
 * flows share state held in fields such as productId, merchantCode, warehouse, flag and cartType,
 * and a reload after a specification change reuses the fragments made on the first load.
 */
package cn.teldavel.symall.ui.product.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.cart.CartBaseActivity;
import cn.teldavel.symall.ui.cart.entity.CartProductItem;
import cn.teldavel.symall.ui.extension_function.village.cart.entity.VillageCartInfo;
import cn.teldavel.symall.ui.extension_function.village.cart.frg.VillageCartFragment;
import cn.teldavel.symall.ui.extension_function.village.home.VillageHomeActivity;
import cn.teldavel.symall.ui.extension_function.village.product.specification.VillageProductSpecificationFragment;
import cn.teldavel.symall.ui.order.confirm.ConfirmOrderActivity;
import cn.teldavel.symall.ui.product.detail.frg.ProductSpecificationParamFragment;
import cn.teldavel.symall.ui.product.detail.frg.comment.ProductCommentFragment;
import cn.teldavel.symall.ui.product.detail.frg.detail.ProductDetailFragment;
import cn.teldavel.symall.ui.product.detail.frg.info.ProductInfoFragment;
import cn.teldavel.symall.ui.product.detail.frg.info.adapter.ProductDetailPagerAdapter;
import cn.teldavel.symall.ui.product.entity.ProductBargain;
import cn.teldavel.symall.ui.product.entity.ProductDetail;
import cn.teldavel.symall.ui.product.entity.ProductMerchant;
import cn.teldavel.symall.ui.product.entity.button.ButtonName;
import cn.teldavel.symall.ui.product.entity.button.DetailButton;
import cn.teldavel.symall.ui.product.entity.group.ProductGroup;
import cn.teldavel.symall.ui.product.share.ProductShareFragment;
import cn.teldavel.symall.ui.product.share.ShareProduct;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.ui.take_out.merchant.adapter.MerchantCartProductAdapter;
import cn.teldavel.symall.ui.take_out.merchant.entity.CartMerchantItem;
import cn.teldavel.symall.ui.take_out.merchant.entity.CartPackageInfo;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantCartInfo;
import cn.teldavel.symall.ui.time_square.limit.bargain.BargainDetailActivity;
import cn.teldavel.symall.ui.time_square.limit.group.GroupDetailActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.ActivityUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.PriceUtil;
import cn.teldavel.symall.view.SyCommonDialog;
import cn.teldavel.symall.widget.CommonTopView;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.viewpager.NoScrollViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter results come back through the IDetailView callbacks overridden below, such as
 * showProductDetail, showCartInfo, showVillageCartInfo and addToCartSuccess; each one updates the
 * views bound in this class.
 */
public class SyDetailActivity extends BaseActivity<SyDetailPresenter> implements SyDetailContract.IDetailView {

    /**
     * Intent extra keys that initDataAndEvent reads. param_flag picks take-out or village
     * handling, and the others feed the detail request built in getDetail.
     */
    public static final String param_flag = "param_flag";   // 参数flag
    public static final String param_product_id = "productId";  // 参数商品id
    public static final String param_warehouse = "warehouse";   // 参数商品仓库
    public static final String param_merchant_code = "merchantCode";    // 参数商家code
    public static final String param_group_id = "groupId";  // 团购id
    public static final String param_sales_account_id = "salesAccountId";   // 销售帐号Id

    /**
     * Possible values of flag. A loaded detail whose merchant type equals "takeOut" also forces
     * flag to flag_product_takeOut, while the village value only ever comes from the caller's
     * intent.
     */
    public static final String flag_product_takeOut = "takeOut";   // 外卖商品标示
    public static final String flag_product_village = "village";   // 乡村商品标示

    // 立即购买
    public static final String BUY_NOW_COMMON = "buyNow";   // 普通购买
    /**
     * Button codes that come back from the specification sheet. buy() maps them to cart types:
     * buyNow and groupSingleBuy give "other", presellBuyNow gives "presell", virtualBuyNow and
     * groupVirtualBuy give "virtual", and groupBuy gives "group".
     */
    public static final String BUY_NOW_PRESELL = "presellBuyNow";  // 预售购买
    public static final String BUY_NOW_VIRTUAL = "virtualBuyNow";  // 虚拟购买
    // 团购购买
    public static final String GROUP_SINGLE_BUY = "groupSingleBuy"; // 单独购买
    public static final String GROUP_BUY = "groupBuy"; // 拼团购买
    public static final String buy_group_virtual = "groupVirtualBuy"; // 虚拟购买
    // 分享，砍价分享单独处理
    public static final String type_groupShare = "groupShare"; // 分享
    public static final String type_bargain = "bargain"; // 砍价
    public static final String type_bargain_going = "bargainGoing"; // 正在砍价
    // 加入购物车，底部显示和点击时单独处理
    public static final String type_add_to_cart = "addCart";

    /**
     * Badge on the top cart icon, filled by setCartCount from the app-wide cart count.
     */
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.iv_top_cart)
    ImageView ivTopCart;

    /**
     * Buy-now button, looked up by code in addToCart. It is made unclickable while an "other"
     * add-to-cart request is running, and made clickable again in addToCartSuccess or
     * addToCartFailure.
     */
    private TextView tvBuyNow;

    @BindView(R.id.view_product_detail)
    CommonTopView viewProductDetail;
    @BindView(R.id.layout_product_top)
    LinearLayout layoutProductTop;

    @BindView(R.id.view_product_top)
    View viewProductTop;
    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rb_right)
    RadioButton rbRight;
    @BindView(R.id.rg_detail_top_bar)
    RadioGroup rgDetailTopBar;
    @BindView(R.id.view_picture_detail)
    CommonTopView viewPictureDetail;
    @BindView(R.id.vp_product_detail_content)
    NoScrollViewPager vpProductDetailContent;
    @BindView(R.id.view_comment_top)
    CommonTopView viewCommentTop;

    /***************** 底部 *****************************/
    @BindView(R.id.ll_detail_bottom)
    LinearLayout llDetailBottom;
    @BindView(R.id.layout_bottom_cart)
    LinearLayout layoutBottomCart;
    @BindView(R.id.tv_detail_is_collected)
    TextView tvCollection;
    @BindView(R.id.tv_detail_merchant)
    TextView tvMerchant;
    @BindView(R.id.tv_detail_counsel)
    TextView tvCounsel;//咨询
    @BindView(R.id.tv_go_pay)
    TextView tvGoPay;
    @BindView(R.id.tv_no_buy_reason)
    TextView tvNoBuyReason;
    @BindView(R.id.tv_cart)
    TextView tvCart;
    @BindView(R.id.tv_cart_number)
    TextView tvCartNumber;
    @BindView(R.id.tv_village_cart_amount)
    TextView tvCartAmount;
    @BindView(R.id.tv_village_cart_amount_desc)
    TextView tvCartAmountDesc;
    @BindView(R.id.tv_go_confirm)
    TextView tvGoConfirm;
    /**
     * Village cart bar. Only showVillageCartInfo makes it visible, and only when the result's
     * isShow is true.
     */
    @BindView(R.id.ll_village_cart)
    LinearLayout llVillageCart;
    @BindView(R.id.layout_bottom_buttons)
    LinearLayout layoutBottomButtons;
    @BindView(R.id.rv_cart_info)
    RecyclerView rvCartInfo;
    @BindView(R.id.ll_cart_desc_info)
    LinearLayout llCartInfoContent;
    /**
     * Expandable take-out cart item panel. showCart toggles it and isCartVisible records its
     * state.
     */
    @BindView(R.id.fl_cart_info)
    FrameLayout flCartInfo;
    /**
     * Take-out cart strip. For take-out products it is shown instead of llDetailBottom, which is
     * set INVISIBLE rather than GONE, so its space in the layout stays reserved.
     */
    @BindView(R.id.fl_take_out_cart)
    FrameLayout flTakeOutCart;
    @BindView(R.id.iv_merchant_cart)
    ImageView ivMerchantCart;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.tv_cart_amount)
    TextView tvAmount;
    @BindView(R.id.tv_amount_describe)
    TextView tvAmountDescribe;
    @BindView(R.id.tv_cart_merchant)
    TextView tvCartMerchant;

    /************** 底部 ****************************/
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;
    @BindView(R.id.layout_comment_content)
    LinearLayout layoutCommentContent;

    /**
     * Created once in initDataAndEvent. Every showProductDetail call hands it a freshly filled
     * two-page fragment list.
     */
    private ProductDetailPagerAdapter pagerAdapter;
    private List<Fragment> fragmentList;
    /**
     * Built on the first detail load only. Later loads, such as those after a specification
     * change, call showChange on the same instances instead of rebuilding them.
     */
    private ProductInfoFragment infoFragment;
    private ProductDetailFragment detailFragment;   // 图文详情
    private ProductCommentFragment commentFragment; // 评论
    private FragmentManager fragmentManager;

    private String warehouse; //商品所在仓库
    private String merchantCode; //商家id
    private String productId;   // 产品id

    private String merchantName; // 商家名
    private String salesAccountId;  // 销售帐号Id(虚拟商品需要传此字段)

    private String flag;            // 商品标识（外卖商品or乡村商品）
    private String buttonType;  // buttonType
    private boolean isTakeOut = false;    // 是否为外卖商品

    private ProductDetail productDetail;
    // 自定义详情底部button和操作
    private SparseArray<TextView> bottomSparseArray;
    private boolean isOnCreate = false; // 是否是第一次（判断onResume方法是否刷新购物车）
    private boolean isShowingComment = false; // 是否展示评论
    private boolean isChangedSpecView = false; // 规格参数页属性是否改变（不改变规格话则在进入规格页的时候不用刷新规格详情）
    private String groupId; // 拼团groupId
    private VillageProductSpecificationFragment specificationFragment;  // 规格选择Fragment
    private ProductSpecificationParamFragment specificationParamFragment;//规格参数详情页（外卖和乡村）
    private ProductShareFragment productShareFragment;  // 分享弹出层

    /**
     * 产品规格选择页面callBack
     * (用于选择规格之后刷新选择的规格详情，并回填至参数页)
     */
    private ProductSpecificationParamFragment.ProductIdCallBack productIdCallBack = new ProductSpecificationParamFragment.ProductIdCallBack() {
        // Runs when the user picks another specification. The new product id replaces the current
        // one and the whole detail is requested again. The loading dialog opened here is closed at
        // the end of showProductDetail, or in showError.
        @Override
        public void getProductId(String currentProductId) {
            SyDetailActivity.this.productId = currentProductId;
            MyUtil.showLoadDialog(mContext);
            isChangedSpecView = true;
            getDetail();
        }

        // Opens the photo viewer for the given url, passing 0 as the last argument.
        @Override
        public void gotoPhoto(String url) {
            ActivityUtil.getInstance().stepToPhotoActivity(mContext, url, 0);
        }
    };

    /**
     * 实现接口
     * 点击按钮重载选择的规格和数量，并通知Activity
     * Activity接收到数据之后通知购物车刷新数量
     */
    private ProductSpecificationParamFragment.SubmitSpecificationParams submitSpecificationParams = new ProductSpecificationParamFragment.SubmitSpecificationParams() {
        // Forwards the sheet's chosen specification code, count and button code to buy, which
        // picks the cart type from the button code and sends the add-to-cart request.
        @Override
        public void submitParams(final String specificationCode, final String count, final String buttonType) {
            buy(specificationCode, count, buttonType);
        }
    };

    /**
     * Adapter for the take-out cart item list. initCart creates it and showCartInfo refills it.
     */
    private MerchantCartProductAdapter merchantCartProductAdapter;
    /**
     * Whether flCartInfo is expanded. showCart flips it, and it is forced to false when the cart
     * comes back empty or when gotoPay starts.
     */
    private boolean isCartVisible;
    /**
     * Take-out cart item ids as returned by the server. When empty, the panel cannot be expanded.
     * clearCart sends the whole string to the delete request.
     */
    private String cartItemIds;
    private VillageCartFragment cartFragment;
    /**
     * Last village cart result. showCartFragment needs it non-null with isShow true before it
     * opens the cart sheet.
     */
    private VillageCartInfo cartInfo;
    /**
     * Confirm-order type returned with the take-out cart. gotoPay passes it as confirmOrderType.
     */
    private String orderConfirmTrade;

    @Override
    protected SyDetailPresenter getPresenter() {
        // The presenter receives this activity as its view, so every request it makes is answered
        // through the overridden view callbacks in this class.
        return new SyDetailPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sy_detail;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        // Makes the first onResume after this setup skip the cart refresh. That onResume then
        // clears the flag, so only later returns to the screen refresh the cart.
        isOnCreate = true;

        // Optional extras are read only when present, so absent keys leave the fields null, and
        // getDetail passes those nulls on. salesAccountId is read without a check and is null if
        // absent.
        if (getIntent() != null) {
            flag = getIntent().getStringExtra(SyDetailActivity.param_flag);
            if (getIntent().hasExtra(SyDetailActivity.param_product_id)) {
                productId = getIntent().getStringExtra(SyDetailActivity.param_product_id);
            }
            if (getIntent().hasExtra(param_warehouse)) {
                warehouse = getIntent().getStringExtra(param_warehouse);
            }
            if (getIntent().hasExtra(param_merchant_code)) {// 商家code
                merchantCode = getIntent().getStringExtra(param_merchant_code);
            }
            if (getIntent().hasExtra(param_group_id)) {
                groupId = getIntent().getStringExtra(param_group_id);
            }

            // 销售帐号Id(虚拟商品需要传此字段)
            salesAccountId = getIntent().getStringExtra(param_sales_account_id);
        }

        // The comment overlay starts hidden. With false, the method does not read productDetail,
        // which is still null at this point.
        setCommentViewIsVisible(false);
        fragmentList = new ArrayList<>();
        fragmentManager = getSupportFragmentManager();
        // The null check keeps a single adapter per activity instance.
        if (pagerAdapter == null) {
            pagerAdapter = new ProductDetailPagerAdapter(fragmentManager);
        }

        // initCart runs before the first request so that the adapter and click handling exist by
        // the time showCartInfo delivers items.
        initCart();
        setListener();
        getDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On a return to this screen, the cart that matches flag is fetched again; ordinary
        // products refresh nothing here.
        if (!isOnCreate) {//重新回到详情页的逻辑
            if (flag_product_takeOut.equals(flag)) {
                getMerchantCart();
            } else if (flag_product_village.equals(flag)) {
                getVillageCartInfo();
            }
        }
        isOnCreate = false;
    }

    private void setListener() {
        // Keeps the radio buttons in step when the pager changes page. The opposite direction goes
        // through leftCheckedChanged and rightCheckedChanged.
        vpProductDetailContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setCheckedItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The comment page's back arrow returns to the product view, the same switch that
        // onBackPressed makes while comments are shown.
        viewCommentTop.setLeftCallBack(new CommonTopView.LeftCallBack() {
            @Override
            public void actionLeft() {
                setCommentViewIsVisible(false);
                setProductViewIsVisible(true);
            }
        });
        // The back arrow of the picture-detail header asks the info fragment to return to the info
        // part. Before the first load there is no fragment, so the tap does nothing.
        viewPictureDetail.setLeftCallBack(new CommonTopView.LeftCallBack() {

            @Override
            public void actionLeft() {
                if (infoFragment != null) {
                    infoFragment.backToInfo();
                }
            }
        });
    }

    /**
     * Only pages 0 and 1 exist. Any other position leaves both radio buttons as they are.
     */
    private void setCheckedItem(int position) {
        switch (position) {
            case 0:
                rbLeft.setChecked(true);
                break;
            case 1:
                rbRight.setChecked(true);
                break;
        }
    }

    /**
     * Moves the pager only when the button becomes checked. The uncheck that the other button
     * receives in the same switch is ignored, so one tap moves the pager once.
     */
    void leftCheckedChanged(boolean enable) {
        if (enable) {
            vpProductDetailContent.setCurrentItem(0);
        }
    }

    void rightCheckedChanged(boolean enable) {
        if (enable) {
            vpProductDetailContent.setCurrentItem(1);
        }
    }


    /**
     * Village products are requested with VillageHomeActivity.selfId and productId. All others
     * send the member id, warehouse, productId, groupId and merchantCode. Without a network it
     * goes straight to the error page, whose retry calls back here.
     */
    public void getDetail() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            if (SyDetailActivity.flag_product_village.equals(flag)) {
                mPresenter.getVillageProductDetail(VillageHomeActivity.selfId, productId);
            } else {
                String memberId = CoreApplication.getSyMemberId();
                mPresenter.getProductDetail(memberId, warehouse, productId, groupId, merchantCode);
            }
        } else {
            showError(null);
        }
    }

    /**
     * 获取商品详情数据
     */
    public ProductDetail getProductDetail() {
        // Null until the first showProductDetail call. Methods such as showBottom,
        // setCommentViewIsVisible(true) and showShareProductFragment read it without a null check.
        return productDetail;
    }

    public void setProductDetail(ProductDetail productDetail) {
        this.productDetail = productDetail;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public void showProductDetail(ProductDetail entity) {
        setProductDetail(entity);
        // Merchant fields are overwritten only when the detail has a merchant. Otherwise the
        // earlier values stay, including a merchantCode that came from the intent.
        merchant = entity.getMerchant();
        if (merchant != null) {
            merchantCode = merchant.getCode();
            merchantType = merchant.getType();
            merchantImUserId = merchant.getImUserId();
            merchantName = merchant.getName();
        }

        if (tvCounsel != null) {
            // The consult button is shown only when the merchant has an IM user id.
            tvCounsel.setVisibility(TextUtils.isEmpty(merchantImUserId) ? View.GONE : View.VISIBLE);
        }
        // Take-out is decided by the merchant type in the response, not by the intent. A true
        // result overrides flag, even one that was set to village.
        isTakeOut = flag_product_takeOut.equals(merchantType);
        if (isTakeOut) {
            flag = SyDetailActivity.flag_product_takeOut;
        }
        // The pager list is rebuilt on every load, but the two fragments added to it below are
        // reused when they already exist.
        fragmentList.clear();
        // The id is cast to int before it becomes text, so any fraction is dropped. The resulting
        // productId is what the detail and comment fragments, reloads and favorite requests use.
        productId = String.valueOf((int) entity.getId());
        if (infoFragment == null) {
            infoFragment = ProductInfoFragment.newInstance(entity, isTakeOut, warehouse);
        }
        if (detailFragment == null) {
            detailFragment = ProductDetailFragment.newInstance(productId, false);
        }

        // 乡村助农商品无购物车
        if (flag_product_village.equals(flag)) {
            ivTopCart.setVisibility(View.GONE);
        }

        fragmentList.add(infoFragment);
        fragmentList.add(detailFragment);
        vpProductDetailContent.setAdapter(pagerAdapter);
        pagerAdapter.setFragmentList(fragmentList);
        setProductViewIsVisible(true);
        vpProductDetailContent.setNoScroll(isTakeOut ? true : false);
        // Village products leave the bottom area to showVillageCartInfo. Take-out products show
        // the merchant strip, and ordinary products get their buttons built by showBottom.
        if (!flag_product_village.equals(flag)) {
            llDetailBottom.setVisibility(isTakeOut ? View.INVISIBLE : View.VISIBLE);
            flTakeOutCart.setVisibility(isTakeOut ? View.VISIBLE : View.GONE);
            if (!isTakeOut) {
                showBottom();
            }
        }

        // The comment fragment is created and added only once. Its visible hint is set to false
        // until showCommentFragment shows it.
        if (commentFragment == null) {
            commentFragment = ProductCommentFragment.newInstance(productId);
        }
        if (!commentFragment.isAdded()) {
            fragmentManager.beginTransaction().add(R.id.layout_comment_content, commentFragment,
                    "ProductCommentFragment").commitAllowingStateLoss();
            commentFragment.setUserVisibleHint(false);
        }

        /**
         * 重新请求商品数据，并刷新商品有关的数据
         */
        if (isChangedSpecView) {
            if (infoFragment != null) {
                infoFragment.showChange();
            }
            if (detailFragment != null) {
                detailFragment.showChange();
            }
            if (specificationParamFragment != null) {
                if (specificationParamFragment.isVisible()) {
                    specificationParamFragment.initViews(entity);
                    isChangedSpecView = false;
                }
            }
        }
        setCartCount();
        MyUtil.clearLoadDialog();//关闭第二次请求的弹窗
    }

    /**
     * Hides the badge when the app-wide count is 0 or less; the badge text comes from the app's
     * formatted count string.
     */
    private void setCartCount() {
        int count = CoreApplication.getCartCount();
        tvCartNum.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvCartNum.setText(CoreApplication.getCartCountStr());
    }

    /**
     * Public entry that refetches the cart matching flag. Ordinary products have no cart strip, so
     * nothing happens for them.
     */
    public void showBottomView() {
        if (SyDetailActivity.flag_product_takeOut.equals(flag)) {
            getMerchantCart();
        } else if (SyDetailActivity.flag_product_village.equals(flag)) {
            getVillageCartInfo();
        }
    }

    /**
     * 获取外卖购物车信息
     */
    private void getMerchantCart() {
        // A logged-out user gets no cart request, and only the count badge is hidden.
        if (!CoreApplication.isLogin(null)) {
            tvCartCount.setVisibility(View.GONE);
            return;
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            ChooseAddress address = SharedPreferencesUtil.getChooseAddress(mContext);
            // Coordinates come from the saved delivery address. If none is saved, the previous lat
            // and lng, which start as null, are sent.
            if (address != null) {
                lat = address.getLat();
                lng = address.getLng();
            }
            // The receiver id comes from preferences with 0 as the default. The same lookup is
            // repeated in the update and delete requests.
            long receiverId = (long) mSharedPreferencesUtil.get("receiverId", 0L);
            mPresenter.getTakeOutMerchantCart(CoreApplication.getSyMemberId(), merchantCode, warehouse, receiverId, lat, lng);
        }
    }

    @Override
    public void showCartInfo(final MerchantCartInfo result) {
        // A null result leaves the strip exactly as it was.
        if (result == null) {
            return;
        }
        String count = result.getCartItemCount();
        // The amount text always gets the ¥ prefix, but the view is hidden when the price is
        // empty, so a lone "¥" is never shown.
        String totalPrice = "¥" + result.getCartTotalPrice();
        tvCartCount.setText(count);
        tvAmount.setText(totalPrice);
        tvAmount.setVisibility(TextUtils.isEmpty(result.getCartTotalPrice()) ? View.GONE : View.VISIBLE);
        // An empty count or "0" hides the badge and disables the cart icon. Any other value, such
        // as "3", shows it and enables the icon.
        if (TextUtils.isEmpty(count) || "0".equals(count)) {
            tvCartCount.setVisibility(View.GONE);
            ivMerchantCart.setEnabled(false);
        } else {
            tvCartCount.setVisibility(View.VISIBLE);
            ivMerchantCart.setEnabled(true);
        }
        CartMerchantItem merchant = result.getMerchant();
        if (merchant != null) {
            // 包装费用
            tvAmountDescribe.setVisibility(TextUtils.isEmpty(merchant.getFreightDesc()) ? View.GONE : View.VISIBLE);
            tvAmountDescribe.setText(merchant.getFreightDesc());
            // The pay button is disabled when the merchant is gray. In both cases its text is the
            // gray reason sent by the server.
            tvGoPay.setEnabled(!merchant.isGrayButton());
            tvGoPay.setText(merchant.getGrayReason());
            List<CartProductItem> cartItems = merchant.getCartItems();
            if (merchantCartProductAdapter != null) {
                merchantCartProductAdapter.setNewData(cartItems);
            }

            setCartMerchantText(merchant);
        }
        // An empty id list collapses the item panel and resets isCartVisible, so the panel cannot
        // stay open on an empty cart.
        cartItemIds = result.getCartItemIds();
        orderConfirmTrade = result.getOrderConfirmTrade();
        if (TextUtils.isEmpty(cartItemIds)) {
            isCartVisible = false;
            flCartInfo.setVisibility(View.GONE);
        }
    }

    private void setCartMerchantText(CartMerchantItem item) {
        CartPackageInfo packing = item.getPacking();
        // When packing is shown, the line reads merchant name, then packing title and amount in
        // brackets. Otherwise it is just the name. The name is taken from the loaded product's
        // merchant.
        if (packing.isShow()) {
            String title = packing.getPacking();
            String amount = " ¥ " + packing.getPackingAmount();
            StringBuilder sb = new StringBuilder()
                    .append(merchant.getName())
                    .append("(")
                    .append(title)
                    .append(amount)
                    .append(")");
            String content = new String(sb);
            // Colors only the amount part. With name "Shop", title "Box" and amount " ¥ 1.5", the
            // content is "Shop(Box ¥ 1.5)", indexOf returns 8, and the span covers characters 8 to
            // 14.
            int index = content.indexOf(amount);
            SpannableString spText = new SpannableString(content);
            spText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.base_font_red)),
                    index,
                    index + amount.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvCartMerchant.setText(spText);
        } else {
            tvCartMerchant.setText(merchant.getName());
        }
    }

    /**
     * Sets up the take-out item list once: vertical layout, divider drawable and child-click
     * handling for the plus and minus controls.
     */
    private void initCart() {
        if (merchantCartProductAdapter == null) {
            merchantCartProductAdapter = new MerchantCartProductAdapter();
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvCartInfo.setLayoutManager(manager);
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_eeeeee));
        rvCartInfo.addItemDecoration(decoration);
        rvCartInfo.setAdapter(merchantCartProductAdapter);
        merchantCartProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CartProductItem> data = merchantCartProductAdapter.getData();
                CartProductItem item = data.get(position);
                long quantity = item.getQuantity();
                // Minus lowers the quantity by 1 and plus raises it by 1. Any other child view
                // leaves it unchanged, so an update with the same quantity is sent.
                switch (view.getId()) {
                    case R.id.fl_reduce:
                        quantity -= 1;
                        break;
                    case R.id.fl_add:
                        quantity += 1;
                        break;
                }
                String itemId = String.valueOf(item.getId());
                // A quantity that drops below 1 deletes the line. For example, 1 reduced becomes 0
                // and triggers deleteMerchantCartItem, while 3 reduced sends an update of "2".
                if (quantity >= 1) {
                    updateCartItemQuantity(itemId, String.valueOf(quantity));
                } else {
                    deleteMerchantCartItem(itemId);
                }
            }
        });
    }

    /**
     * Does nothing when the cart has no items. Otherwise it flips the panel between shown and
     * hidden.
     */
    private void showCart() {
        if (TextUtils.isEmpty(cartItemIds)) return;
        isCartVisible = !isCartVisible;
        flCartInfo.setVisibility(isCartVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends the new quantity with the receiver id as text and the lat and lng last stored by
     * getMerchantCart.
     */
    public void updateCartItemQuantity(String itemId, String quantity) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            long receiverId = (long) mSharedPreferencesUtil.get("receiverId", 0L);
            mPresenter.updateMerchantCartItemQuantity(CoreApplication.getSyMemberId(), merchantCode, itemId, quantity,
                    String.valueOf(receiverId), lat, lng);
        }
    }

    private void deleteMerchantCartItem(String itemId) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            long receiverId = (long) mSharedPreferencesUtil.get("receiverId", 0L);
            mPresenter.deleteMerchantCartItem(CoreApplication.getSyMemberId(), merchantCode, itemId,
                    String.valueOf(receiverId));
        }
    }

    /**
     * A successful delete refetches the merchant cart, which updates the counts, the amount and
     * the item list.
     */
    @Override
    public void deleteSuccess() {
        getMerchantCart();
    }

    /**
     * Passes the whole cartItemIds string as the item id, so one delete request covers every line
     * of the cart.
     */
    private void clearCart() {
        deleteMerchantCartItem(cartItemIds);
    }

    /**
     * Every tap here needs a logged-in user. The cart area and its description toggle the item
     * panel, the confirm button opens the village specification picker, the pay button goes to
     * order confirmation, and the cart items and village cart open the village cart sheet.
     */
    @OnClick({R.id.layout_cart, R.id.tv_go_confirm, R.id.tv_go_pay, R.id.fl_cart_items, R.id.ll_cart_desc_info,
            R.id.ll_cart})
    void cartBottomClick(View v) {
        int id = v.getId();
        if (!CoreApplication.isLogin(mContext)) {
            return;
        }
        switch (id) {
            case R.id.layout_cart:
            case R.id.ll_cart_desc_info:
                showCart();
                break;
            case R.id.tv_go_confirm:
                showSpecificationFragment(productDetail);
                break;
            case R.id.tv_go_pay:
                gotoPay();
                break;
            case R.id.fl_cart_items:
            case R.id.ll_cart:
                if (CoreApplication.isLogin(mContext)) {
                    showCartFragment();
                }
                break;
        }
    }

    /**
     * Unlike cartBottomClick, these taps need no login. A tap on the background behind the panel
     * toggles it, which closes it when it is open.
     */
    @OnClick({R.id.view_cart_bg, R.id.tv_clear_cart})
    void onCartClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.view_cart_bg:
                showCart();
                break;
            case R.id.tv_clear_cart:
                clearCart();
                break;
        }
    }

    /**
     * 显示乡村商品 规格选择
     *
     * @param detail productDetail
     */
    private void showSpecificationFragment(ProductDetail detail) {
        // Any previous picker is closed first, before the login and null checks, so at most one
        // picker is open at a time.
        dismissSpecificationFragment();
        if (!CoreApplication.isLogin(mContext)) {
            return;
        }
        if (detail == null) {
            return;
        }
        // This local copy of the id is captured by the listener below, so the add request uses the
        // product that was shown when the picker opened.
        final String productId = String.valueOf(detail.getId());
        boolean isVillageMerchant = true;
        specificationFragment = VillageProductSpecificationFragment.newInstance(
                new VillageProductSpecificationFragment.ProductSpecification()
                        .setDataByProductDetail(detail),
                isVillageMerchant);
        specificationFragment.showAllowingStateLoss(getSupportFragmentManager(),
                SyDetailActivity.class.getSimpleName());
        specificationFragment.setChoseSpecificationListener(
                (specificationCode, count) -> {
                    addToVillageCart(productId, count, specificationCode);
                }
        );
    }

    /**
     * Dismisses only a visible picker. A reference to a picker that is not visible is kept until
     * the next show replaces it.
     */
    private void dismissSpecificationFragment() {
        if (specificationFragment != null && specificationFragment.isVisible()) {
            specificationFragment.dismiss();
            specificationFragment = null;
        }
    }

    private void addToVillageCart(String productId, String count, String specificationCode) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // Goes through BigDecimal so that a decimal text such as "1234.0" is sent as "1234".
            BigDecimal bigDecimal = new BigDecimal(productId);
            String id = String.valueOf(bigDecimal.longValue());
            mPresenter.addToVillageCart(VillageHomeActivity.selfId, id, count, specificationCode);
        }
    }

    @Override
    public void addToVillageCartSuccess() {
        // The broadcast flag "villageCartUpdate" is one of those that notifyAllActivity answers by
        // refreshing the village cart for village products.
        sendBroadcastCartUpdate();
    }

    private void sendBroadcastCartUpdate() {
        ListenerManager.getInstance().sendBroadCast("villageCartUpdate");
    }

    private void getVillageCartInfo() {
        // Without a positive village self id the bar is hidden and no request is made.
        if (VillageHomeActivity.selfId <= 0) {
            llVillageCart.setVisibility(View.GONE);
            return;
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.getVillageCartInfo(VillageHomeActivity.selfId);
        }
    }

    @Override
    public void showVillageCartInfo(VillageCartInfo result) {
        if (result == null) {
            llVillageCart.setVisibility(View.GONE);
            return;
        }
        // A village cart result replaces the regular bottom bar and hides the top cart icon.
        llDetailBottom.setVisibility(View.GONE);
        ivTopCart.setVisibility(View.GONE);

        this.cartInfo = result;
        llVillageCart.setVisibility(result.isShow() ? View.VISIBLE : View.GONE);
        setCartNumber(result.getCartItemCheckedCount());
        tvCartAmountDesc.setText(result.getDesc());
        PriceUtil.setPrice(tvCartAmount, result.getCheckedTotalPrice());

        // Before the detail has loaded, the button keeps its text and enabled state. Afterwards, a
        // buyable product reads as add-to-cart, and any other shows the server's reason and is
        // disabled.
        if (productDetail != null) {
            if (productDetail.isBuy()) {
                tvGoConfirm.setText("加入购物车");
            } else {
                tvGoConfirm.setText(productDetail.getNotBuyReasons());
            }
            tvGoConfirm.setEnabled(productDetail.isBuy());
        }

        // The add button is visible only to a logged-in user.
        tvGoConfirm.setVisibility(CoreApplication.isLogin() ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the village cart sheet only from a cached cart result whose isShow is true; any older
     * sheet is closed first.
     */
    private void showCartFragment() {
        dismissCartFragment();
        if (cartInfo == null) return;
        if (!cartInfo.isShow()) return;
        cartFragment = VillageCartFragment.newInstance(cartInfo, VillageHomeActivity.selfId);
        cartFragment.showAllowingStateLoss(getSupportFragmentManager(), "VillageHomeActivity");
    }

    private void dismissCartFragment() {
        if (cartFragment != null && cartFragment.isVisible()) {
            cartFragment.dismiss();
            cartFragment = null;
        }
    }

    /**
     * A missing count or "0" shows "0". Counts longer than two characters are replaced by "···",
     * so "99" shows as is while "120" becomes "···".
     */
    private void setCartNumber(String txt) {
        if (txt == null || "0".equals(txt)) {
            tvCartNumber.setVisibility(View.VISIBLE);
            tvCartNumber.setText("0");
        } else {
            if (txt.length() > 2) {
                txt = "···";
            }
            tvCartNumber.setVisibility(View.VISIBLE);
            tvCartNumber.setText(txt);
        }
    }

    /**
     * Collapses the item panel before leaving, then opens order confirmation for all ids in the
     * cart, using the trade type the server returned with the cart.
     */
    private void gotoPay() {
        isCartVisible = false;
        flCartInfo.setVisibility(View.GONE);
        Intent intent = new Intent(SyDetailActivity.this, ConfirmOrderActivity.class);
        intent.putExtra("cartItemIds", cartItemIds);
        intent.putExtra("merchantCode", merchantCode);
        intent.putExtra("isCheckAllIds", true);
        intent.putExtra("confirmOrderType", orderConfirmTrade);
        startActivity(intent);
    }

    /**
     * Only adds or shows the fragment. The visibility of the comment container and header is
     * handled by setCommentViewIsVisible.
     */
    public void showCommentFragment() {
        isShowingComment = true;
        if (commentFragment == null) {
            commentFragment = ProductCommentFragment.newInstance(productId);
        }
        if (!commentFragment.isAdded()) {
            fragmentManager.beginTransaction().add(R.id.layout_comment_content, commentFragment, "ProductCommentFragment")
                    .commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().show(commentFragment).commitAllowingStateLoss();
            commentFragment.setUserVisibleHint(true);
        }
    }

    @Override
    public void onBackPressed() {
        // While comments are shown, back returns to the product view instead of closing the
        // screen.
        if (isShowingComment) {
            setCommentViewIsVisible(false);
            setProductViewIsVisible(true);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Merchant of the loaded detail. Its type decides take-out handling ("takeOut") and whether
     * the store button is hidden ("self").
     */
    private ProductMerchant merchant;
    private String merchantType; //商品所属商家类型
    private String merchantImUserId; //商品所属商家imUserId
    /**
     * Set by buy from the button code and read by goConfirmOrder, which does nothing while it is
     * empty.
     */
    private String cartType; //购物车类型

    private SharedPreferencesUtil mSharedPreferencesUtil;
    /**
     * Delivery coordinates taken in getMerchantCart and reused by updateCartItemQuantity.
     */
    private String lat;
    private String lng;

    private void showBottom() {
        // Each call rebuilds the buttons from scratch: a new array here and removeAllViews below.
        // Needs productDetail to be loaded.
        bottomSparseArray = new SparseArray<>();

        llDetailBottom.setVisibility(View.VISIBLE);
        /*
        是否允许购买
         */
        tvNoBuyReason.setVisibility(productDetail.isBuy() ? View.GONE : View.VISIBLE);
        // The not-buy reason shows only when the product cannot be bought.
        tvNoBuyReason.setText(productDetail.getNotBuyReasons());

        /*
        是否显示商家咨询/店铺页面
         */
        boolean selfMerchant = "self".equals(merchantType);

        // The store button is hidden when there is no merchant code or the merchant type is
        // "self".
        if (TextUtils.isEmpty(merchantCode)) {
            tvMerchant.setVisibility(View.GONE);
        } else {
            tvMerchant.setVisibility(selfMerchant ? View.GONE : View.VISIBLE);
        }

        /*
        收藏
         */
        tvCollection.setSelected(productDetail.isFavorite());

        /*
        自定义底部购买 button
         */
        // 自动创建bottom
        layoutBottomButtons.removeAllViews();
        // Buttons come from the detail's button list. A null or empty list leaves the button row
        // empty.
        List<DetailButton> list = null;
        list = productDetail.getProductButtons();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                final DetailButton button = list.get(i);
                TextView v = new TextView(this);
                // Zero width with weight 1 shares the row equally; three buttons each take a
                // third.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                v.setLayoutParams(params);

                ButtonName name = button.getName();
                // When the name has a second part, the label is two lines, the first name above
                // the second.
                if (name.isShowSecondName()) {
                    v.setText(name.getFirstName() + "\n" + name.getSecondName());
                } else {
                    v.setText(name.getFirstName());
                }
                v.setGravity(Gravity.CENTER);
                v.setTextSize(16);
                v.setTextColor(getResources().getColor(R.color.white));
                // A single enabled button always gets one fixed color. With several buttons, even
                // positions get one color and odd positions the other. Gray buttons get a third
                // color and are disabled.
                if (!button.isGray()) {
                    // 非灰色 button 颜色设置
                    if (list.size() == 1) {
                        v.setBackgroundColor(Color.parseColor("#FF2741"));
                    } else {
                        if (i % 2 == 0) {
                            v.setBackgroundColor(Color.parseColor("#F7D23E"));
                        } else {
                            v.setBackgroundColor(Color.parseColor("#FF2741"));
                        }
                    }
                } else {
                    // 灰色button 色值设置
                    v.setBackgroundColor(Color.parseColor("#999999"));
                }
                // The tag carries the DetailButton so that getTextView can find a view by its code
                // later.
                v.setTag(button);
                v.setEnabled(!button.isGray());
                // The click does nothing for a logged-out user. Bargain, bargainGoing and
                // groupShare codes have their own flows, and every other code opens the
                // specification sheet with that code as the button type.
                v.setOnClickListener(view -> {
                    if (CoreApplication.isLogin(mContext)) {
                        String code = button.getCode();
                        if (type_bargain.equals(code)) {
                            showApplyBargainDialog();
                        } else if (type_bargain_going.equals(code)) {
                            ProductDetail detail = productDetail;
                            if (detail == null) return;
                            ProductBargain bargain = detail.getBargain();
                            if (bargain == null) return;
                            goBargainDetail(bargain.getId());
                        } else if (type_groupShare.equals(code)) { // 拼团二次请求数据
                            goGroupDetail();
                        } else {
                            showSpecificationParam(true, button.getCode()); // 显示规格数量弹出框
                        }
                    }
                });

                // Keyed by position, 0 to n-1, which matches the index loop in getTextView.
                bottomSparseArray.put(i, v);
                layoutBottomButtons.addView(v);
            }
        }
    }

    /**
     * Asks for confirmation. Only the positive button sends the bargain request, and both buttons
     * close the dialog.
     */
    private void showApplyBargainDialog() {
        SyCommonDialog.Builder builder = new SyCommonDialog.Builder(this);
        builder.setTitle("提示");
        builder.setContent("确定发起砍价?");
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton("确定", (dialog, which) -> {
            applyBargain();
            dialog.dismiss();
        });
        SyCommonDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Silently does nothing when the detail, its bargain or the network is missing.
     */
    private void applyBargain() {
        ProductDetail detail = productDetail;
        if (detail == null) return;
        ProductBargain bargain = detail.getBargain();
        if (bargain == null) return;
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.applyBargain(bargain.getBargainProductId());
        }
    }

    @Override
    public void showBargainResult(String bargainId) {
        goBargainDetail(bargainId);
        ListenerManager.getInstance().sendBroadCast("bargainSuccess");
    }

    /**
     * 进入砍价详情
     *
     * @param bargainId bargainId
     */
    private void goBargainDetail(String bargainId) {
        // Opens the bargain page only when the network is available.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, BargainDetailActivity.class);
            intent.putExtra("bargainId", bargainId);
            startActivity(intent);
        }
    }

    /**
     * Opens the group page with the group's grouponId. Needs both the detail and its group, and
     * the network.
     */
    private void goGroupDetail() {
        ProductDetail detail = productDetail;
        if (detail == null) return;
        ProductGroup group = detail.getProductGroup();
        if (group == null) return;
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, GroupDetailActivity.class);
            intent.putExtra("groupId", group.getGrouponId());
            startActivity(intent);
        }
    }

    /**
     * 外卖规格展示
     *
     * @param buttonCode 按钮code
     */
    public void showTakeOutSpec(String buttonCode) {
        // Take-out entry point. Always opens the specification sheet with the specification shown.
        showSpecificationParam(true, buttonCode);
    }

    /**
     * 按钮类型
     *
     * @param code code
     * @return TextView
     */
    private TextView getTextView(String code) {
        // Linear search for the bottom button whose tagged code matches. Returns null when the
        // array is null or empty, or when no code matches.
        if (bottomSparseArray != null && bottomSparseArray.size() > 0) {
            for (int i = 0; i < bottomSparseArray.size(); i++) {
                TextView v = bottomSparseArray.get(i);
                DetailButton button = (DetailButton) v.getTag();
                if (code.equals(button.getCode())) {
                    return v;
                }
            }
        }
        return null;
    }


    /**
     * 设置评论视图vis
     *
     * @param vis 是否显示评论
     */
    public void setCommentViewIsVisible(boolean vis) {
        // Switching comments on reads productDetail to put the review count in the header, so the
        // detail must already be loaded.
        isShowingComment = vis;
        viewCommentTop.setVisibility(isShowingComment ? View.VISIBLE : View.GONE);
        layoutCommentContent.setVisibility(isShowingComment ? View.VISIBLE : View.GONE);
        if (vis) {
            String reviewCount = productDetail.getProductComment() != null
                    ? productDetail.getProductComment().getReviewCount() : null;
            viewCommentTop.setCenterMsg(reviewCount);
        }
    }

    /**
     * 设置商品视图vis
     *
     * @param vis 是否显示商品
     */
    public void setProductViewIsVisible(boolean vis) {
        // The product header view is hidden in every case. Only the top bar and the pager follow
        // vis.
        viewProductDetail.setVisibility(View.GONE);
        viewProductTop.setVisibility(vis ? View.VISIBLE : View.GONE);
        vpProductDetailContent.setVisibility(vis ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the share data from the loaded detail. Merchant code and name are added only when the
     * detail has a merchant, and any open share sheet is closed first.
     */
    public void showShareProductFragment() {
        dismissShareProductFragment();
        ShareProduct shareProduct = new ShareProduct();
        shareProduct.setId(productDetail.getId());
        shareProduct.setImage(productDetail.getDefaultProductImage());
        shareProduct.setName(productDetail.getName());
        shareProduct.setPrice(productDetail.getPrice());
        shareProduct.setMarketPrice(productDetail.getMarketPrice());
        shareProduct.setWarehouse(warehouse);
        ProductMerchant merchant = productDetail.getMerchant();
        if (merchant != null) {
            shareProduct.setMerchantCode(merchant.getCode());
            shareProduct.setMerchantName(merchant.getName());
        }

        productShareFragment = ProductShareFragment.newInstance(shareProduct);
        productShareFragment.showAllowingStateLoss(getSupportFragmentManager(), "SyDetailActivity");
    }

    private void dismissShareProductFragment() {
        if (productShareFragment != null && productShareFragment.isVisible()) {
            productShareFragment.dismiss();
            productShareFragment = null;
        }
    }

    /**
     * 显示商品规格参数Fragment
     */
    public void showSpecificationParam(boolean isShowSpecification, String buttonType) {
        // Village products use the village picker. Other products close any visible sheet and open
        // a new one, wired to the reload callback and the submit callback.
        if (flag_product_village.equals(flag)) {
            showSpecificationFragment(productDetail);
        } else {
            if (specificationParamFragment != null && specificationParamFragment.isVisible()) {
                specificationParamFragment.dismiss();
            }
            specificationParamFragment = ProductSpecificationParamFragment.newInstance(productDetail,
                    isShowSpecification, buttonType);
            // 规格详情callBack
            specificationParamFragment.setProductIdCallBack(productIdCallBack);
            // 提交数据回传
            specificationParamFragment.setSubmitSpecificationParams(submitSpecificationParams);
            specificationParamFragment.showAllowingStateLoss(fragmentManager,
                    "ProductSpecificationParamFragment");
            // A freshly built sheet already shows the current detail, so a pending refill request
            // is cancelled.
            isChangedSpecView = false;
        }
    }

    private void buy(String specificationCode, String count, String buttonType) {

        // Buying needs a logged-in user. The button code is kept so addToCartSuccess knows whether
        // to move on to order confirmation.
        if (!CoreApplication.isLogin(mContext)) {
            return;
        }

        this.buttonType = buttonType;

        // addCart and selectSpec both map to the "common" cart type.
        if ("addCart".equals(buttonType)) {
            cartType = "common";
        }

        if ("selectSpec".equals(buttonType)) {
            cartType = "common";
        }

        // A code that matches none of these checks leaves cartType at its previous value, or null
        // on the first call.
        if (BUY_NOW_COMMON.equals(buttonType) || GROUP_SINGLE_BUY.equals(buttonType)) {
            cartType = "other";
        }

        if (BUY_NOW_PRESELL.equals(buttonType)) {
            cartType = "presell";
        }

        if (BUY_NOW_VIRTUAL.equals(buttonType) || buy_group_virtual.equals(buttonType)) {
            cartType = "virtual";
        }
        if (GROUP_BUY.equals(buttonType)) {
            cartType = "group";
        }

        addToCart(count, specificationCode, cartType);
    }

    public void addToCart(String buy_now_count, String buy_now_specification, String buy_now_type) {
        // The warehouse is replaced by the app's current one before the request, and later calls
        // such as gotoMerchant see this new value.
        this.warehouse = CoreApplication.getMid();

        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // Only the "other" type locks the buy-now button, so a second tap cannot send a
            // duplicate request while this one runs.
            if ("other".equals(buy_now_type)) {
                tvBuyNow = getTextView(BUY_NOW_COMMON);
                if (tvBuyNow != null) {
                    tvBuyNow.setClickable(false);
                }
            }
            mPresenter.addToCart(merchantCode, warehouse, String.valueOf(productDetail.getId()), buy_now_count,
                    buy_now_specification, buy_now_type, salesAccountId);
        }
    }

    @Override
    public void addToCartSuccess(String cartItemCount) {
        // Take-out products refresh the merchant cart. Other products go on to order confirmation,
        // unless the button was addCart.
        if (isTakeOut) {
            getMerchantCart();
        } else {
            if (!"addCart".equals(buttonType)) {
                goConfirmOrder();
            }
        }

        if (tvBuyNow != null) {
            tvBuyNow.setClickable(true);
        }
        // The returned count becomes the app-wide cart count, and the top badge is redrawn from
        // it.
        CoreApplication.cartCount = cartItemCount;
        setCartCount();
    }

    @Override
    public void addToCartFailure() {
        if (tvBuyNow != null) {
            tvBuyNow.setClickable(true);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_cart, R.id.tv_detail_is_collected, R.id.tv_detail_merchant, R.id.tv_detail_cart})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_cart:
            case R.id.tv_detail_cart:
                if (CoreApplication.isLogin(mContext)) {
                    // The static flag is set before the cart screen starts.
                    CartBaseActivity.isFromCartActivity = true;
                    startActivity(new Intent(this, CartBaseActivity.class));
                }
                break;
            case R.id.tv_detail_is_collected: // 收藏商品
                setProductFavorite();
                break;
            case R.id.tv_detail_merchant: // 进入商家详情
                gotoMerchant();
                break;
        }
    }

    public void gotoMerchant() {
        // Without a merchant code it shows a toast and stays on this screen.
        if (TextUtils.isEmpty(merchantCode)) {
            MyUtil.showToast("商家Code为空!");
            return;
        }

        Intent intent = new Intent(mContext, TakeOutMerchantActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("warehouse", warehouse);
        bundle.putString("merchantCode", merchantCode);
        // isWm tells the merchant screen whether this product is take-out.
        bundle.putBoolean("isWm", isTakeOut);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * 收藏商品
     */
    private void setProductFavorite() {
        // Sends the favorite request for the current productId. The new state comes back through
        // isProductFavorite.
        if (CoreApplication.isLogin(mContext)) {
            String memberId = CoreApplication.getSyMemberId();
            mPresenter.addFavoriteProduct(memberId, productId, merchantCode);
        }
    }

    /**
     * 是否收藏商品回调
     *
     * @param isLike 是否已收藏
     */
    @Override
    public void isProductFavorite(boolean isLike) {
        // The selected state of the favorite button mirrors the server's answer.
        tvCollection.setSelected(isLike);
    }

    /**
     * 购买后的回调
     */
    @Override
    public void buySuccessful() {
        goConfirmOrder();
    }

    private void goConfirmOrder() {
        // Without a cart type, order confirmation is not opened.
        if (TextUtils.isEmpty(cartType)) return;
        Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
        intent.putExtra("confirmOrderType", cartType);
        intent.putExtra("merchantCode", merchantCode);
        // A group order also carries groupId, but only when one is set.
        if ("group".equals(cartType)) { //团购拼单
            String groupId = getGroupId();
            if (!TextUtils.isEmpty(groupId)) {
                intent.putExtra("groupId", groupId);
            }
        }
        startActivity(intent);
        // Clearing buttonType means a later addToCartSuccess checks a fresh value set by buy.
        buttonType = "";
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }


    @Override
    public void showLoading() {
        // Loading is not shown again once content is displayed, and a layout left INVISIBLE is
        // made visible for it.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showContent() {
        // Switches to content only when it is not already shown.
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        }
    }

    @Override
    public void showError(String msg) {
        // The error page's retry reloads the detail only when the network is back; otherwise the
        // tap does nothing. The dialog of a reload after a specification change closes here too.
        MyUtil.clearLoadDialog();
        layoutProgress.showError(v -> {
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                getDetail();
            }
        });
    }

    public String getFlag() {
        return flag;
    }

    public NoScrollViewPager getVpProductDetailContent() {
        return vpProductDetailContent;
    }

    /**
     * 改变头部button状态
     *
     * @param isProductDetail true：商品详情，false：图文详情
     */
    public void changeTopStatus(boolean isProductDetail) {
        // Shows either the product top bar or the picture-detail header, never both.
        layoutProductTop.setVisibility(isProductDetail ? View.VISIBLE : View.GONE);
        viewPictureDetail.setVisibility(isProductDetail ? View.GONE : View.VISIBLE);
    }

    @Override
    public void notifyAllActivity(final String flag) {
        super.notifyAllActivity(flag);
        // A store change or login reloads the detail with the app's current warehouse.
        if ("CartChangeStore".equals(flag) || "login".equals(flag)) {
            warehouse = CoreApplication.getMid();
            getDetail();
        }

        // These flags refresh the village cart bar, but only when this screen shows a village
        // product. A login matches both checks, so it reloads the detail and the cart.
        if ("villageCartUpdate".equals(flag)
                || "loginOut".equals(flag)
                || "login".equals(flag)
                || "OrderSuccess".equals(flag)) {
            if (flag_product_village.equals(this.flag)) {
                getVillageCartInfo();
            }
        }
    }

}
