/*
 * Builds one merchant's section of the order confirmation list. A section holds valid and invalid
 * products, shipping and payment method, a change-store link, coupon, cost lines, promotions,
 * delivery time, buyer message and the merchant total. Every nested RecyclerView gets a new
 * adapter and layout manager on each bind. The coupon, payment and delivery rows keep their
 * adapter position as a view tag, and their click listeners read it back to fetch the current
 * OrderMerchant and call into MerchantProductFragment. The payment, delivery-time and
 * buyer-message views are also indexed by position in SparseArrays exposed through getters, so
 * outside code can reach the view currently shown for a given merchant.
 */
package cn.teldavel.symall.ui.order.confirm.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.home.entity.StoreItem;
import cn.teldavel.symall.ui.home.entity.StoreSuperMarket;
import cn.teldavel.symall.ui.order.confirm.entity.Cost;
import cn.teldavel.symall.ui.order.confirm.entity.OrderMerchant;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantCoupon;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantReceiveTime;
import cn.teldavel.symall.ui.order.confirm.frg.MerchantProductFragment;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.widget.recyclerview.MyItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MerchantOrderAdapter extends BaseQuickAdapter<OrderMerchant, BaseViewHolder> {

    /**
     * Each array maps an adapter position to the view bound for that position. removeEntriesOf
     * stops a recycled view from also staying listed under its old position.
     */
    private SparseArray<TextView> tvPaymentMethodSa;
    private SparseArray<TextView> tvDeliveryTimeSa;
    private SparseArray<TextView> tvReceiverTimeSa;
    private SparseArray<TextView> tvReceiverTimeDescSa;
    private SparseArray<EditText> etBuyerMsgSa;
    private Drawable drawableMore;
    /**
     * The owning fragment. It supplies resources and receives the coupon, payment and delivery
     * clicks.
     */
    private MerchantProductFragment merchantProductFragment;
    //订单类型
    private String confirmOrderType;

    public MerchantOrderAdapter(MerchantProductFragment merchantProductFragment, String confirmOrderType) {
        super(R.layout.confirm_order_frg_merchant_product);
        this.merchantProductFragment = merchantProductFragment;
        this.confirmOrderType = confirmOrderType;
        tvPaymentMethodSa = new SparseArray<>();
        tvDeliveryTimeSa = new SparseArray<>();
        tvReceiverTimeSa = new SparseArray<>();
        tvReceiverTimeDescSa = new SparseArray<>();
        etBuyerMsgSa = new SparseArray<>();

        // A drawable needs bounds before it is passed to setCompoundDrawables, which does not
        // measure it itself.
        drawableMore = merchantProductFragment.getResources().getDrawable(R.drawable.member_core_right);
        drawableMore.setBounds(0, 0,
                drawableMore.getMinimumWidth(), drawableMore.getMinimumHeight());
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderMerchant item) {
        // The position is read once at bind time. The click listeners read the view tag instead,
        // so they use whatever position the view holds when tapped.
        final int position = helper.getAdapterPosition();
        //商品列表
        RecyclerView rvProduct = helper.getView(R.id.rv_confirm_order_product);
        RecyclerView rvInvalidProduct = helper.getView(R.id.rv_confirm_invalid_product);

        //设置商品列表适配器

        MerchantProductAdapter merchantProductAdapter = new MerchantProductAdapter();
        // Both product lists get a fresh adapter on every bind, so a recycled row never shows
        // another merchant's products.
        LinearLayoutManager productLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvProduct.setLayoutManager(productLinearLayoutManager);
        rvProduct.setAdapter(merchantProductAdapter);
        merchantProductAdapter.setNewData(item.getProducts());


        MerchantInvalidProductAdapter merchantInvalidProductAdapter = new MerchantInvalidProductAdapter();
        LinearLayoutManager invalidLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvInvalidProduct.setLayoutManager(invalidLayoutManager);
        rvInvalidProduct.setAdapter(merchantInvalidProductAdapter);
        merchantInvalidProductAdapter.setNewData(item.getInvalidProducts());


        helper.setText(R.id.tv_merchant_name, item.getMerchantName());
        // getShippingMethod and getPaymentMethod are dereferenced without checks, so every
        // merchant must carry both.
        helper.setText(R.id.tv_shipping_method, item.getShippingMethod().getShippingName());

        //支付方式
        helper.setText(R.id.tv_payment_method_desc, item.getPaymentMethod().getPaymentName());

        //更改门店
        TextView tvChangeStore = helper.getView(R.id.tv_change_store);
        // The link shows only for merchantType "self" that allows store selection and whose saved
        // address lists more than one store. For example, canSelectStore true with a single store
        // ends as GONE, because the inner check overrides the first one.
        if ("self".equals(item.getMerchantType())) {
            tvChangeStore.setVisibility(item.isCanSelectStore() ? View.VISIBLE : View.GONE);
            if (item.isCanSelectStore()) {
                tvChangeStore.setVisibility(isShowChangeStoreFragment() ? View.VISIBLE : View.GONE);
            }
        } else {
            tvChangeStore.setVisibility(View.GONE);
        }

        //优惠券
        LinearLayout llocConpon = helper.getView(R.id.layout_coupon);
        final TextView tvCouponsDesc = helper.getView(R.id.tv_coupon_describe);
        // The click listener reads this tag, and each rebind of a recycled view replaces it with
        // the new position.
        llocConpon.setTag(position);
        MerchantCoupon merchantCoupon = item.getCoupon();

        if (merchantCoupon != null) {
            // A coupon that does not pop a chooser loses its trailing drawable and gets
            // space_size_8 of right padding in its place. Its row is disabled, so taps do nothing.
            if (!merchantCoupon.isPop()) {
                tvCouponsDesc.setCompoundDrawables(null, null, null, null);
                tvCouponsDesc.setPadding(0, 0, merchantProductFragment.getResources().getDimensionPixelSize(R.dimen.space_size_8), 0);
            }
            llocConpon.setEnabled(merchantCoupon.isPop());
            helper.setText(R.id.tv_coupon, merchantCoupon.getName());
            tvCouponsDesc.setText(merchantCoupon.getDesc());
        }

        llocConpon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                OrderMerchant order = getData().get(position);
                merchantProductFragment.showCouponFragment(order, position);
            }
        });

        //支付方式
        LinearLayout llocPaymentMethod = helper.getView(R.id.layout_payment_method);
        TextView tvPaymentMethod = helper.getView(R.id.tv_payment_method_desc);
        llocPaymentMethod.setTag(helper.getAdapterPosition());
        //支付方式处理
        removeEntriesOf(tvPaymentMethodSa, tvPaymentMethod);
        tvPaymentMethodSa.put(helper.getAdapterPosition(), tvPaymentMethod);
        llocPaymentMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                OrderMerchant orderMerchant = getData().get(position);
                String paymentId = orderMerchant.getPaymentMethod().getPaymentId();
                merchantProductFragment.showPaymentMethod(paymentId, position);
            }
        });


        RecyclerView rvCost = helper.getView(R.id.rv_cost);
        CostAdapter costAdapter = new CostAdapter();
        rvCost.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rvCost.setAdapter(costAdapter);
        List<Cost> costList = item.getCosts();
        costAdapter.setNewData(item.getCosts());
        // The cost list is hidden when the merchant has no costs, whether the list is null or
        // empty.
        rvCost.setVisibility(costList != null && costList.size() > 0 ? View.VISIBLE : View.GONE);
        //促销信息

        RecyclerView ryPromotion = helper.getView(R.id.ry_merchant_promotion);
        MerchantPromotionAdapter promotionAdapter = new MerchantPromotionAdapter();
        ryPromotion.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Item decorations pile up on a RecyclerView, so the divider is added only the first time
        // this view is bound. Later binds of a recycled row keep the existing one.
        if (ryPromotion.getItemDecorationCount() == 0) {
            ryPromotion.addItemDecoration(new MyItemDecoration(CoreApplication.getInstance(),
                    0, R.drawable.divider_eeeeee));
        }
        ryPromotion.setAdapter(promotionAdapter);
        promotionAdapter.setNewData(item.getPromotions());

        //配送时间
        LinearLayout layoutReceiverTime = helper.getView(R.id.layout_receiver_time);
        TextView tvDeliveryTime = helper.getView(R.id.tv_delivery_time);
        TextView tvReceiverTime = helper.getView(R.id.tv_receiver_time_describe);
        MerchantReceiveTime merchantReceiveTime = item.getReceiveTime();
        // All three arrays are cleaned before the null check, so a merchant with no receive time
        // leaves no stale entry pointing at this row's views.
        removeEntriesOf(tvDeliveryTimeSa, tvDeliveryTime);
        removeEntriesOf(tvReceiverTimeSa, helper.getView(R.id.tv_receiver_default_time));
        removeEntriesOf(tvReceiverTimeDescSa, tvReceiverTime);
        if (merchantReceiveTime != null) {
            tvDeliveryTime.setText(merchantReceiveTime.getName());
            layoutReceiverTime.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_receiver_default_time, merchantReceiveTime.getDateTime());
            tvReceiverTime.setText(merchantReceiveTime.getShowDateTime());
            TextView tvTime = helper.getView(R.id.tv_receiver_default_time);
            // The raw date time is written but kept invisible, and the view is registered in
            // tvReceiverTimeSa so the value can be reached by position.
            tvTime.setVisibility(View.INVISIBLE);
            // When the order flag is non-null, it enables the row and makes it clickable only if
            // it is true. When the flag is false, the arrow drawable is replaced by padding. When
            // the flag is null, this branch hides the row.
            if (merchantReceiveTime.getOrder() != null) {
                layoutReceiverTime.setEnabled(merchantReceiveTime.getOrder());
                layoutReceiverTime.setClickable(merchantReceiveTime.getOrder());
                if (!item.getReceiveTime().getOrder()) {
                    tvReceiverTime.setCompoundDrawables(null, null, null, null);
                    tvReceiverTime.setPadding(0, 0, merchantProductFragment.getResources().getDimensionPixelSize(R.dimen.space_size_8), 0);
                }
            } else {
                layoutReceiverTime.setVisibility(View.GONE);
            }

            // isShow sets the final visibility and replaces whatever the branches above chose. For
            // example, a null order flag with isShow true ends VISIBLE.
            layoutReceiverTime.setVisibility(merchantReceiveTime.isShow() ? View.VISIBLE : View.GONE);
            layoutReceiverTime.setTag(helper.getAdapterPosition());
            // Only merchants that have a receive time are registered in these three arrays.
            tvDeliveryTimeSa.put(position, tvDeliveryTime);
            tvReceiverTimeSa.put(helper.getAdapterPosition(), tvTime);
            tvReceiverTimeDescSa.put(position, tvReceiverTime);
        } else {
            layoutReceiverTime.setVisibility(View.GONE);
        }

        layoutReceiverTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                OrderMerchant order = getData().get(position);
                MerchantReceiveTime receiveTime = order.getReceiveTime();
                merchantProductFragment.showDeliveryFragment(receiveTime, position);
            }
        });
        //买家留言

        LinearLayout llBuyerMgs = helper.getView(R.id.layout_buyer_message);
        //虚拟商品 买家留言隐藏
        if ("virtual".equals(confirmOrderType)) {
            // Virtual orders hide the buyer message row. Every other order type, including null,
            // shows it.
            llBuyerMgs.setVisibility(View.GONE);
        } else {
            llBuyerMgs.setVisibility(View.VISIBLE);
        }
        EditText etBuyerMgs = helper.getView(R.id.et_buyer_message);
        // The memo is refilled from the model on each bind. The EditText is stored by position so
        // its current text can be read through etBuyerMsgSa.
        etBuyerMgs.setText(item.getMemo());
        etBuyerMsgSa.put(helper.getAdapterPosition(), etBuyerMgs);
        TextView totalDescribe = helper.getView(R.id.tv_total_describe);
        totalDescribe.setText(mContext.getResources().getString(R.string.summation));
        helper.setText(R.id.tv_total_price, " ¥ " + item.getMerchantOrderAmount());

        //禁止输入表情符号

        InputFilter inputFilter = new InputFilter() {
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                // The whole inserted text is scanned, not just the i to i1 range. One match
                // rejects the entire insertion by returning an empty string; for example, pasting
                // three characters where one matches inserts none of them. Returning null keeps
                // the input unchanged.
                Matcher emojiMatcher = emoji.matcher(charSequence);
                if (emojiMatcher.find()) {
                    MyUtil.showToast("不支持输入表情符号");
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces any filters already set on this EditText, including ones declared in
        // the layout.
        etBuyerMgs.setFilters(new InputFilter[]{inputFilter});
        //更改门店点击事件
        helper.addOnClickListener(R.id.tv_change_store);

    }


    /**
     * Walks backwards so removeAt does not shift indices that are still to be visited. Matching is
     * by identity, and every key mapped to the view is removed.
     */
    private static void removeEntriesOf(SparseArray<? extends View> sa, View view) {
        for (int i = sa.size() - 1; i >= 0; i--) {
            if (sa.valueAt(i) == view) {
                sa.removeAt(i);
            }
        }
    }

    /**
     * These accessors hand out the live arrays the adapter keeps writing into. A setter swaps in
     * the array that later binds will fill.
     */
    public SparseArray<TextView> getTvPaymentMethodSa() {
        return tvPaymentMethodSa;
    }

    public void setTvPaymentMethodSa(SparseArray<TextView> tvPaymentMethodSa) {
        this.tvPaymentMethodSa = tvPaymentMethodSa;
    }

    public SparseArray<TextView> getTvDeliveryTimeSa() {
        return tvDeliveryTimeSa;
    }

    public void setTvDeliveryTimeSa(SparseArray<TextView> tvDeliveryTimeSa) {
        this.tvDeliveryTimeSa = tvDeliveryTimeSa;
    }

    public SparseArray<TextView> getTvReceiverTimeSa() {
        return tvReceiverTimeSa;
    }

    public void setTvReceiverTimeSa(SparseArray<TextView> tvReceiverTimeSa) {
        this.tvReceiverTimeSa = tvReceiverTimeSa;
    }

    public SparseArray<TextView> getTvReceiverTimeDescSa() {
        return tvReceiverTimeDescSa;
    }

    public SparseArray<EditText> getEtBuyerMsgSa() {
        return etBuyerMsgSa;
    }

    public void setEtBuyerMsgSa(SparseArray<EditText> etBuyerMsgSa) {
        this.etBuyerMsgSa = etBuyerMsgSa;
    }

    /**
     * 判断是否加载门店列表
     */
    public boolean isShowChangeStoreFragment() {
        //获取当前选择的地址
        ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
        // With no saved address, or no store item on it, the link stays hidden.
        if (chooseAddress == null) return false;
        StoreItem byStoreItem = chooseAddress.getStoreItem();
        if (byStoreItem == null) return false;
        //获取门店列表,如果门店只有一个 就不显示
        List<StoreSuperMarket> storeSuperMarkets = byStoreItem.getSupermarketStores();
        // Returns true only for two or more stores. A null list, an empty list or a single store
        // returns false.
        return storeSuperMarkets != null && storeSuperMarkets.size() > 1;
    }
}
