/*
 * Shows the bottom bar of a takeout merchant's cart: the item-count badge, the total, a freight
 * note, the pay button and an expandable panel that lists the cart lines. newInstance puts a
 * serialized MerchantCartInfo in the arguments. initEventAndData reads it back, sets up the list
 * with initCart, then draws everything with updateView(true). Taps on the cart area toggle
 * isCartVisible and redraw only the panel, through updateView(false) and showCart. Quantity
 * changes and the pay and clear buttons are not handled here; they go to the TakeOutBottomCallback
 * set by the host, and clicks do nothing while the user is not logged in.
 */
package cn.teldavel.symall.ui.product.upgrade.frg.bottom.takeout;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.cart.entity.CartProductItem;
import cn.teldavel.symall.ui.take_out.merchant.adapter.MerchantCartProductAdapter;
import cn.teldavel.symall.ui.take_out.merchant.entity.CartMerchantItem;
import cn.teldavel.symall.ui.take_out.merchant.entity.CartPackageInfo;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantCartInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 外卖跟团搭伙购物车底部购物车与合计
 **/
public class TakeOutBottomFragment extends BaseMVPFragment {

    /**
     * The view binding assigns these before initEventAndData runs, and initCart and updateView use
     * them without null checks.
     */
    TextView tvCartCount;
    ImageView ivMerchantCart;
    TextView tvAmount;
    TextView tvAmountDescribe;
    TextView tvGoPay;
    FrameLayout flCartInfo;
    LinearLayout llCartInfoContent;
    TextView tvCartMerchant;
    RecyclerView rvCartInfo;

    /**
     * Stores the cart under the key "merchantCartInfo", the same key initEventAndData reads, so
     * the two must change together.
     */
    public static TakeOutBottomFragment newInstance(MerchantCartInfo cartInfo) {
        TakeOutBottomFragment fragment = new TakeOutBottomFragment();
        Bundle args = new Bundle();
        args.putSerializable("merchantCartInfo", cartInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host supplies this to receive pay, clear and quantity events; while it is null, those
     * events are dropped.
     */
    private TakeOutBottomCallback takeOutBottomCallback;
    private MerchantCartProductAdapter merchantCartProductAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frg_bottom_takeout;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        // This is the only place cartInfo is assigned, so every later updateView(true) redraws
        // from this same argument object.
        cartInfo = (MerchantCartInfo) getArguments().getSerializable("merchantCartInfo");
        initCart();
        updateView(true);
    }

    private void initCart() {
        // The null check keeps one adapter, and the data it holds, across repeated calls.
        if (null == merchantCartProductAdapter) {
            merchantCartProductAdapter = new MerchantCartProductAdapter();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        rvCartInfo.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration
                .VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext,
                R.drawable.divider_eeeeee));
        rvCartInfo.addItemDecoration(divider);
        rvCartInfo.setAdapter(merchantCartProductAdapter);

        merchantCartProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Works out the requested quantity but never changes the item itself, leaving that
                // to the callback. For example, quantity 1 with fl_reduce sends 0, and a click on
                // any other child sends the quantity unchanged.
                CartProductItem item = merchantCartProductAdapter.getData().get(position);
                long quantity = item.getQuantity();
                switch (view.getId()) {
                    case R.id.fl_add:
                        quantity += 1;
                        break;
                    case R.id.fl_reduce:
                        quantity -= 1;
                        break;
                    default:
                        break;
                }
                String itemId = String.valueOf(item.getId());
                if (null != takeOutBottomCallback) {
                    takeOutBottomCallback.updateQuantity(itemId, quantity);
                }
            }
        });

    }

    private MerchantCartInfo cartInfo;
    /**
     * Whether the user has opened the cart panel; onClick toggles it and showCart applies it.
     */
    private boolean isCartVisible = false;
    /**
     * Copied from cartInfo by updateView(true). While it is empty, showCart leaves the panel as it
     * is, so toggling flips the flag with no visible effect.
     */
    private String cartItemIds;

    /**
     * 更新购物车与合计数据
     */
    public void updateView(boolean isInit) {
        // With isInit false, only the panel visibility is reapplied, and the data views keep what
        // the last full update set.
        if (isInit) {
            if (null == cartInfo) {
                // Returns before showCart as well, so with no cart nothing in the bar is touched.
                return;
            }
            String cartItemCount = cartInfo.getCartItemCount();
            // Built before the emptiness check below, so an empty price gives "¥" alone, but the
            // view is then hidden.
            String amount = "¥" + cartInfo.getCartTotalPrice();
            tvCartCount.setText(cartItemCount);
            tvAmount.setText(amount);
            int amountVisible = TextUtils.isEmpty(cartInfo.getCartTotalPrice()) ? View.GONE : View
                    .VISIBLE;
            tvAmount.setVisibility(amountVisible);
            // 没数据或数量为0，不显示小红点数量，并且灰化购物车图片
            if (TextUtils.isEmpty(cartItemCount) || "0".equals(cartItemCount)) {
                tvCartCount.setVisibility(View.GONE);
                ivMerchantCart.setEnabled(false);
            } else {
                tvCartCount.setVisibility(View.VISIBLE);
                ivMerchantCart.setEnabled(true);
            }

            CartMerchantItem merchantItem = cartInfo.getMerchant();
            if (null != merchantItem) {
                // 各個item數據
                int freightDescVisible = TextUtils.isEmpty(merchantItem.getFreightDesc()) ? View
                        .GONE : View.VISIBLE;
                tvAmountDescribe.setVisibility(freightDescVisible);
                tvAmountDescribe.setText(merchantItem.getFreightDesc());
                // The button label always takes the gray reason text, whether or not the button is
                // enabled.
                tvGoPay.setEnabled(!merchantItem.isGrayButton());
                tvGoPay.setText(merchantItem.getGrayReason());

                List<CartProductItem> cartProductItems = merchantItem.getCartItems();
                if (null != merchantCartProductAdapter) {
                    merchantCartProductAdapter.setNewData(cartProductItems);
                }

                setCartMerchantText(merchantItem);
            }

            // An empty id string forces the panel closed here, overriding any earlier toggle.
            cartItemIds = cartInfo.getCartItemIds();
            if (TextUtils.isEmpty(cartItemIds)) {
                isCartVisible = false;
                flCartInfo.setVisibility(View.GONE);
            }
        }

        showCart();
    }

    private void showCart() {
        if (TextUtils.isEmpty(cartItemIds)) {
            return;
        }

        int cartVisible = isCartVisible ? View.VISIBLE : View.GONE;
        flCartInfo.setVisibility(cartVisible);
    }

    private void setCartMerchantText(CartMerchantItem merchantItem) {
        if (null == merchantItem) {
            return;
        }
        CartPackageInfo packageInfo = merchantItem.getPacking();
        // For example, name "A", packing "Box" and amount "2" give "A(Box ¥ 2)", with " ¥ 2" in
        // red; when show is false, only the merchant name appears.
        if (packageInfo.isShow()) {

            String packingTitle = packageInfo.getPacking();
            String tempAmount = " ¥ " + packageInfo.getPackingAmount();
            StringBuilder sb = new StringBuilder();
            sb.append(merchantItem.getMerchantName())
                    .append("(")
                    .append(packingTitle)
                    .append(tempAmount)
                    .append(")");
            String tempText = new String(sb);
            // indexOf returns the first match in the whole string, so the red span covers the
            // first place the price text appears.
            int index = tempText.indexOf(tempAmount);
            SpannableString spannableString =
                    new SpannableString(tempText);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,
                    R.color.base_font_red)), index, index + tempAmount.length(), Spanned
                    .SPAN_INCLUSIVE_EXCLUSIVE);
            tvCartMerchant.setText(spannableString);
        } else {
            tvCartMerchant.setText(merchantItem.getMerchantName());
        }
    }

    /**
     * Resets the flag as well as hiding the panel, so the next cart tap opens the panel instead of
     * closing it.
     */
    public void closeCartView() {
        isCartVisible = false;
        flCartInfo.setVisibility(View.GONE);
    }

    /**
     * Each of the three cart areas flips the panel state. For example, with the panel open, a tap
     * on the background view closes it.
     */
    void onClick(View v) {
        if (!CoreApplication.isLogin(mContext)) {
            return;
        }
        switch (v.getId()) {
            case R.id.layout_cart:
            case R.id.ll_cart_desc_info:
            case R.id.view_cart_bg:
                isCartVisible = !isCartVisible;
                updateView(false);
                break;
            default:
                break;
        }
    }

    /**
     * Passes the tapped view's id unchanged, so the host tells pay apart from clear-cart by that
     * id.
     */
    void onCallbackClick(View v) {
        if (!CoreApplication.isLogin(mContext)) {
            return;
        }
        if (null != takeOutBottomCallback) {
            takeOutBottomCallback.bottomClick(v.getId());
        }
    }

    public void setTakeOutBottomCallback(TakeOutBottomCallback takeOutBottomCallback) {
        this.takeOutBottomCallback = takeOutBottomCallback;
    }

    /**
     * 外卖底部回调接口
     **/
    public interface TakeOutBottomCallback {
        void bottomClick(int viewId);

        void updateQuantity(String itemId, long quantity);
    }
}
