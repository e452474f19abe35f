/*
 * Shows the confirm-order screen's merchants in a RecyclerView and keeps each merchant's coupon
 * codes, payment method and delivery time, all indexed by list position, until the order is built.
 * The host must pass the list through setMerchantOrders before initEventAndData runs.
 * initEventAndData hands the list to MerchantOrderAdapter and seeds couponCodeIdsSparseArray from
 * the checked codes. Each show method records the clicked position in a field and opens a child
 * dialog, and the matching callback or setter later writes the result back to that same position.
 * getCreateOrderMerchantParams and getClientParam read merchantOrders, the adapter's per-row view
 * arrays and the coupon array through that shared index.
 */
package cn.teldavel.symall.ui.order.confirm.frg;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.BaseMVPFragment;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.frg.StoreFragment;
import cn.teldavel.symall.ui.home.entity.StoreItem;
import cn.teldavel.symall.ui.home.entity.StoreSuperMarket;
import cn.teldavel.symall.ui.order.confirm.ConfirmOrderActivity;
import cn.teldavel.symall.ui.order.confirm.adapter.MerchantOrderAdapter;
import cn.teldavel.symall.ui.order.confirm.entity.ClientParam;
import cn.teldavel.symall.ui.order.confirm.entity.CreateOrderMerchantParam;
import cn.teldavel.symall.ui.order.confirm.entity.OrderMerchant;
import cn.teldavel.symall.ui.order.confirm.entity.PaymentMethodItem;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantCoupon;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantCouponCode;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantPromotionItem;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantReceiveTime;
import cn.teldavel.symall.ui.order.confirm.frg.receiver_time.ReceiveTimeFragment;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.SharedPreferencesUtil;
import cn.teldavel.symall.widget.recyclerview.MyItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MerchantProductFragment extends BaseMVPFragment {
    /**
     * Package-private so MerchantProductFragment_ViewBinding can assign it from
     * R.id.rv_merchant_product.
     */
    RecyclerView rvMerchantProduct;

    private ConfirmOrderActivity activity;
    private FragmentManager childFragmentManager;
    private StoreFragment storeFragment;
    private String cartItemIds;
    private ReceiveTimeFragment deliveryTimeFragment;

    private MerchantOrderAdapter merchantOrderAdapter;
    private List<OrderMerchant> merchantOrders;

    private List<CreateOrderMerchantParam> createOrderMerchantParams;
    private String confirmOrderType;
    /**
     * List position of the merchant whose coupon dialog was last opened through
     * showCouponFragment; ensureCouponCodeList writes its result to this index.
     */
    private int clickPosition;

    //私有变量
    private PaymentMethodItem paymentMethodItem = null;

    /**
     * Stays -1 until showPaymentMethod records a row. setPaymentMethodItem uses it as an index
     * into the adapter's TextView array and into merchantOrders, so it has to be called after
     * showPaymentMethod.
     */
    private int clickPaymentMethodPosition = -1;
    /**
     * Set by showDeliveryFragment and read when the time callback fires, so the row updated is the
     * one from the most recent showDeliveryFragment call.
     */
    private int clickReceiverTimePosition = -1;

    /**
     * SparseArray 卖家优惠券码id列表  其中 SparseArray的key 代表了位置position
     */
    private SparseArray<List<String>> couponCodeIdsSparseArray = new SparseArray<>();

    /**
     * The order type travels in the arguments Bundle so it is still there when the fragment is
     * recreated; initEventAndData reads it back, so instances need to be made here.
     */
    public static MerchantProductFragment newInstance(String confirmOrderType) {
        MerchantProductFragment merchantProductFragment = new MerchantProductFragment();
        Bundle bundle = new Bundle();
        bundle.putString("confirmOrderType", confirmOrderType);
        merchantProductFragment.setArguments(bundle);
        return merchantProductFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.confirm_order_frg_merchant_order;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getActivity() != null) {
            activity = (ConfirmOrderActivity) getActivity();
        }
        childFragmentManager = getChildFragmentManager();
        // getArguments() is dereferenced without a check, which relies on the Bundle set in
        // newInstance.
        confirmOrderType = getArguments().getString("confirmOrderType");

        // The list comes only from an earlier setMerchantOrders call and is still null here if
        // that call never happened.
        merchantOrders = getMerchantOrders();

        // The adapter is made once per fragment instance, so a recreated view reuses the same
        // adapter and its per-row view arrays.
        if (merchantOrderAdapter == null) {
            merchantOrderAdapter = new MerchantOrderAdapter(this, confirmOrderType);
        }
        rvMerchantProduct.setAdapter(merchantOrderAdapter);
        rvMerchantProduct.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvMerchantProduct.addItemDecoration(new MyItemDecoration(CoreApplication.getInstance(), 0, R.drawable.divider_10_eeeeee));
        merchantOrderAdapter.setNewData(merchantOrders);
        // Any child-view click the adapter reports, in any row, opens the store picker.
        merchantOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> changeStore());

        // Seeded only while empty, so choices already stored by ensureCouponCodeList survive a
        // second initEventAndData. For example, merchant 0 with codes "12" and "0" both checked
        // maps to ["12"], and merchant 1 with no coupon maps to null.
        if (couponCodeIdsSparseArray.size() <= 0) {
            if (merchantOrders != null && merchantOrders.size() > 0) {
                for (int i = 0; i < merchantOrders.size(); i++) {
                    List<String> couponCodeIds = null;
                    MerchantCoupon coupon = merchantOrders.get(i).getCoupon();
                    if (coupon != null) {
                        couponCodeIds = getSelectedCouponCodeIdList(coupon.getCouponCodes());
                    }
                    couponCodeIdsSparseArray.put(i, couponCodeIds);
                }
            }
        }
    }

    /**
     * 获取 选中的优惠券 优惠券码id列表
     */
    private List<String> getSelectedCouponCodeIdList(List<MerchantCouponCode> couponCodes) {
        // Returns null when the code list is null or empty. It returns an empty list when codes
        // exist but none are checked, or only the code with id "0" is checked.
        List<String> couponCodeIdList = new ArrayList<>();
        if (couponCodes != null && couponCodes.size() > 0) {
            for (int i = 0; i < couponCodes.size(); i++) {
                MerchantCouponCode couponCode = couponCodes.get(i);
                if (couponCode.isChecked()) {
                    // A checked code whose id is "0" is never added to the result.
                    if (!"0".equals(couponCode.getId())) {
                        couponCodeIdList.add(couponCodes.get(i).getId());
                    }
                }
            }
            return couponCodeIdList;
        } else {
            return null;
        }
    }


    /**
     * Replaces any visible store picker with a new one that opens on the saved "warehouse" code.
     * Picking a store saves its code, marks it selected in the stored address, broadcasts the
     * change and makes the activity reload the order.
     */
    private void changeStore() {
        if (storeFragment != null && storeFragment.isVisible()) {
            storeFragment.dismiss();
        }

        storeFragment = StoreFragment.newInstance(SharedPreferencesUtil.getString("warehouse"));

        storeFragment.setListener((superMarket, storeCode) -> {
            SharedPreferencesUtil.put("warehouse", storeCode);

            // The chosen address is kept by a different SharedPreferencesUtil class (util.sp) from
            // the one that holds "warehouse" (utils).
            ChooseAddress chooseAddress = cn.teldavel.symall.util.sp.SharedPreferencesUtil.getChooseAddress(mContext);
            if (chooseAddress != null) {
                chooseAddress.setStoreSuperMarket(superMarket);
                StoreItem storeItem = chooseAddress.getStoreItem();
                if (storeItem != null) {
                    List<StoreSuperMarket> supermarketStores = storeItem.getSupermarketStores();
                    clearSelectedStatus(supermarketStores);
                    // If no store code matches, the index stays 0 and the first entry is
                    // overwritten. For stores [A, B, C] with B picked, every store is first
                    // cleared, then index 1 is replaced by B marked selected.
                    int selectedPosition = 0;
                    for (int i = 0; i < supermarketStores.size(); i++) {
                        if (supermarketStores.get(i).getStoreCode().equals(superMarket.getStoreCode())) {
                            selectedPosition = i;
                            break;
                        }
                    }
                    superMarket.setSelected(true);
                    supermarketStores.set(selectedPosition, superMarket);
                    storeItem.setSupermarketStores(supermarketStores);
                }
                cn.teldavel.symall.util.sp.SharedPreferencesUtil.getInstance().putChooseAddress(mContext, chooseAddress);
                activity.sendBroadCast();
            }
            // The reload runs even when no address is saved, so the order is always refreshed for
            // the new store.
            activity.getData();
        });

        storeFragment.show(getChildFragmentManager(), "CartStoreFragment");
    }

    /**
     * 清空店铺选中状态
     *
     * @param supermarketStores 店铺列表
     */
    private void clearSelectedStatus(List<StoreSuperMarket> supermarketStores) {
        if (supermarketStores != null && supermarketStores.size() > 0) {
            for (int i = 0; i < supermarketStores.size(); i++) {
                supermarketStores.get(i).setSelected(false);
            }
        }
    }

    public List<OrderMerchant> getMerchantOrders() {
        return merchantOrders;
    }

    /**
     * Has to run before initEventAndData for the rows to appear, because the adapter is filled
     * from this field there.
     */
    public void setMerchantOrders(List<OrderMerchant> merchantOrders, String cartItemIds) {
        this.merchantOrders = merchantOrders;
        this.cartItemIds = cartItemIds;
    }

    /**
     * Returns early when the merchant has no coupon or its pop flag is false. Otherwise it records
     * the position that ensureCouponCodeList will update.
     */
    public void showCouponFragment(OrderMerchant orderMerchant, int position) {
        MerchantCoupon coupon = orderMerchant.getCoupon();
        if (coupon == null) {
            return;
        }
        boolean enable = coupon.isPop();
        if (!enable) {
            return;
        }
        clickPosition = position;
        orderMerchant.getMerchantCode();
        List<MerchantCouponCode> couponCodes = coupon.getCouponCodes();
        getSelectedCouponCodeIds(couponCodes);
    }

    /**
     * 获取 优惠券码id列表 中间用逗号连接
     */
    private String getSelectedCouponCodeIds(List<MerchantCouponCode> couponCodes) {
        // For checked ids "5", "0" and "7" the builder holds "5,7,", and the trailing comma is cut
        // to give "5,7". The result is "" when codes exist but none qualify, and null when the
        // list is null or empty.
        String couponCodeIds;
        if (couponCodes != null && couponCodes.size() > 0) {
            StringBuilder couponCodeIdsRet = new StringBuilder();
            for (int i = 0; i < couponCodes.size(); i++) {
                MerchantCouponCode couponCode = couponCodes.get(i);
                if (couponCode.isChecked()) {
                    if (!"0".equals(couponCode.getId())) {
                        couponCodeIdsRet.append(couponCodes.get(i).getId());
                        couponCodeIdsRet.append(",");
                    }
                }
            }
            couponCodeIds = couponCodeIdsRet.toString();
            if (!TextUtils.isEmpty(couponCodeIds)) {
                couponCodeIds = couponCodeIds.substring(0, couponCodeIds.lastIndexOf(","));
            }
        } else {
            couponCodeIds = null;
        }
        return couponCodeIds;
    }

    /**
     * 确认优惠券码列表
     */
    public void ensureCouponCodeList(List<String> couponCodeIds) {
        // Clearing the default-coupon flag makes getClientParam send false for this merchant once
        // the buyer picks codes by hand. The ids then replace the stored list at that position,
        // and the activity reloads.
        merchantOrders.get(clickPosition).setDefaultSelectCoupon(false);
        if (couponCodeIdsSparseArray != null) {
            couponCodeIdsSparseArray.put(clickPosition, couponCodeIds);
            activity.getData();
        }
    }

    public void showMerchantPromotion(MerchantPromotionItem merchantPromotion) {
        MerchantPromotionFragment promotionFragment = MerchantPromotionFragment.newInstance(merchantPromotion);
        promotionFragment.showAllowingStateLoss(childFragmentManager, "MerchantPromotionFragment");
    }

    /**
     * If several items match paymentId the last one wins. If none match, paymentMethodItem keeps
     * its previous value, which is null on the first call. paymentId has to be non-null.
     */
    public void showPaymentMethod(String paymentId, int paymentMethodPosition) {
        clickPaymentMethodPosition = paymentMethodPosition;
        List<PaymentMethodItem> paymentMethodItems = merchantOrders.get(paymentMethodPosition).getPaymentMethod().getPaymentMethodItems();
        for (int i = 0; i < paymentMethodItems.size(); i++) {
            if (paymentId.equals(paymentMethodItems.get(i).getPaymentId())) {
                paymentMethodItem = paymentMethodItems.get(i);
            }
        }
        PaymentMethodFragment paymentMethodFragment = PaymentMethodFragment.newInstance(paymentMethodItem);
        paymentMethodFragment.setPaymentMethodItems(paymentMethodItems);
        paymentMethodFragment.showAllowingStateLoss(childFragmentManager, "PaymentMethodFragment");
    }

    /**
     * Writes the dialog's choice to the row's TextView and into the merchant's payment method
     * object, so both request builders send the new id.
     */
    public void setPaymentMethodItem(PaymentMethodItem paymentMethodItem) {
        this.paymentMethodItem = paymentMethodItem;
        TextView textView = merchantOrderAdapter.getTvPaymentMethodSa().get(clickPaymentMethodPosition);
        textView.setText(paymentMethodItem.getPaymentMethodName());
        merchantOrders.get(clickPaymentMethodPosition).getPaymentMethod().setPaymentId(paymentMethodItem.getPaymentId());
        merchantOrders.get(clickPaymentMethodPosition).getPaymentMethod().setPaymentName(paymentMethodItem.getPaymentMethodName());
    }

    /**
     * Dismisses a visible earlier time dialog before showing a new one for this row.
     */
    public void showDeliveryFragment(MerchantReceiveTime receiveTime, int position) {
        if (deliveryTimeFragment != null && deliveryTimeFragment.isVisible()) {
            deliveryTimeFragment.dismiss();
            deliveryTimeFragment = null;
        }
        deliveryTimeFragment = ReceiveTimeFragment.newInstance(receiveTime);
        deliveryTimeFragment.show(childFragmentManager, "DeliveryTimeFragment");
        clickReceiverTimePosition = position;
        // The chosen time updates only the two row TextViews; merchantOrders is not changed here.
        deliveryTimeFragment.setChooseTimeCallback(chosenTime -> {
            TextView tvDate = merchantOrderAdapter.getTvDeliveryTimeSa().get(clickReceiverTimePosition);
            tvDate.setText(chosenTime.getName());
            TextView tvTime = merchantOrderAdapter.getTvReceiverTimeDescSa().get(clickReceiverTimePosition);
            tvTime.setText(chosenTime.getShowDateTime());
        });
    }

    public MerchantOrderAdapter getMerchantOrderAdapter() {
        return merchantOrderAdapter;
    }

    /**
     * 获取创建订单卖家编码实体列表
     */
    public List<CreateOrderMerchantParam> getCreateOrderMerchantParams() {
        // Builds a fresh list on every call, or returns null when there are no merchants. Every
        // merchant needs non-null payment and shipping method objects.
        createOrderMerchantParams = new ArrayList<>();
        if (merchantOrders != null && merchantOrders.size() > 0) {
            for (int i = 0; i < merchantOrders.size(); i++) {
                CreateOrderMerchantParam createOrderMerchantParam = new CreateOrderMerchantParam();
                createOrderMerchantParam.setMerchantCode(merchantOrders.get(i).getMerchantCode());
                createOrderMerchantParam.setPaymentMethodId(merchantOrders.get(i).getPaymentMethod().getPaymentId());
                // The memo is the row's EditText text, or "" when the adapter has no EditText
                // registered for index i.
                if (merchantOrderAdapter.getEtBuyerMsgSa().get(i) != null) {
                    createOrderMerchantParam.setMemo(merchantOrderAdapter.getEtBuyerMsgSa().get(i).getText().toString());
                } else {
                    createOrderMerchantParam.setMemo("");
                }
                createOrderMerchantParam.setShippingMethodId(merchantOrders.get(i).getShippingMethod().getShippingId());
                // May be null for a merchant with no coupon or no qualifying codes.
                createOrderMerchantParam.setCouponCodeIds(couponCodeIdsSparseArray.get(i));
                createOrderMerchantParams.add(createOrderMerchantParam);
            }

        } else {
            createOrderMerchantParams = null;
        }
        return createOrderMerchantParams;
    }

    /**
     * 获取 回传服务器的数据(JSON)
     */
    public String getClientParam() {
        // Serializes one entry per merchant with FastJsonUtil and returns null when there are no
        // merchants. Shipping time comes from the row's receive-time TextView and is left unset
        // when none is registered.
        String clientParam;
        List<ClientParam> clientParams = new ArrayList<>();
        if (merchantOrders != null && merchantOrders.size() > 0) {
            for (int i = 0; i < merchantOrders.size(); i++) {
                ClientParam client = new ClientParam();
                client.setMerchantCode(merchantOrders.get(i).getMerchantCode());
                client.setPaymentMethodId(merchantOrders.get(i).getPaymentMethod().getPaymentId());
                if (merchantOrderAdapter.getTvReceiverTimeSa().get(i) != null) {
                    client.setShippingTime(String.valueOf(merchantOrderAdapter.getTvReceiverTimeSa().get(i).getText()));
                }
                if (merchantOrderAdapter.getEtBuyerMsgSa().get(i) != null) {
                    client.setMemo(String.valueOf(merchantOrderAdapter.getEtBuyerMsgSa().get(i).getText()));
                } else {
                    client.setMemo("");
                }
                // Sends true until ensureCouponCodeList clears the flag for that merchant, as far
                // as this class changes it.
                client.setDefaultSelectCoupon(merchantOrders.get(i).isDefaultSelectCoupon());
                client.setCouponCodeIds(couponCodeIdsSparseArray.get(i));
                clientParams.add(client);
            }
            if (clientParams.size() <= 0) {
                clientParam = null;
            } else {
                clientParam = FastJsonUtil.toJSONString(clientParams);
            }
        } else {
            clientParam = null;
        }
        return clientParam;
    }
}
