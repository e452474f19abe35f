/*
 * Shows the shopping cart: it loads a CartInfo through the presenter, puts per-merchant items in
 * one list and disabled items in a second list, and drives the address line, select-all button,
 * total price and checkout button from that response. Cart actions (check, check-all, spec or
 * quantity change, delete, move to favorites) reach the presenter only when the network is
 * available, and each passes the receiverId stored in shared preferences. Results come back
 * through the ICartView callbacks such as showCartInfo. The static isEditing flag switches between
 * pay mode, where selection changes go to the server, and manage mode, where selection stays in
 * the adapter for batch delete or favorite. In a CartBaseActivity the cart loads at once, scoped
 * to that activity's merchant code; in IndexActivity it loads on later visits through
 * lazyLoadEveryTime and onResume.
 */
package cn.teldavel.symall.ui.cart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.address.manage.ManageMyAddressActivity;
import cn.teldavel.symall.ui.cart.adapter.CartInvalidProductAdapter;
import cn.teldavel.symall.ui.cart.adapter.CartMerchantItemAdapter;
import cn.teldavel.symall.ui.cart.entity.CartInfo;
import cn.teldavel.symall.ui.cart.entity.CartProductItem;
import cn.teldavel.symall.ui.cart.entity.CartSettleMerge;
import cn.teldavel.symall.ui.cart.entity.ChoosePayItem;
import cn.teldavel.symall.ui.cart.entity.MerchantCartItem;
import cn.teldavel.symall.ui.cart.entity.Receiver;
import cn.teldavel.symall.ui.cart.frg.choose_pay.ChoosePayFragment;
import cn.teldavel.symall.ui.frg.StoreFragment;
import cn.teldavel.symall.ui.home.entity.StoreItem;
import cn.teldavel.symall.ui.home.entity.StoreSuperMarket;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.member.login.LoginActivity;
import cn.teldavel.symall.ui.order.confirm.ConfirmOrderActivity;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.PriceUtil;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.recyclerview.MyItemDecoration;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CartFragment extends BaseMVPFragment<CartPresenter> implements CartContract.ICartView {
    View fakeStatusBar;
    ProgressLayout layoutProgress;
    ImageView ivBack;
    LinearLayout layoutCartInvalidProduct;
    SmartRefreshLayout refreshLayout;
    LinearLayout cartNoLogin;
    LinearLayout cartNoData;
    RecyclerView rvCartProduct;
    RecyclerView rvCartInvalidProduct;
    TextView tvChoseAll;
    TextView tvTotalPrice;
    TextView tvTotalPricePrefix;
    TextView tvGoPay;
    TextView tvManage;
    TextView tvAddress;
    LinearLayout allTotalLayout;
    LinearLayout llManage;
    LinearLayout llPay;
    LinearLayout llAddress;
    /**
     * Replaced only when the server sends a non-empty disabled list; clearInvalidProduct sends
     * these items' ids for deletion.
     */
    private List<CartProductItem> disableCartProductItems;//失效的商品
    private CartMerchantItemAdapter cartMerchantItemAdapter;//正常商品适配器
    private CartInvalidProductAdapter cartInvalidProductAdapter;//失效商品适配器
    /**
     * Set by pull-to-refresh. While true, showLoading shows no dialog, and showContent, showError
     * and showLoadFinish end the refresh animation and reset it.
     */
    private boolean isRefresh; //是否刷新
    /**
     * Set after a store is picked; showCartInfo consumes it once and sends the CartChangeStore
     * broadcast.
     */
    private boolean isChangeStore;//是否切换仓库
    /**
     * Static, so every instance shares it; onStop resets it to false, so a returning user starts
     * in pay mode.
     */
    public static boolean isEditing;//是否是编辑状态
    /**
     * The texts of the manage toggle, loaded from resources in initEventAndData; the toggle's
     * click handler compares the current text against them to decide which mode to enter.
     */
    private static String manage;
    private static String complete;
    private CartBaseActivity cartBaseActivity;
    private SharedPreferencesUtil mSharedPreferencesUtil;
    private CartPresenter cartPresenter;
    /**
     * Stays null unless the host is a CartBaseActivity; it is passed to getCartInfo to scope the
     * cart.
     */
    private String merchantCode = null;
    private IndexActivity indexActivity;
    /**
     * While true, lazyLoadEveryTime skips loading and onResume skips the reload check; the first
     * onResume clears it, and so does lazyLoadEveryTime in an activity host.
     */
    private boolean isFirstIn = true;
    /**
     * Set by showReceiver when the response has a receiver id above zero; the pay button refuses
     * to continue without it.
     */
    private boolean hasReceiver = false;
    /**
     * Static flags that other code can set; onResume reloads when either is true and then clears
     * both. onActivityResult sets cartChange after an address is picked.
     */
    public static boolean changeAddress = false;
    public static boolean cartChange = false;//是否改变了购物车
    private boolean isActivityCart;
    /**
     * Assigned in getCheckedInfo, while cartInfo is assigned in showCartInfo; the manage toggle
     * checks this one for null but reads the check status from cartInfo.
     */
    private CartInfo data;
    private List<MerchantCartItem> merchantCartItemList;
    private ChoosePayFragment choosePayFragment;
    private StoreFragment storeFragment;

    private String storeId;

    /**
     * Check-status values of the server; the comparisons below use the same "checked" literal
     * directly.
     */
    public final static String CHECKED = "checked";
    public final static String NO_CHECKED = "nochecked";

    /**
     * The latest non-null response; goPay reads its settlement data.
     */
    private CartInfo cartInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.cart_frg;
    }

    @Override
    protected CartPresenter getPresenter() {
        // getData calls this on every load, so each load builds a new presenter and replaces
        // cartPresenter, which the action methods call directly.
        cartPresenter = new CartPresenter(mContext, this);
        return cartPresenter;
    }


    @Override
    protected void initEventAndData() {
        fakeStatusBar.setBackgroundColor(getResources().getColor(R.color.white));
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();

        // The host decides the load path. A CartBaseActivity supplies the merchant code and marks
        // this as an activity cart; with any other host both references stay null and
        // isActivityCart stays false.
        if (getActivity() != null) {
            if (getActivity() instanceof CartBaseActivity) {
                cartBaseActivity = (CartBaseActivity) getActivity();
                merchantCode = cartBaseActivity.getMerchantCode();
                isActivityCart = true;
            }
            if (getActivity() instanceof IndexActivity) {
                indexActivity = (IndexActivity) getActivity();
                isActivityCart = false;
            }
        }
        manage = mContext.getResources().getString(R.string.manage);
        complete = mContext.getResources().getString(R.string.complete);
        //recyclerView
        cartMerchantItemAdapter = new CartMerchantItemAdapter(this);
        rvCartProduct.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvCartProduct.setAdapter(cartMerchantItemAdapter);

        // position indexes the adapter's merchant list, so merchantCartItem is the row whose child
        // view was clicked.
        cartMerchantItemAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MerchantCartItem merchantCartItem = cartMerchantItemAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.iv_merchant_chose:
                    //商家 单选按钮
                    if (isEditing) {
                        boolean selected = !view.isSelected();
                        view.setSelected(selected);
                        cartMerchantItemAdapter.choseAllOrNot(selected, position);
                        showAllSelectedStatus();
                        return;
                    }
                    // In pay mode the adapter builds an id string from this merchant's items and
                    // sends it as one check request; isClick is !isEditing, which is always true
                    // here because manage mode returned above.
                    String merchantProductIds = cartMerchantItemAdapter.getMultipleCheckedCartItemId(merchantCartItem.getCartItems());
                    checkSingleCartProduct(merchantProductIds, !isEditing);
                    break;

                case R.id.ll_freight_desc:
                case R.id.tv_merchant_name:
                    // Navigation works only outside manage mode: merchant type "self" opens
                    // IndexActivity with index 1, and any other type opens that merchant's page.
                    if (!isEditing) {
                        if ("self".equals(merchantCartItem.getMerchantType())) {
                            gotoIndexHome();
                        } else {
                            gotoMerchantHome(merchantCartItem);
                        }
                    }
                    break;
                // Changing the store is disabled in manage mode.
                case R.id.tv_change_store:
                    if (isEditing) {
                        return;
                    }
                    changeStore();
                    break;
            }
        });

        //recyclerView2
        cartInvalidProductAdapter = new CartInvalidProductAdapter();
        rvCartInvalidProduct.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvCartInvalidProduct.addItemDecoration(new MyItemDecoration(mContext, 0, R.drawable.divider_eeeeee));
        rvCartInvalidProduct.setAdapter(cartInvalidProductAdapter);

        //刷新
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            isRefresh = true;
            getData();
        });


        //全选按钮
        tvChoseAll.setOnClickListener(view -> {
            // Manage mode: b and the new selected state hold the same value, and the adapter
            // selects or clears all merchants locally.
            if (isEditing) {
                boolean b = !tvChoseAll.isSelected();
                tvChoseAll.setSelected(!tvChoseAll.isSelected());
                if (cartMerchantItemAdapter != null) {
                    cartMerchantItemAdapter.choseAllOrNot(b);
                }
            } else {
                // Pay mode sends "checkAll" when the button is currently unselected and
                // "checkCancelAll" otherwise, with every product id from the adapter. productIds
                // stays null when the adapter has no items, and checkAllCartProduct forwards null
                // as is.
                String checkType = !tvChoseAll.isSelected() ? "checkAll" : "checkCancelAll";
                String productIds = null;
                if (cartMerchantItemAdapter != null) {
                    List<CartProductItem> allProductItem = cartMerchantItemAdapter.getAllProductItem();
                    productIds = getProductIds(allProductItem);
                }
                checkAllCartProduct(productIds, checkType, true);

            }
        });

        // Hidden until showMerchantCartItems finds at least one merchant.
        tvManage.setVisibility(View.GONE);
        String manageText = tvManage.getText().toString();
        tvManage.setText(manageText);
        // The current text decides the mode: "manage" enters manage mode with select-all cleared,
        // "complete" returns to pay mode and restores select-all from the server's check status.
        tvManage.setOnClickListener(view -> {
            String oldText = String.valueOf(tvManage.getText());
            if (manage.equals(oldText)) {
                isEditing = true;
                tvChoseAll.setSelected(false);
            } else if (complete.equals(oldText)) {
                isEditing = false;
                if (data != null) {
                    tvChoseAll.setSelected("checked".equals(cartInfo.getCheckStatus()));

                }
            }
            // Manage mode swaps the pay bar for the manage bar and disables pull-to-refresh; the
            // adapter gets the new mode so its rows can change.
            tvManage.setText(isEditing ? complete : manage);
            llPay.setVisibility(isEditing ? View.GONE : View.VISIBLE);
            llManage.setVisibility(isEditing ? View.VISIBLE : View.GONE);
            refreshLayout.setEnableRefresh(!isEditing);
            if (cartMerchantItemAdapter != null) {
                cartMerchantItemAdapter.setEditing(isEditing);
            }
        });
        // An activity host loads right away; an IndexActivity host waits for lazyLoadEveryTime.
        if (isActivityCart) {
            getData();
        }
    }

    /**
     * Opens the store picker only when the saved address has at least two supermarket stores. A
     * picker that is still visible is dismissed first, so only one is shown.
     */
    private void changeStore() {
        if (isShowChangeStoreFragment()) {
            if (storeFragment != null && storeFragment.isVisible()) {
                storeFragment.dismiss();
            }
            storeFragment = StoreFragment.newInstance(storeId);
            // On pick: saves the warehouse value, marks every stored supermarket unselected, puts
            // the picked store at the index with the same store code, saves the address and
            // reloads. Example: stores [A, B, C], pick B, so index becomes 1 and the list becomes
            // [A off, B on, C off]. If no code matches, index stays 0 and the first entry is
            // replaced.
            storeFragment.setListener((storeSuperMarket, warehouseValue) -> {
                mSharedPreferencesUtil.put("warehouse", warehouseValue);
                ChooseAddress address = SharedPreferencesUtil.getChooseAddress(mContext);
                if(address!=null) {
                    address.setStoreSuperMarket(storeSuperMarket);
                    StoreItem storeItem = address.getStoreItem();
                    if (storeItem != null) {
                        List<StoreSuperMarket> supermarketStores = storeItem.getSupermarketStores();
                        clearSelectedStatus(supermarketStores);
                        int index = 0 ;
                        for(int i=0;i<supermarketStores.size();i++)
                            if(supermarketStores.get(i).getStoreCode().equals(storeSuperMarket.getStoreCode())) {
                                index = i;
                                break;
                            }
                        storeSuperMarket.setSelected(true);
                        supermarketStores.set(index, storeSuperMarket);
                        storeItem.setSupermarketStores(supermarketStores);
                    }
                    SharedPreferencesUtil.getInstance().putChooseAddress(mContext, address);
                }
                // Set before getData so that showCartInfo sends the store-change broadcast after
                // the new cart is shown.
                isChangeStore = true;
                getData();
            });
            storeFragment.show(getChildFragmentManager(), "CartStoreFragment");
        }
    }

    /**
     * Null or empty lists are left alone.
     */
    private void clearSelectedStatus(List<StoreSuperMarket> supermarketStores) {
        if(supermarketStores!=null && supermarketStores.size()>0) {
            for(int i=0;i<supermarketStores.size();i++) {
                supermarketStores.get(i).setSelected(false);
            }
        }
    }

    /**
     * Sent after a store change has been reloaded and after a new address is picked.
     */
    private void setBroadCast() {
        ListenerManager.getInstance().sendBroadCast("CartChangeStore");
    }

    /**
     * storeId is updated to the current store code as a side effect, before the last checks, so it
     * changes even when this returns false. It returns true only when the saved address has a
     * store and at least two supermarket stores.
     */
    public boolean isShowChangeStoreFragment() {
        ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
        if(chooseAddress == null)
            return false;
        StoreSuperMarket storeSuperMarket = chooseAddress.getStoreSuperMarket();
        if(storeSuperMarket == null)
            return false;
        storeId = storeSuperMarket.getStoreCode();
        StoreItem storeItem = chooseAddress.getStoreItem();
        if(storeItem == null)
            return false;
        List<StoreSuperMarket> supermarketStores = storeItem.getSupermarketStores();
        if(supermarketStores!=null && supermarketStores.size()>1)
            return true;
        else return false;
    }

    private void gotoIndexHome() {
        // Index 1 is passed to IndexActivity for merchants of type "self".
        Intent intent = new Intent(mContext, IndexActivity.class);
        intent.putExtra("index", 1);
        startActivity(intent);
    }

    private void gotoMerchantHome(MerchantCartItem item) {
        // The warehouse comes from CoreApplication.getMid(), and isWm is always false from the
        // cart.
        Intent intent = new Intent(mContext, TakeOutMerchantActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("warehouse", CoreApplication.getMid());
        bundle.putString("merchantCode", item.getMerchantCode());
        bundle.putBoolean("isWm", false);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void getData() {
        // The receiver id defaults to 0L when none is stored; the same read and cast repeat in
        // every action method.
        long receiverId = (long) mSharedPreferencesUtil.get("receiverId", 0L);
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            getPresenter().getCartInfo(CoreApplication.getSyMemberId(), merchantCode, String.valueOf(receiverId));
        } else {
            // Offline: a pull-to-refresh ends as failed; any other load shows the error view,
            // whose retry reloads once the network is back.
            if (isRefresh) {
                isRefresh = false;
                refreshLayout.finishRefresh(false);
            } else {
                showError(null);
            }
        }
    }

    /**
     * A null response changes nothing. Otherwise the order is: receiver first, then the global
     * cart count, then either the empty view or both lists and the totals. When both lists are
     * empty, getCheckedInfo is not called, so the price and pay button keep their earlier values.
     */
    @Override
    public void showCartInfo(CartInfo cartInfo, int flag) {
        if(cartInfo==null)
            return;
        this.cartInfo = cartInfo;

        Receiver receiver = cartInfo.getReceiver();
        showReceiver(receiver);

        CoreApplication.cartCount = cartInfo.getCartItemCount();
        merchantCartItemList = cartInfo.getMerchantCartItems();
        List<CartProductItem> disableCartItems = cartInfo.getDisableCartItems();
        boolean merchantDataIsNotEmpty = merchantCartItemList != null && merchantCartItemList.size() > 0;
        boolean disableDataIsNotEmpty = disableCartItems != null && disableCartItems.size() > 0;
        if (!merchantDataIsNotEmpty && !disableDataIsNotEmpty) {
            showNoDataView();
        } else {
            showMerchantCartItems(cartInfo.getMerchantCartItems(), flag);
            showDisableCartItems(cartInfo.getDisableCartItems());
            getCheckedInfo(cartInfo);
        }
        // The store-change broadcast goes out only after the new cart data is on screen, and only
        // once per change.
        if (isChangeStore) {
            isChangeStore = false;
            setBroadCast();
        }
    }

    /**
     * Re-applies the mode bars because the static isEditing may have changed, for example by
     * onStop. A logged-out user sees only the login prompt and nothing loads. A logged-in user
     * loads each time in an activity host; in IndexActivity the load is skipped until the first
     * onResume has cleared isFirstIn.
     */
    @Override
    public void lazyLoadEveryTime() {
        super.lazyLoadEveryTime();
        tvManage.setText(isEditing ? complete : manage);
        llPay.setVisibility(isEditing ? View.GONE : View.VISIBLE);
        llManage.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        if(TextUtils.isEmpty(CoreApplication.getSyMemberId())) {
            cartNoLogin.setVisibility(View.VISIBLE);
            layoutProgress.setVisibility(View.GONE);
            cartNoData.setVisibility(View.GONE);
            llAddress.setVisibility(View.GONE);
        } else {
            cartNoLogin.setVisibility(View.GONE);
            layoutProgress.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.VISIBLE);
            if (isActivityCart) {
                isFirstIn = false;
            }
            if (!isFirstIn) {
                getData();
            }
        }
        // The back arrow shows only when CartBaseActivity.isFromCartActivity is set.
        ivBack.setVisibility(CartBaseActivity.isFromCartActivity ? View.VISIBLE : View.GONE);
    }

    /**
     * The first resume only clears isFirstIn. Later resumes reload through lazyLoadEveryTime when
     * changeAddress or cartChange is set, then clear both, so each change triggers one reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstIn && (changeAddress || cartChange)) {
            lazyLoadEveryTime();
            changeAddress = false;
            cartChange = false;
        }
        if (isFirstIn) {
            isFirstIn = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any load dialog so it does not stay up over the next screen.
        MyUtil.clearLoadDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Returns to pay mode; lazyLoadEveryTime re-applies the matching bars on the next visit.
        isEditing = false;
    }

    /**
     * Sends nothing when offline or when the id string is null or empty. The merchant code
     * argument is always null here.
     */
    public void checkSingleCartProduct(String cartItemId, boolean isClick) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            long receiverId = (long) mSharedPreferencesUtil.get("receiverId", 0L);
            if (!TextUtils.isEmpty(cartItemId))
                cartPresenter.checkSingleCartProduct(CoreApplication.getSyMemberId(), null, cartItemId, String.valueOf(receiverId), isClick);
        }

    }

    /**
     * Unlike the single check, this does not test the id string, so a null id string is sent as
     * is.
     */
    public void checkAllCartProduct(String cartItemId, String operationType, boolean isClick) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            long receiverId = (long) mSharedPreferencesUtil.get("receiverId", 0L);
            cartPresenter.checkAllCartProduct(CoreApplication.getSyMemberId(), null, cartItemId, String.valueOf(receiverId), operationType, isClick);
        }

    }

    /**
     * Offline calls are dropped silently, like every other cart action in this fragment.
     */
    public void updateCartProductSpecification(String cartItem, String specificationId) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            long receiverId = (long) mSharedPreferencesUtil.get("receiverId", 0L);
            cartPresenter.updateCartProductSpecification(CoreApplication.getSyMemberId(), null, cartItem, specificationId, String.valueOf(receiverId));
        }

    }

    /**
     * The quantity goes to the presenter as a string.
     */
    public void updateCartProductQuantity(String cartItem, String quantity) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            long receiverId = (long) mSharedPreferencesUtil.get("receiverId", 0L);
            cartPresenter.updateCartProductQuantity(CoreApplication.getSyMemberId(), null, cartItem, quantity, String.valueOf(receiverId));
        }
    }

    //所有商家都为选中状态时返回 true
    private boolean isAllChecked(List<MerchantCartItem> data) {
        boolean isAll = false;
        for (int i = 0; i < data.size(); i++) {
            if (!"checked".equals(data.get(i).getCheckStatus())) {
                return isAll;
            }
        }
        isAll = true;
        return isAll;
    }

    /**
     * Click dispatch by view id for the cart's buttons.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_pay:
                // Checkout needs a receiver from the last response; otherwise a toast asks for an
                // address.
                if(hasReceiver)
                    goPay();
                else
                    MyUtil.showToast("请您先选择收货地址");
                break;

            case R.id.clear_invalid_product:
                clearInvalidProduct();
                break;

            case R.id.go_shopping:
                // Inside IndexActivity this switches to tab 0. Otherwise it opens IndexActivity at
                // index 0 with CLEAR_TOP and SINGLE_TOP and finishes the current host.
                if (IndexActivity.isFromIndexToCart) {
                    if (getActivity() instanceof IndexActivity) {
                        ((IndexActivity) getActivity()).setCheckedItem(0);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), IndexActivity.class);
                    intent.putExtra("index", 0);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    getActivity().finish();
                }
                break;


            case R.id.tv_delete:
                deleteMulProductList();
                break;

            case R.id.tv_move_to_favorites:
                moveMulToFavorite();
                break;

            case R.id.iv_back:
                Objects.requireNonNull(getActivity()).finish();
                break;

            case R.id.cart_login:
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                mContext.overridePendingTransition(R.anim.push_bottom_in, R.anim.no_change);
                break;

            case R.id.tv_address:
                setAddress();
                break;

        }
    }

    /**
     * The current receiverId is passed so the address screen can tell which address is in use.
     * 60004 is both the flag extra and the request code that onActivityResult checks.
     */
    private void setAddress() {
        long receiverId = (long) mSharedPreferencesUtil.get("receiverId", 0L);
        Intent intent = new Intent(mContext, ManageMyAddressActivity.class);
        int flag = 60004;
        intent.putExtra("flag", flag);
        intent.putExtra("receiverId",String.valueOf(receiverId));
        startActivityForResult(intent, flag);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for this request marks the cart as changed, so the next onResume
        // reloads. It also sends the receiver-change and store-change broadcasts.
        if(resultCode==Activity.RESULT_OK && requestCode==60004) {
            cartChange = true;
            ListenerManager.getInstance().sendBroadCast("changeReceiverId");
            setBroadCast();
        }
    }

    /**
     * Needs cartInfo, which showCartInfo has set whenever hasReceiver is true. When the settlement
     * merge says to show, the user picks a group first; otherwise the confirm screen opens with
     * the whole cart's merchant code, confirm type and item ids.
     */
    private void goPay() {
        CartSettleMerge cartSettleMerge = cartInfo.getCartSettleMerge();
        if (cartSettleMerge.isShow()) {
            showChoosePayFragment(cartSettleMerge);
        } else {
            Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
            intent.putExtra("merchantCode", cartInfo.getMerchantCode());
            intent.putExtra("confirmOrderType", cartInfo.getOrderConfirmTrade());
            intent.putExtra("cartItemIds", cartInfo.getCartItemIds());
            startActivity(intent);
        }
    }

    /**
     * A picker that is still visible is dismissed before a new one is made; the picked item comes
     * back through choosePay.
     */
    private void showChoosePayFragment(CartSettleMerge cartSettleMerge) {
        if (choosePayFragment != null && choosePayFragment.isVisible()) {
            choosePayFragment.dismiss();
        }
        choosePayFragment = ChoosePayFragment.newInstance(cartSettleMerge);
        choosePayFragment.setChoosePayCallback(this::choosePay);
        choosePayFragment.show(getChildFragmentManager(), "ChoosePayFragment");
    }

    /**
     * Closes the picker and opens the confirm screen with the chosen group's merchant code,
     * confirm type and item ids instead of the whole cart's.
     */
    public void choosePay(ChoosePayItem item) {
        if (choosePayFragment != null) {
            choosePayFragment.dismiss();
        }
        Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
        intent.putExtra("merchantCode", item.getMerchantCode());
        intent.putExtra("confirmOrderType", item.getOrderConfirmTrade());
        intent.putExtra("cartItemIds", item.getCartItemIds());
        startActivity(intent);
    }

    /**
     * Reuses the normal delete path with every disabled item from the last response; nothing is
     * sent when the list is empty.
     */
    private void clearInvalidProduct() {
        if (disableCartProductItems != null && disableCartProductItems.size() > 0) {
            deleteProductList(disableCartProductItems);
        }
    }

    //--------------------------cartActions------------------------------------------
    public void moveToFavorites(String productId) {
        // No member id is passed, unlike the delete and check calls.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            long receiverId = (long) mSharedPreferencesUtil.get("receiverId", 0L);
            cartPresenter.moveToFavorites(productId, String.valueOf(receiverId));
        }
    }


    /**
     * Takes the items selected in manage mode, joins their ids and sends them in one request; with
     * no selection a toast asks the user to pick items.
     */
    private void moveMulToFavorite() {
        List<CartProductItem> selectedProductList = getSelectedProductList();
        if (selectedProductList != null && selectedProductList.size() > 0) {
            String productIds = getProductIds(selectedProductList);
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                long receiverId = (long) mSharedPreferencesUtil.get("receiverId", 0L);
                cartPresenter.moveToFavorites(productIds, String.valueOf(receiverId));
            }
        } else {
            MyUtil.showToast("请您选择收藏的商品!");
        }
    }

    /**
     * Deletes the given id string in one request; offline calls are dropped.
     */
    public void deleteSingle(String productId) {
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            long receiverId = (long) mSharedPreferencesUtil.get("receiverId", 0L);
            cartPresenter.deleteCartProduct(CoreApplication.getSyMemberId(), null, productId, String.valueOf(receiverId));
        }
    }
    //--------------------------cartActions------------------------------------------

    private void deleteProductList(List<CartProductItem> selectedProductList) {
        // Shared delete for a given list: ids are joined into one request, and an empty or null
        // list shows a toast instead.
        if (selectedProductList != null && selectedProductList.size() > 0) {
            String productIds = getProductIds(selectedProductList);
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                long receiverId = (long) mSharedPreferencesUtil.get("receiverId", 0L);
                cartPresenter.deleteCartProduct(CoreApplication.getSyMemberId(), null, productIds, String.valueOf(receiverId));
            }
        } else {
            MyUtil.showToast("请您选择删除的商品!");
        }
    }

    /**
     * Same as deleteProductList, applied to the items selected in manage mode.
     */
    private void deleteMulProductList() {
        List<CartProductItem> selectedProductList = getSelectedProductList();
        if (selectedProductList != null && selectedProductList.size() > 0) {
            String productIds = getProductIds(selectedProductList);
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                long receiverId = (long) mSharedPreferencesUtil.get("receiverId", 0L);
                cartPresenter.deleteCartProduct(CoreApplication.getSyMemberId(), null, productIds, String.valueOf(receiverId));
            }
        } else {
            MyUtil.showToast("请您选择删除的商品!");
        }
    }

    /**
     * Walks every merchant and collects selected normal items and then selected invalid items,
     * keeping their order. It returns null when there is no adapter or no merchant, and an empty
     * list when nothing is selected; callers treat both as no selection.
     */
    private List<CartProductItem> getSelectedProductList() {
        List<CartProductItem> selectProductData = null;

        if (cartMerchantItemAdapter != null) {
            List<MerchantCartItem> data = cartMerchantItemAdapter.getData();
            if (data != null && data.size() > 0) {
                selectProductData = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    List<CartProductItem> cartItems = data.get(i).getCartItems();
                    if (cartItems != null && cartItems.size() > 0) {
                        for (int j = 0; j < cartItems.size(); j++) {
                            if (cartItems.get(j).isSelected()) {
                                selectProductData.add(cartItems.get(j));
                            }
                        }
                    }

                    List<CartProductItem> invalidCartItems = data.get(i).getInvalidCartItems();
                    if (invalidCartItems != null && invalidCartItems.size() > 0) {
                        for (int j = 0; j < invalidCartItems.size(); j++) {
                            if (invalidCartItems.get(j).isSelected()) {
                                selectProductData.add(invalidCartItems.get(j));
                            }
                        }
                    }
                }
            }
        }
        return selectProductData;
    }

    /**
     * Joins item ids with commas and strips the trailing comma. Example: ids 11, 12, 13 build
     * "11,12,13," and become "11,12,13". A null or empty list returns null.
     */
    private String getProductIds(List<CartProductItem> productItemList) {
        String productIds = null;
        if (productItemList != null && productItemList.size() > 0) {
            StringBuilder selectedProductId = new StringBuilder();
            for (int i = 0; i < productItemList.size(); i++) {
                selectedProductId.append(productItemList.get(i).getId()).append(",");
            }
            productIds = new String(selectedProductId);
            if (productIds.length() != 0) {
                productIds = productIds.substring(0, productIds.lastIndexOf(","));
            }
        }
        return productIds;
    }

    /**
     * Reads the adapter's per-merchant selection map, using keys 0 to size-1 and treating a
     * missing key as false. Any unselected key clears select-all. A null or empty map sets it, so
     * an empty cart shows as all selected. Example: {0: true, 1: false} gives false.
     */
    public void showAllSelectedStatus() {
        boolean isSelectedAll = false;
        if (cartMerchantItemAdapter != null) {
            SparseBooleanArray sparseBooleanArray = cartMerchantItemAdapter.getSparseBooleanArray();
            if (sparseBooleanArray != null && sparseBooleanArray.size() > 0) {
                for (int i = 0; i < sparseBooleanArray.size(); i++) {
                    boolean isSelectedItem = sparseBooleanArray.get(i, false);
                    if (!isSelectedItem) {
                        tvChoseAll.setSelected(isSelectedAll);
                        return;
                    }
                }
            }
        }
        isSelectedAll = true;
        tvChoseAll.setSelected(isSelectedAll);
    }

    @Override
    public void showLoading() {
        // Before any content has been shown, the progress layout shows its own loading state and
        // is made visible again if it was invisible.
        if (!layoutProgress.isContent()) {
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE) {
                layoutProgress.setVisibility(View.VISIBLE);
            }
        } else {
            // Once content is shown, a dialog appears for non-refresh loads, but only when the
            // cart is the current tab (last index 2) or the host is a CartBaseActivity.
            if (!isRefresh) {
                if (indexActivity != null && indexActivity.getLastIndex() == 2) {
                    MyUtil.showLoadDialog(mContext);
                } else if (getActivity() instanceof CartBaseActivity) {
                    MyUtil.showLoadDialog(mContext);
                }
            }
        }
    }

    @Override
    public void showContent() {
        // Ends a pull-to-refresh, then shows the content the first time or closes the load dialog
        // on later loads.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            isRefresh = false;
        }
        if (!layoutProgress.isContent()) {
            layoutProgress.showContent();
        } else {
            MyUtil.clearLoadDialog();
        }
    }

    @Override
    public void showError(String msg) {
        // The manage toggle is hidden so that manage mode cannot be entered without data.
        tvManage.setVisibility(View.GONE);

        if (isRefresh) {
            refreshLayout.finishRefresh();
            isRefresh = false;
        } else {
            MyUtil.clearLoadDialog();
        }
        // The retry reloads only when the network is available again; otherwise the click does
        // nothing.
        layoutProgress.showError(v -> {
            if (NetWorkUtil.isNetworkAvailable(mContext))
                getData();
        });
    }


    @Override
    public void showLoadFinish() {
        // Ends the refresh animation without changing the views, for loads that finish without new
        // content.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            isRefresh = false;
        }
    }

    @Override
    public void showReceiver(Receiver receiver) {
        // Reads the receiver without a null check. An id above zero is stored as receiverId, so
        // later requests use it; otherwise a placeholder is shown, checkout is blocked and the
        // stored id is left unchanged.
        long id = receiver.getId();
        if(id>0) {
            mSharedPreferencesUtil.put("receiverId",id);
            tvAddress.setText(receiver.getAddress());
            hasReceiver = true;
        } else {
            tvAddress.setText("点击添加收货地址");
            hasReceiver = false;
        }
    }

    @Override
    public void showMerchantCartItems(List<MerchantCartItem> merchantCartItemList, int flag) {
        // The manage toggle shows only when there are merchants. The adapter gets the mode before
        // the new data so its rows render in the right mode, and the tab badge is refreshed.
        this.merchantCartItemList = merchantCartItemList;
        if (merchantCartItemList != null && merchantCartItemList.size() > 0) {
            rvCartProduct.setVisibility(View.VISIBLE);
            tvManage.setVisibility(View.VISIBLE);
        } else {
            rvCartProduct.setVisibility(View.GONE);
            tvManage.setVisibility(View.GONE);
        }
        if (cartMerchantItemAdapter != null) {
            cartMerchantItemAdapter.setEditing(isEditing);
            cartMerchantItemAdapter.setNewData(merchantCartItemList);
        }

        cartNoData.setVisibility(View.GONE);
        setIndexCartNumber();
    }

    @Override
    public void showDisableCartItems(List<CartProductItem> disableCartItems) {
        // Shows the invalid-items section only for a non-empty list and keeps that list for
        // clearInvalidProduct.
        if (disableCartItems != null && disableCartItems.size() > 0) {
            layoutCartInvalidProduct.setVisibility(View.VISIBLE);
            disableCartProductItems = disableCartItems;
            cartInvalidProductAdapter.setNewData(disableCartProductItems);
        } else {
            layoutCartInvalidProduct.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCheckedInfo(CartInfo data) {
        this.data = data;

        //是否被全选
        boolean allChecked =  "checked".equals(data.getCheckStatus());
        tvChoseAll.setSelected(allChecked);

        //总价
        String cartCheckedTotalPrice = data.getCartCheckedTotalPrice();
        //数量
        String cartItemCheckedCount = data.getCartItemCheckedCount();
        tvTotalPricePrefix.setText("合计(含运费):");
        // The total price is drawn with two size spans, 1f and 0.8f.
        PriceUtil.setPrice(tvTotalPrice, cartCheckedTotalPrice, new RelativeSizeSpan(1f), new RelativeSizeSpan(0.8f));

        // A gray button is disabled and shows the server's reason. A checked count of "0" disables
        // the button with the plain label. Otherwise the count is added, for example "3" gives the
        // label followed by "(3)".
        boolean disabled = data.isGrayButton();
        tvGoPay.setEnabled(!disabled);
        String buttonText = "";
        if (disabled) {
            buttonText = data.getGrayReason();
        } else if ("0".equals(cartItemCheckedCount)) {
            tvGoPay.setEnabled(false);
            buttonText = "去结算";
        } else {
            buttonText = "去结算(" + cartItemCheckedCount + ")";
        }

        tvGoPay.setText(buttonText);
    }

    @Override
    public void showNoDataView() {
        // Hides the progress layout and the manage toggle, so neither list nor manage mode is
        // reachable, and refreshes the tab badge.
        cartNoData.setVisibility(View.VISIBLE);
        layoutProgress.setVisibility(View.GONE);
        tvManage.setVisibility(View.GONE);
        setIndexCartNumber();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only an IndexActivity host has a cart badge to update; in an activity host this does
     * nothing.
     */
    private void setIndexCartNumber() {
        if (indexActivity != null) {

            indexActivity.setCartNum();
        }

    }
}
