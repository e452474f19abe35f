/*
 * Shows the self-checkout shopping cart for the current store and handles its actions: listing
 * products, changing quantities, clearing the cart, showing promotions and coupons, and moving on
 * to order confirmation. Each request goes through mPresenter with the member, cart and store ids
 * from CoreApplication. Results come back through the IShoppingCartView callbacks implemented
 * here. showCartInfo is the hub: it refreshes the product and promotion lists and caches the
 * product list, bag list, bag flag and over-limit flag that the click handlers read later. On
 * checkout, goBalance asks the presenter to check the cart, and showChange then chooses between
 * the bag picker and ConfirmOrderActivity.
 */
package cn.teldavel.symall.ui.auto_pay.shopping_cart;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.ui.auto_pay.adapter.AutoPayPromotionAdapter;
import cn.teldavel.symall.ui.auto_pay.adapter.CartProductAdapter;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayCartBag;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayCartInfo;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayCartProduct;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayPromotion;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayWarehouse;
import cn.teldavel.symall.ui.auto_pay.entity.PromotionDetail;
import cn.teldavel.symall.ui.auto_pay.frg.CartBagFragment;
import cn.teldavel.symall.ui.auto_pay.frg.PromotionDetailFragment;
import cn.teldavel.symall.ui.auto_pay.frg.coupon_got.CouponGotFragment;
import cn.teldavel.symall.ui.auto_pay.order_confirm.ConfirmOrderActivity;
import cn.teldavel.symall.ui.auto_pay.scan.AutoPayCaptureActivity;
import cn.teldavel.symall.ui.auto_pay.shopping_cart.frg.AutoPayCartNumberFragment;
import cn.teldavel.symall.ui.member.info.bind_mobile.BindMobileActivity;
import cn.teldavel.symall.utils.JsonUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.SharedPreferencesUtil;
import cn.teldavel.symall.view.SyCommonDialog;
import cn.teldavel.symall.view.recyclerview.SwipeItemLayout;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.recyclerview.MyItemDecoration;

import java.util.List;

/**
 * 购物车页
 */

public class ShoppingCartActivity extends BaseActivity<ShoppingCartPresenter> implements ShoppingCartContract.IShoppingCartView {

    /**
     * Views assigned by ShoppingCartActivity_ViewBinding. They are package-private so that class,
     * in the same package, can set them, and they are null again after its unbind.
     */
    TextView tvClear;
    TextView tvWarehouse;
    ProgressLayout layoutProgress;
    LinearLayout layoutNoData;
    TextView tvNotMemberHint;
    RecyclerView rvPromotion;
    RecyclerView rvShoppingProduct;
    TextView tvTotalPrice;
    TextView tvPromotionPrice;
    TextView tvBalance;

    /**
     * Cached in initDataAndEvent and used for the bag and coupon dialogs; the other dialogs call
     * getSupportFragmentManager directly.
     */
    private FragmentManager fragmentManager;
    // 数据源开始
    private List<AutoPayCartBag> cartBagList;
    private List<AutoPayCartBag> autoPayCartBagList;
    /**
     * Product list from the last showCartInfo. showNoDataView sets it to null, and the clear
     * button checks it before asking for confirmation.
     */
    private List<AutoPayCartProduct> autoPayCartProductList;
    // 数据源结束

    private CartProductAdapter autoProductAdapter;
    private AutoPayPromotionAdapter promotionAdapter;
    // 弹出框
    private AutoPayCartNumberFragment autoPayCartNumberFragment;
    /**
     * Set only in showCartBag. addSuccessful dismisses it, so it relies on the picker having been
     * opened there.
     */
    private CartBagFragment cartBagFragment;
    /**
     * Latest coupon dialog, kept so that onResume can dismiss it before opening a new one.
     */
    private CouponGotFragment couponGotFragment;
    private PromotionDetailFragment promotionDetailFragment;

    /**
     * Detail of the promotion last tapped. PromotionDetailFragment is created without arguments,
     * and getPromotionDetail exposes this field.
     */
    private PromotionDetail promotionDetail;

    /**
     * Replaced on each showCartInfo. While it is true, checkout shows the over-limit dialog
     * instead of checking the cart.
     */
    private boolean isOutOfQuantity = false;//处理购物车内部分商品是否超限量的问题
    private String outOfQuantityTips;//超限量商品提示语
    /**
     * Read in showChange after a passed check: true opens the bag picker, and false goes straight
     * to order confirmation.
     */
    private boolean isShowBags = false;//是否显示购物袋弹出框

    /**
     * One span instance, created in initDataAndEvent and reused on every refresh to color the
     * amount part of the total price.
     */
    private ForegroundColorSpan foregroundColorSpan;
    @Override
    protected ShoppingCartPresenter getPresenter() {
        return new ShoppingCartPresenter(mContext, this);
    }

    /**
     * Sets up both lists and the warehouse label. Adapters are created only when null, so a repeat
     * call keeps them. The not-member hint starts from the login state here, and each showCartInfo
     * later overrides it with the response's vip flag.
     */
    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        fragmentManager = getSupportFragmentManager();
        foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF2741"));
        if (autoProductAdapter == null) {
            autoProductAdapter = new CartProductAdapter(this);
        }
        rvShoppingProduct.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvShoppingProduct.addItemDecoration(new MyItemDecoration(CoreApplication.getInstance(), 0, R.drawable.divider_efefef));
        // Routes row touches to SwipeItemLayout so that product rows can be swiped.
        rvShoppingProduct.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        rvShoppingProduct.setAdapter(autoProductAdapter);
        // The label is empty when no warehouse is stored.
        tvWarehouse.setText(getWarehouseName());

        // 没有登录，提示要绑定会员
        tvNotMemberHint.setVisibility(CoreApplication.isLogin() ? View.GONE : View.VISIBLE);

        initPromotionRv();
    }

    /**
     * Reloads the cart on every resume so the list is current whenever the screen returns. If a
     * coupon dialog was flagged open and the user is now logged in, the old dialog is dismissed
     * before a fresh one is shown, so the two never stack.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
        if (CouponGotFragment.isShowing && CoreApplication.isLogin()) {
            closeCouponFragment();
            showCoupons();
        }
    }

    /**
     * 初始化促销提示
     */
    private void initPromotionRv() {
        // 订单促销
        if (promotionAdapter == null) {
            promotionAdapter = new AutoPayPromotionAdapter();
        }
        rvPromotion.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvPromotion.addItemDecoration( new MyItemDecoration(CoreApplication.getInstance(), 0, R.drawable.divider_efefef));
        rvPromotion.setAdapter(promotionAdapter);
        // A tap opens the tapped promotion's detail. A null item is ignored, and a null detail
        // only closes any open detail dialog.
        promotionAdapter.setOnItemClickListener(( adapter,  view,  i) -> {
            AutoPayPromotion item = promotionAdapter.getData().get(i);
            if (item != null) {
                showPromotionDetailFragment(item.getDetail());
            }
        });
    }

    /**
     * 显示促销详情
     * @param promotionDetail
     */
    private void showPromotionDetailFragment(PromotionDetail promotionDetail) {
        this.promotionDetail = promotionDetail;
        // An already visible detail dialog is closed first so that only one is shown. With a null
        // detail the field is cleared and no new dialog opens.
        if (promotionDetailFragment != null && promotionDetailFragment.isVisible()) {
            promotionDetailFragment.dismiss();
        }
        if (promotionDetail != null) {
            promotionDetailFragment = new PromotionDetailFragment();
            promotionDetailFragment.show(getSupportFragmentManager(), "PromotionDetailFragment");
        }
    }
    /**
     * 获取优惠详情
     * @return
     */
    public PromotionDetail getPromotionDetail() {
        return promotionDetail;
    }

    /**
     * Reads the warehouse saved as JSON under the "store" preference key and returns its name, or
     * "" when parsing yields null.
     */
    private String getWarehouseName() {
        String cartStoreStr = SharedPreferencesUtil.getString("store");
        AutoPayWarehouse bean = JsonUtil.fromJson(cartStoreStr, AutoPayWarehouse.class);
        if (bean != null) {
            return bean.getName();
        }
        return "";
    }

    /**
     * Every refresh reads the current member, cart and store ids, so a change of login or store is
     * picked up on the next call.
     */
    private void getData() {
        mPresenter.getCartList(CoreApplication.getSyMemberId(), CoreApplication.getAutoCartId(), CoreApplication.getStoreId());
    }
    /**
     * 删除商品
     *
     * @param productId
     */
    public void deleteProduct(String productId) {
        mPresenter.deleteProduct(CoreApplication.getSyMemberId(), CoreApplication.getAutoCartId(), CoreApplication.getStoreId(), productId);
    }
    /**
     * 更新商品数量
     *
     * @param productId productid
     * @param quantity  商品数量
     */
    public void updateQuantity(String productId, String quantity) {
        mPresenter.updateQuantity(CoreApplication.getSyMemberId(), CoreApplication.getAutoCartId(), CoreApplication.getStoreId(), productId, quantity);
    }
    /**
     * isUpdating locks the quantity controls while an update runs. updateSuccessful and
     * updateFailed both unlock them, so a failed request does not leave them disabled.
     */
    @Override
    public void isUpdating() {
        autoProductAdapter.setQuantityViewEnable(false);
    }

    @Override
    public void updateSuccessful() {
        autoProductAdapter.setQuantityViewEnable(true);
    }

    @Override
    public void updateFailed() {
        autoProductAdapter.setQuantityViewEnable(true);
    }
    /**
     * 显示更改数量
     * @param cartProduct
     */
    public void showNumberFragment(AutoPayCartProduct cartProduct) {
        // A new dialog is made on each call. The reference lets closeCartNumberFragment dismiss it
        // when fresh cart info arrives.
        autoPayCartNumberFragment = AutoPayCartNumberFragment.newInstance(cartProduct);
        autoPayCartNumberFragment.showAllowingStateLoss(getSupportFragmentManager(), "AutoPayCartNumberFragment");
    }
    /**
     * The spinner is shown only while isContent() is false, so later refreshes happen without it.
     * An INVISIBLE progress layout is made visible again.
     */
    @Override
    public void showLoading() {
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
    public void showError(String error) {
        // A retry tap reloads only when the network is available; otherwise it does nothing.
        layoutProgress.showError(view -> {
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                getData();
            }
        });
    }

    @Override
    public void showNoDataView() {
        layoutNoData.setVisibility(View.VISIBLE);
        layoutProgress.setVisibility(View.GONE);
        tvTotalPrice.setVisibility(View.GONE);
        tvPromotionPrice.setVisibility(View.GONE);
        tvBalance.setVisibility(View.GONE);
        // Emptying the bag list makes the bag picker report no stock. Dropping the product list
        // makes the clear button show its "no goods" toast.
        if (cartBagList != null) {
            cartBagList.clear();
        }
        autoPayCartProductList = null;
    }

    /**
     * Applies one cart response: first the visible views, then the cached state that the click
     * handlers use. The bag list, product list, bag flag and over-limit fields are all replaced
     * here, so checkout acts on the latest response.
     */
    @Override
    public void showCartInfo(AutoPayCartInfo autoPayCartInfo) {
        // 不是会员展示
        tvNotMemberHint.setVisibility(autoPayCartInfo.getVipPrice() ? View.VISIBLE : View.GONE);
        tvNotMemberHint.setText(autoPayCartInfo.getVipPriceTips());
        // 更新商品
        autoPayCartProductList = autoPayCartInfo.getCartItems();
        autoProductAdapter.setNewData(autoPayCartProductList);
        // 更新购物袋提示
        autoPayCartBagList = autoPayCartInfo.getBags();
        //处理 "总金额"字体颜色
        String totalPriceStr = "总金额 ¥ "+autoPayCartInfo.getCartTotalPrice();
        // The color runs from the yen sign to the end. Example: a total of "12.50" gives "总金额 ¥
        // 12.50". The sign is at index 4, so "¥ 12.50" gets the span and the label keeps the
        // default color.
        int cnyIndex = totalPriceStr.lastIndexOf("¥");
        SpannableString spannableStr = new SpannableString(totalPriceStr);
        spannableStr.setSpan(foregroundColorSpan,cnyIndex,totalPriceStr.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTotalPrice.setText(spannableStr);
        // 购物车内促销优惠：含有促销活动优惠显示，无优惠隐藏
        String discountAmount = autoPayCartInfo.getDiscountAmount();
        // Only the exact strings "0" and "0.00" count as no discount, and an empty or null value
        // also hides the line. Any other value, such as "3.50", shows it. The text below is set
        // either way.
        if(!TextUtils.isEmpty(discountAmount)){
            if(discountAmount.equals("0") ||discountAmount.equals("0.00")){
                tvPromotionPrice.setVisibility(View.GONE);
            }else{
                tvPromotionPrice.setVisibility(View.VISIBLE);
            }
        }else{
            tvPromotionPrice.setVisibility(View.GONE);
        }
        String promPrice = "促销优惠 ¥ "+ autoPayCartInfo.getDiscountAmount();
        tvPromotionPrice.setText(promPrice);
        // 购物车商品总数为0
        String carCount = autoPayCartInfo.getCartItemCount();
        // A count of "0" disables checkout but keeps the previous button text. Any other value,
        // such as "3", gives "去结算(3)".
        if (!"0".equals(carCount)) {
            tvBalance.setText("去结算(" + carCount + ")");
            tvBalance.setEnabled(true);
        } else {
            tvBalance.setEnabled(false);
        }
        isShowBags = autoPayCartInfo.getShowBags();
        // This list, not autoPayCartBagList, drives the bag picker.
        cartBagList = autoPayCartInfo.getBags();
        // 关闭弹出框
        closeCartNumberFragment();

        isOutOfQuantity = autoPayCartInfo.getSuperLimitQuantity(); // 超限量
        outOfQuantityTips = autoPayCartInfo.getSuperLimitQuantityTips(); // 超限量提示语
        // The over-limit dialog appears on every flagged refresh, and again at checkout while the
        // flag stays set.
        if (isOutOfQuantity) {
            showLimitQuantityView(outOfQuantityTips);
        }
        // 展示购物车优惠
        List<AutoPayPromotion> promotionBeans = autoPayCartInfo.getOrderPromotions();
        // A null or empty promotion list leaves the previous promotions on screen.
        if (promotionBeans != null && promotionBeans.size() > 0) {
            promotionAdapter.setNewData(promotionBeans);
        }
    }
    /**
     * 显示超限量提示
     * @param tips
     */
    private void showLimitQuantityView(String tips) {
        // The dialog has a single confirm button, and touches outside it do not close it.
        // Confirming asks the presenter to reset quantities, and resetQuantitySuccessful then
        // reloads the cart.
        SyCommonDialog.Builder builder = new SyCommonDialog.Builder(mContext);
        builder.setContent(tips);
        builder.setPositiveButton("确定购买", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                mPresenter.resetQuantity(CoreApplication.getSyMemberId(), CoreApplication.getSyToken(), CoreApplication.getAutoCartId(), CoreApplication.getStoreId());
            }
        });
        Dialog mDialog = builder.create();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }
    @Override
    public void resetQuantitySuccessful() {
        getData();
    }
    /**
     * 关闭数量弹出框
     */
    private void closeCartNumberFragment() {
        // Dismisses the dialog only when it is visible, so a null or already closed dialog is
        // skipped.
        if (autoPayCartNumberFragment != null && autoPayCartNumberFragment.isVisible()) {
            autoPayCartNumberFragment.dismiss();
        }
    }

    /**
     * The single click handler that ShoppingCartActivity_ViewBinding attaches to every clickable
     * view.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Both scan buttons open the capture screen and then finish this screen, leaving the
            // capture screen in its place.
            case R.id.scan_shopping:
            case R.id.iv_balance_scanner:
                gotoCaptureActivity();
                finish();
                break;
            case R.id.tv_clear:
                // The check uses the product list from the last refresh, which is dropped when the
                // cart has no data.
                if (autoPayCartProductList != null && autoPayCartProductList.size() > 0) {
                    clearShoppingCart();
                } else {
                    MyUtil.showToast("还没有商品呢");
                }
                break;
            case R.id.tv_not_member_hint:
                // Only logged-in users go to mobile binding, with the current member id and the
                // flag "bind_old".
                if (CoreApplication.isLogin(mContext)) {
                    Intent intent = new Intent(this, BindMobileActivity.class); //绑定手机号码的时候，只能是旧会员
                    intent.putExtra("memberId", CoreApplication.getSyMemberId());
                    intent.putExtra("flag", "bind_old");
                    startActivity(intent);
                }
                break;
            case R.id.tv_ticket:
                showCoupons();
                // The static flag is set after the dialog is shown. onResume reads it to reopen
                // the dialog once the user is logged in.
                CouponGotFragment.isShowing = true;
                break;
            case R.id.tv_balance:
                // With no network the tap is ignored.
                if (NetWorkUtil.isNetworkAvailable(mContext)) {
                    goBalance();
                }
                break;
        }
    }
    /**
     * 跳转到识别界面
     */
    private void gotoCaptureActivity() {
        Intent intent = new Intent(this, AutoPayCaptureActivity.class);
        intent.putExtra("from", true);
        startActivity(intent);
    }

    /**
     * 清空购物车
     */
    private void clearShoppingCart() {
        SyCommonDialog.Builder builder = new SyCommonDialog.Builder(mContext);
        builder.setContent("确定要清空购物车?");
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        // Clearing starts only on confirm. The clear request takes the member and store ids but no
        // cart id.
        builder.setPositiveButton("确定", (dialog, which) -> {
            clearCart();
            dialog.dismiss();
        });
        Dialog deleteDialog = builder.create();
        deleteDialog.setCanceledOnTouchOutside(false);
        deleteDialog.show();
    }

    /**
     * 请求清空购物车接口
     */
    private void clearCart() {
        mPresenter.clearCart(CoreApplication.getSyMemberId(), CoreApplication.getStoreId());
    }

    /**
     * 结算
     */
    private void goBalance() {
        // When isLogin(mContext) is false, nothing more runs here. While the over-limit flag is
        // set, the dialog is shown again instead of checking the cart.
        if (CoreApplication.isLogin(mContext)) {
            if (isOutOfQuantity) {
                showLimitQuantityView(outOfQuantityTips);
            } else {
                checkCart();
            }
        }
    }

    /**
     * 检查购物车商品
     */
    private void checkCart() {
        mPresenter.checkCart(CoreApplication.getSyMemberId(), CoreApplication.getAutoCartId(), CoreApplication.getStoreId());
    }
    /**
     * A true flag means the check passed: the bag picker opens when the last cart info asked for
     * bags, and otherwise order confirmation starts. False shows a price-change toast and reloads
     * the cart. The tips text is not used.
     */
    @Override
    public void showChange(boolean flag, String tips) {
        if (flag) {
            if (isShowBags) {
                showCartBag();
            }else {
                goNext();
            }
        }else {
            // 提示用户购物车价格发生变化，并刷新购物车
            MyUtil.showToast("购物车商品价格发生变化");
            getData();
        }
    }

    public void goNext() {
        Intent intent = new Intent(this, ConfirmOrderActivity.class);
        startActivity(intent);
    }

    /**
     * 显示购物袋
     */
    private void showCartBag() {
        // The picker gets the bag list cached by the latest showCartInfo.
        if (cartBagList != null && cartBagList.size() > 0) {
            cartBagFragment = CartBagFragment.newInstance(cartBagList);
            cartBagFragment.showAllowingStateLoss(fragmentManager, "CartBagFragment");// 显示购物袋
        } else {
            MyUtil.showToast("购物袋库存不足");
        }
    }
    /**
     * 显示优惠券
     */
    private void showCoupons() {
        // A new dialog is made on each call and kept so that closeCouponFragment can dismiss it.
        couponGotFragment = new CouponGotFragment();
        couponGotFragment.show(fragmentManager, "CouponGotFragment");
    }
    private void closeCouponFragment() {
        if (couponGotFragment != null && couponGotFragment.isVisible()) {
            couponGotFragment.dismiss();
        }
    }
    /**
     * 增加购物袋商品
     */
    public void addProduct(String id, String bagCount) {
        // Adds the chosen bag and count to the cart. On addSuccessful the picker closes and order
        // confirmation starts. On addFailed the error is shown as a toast and the picker stays
        // open.
        mPresenter.addCartBag(CoreApplication.getSyMemberId(), CoreApplication.getAutoCartId(), CoreApplication.getStoreId(), id, bagCount);
    }

    @Override
    public void addSuccessful() {
        // Relies on the cartBagFragment that showCartBag created.
        cartBagFragment.dismiss();
        goNext();
    }

    @Override
    public void addFailed(String error) {
        MyUtil.showToast(error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.auto_pay_shopping_cart;
    }
}
