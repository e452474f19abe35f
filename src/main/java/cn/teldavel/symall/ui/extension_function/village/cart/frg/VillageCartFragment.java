/*
 * Shows the pickup-point cart as a bottom dialog that is two thirds of the screen tall. It starts
 * from a cart passed in its arguments and renders it with showCartInfo. Each user action (check,
 * plus, minus, typed quantity, specification change, delete, clear, select all) is routed to the
 * presenter, and every presenter call is gated on a network check. New carts arrive through the
 * view method showCartInfo, which redraws everything and broadcasts "villageCartUpdate" so that
 * other listeners can refresh. Checkout reads the cart item ids from the last cart shown.
 */
package cn.teldavel.symall.ui.extension_function.village.cart.frg;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseDialogMVPFragment;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.cart.frg.CartNumberFragment;
import cn.teldavel.symall.ui.extension_function.village.cart.entity.VillageCartInfo;
import cn.teldavel.symall.ui.extension_function.village.cart.frg.adapter.VillageCartInvalidItemAdapter;
import cn.teldavel.symall.ui.extension_function.village.cart.frg.adapter.VillageCartItemAdapter;
import cn.teldavel.symall.ui.extension_function.village.product.specification.VillageProductSpecificationFragment;
import cn.teldavel.symall.ui.order.confirm.ConfirmOrderActivity;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.PriceUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 类说明：自提柜的购物车
 */
public class VillageCartFragment extends BaseDialogMVPFragment<VillageCartPresenter>
        implements VillageCartContract.IVillageCartView {

    /**
     * The view fields are package-private so the binding class in this package can assign them,
     * and they are null again after unbind.
     */
    LinearLayout llContent;

    TextView tvSelfPickUpName;

    TextView tvClearCart;

    TextView tvFreightDesc;

    RecyclerView rvCartItem;

    RecyclerView rvCartInvalidItem;

    LinearLayout llContentEmpty;

    LinearLayout llCart;

    TextView tvCartNumber;

    TextView tvCartAmountDesc;

    TextView tvCartAmount;

    TextView tvGoConfirm;

    private VillageCartItemAdapter cartItemAdapter;
    private VillageCartInvalidItemAdapter cartInvalidItemAdapter;
    /**
     * Only the most recent specification dialog is tracked, so opening another one closes the
     * visible one first.
     */
    private VillageProductSpecificationFragment specificationFragment;

    /**
     * The last cart shown; goConfirm reads its item ids, and a null update keeps the earlier one.
     */
    private VillageCartInfo cartInfo;
    /**
     * The pickup point id, passed first to every presenter call.
     */
    private long selfId;

    public VillageCartFragment() {

    }

    /**
     * The Bundle keys written here must match the keys read in initEventAndData.
     */
    public static VillageCartFragment newInstance(VillageCartInfo cartInfo, long selfId) {
        VillageCartFragment cartFragment = new VillageCartFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("param_data", cartInfo);
        bundle.putLong("selfId", selfId);
        cartFragment.setArguments(bundle);
        return cartFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_village_cart;
    }

    @Override
    protected VillageCartPresenter getPresenter() {
        // Creates a fresh presenter with this fragment as its view.
        return new VillageCartPresenter(mContext, this);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        // Arguments must come from newInstance, because getArguments returns null otherwise. Both
        // adapters are then created before the initial showCartInfo call, which feeds both of
        // them.
        cartInfo = (VillageCartInfo) getArguments().getSerializable("param_data");
        selfId = getArguments().getLong("selfId");

        // 初始化已加入购物车的商品RecyclerView
        cartItemAdapter = new VillageCartItemAdapter();
        rvCartItem.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvCartItem.setAdapter(cartItemAdapter);
        // When the adapter has no item at the tapped position, the handler returns without doing
        // anything.
        cartItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VillageCartInfo.CartItem cartItem = cartItemAdapter.getItem(position);
                if (cartItem == null) {
                    return;
                }
                long productQuantity = cartItem.getQuantity();
                switch (view.getId()) {
                    case R.id.iv_chose:
                        // 点击选择商品项
                        checkItem(cartItem);
                        break;
                    case R.id.tv_plus:
                        // Plus and minus send the stored quantity stepped by one, e.g. 3 becomes 4
                        // or 2; the list changes only when a new cart is shown.
                        updateQuantity(cartItem.getId(), productQuantity + 1);
                        break;
                    case R.id.tv_reduce:
                        updateQuantity(cartItem.getId(), productQuantity - 1);
                        break;
                    case R.id.tv_specification:
                        // 显示商品规格对话框
                        showSpecificationFragment(cartItem);
                        break;
                    case R.id.et_product_count:
                        // 手动设置商品的购买数量
                        setQuantity(cartItem);
                        break;
                    case R.id.tv_delete:
                        // 删除商品项
                        deleteItem(cartItem);
                        break;
                }
            }
        });

        // 初始化已失效的商品RecyclerView
        cartInvalidItemAdapter = new VillageCartInvalidItemAdapter();
        rvCartInvalidItem.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvCartInvalidItem.setAdapter(cartInvalidItemAdapter);
        // Expired rows handle only their clear button, which deletes the item through the same
        // path as a valid item.
        cartInvalidItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VillageCartInfo.CartItem cartItem = cartInvalidItemAdapter.getItem(position);
                if (cartItem == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_clear_item:
                        // 清除失效的商品项
                        deleteItem(cartItem);
                        break;
                }
            }
        });

        // 展示购物车信息
        showCartInfo(this.cartInfo);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so it is resized here: full width, pinned to the
        // bottom, and two thirds high, e.g. a DEVICE_HEIGHT of 1920 gives 1920 * 2 / 3 = 1280.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = CoreApplication.DEVICE_HEIGHT * 2 / 3;
        window.setAttributes(wlp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void showCartInfo(VillageCartInfo cartInfo) {
        // A null cart only hides the bottom bar; the previous cart and both lists stay on screen.
        if (cartInfo == null) {
            llCart.setVisibility(View.GONE);
            return;
        }

        this.cartInfo = cartInfo;

        // 更新自提点名称和包邮提示
        tvSelfPickUpName.setText(cartInfo.getSelfName());
        String freightDesc = cartInfo.getFreightDesc();
        tvFreightDesc.setText(freightDesc);
        tvFreightDesc.setVisibility(TextUtils.isEmpty(freightDesc) ? View.GONE : View.VISIBLE);

        // 更新已加入购物车的商品信息
        cartItemAdapter.setNewData(cartInfo.getCartItems());
        // The header's selected state records whether every valid item is checked, and
        // checkAllOrCancel later reads it to choose the request type.
        boolean isAllItemChecked = isAllItemChecked(cartInfo.getCartItems());
        tvSelfPickUpName.setSelected(isAllItemChecked);

        // 更新购物车的失效商品信息
        cartInvalidItemAdapter.setNewData(cartInfo.getInvalidCartItems());

        // 更新底部已加入购物车的信息
        llCart.setVisibility(cartInfo.isShow() ? View.VISIBLE : View.GONE);
        setCartNumber(cartInfo.getCartItemCheckedCount());
        tvCartAmountDesc.setText(cartInfo.getDesc());
        PriceUtil.setPrice(tvCartAmount, cartInfo.getCheckedTotalPrice());
        String buttonWord = cartInfo.getButtonWord();
        tvGoConfirm.setText(cartInfo.getButtonWord());
        // grayButton is inverted here, so true leaves the button shown but disabled.
        tvGoConfirm.setEnabled(!cartInfo.isGrayButton());
        // Visibility is changed only for a logged-in user; otherwise the button keeps whatever
        // visibility it already had.
        if (CoreApplication.isLogin()) {
            tvGoConfirm.setVisibility(TextUtils.isEmpty(buttonWord) ? View.GONE : View.VISIBLE);
        }

        // 当没有任何商品时，展示空白购物车样式
        List<VillageCartInfo.CartItem> cartItems = cartInfo.getCartItems();
        List<VillageCartInfo.CartItem> invalidCartItems = cartInfo.getInvalidCartItems();
        // The empty layout appears only when both lists are null or empty, so a cart holding only
        // expired items still shows the content area.
        if ((cartItems == null || cartItems.size() <= 0) &&
                (invalidCartItems == null || invalidCartItems.size() <= 0)) {
            llContent.setVisibility(View.GONE);
            llContentEmpty.setVisibility(View.VISIBLE);
        } else {
            llContent.setVisibility(View.VISIBLE);
            llContentEmpty.setVisibility(View.GONE);
        }

        // 发送广播，更新其他页面的购物车状态
        sendBroadcastCartUpdate();
    }

    /**
     * 设置底部购物车栏的商品数量
     */
    private void setCartNumber(String num) {
        // 当没有选中商品时，隐藏红色数字背景
        boolean isNumberLessZero = num == null || "0".equals(num);
        if (isNumberLessZero) {
            tvCartNumber.setVisibility(View.GONE);
            return;
        }

        // 当数字超过两位时，显示省略符号
        if (num.length() > 2) {
            num = "···";
        }

        // 刷新红色背景的数字
        tvCartNumber.setVisibility(View.VISIBLE);
        tvCartNumber.setText(num);
    }

    /**
     * 是否所有的商品都已被选择了
     */
    private boolean isAllItemChecked(List<VillageCartInfo.CartItem> cartItems) {
        // A null or empty list does not count as all checked, so the header stays unselected and
        // its next tap sends checkAll.
        if (cartItems == null || cartItems.size() <= 0) {
            return false;
        }
        for (int i = 0; i < cartItems.size(); i++) {
            if (!cartItems.get(i).isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 选中单个商品
     */
    private void checkItem(VillageCartInfo.CartItem cartItem) {
        if (cartItem == null) {
            return;
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.checkItem(selfId, String.valueOf(cartItem.getId()));
        }
    }

    /**
     * 显示规格选择对话框
     */
    private void showSpecificationFragment(VillageCartInfo.CartItem cartItem) {
        // Closes a still visible earlier dialog before the null check, so a new tap replaces it.
        dismissSpecificationFragment();
        if (cartItem == null) {
            return;
        }

        specificationFragment = VillageProductSpecificationFragment.newInstance(
                new VillageProductSpecificationFragment.ProductSpecification().setDataByVillageCartItem(cartItem), false);
        specificationFragment.showAllowingStateLoss(getChildFragmentManager(),
                VillageCartFragment.class.getSimpleName());
        // The chosen count is ignored; only the specification id is sent, together with the id of
        // the item that was tapped.
        specificationFragment.setChoseSpecificationListener((specification, count) -> {
            updateSpecification(cartItem.getId(), specification);
        });
    }

    private void dismissSpecificationFragment() {
        // The reference is cleared only when a visible dialog is dismissed.
        if (specificationFragment != null && specificationFragment.isVisible()) {
            specificationFragment.dismiss();
            specificationFragment = null;
        }
    }

    /**
     * 更新购物车中商品规格
     */
    private void updateSpecification(long cartItemId, String specification) {
        // When offline, the dialog stays open and nothing is sent.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // 关闭规格弹框
            dismissSpecificationFragment();
            mPresenter.updateSpecification(selfId, cartItemId, specification);
        }
    }

    /**
     * 设置购物车中某项的数量
     */
    private void setQuantity(VillageCartInfo.CartItem cartItem) {
        long productQuantity = cartItem.getQuantity();
        CartNumberFragment cartNumberFragment = new CartNumberFragment().newInstance(cartItem.getId(), productQuantity);
        cartNumberFragment.showAllowingStateLoss(getChildFragmentManager(), "VillageCartFragment");
        // The callback hands back the item id and the typed quantity, and updateQuantity then
        // checks the network before sending.
        cartNumberFragment.setCartNumberCallBack((cartItemId, quantity) -> {
            updateQuantity(cartItemId, quantity);
        });
    }

    /**
     * 更新购物车中某项的数量
     */
    private void updateQuantity(long cartItemId, long quantity) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.updateQuantity(selfId, cartItemId, String.valueOf(quantity));
        }
    }

    /**
     * 发送广播，更新购物车状态
     */
    private void sendBroadcastCartUpdate() {
        // Any listener registered with ListenerManager for this key gets the update, including
        // after the initial render.
        ListenerManager.getInstance().sendBroadCast("villageCartUpdate");
    }

    /**
     * Package-private so the binding class can call it for its four click targets; a click on
     * view_bg dismisses the dialog.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear_cart:
                // 清空购物车
                clear();
                break;
            case R.id.tv_go_confirm:
                // 去结算
                goConfirm();
                break;
            case R.id.tv_self_pick_up_name:
                // 全选或取消全选
                checkAllOrCancel();
                break;
            case R.id.view_bg:
                dismiss();
                break;
        }
    }

    /**
     * 全选或取消全选购物车商品
     */
    private void checkAllOrCancel() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // A selected header means every valid item is checked, so the tap cancels all;
            // otherwise it checks all.
            String checkType = tvSelfPickUpName.isSelected() ? "checkCancelAll" : "checkAll";
            mPresenter.checkAllOrCancel(selfId, checkType);
        }
    }

    /**
     * 清空购物车
     */
    private void clear() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.clear(selfId);
        }
    }

    /**
     * 删除购物车中的商品项
     */
    private void deleteItem(VillageCartInfo.CartItem cartItem) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            mPresenter.delete(selfId, String.valueOf(cartItem.getId()));
        }
    }

    /**
     * 跳转到确认订单页
     */
    private void goConfirm() {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
            // ConfirmOrderActivity receives these two fixed string extras plus the item ids of the
            // last cart shown.
            intent.putExtra("flag", "villageOrder");
            intent.putExtra("confirmOrderType", "village");
            intent.putExtra("cartItemIds", cartInfo.getCartItemIds());
            startActivity(intent);
            // The cart dialog closes only after the activity is started, which happens only when
            // online.
            dismiss();
        }
    }

    /**
     * The loading, content and error callbacks leave the dialog unchanged.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void clearSuccess() {
        // Broadcasts before dismissing so that listeners learn of the clear, even though no new
        // cart is shown here.
        sendBroadcastCartUpdate();
        dismiss();
    }

}
