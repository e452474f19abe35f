/*
 * Connects the confirm-order activity's layout to the activity's view fields and click handling,
 * and later tears that connection down. The two-argument constructor looks up each view by id
 * under the given root and assigns it to the matching activity field. Five clickable views also
 * get a debounced listener, and all five forward to the activity's single onClick. Those five
 * views are also kept in this object's own fields, because unbind needs them to remove the
 * listeners after it has nulled the activity's fields. Binding must happen once the layout is in
 * place, and unbind may run only once; a null target marks the cleared state.
 */
package cn.teldavel.symall.ui.order.confirm;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.teldavel.symall.R;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;

/**
 * Binds one activity instance to its views and is single-use: it is valid from construction until
 * the one call to unbind.
 */
public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind reads it to detect a second call and then sets it to null.
     */
    private ConfirmOrderActivity target;

    /**
     * The five View fields here keep the clickable views apart from the activity's fields. unbind
     * nulls the activity's fields first and still needs these to remove the listeners, and iv_back
     * has no activity field at all.
     */
    private View viewAddress;

    private View viewNoAuthentication;

    private View viewNoAddress;

    private View viewBack;

    private View viewSubmitOrder;

    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
        // Binds against the activity's whole window, so it has to run after the activity's content
        // layout is set; before that, the required lookups below would find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. If an id is absent under source, or the view found is not of the
     * requested class, Butter Knife throws an IllegalStateException that quotes the description
     * string. So a layout edit that drops or retypes any of these views fails here, at bind time,
     * rather than later with a null dereference.
     */
    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        // Reused for each of the five clickable views, which need the raw View for the cast into
        // the activity field, for the listener and for the reference unbind uses.
        View view;
        // Each lookup searches the same source independently, so the order of these bindings has
        // no effect on the result.
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", ProgressLayout.class);
        target.nsConfirmOrder = Utils.findRequiredViewAsType(source, R.id.ns_confirm_order, "field 'nsConfirmOrder'", NestedScrollView.class);
        target.rvShippingMethod = Utils.findRequiredViewAsType(source, R.id.rv_shipping_method, "field 'rvShippingMethod'", RecyclerView.class);
        target.flShipping = Utils.findRequiredViewAsType(source, R.id.fl_shipping, "field 'flShipping'", FrameLayout.class);
        target.flReceiver = Utils.findRequiredViewAsType(source, R.id.fl_receiver, "field 'flReceiver'", FrameLayout.class);
        // Clickable views take two steps, findRequiredView then castView, because the untyped view
        // is also needed for the listener; the description names both the field and the method so
        // an error message covers both uses.
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        // Saved so unbind can remove this listener.
        viewAddress = view;
        // DebouncingOnClickListener drops a click that arrives before the previous accepted one
        // has been handled, so a quick double tap runs onClick once; doClick is where an accepted
        // click lands.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the captured constructor parameter rather than this.target; unbind removes
                // this listener when it clears that field, so no click reaches the activity
                // afterwards. All five listeners call the same onClick with the clicked view, so
                // the activity has to tell them apart by that view.
                target.onClick(v);
            }
        });
        // The view with this id must be a RoundCornerImageView or a subclass of it, otherwise the
        // cast inside the lookup throws at bind time.
        target.ivAddressDefault = Utils.findRequiredViewAsType(source, R.id.iv_address_default, "field 'ivAddressDefault'", RoundCornerImageView.class);
        target.tvAddressLabel = Utils.findRequiredViewAsType(source, R.id.tv_address_label, "field 'tvAddressLabel'", TextView.class);
        target.tvAddressArea = Utils.findRequiredViewAsType(source, R.id.tv_address_area, "field 'tvAddressArea'", TextView.class);
        target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
        target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
        target.tvReceiverMobile = Utils.findRequiredViewAsType(source, R.id.tv_receiver_mobile, "field 'tvReceiverMobile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_no_address, "field 'llNoAddress' and method 'onClick'");
        target.llNoAddress = Utils.castView(view, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
        // Like ll_address, ll_no_address keeps a saved reference here and gets its own listener
        // into the same onClick.
        viewNoAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here the pick-up, virtual, presell, merchant and product views are plain field
        // bindings, and this binding attaches no listener to any of them.
        target.llPickUp = Utils.findRequiredViewAsType(source, R.id.ll_pick_up, "field 'llPickUp'", LinearLayout.class);
        target.llPickUpData = Utils.findRequiredViewAsType(source, R.id.ll_pick_up_data, "field 'llPickUpData'", LinearLayout.class);
        target.llPickUpAddress = Utils.findRequiredViewAsType(source, R.id.ll_pick_up_address, "field 'llPickUpAddress'", LinearLayout.class);
        target.llPickUpStoreInfo = Utils.findRequiredViewAsType(source, R.id.ll_pick_up_store_info, "field 'llPickUpStoreInfo'", LinearLayout.class);
        target.tvPickUpStore = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_store, "field 'tvPickUpStore'", TextView.class);
        // Field and id names need not match: tvPickUpChangeStore is looked up by
        // tv_change_pick_up_store, and only the id decides which view is found.
        target.tvPickUpChangeStore = Utils.findRequiredViewAsType(source, R.id.tv_change_pick_up_store, "field 'tvPickUpChangeStore'", TextView.class);
        target.tvPickUpDistance = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_distance, "field 'tvPickUpDistance'", TextView.class);
        target.tvPickUpAddress = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_address, "field 'tvPickUpAddress'", TextView.class);
        target.etPickUpName = Utils.findRequiredViewAsType(source, R.id.et_pick_up_name, "field 'etPickUpName'", EditText.class);
        target.etPickUpMobile = Utils.findRequiredViewAsType(source, R.id.et_pick_up_mobile, "field 'etPickUpMobile'", EditText.class);
        target.tvPickUpDate = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_date, "field 'tvPickUpDate'", TextView.class);
        target.llNoPickUp = Utils.findRequiredViewAsType(source, R.id.ll_no_pick_up, "field 'llNoPickUp'", LinearLayout.class);
        target.llVirtual = Utils.findRequiredViewAsType(source, R.id.ll_virtual, "field 'llVirtual'", LinearLayout.class);
        target.etVirtualMobile = Utils.findRequiredViewAsType(source, R.id.et_virtual_mobile, "field 'etVirtualMobile'", EditText.class);
        target.tvVirtualTip = Utils.findRequiredViewAsType(source, R.id.tv_virtual_tip, "field 'tvVirtualTip'", TextView.class);
        target.llPresell = Utils.findRequiredViewAsType(source, R.id.ll_presell, "field 'llPresell'", LinearLayout.class);
        target.rvPresell = Utils.findRequiredViewAsType(source, R.id.rv_presell, "field 'rvPresell'", RecyclerView.class);
        target.flMerchant = Utils.findRequiredViewAsType(source, R.id.fl_merchant, "field 'flMerchant'", FrameLayout.class);
        target.llMerchantOne = Utils.findRequiredViewAsType(source, R.id.ll_merchant_one, "field 'llMerchantOne'", LinearLayout.class);
        target.flMerchantMore = Utils.findRequiredViewAsType(source, R.id.fl_merchant_more, "field 'flMerchantMore'", FrameLayout.class);
        target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
        target.tvChangeStore = Utils.findRequiredViewAsType(source, R.id.tv_change_store, "field 'tvChangeStore'", TextView.class);
        target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
        target.llMerchantProductMore = Utils.findRequiredViewAsType(source, R.id.ll_merchant_product_more, "field 'llMerchantProductMore'", LinearLayout.class);
        target.rvMerchantProduct = Utils.findRequiredViewAsType(source, R.id.rv_merchant_product, "field 'rvMerchantProduct'", RecyclerView.class);
        target.tvMerchantProductMore = Utils.findRequiredViewAsType(source, R.id.tv_merchant_product_more, "field 'tvMerchantProductMore'", TextView.class);
        target.llMerchantProductOne = Utils.findRequiredViewAsType(source, R.id.ll_merchant_product_one, "field 'llMerchantProductOne'", LinearLayout.class);
        target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", RoundCornerImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvProductSpec = Utils.findRequiredViewAsType(source, R.id.tv_product_spec, "field 'tvProductSpec'", TextView.class);
        target.llProductCards = Utils.findRequiredViewAsType(source, R.id.ll_product_cards, "field 'llProductCards'", LinearLayout.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
        target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
        target.llInvalidProduct = Utils.findRequiredViewAsType(source, R.id.ll_invalid_product, "field 'llInvalidProduct'", LinearLayout.class);
        target.tvInvalidProduct = Utils.findRequiredViewAsType(source, R.id.tv_invalid_product, "field 'tvInvalidProduct'", TextView.class);
        target.rvPromotion = Utils.findRequiredViewAsType(source, R.id.rv_promotion, "field 'rvPromotion'", RecyclerView.class);
        target.rvAmount = Utils.findRequiredViewAsType(source, R.id.rv_amount, "field 'rvAmount'", RecyclerView.class);
        target.llFreightShare = Utils.findRequiredViewAsType(source, R.id.ll_freight_share, "field 'llFreightShare'", LinearLayout.class);
        target.tvFreightName = Utils.findRequiredViewAsType(source, R.id.tv_freight_name, "field 'tvFreightName'", TextView.class);
        target.tvFreightSaveValue = Utils.findRequiredViewAsType(source, R.id.tv_freight_save_value, "field 'tvFreightSaveValue'", TextView.class);
        target.tvHelperShare = Utils.findRequiredViewAsType(source, R.id.tv_helper_share, "field 'tvHelperShare'", TextView.class);
        target.tvFreightValue = Utils.findRequiredViewAsType(source, R.id.tv_freight_value, "field 'tvFreightValue'", TextView.class);
        target.tvFreightCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_freight_coupon_desc, "field 'tvFreightCouponDesc'", TextView.class);
        target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.tvCouponUse = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use, "field 'tvCouponUse'", TextView.class);
        target.tvCouponDescribe = Utils.findRequiredViewAsType(source, R.id.tv_coupon_describe, "field 'tvCouponDescribe'", TextView.class);
        target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
        target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
        target.tvInvoiceDescribe = Utils.findRequiredViewAsType(source, R.id.tv_invoice_describe, "field 'tvInvoiceDescribe'", TextView.class);
        target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
        target.llReceiverTime = Utils.findRequiredViewAsType(source, R.id.ll_receiver_time, "field 'llReceiverTime'", LinearLayout.class);
        target.tvReceiverTime = Utils.findRequiredViewAsType(source, R.id.tv_receiver_time, "field 'tvReceiverTime'", TextView.class);
        target.tvReceiverTimeDescribe = Utils.findRequiredViewAsType(source, R.id.tv_receiver_time_describe, "field 'tvReceiverTimeDescribe'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.llSaveMoneyCard = Utils.findRequiredViewAsType(source, R.id.ll_save_money_card, "field 'llSaveMoneyCard'", LinearLayout.class);
        target.tvSaveMoneyCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_save_money_card_title, "field 'tvSaveMoneyCardTitle'", TextView.class);
        // Another name mismatch: rvSaveMoneyCardProduct comes from id rv_save_money_product, so
        // renaming one side does not rename the other.
        target.rvSaveMoneyCardProduct = Utils.findRequiredViewAsType(source, R.id.rv_save_money_product, "field 'rvSaveMoneyCardProduct'", RecyclerView.class);
        target.tvSaveMoneyValue = Utils.findRequiredViewAsType(source, R.id.tv_save_money_value, "field 'tvSaveMoneyValue'", TextView.class);
        target.tvSaveMoneyCoupon = Utils.findRequiredViewAsType(source, R.id.tv_save_money_coupon, "field 'tvSaveMoneyCoupon'", TextView.class);
        target.tvSaveMoneyCouponDetail = Utils.findRequiredViewAsType(source, R.id.tv_save_money_coupon_detail, "field 'tvSaveMoneyCouponDetail'", TextView.class);
        target.tvSaveMoneyChoice = Utils.findRequiredViewAsType(source, R.id.tv_save_money_choice, "field 'tvSaveMoneyChoice'", TextView.class);
        target.llSaveMoneyCardAmount = Utils.findRequiredViewAsType(source, R.id.ll_save_money_card_amount, "field 'llSaveMoneyCardAmount'", LinearLayout.class);
        target.tvSaveMoneyCardAmount = Utils.findRequiredViewAsType(source, R.id.tv_save_money_card_amount, "field 'tvSaveMoneyCardAmount'", TextView.class);
        target.llPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'llPoint'", LinearLayout.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
        target.cbPoint = Utils.findRequiredViewAsType(source, R.id.cb_point, "field 'cbPoint'", CheckBox.class);
        target.rvRebateActive = Utils.findRequiredViewAsType(source, R.id.rv_rebate_active, "field 'rvRebateActive'", RecyclerView.class);
        target.flAuthentication = Utils.findRequiredViewAsType(source, R.id.fl_authentication, "field 'flAuthentication'", FrameLayout.class);
        target.llAuthentication = Utils.findRequiredViewAsType(source, R.id.ll_authentication, "field 'llAuthentication'", LinearLayout.class);
        target.tvAuthenticationName = Utils.findRequiredViewAsType(source, R.id.tv_authentication_name, "field 'tvAuthenticationName'", TextView.class);
        target.tvAuthenticationId = Utils.findRequiredViewAsType(source, R.id.tv_authentication_id, "field 'tvAuthenticationId'", TextView.class);
        // Only the no-authentication container is clickable; ll_authentication above it is bound
        // as a plain field with no listener.
        view = Utils.findRequiredView(source, R.id.ll_no_authentication, "field 'llNoAuthentication' and method 'onClick'");
        target.llNoAuthentication = Utils.castView(view, R.id.ll_no_authentication, "field 'llNoAuthentication'", LinearLayout.class);
        viewNoAuthentication = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTotalMessage = Utils.findRequiredViewAsType(source, R.id.tv_total_message, "field 'tvTotalMessage'", TextView.class);
        // The submit button gets a debounced listener, so rapid taps on it produce a single
        // onClick.
        view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'onClick'");
        target.tvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
        viewSubmitOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The disabled submit variant is bound without a listener, so a click on it never reaches
        // onClick.
        target.tvSubmitOrderDisable = Utils.findRequiredViewAsType(source, R.id.tv_submit_order_disable, "field 'tvSubmitOrderDisable'", TextView.class);
        // iv_back is bound only for its click, with no activity field, which is why the
        // description names just the method; viewBack is the only reference this binding keeps to
        // it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Releases everything the constructor set up; a second call throws IllegalStateException
     * because target is already null.
     */
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared at once while the rest of the method still
        // reaches the activity.
        ConfirmOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining work, so any later call stops at the check above.
        this.target = null;

        // Nulls every field the constructor assigned, in the same order, so the activity stops
        // holding its views; iv_back is absent because it never got a field. A binding added to
        // the constructor needs a matching line here.
        target.layoutProgress = null;
        target.nsConfirmOrder = null;
        target.rvShippingMethod = null;
        target.flShipping = null;
        target.flReceiver = null;
        target.llAddress = null;
        target.ivAddressDefault = null;
        target.tvAddressLabel = null;
        target.tvAddressArea = null;
        target.tvReceiverAddress = null;
        target.tvReceiverName = null;
        target.tvReceiverMobile = null;
        target.llNoAddress = null;
        target.llPickUp = null;
        target.llPickUpData = null;
        target.llPickUpAddress = null;
        target.llPickUpStoreInfo = null;
        target.tvPickUpStore = null;
        target.tvPickUpChangeStore = null;
        target.tvPickUpDistance = null;
        target.tvPickUpAddress = null;
        target.etPickUpName = null;
        target.etPickUpMobile = null;
        target.tvPickUpDate = null;
        target.llNoPickUp = null;
        target.llVirtual = null;
        target.etVirtualMobile = null;
        target.tvVirtualTip = null;
        target.llPresell = null;
        target.rvPresell = null;
        target.flMerchant = null;
        target.llMerchantOne = null;
        target.flMerchantMore = null;
        target.tvMerchantName = null;
        target.tvChangeStore = null;
        target.llProduct = null;
        target.llMerchantProductMore = null;
        target.rvMerchantProduct = null;
        target.tvMerchantProductMore = null;
        target.llMerchantProductOne = null;
        target.ivProduct = null;
        target.tvProductName = null;
        target.tvProductSpec = null;
        target.llProductCards = null;
        target.tvProductPrice = null;
        target.tvProductCount = null;
        target.llInvalidProduct = null;
        target.tvInvalidProduct = null;
        target.rvPromotion = null;
        target.rvAmount = null;
        target.llFreightShare = null;
        target.tvFreightName = null;
        target.tvFreightSaveValue = null;
        target.tvHelperShare = null;
        target.tvFreightValue = null;
        target.tvFreightCouponDesc = null;
        target.llCoupon = null;
        target.tvCoupon = null;
        target.tvCouponUse = null;
        target.tvCouponDescribe = null;
        target.llInvoice = null;
        target.tvInvoice = null;
        target.tvInvoiceDescribe = null;
        target.etMemo = null;
        target.llReceiverTime = null;
        target.tvReceiverTime = null;
        target.tvReceiverTimeDescribe = null;
        target.tvTotalAmount = null;
        target.llSaveMoneyCard = null;
        target.tvSaveMoneyCardTitle = null;
        target.rvSaveMoneyCardProduct = null;
        target.tvSaveMoneyValue = null;
        target.tvSaveMoneyCoupon = null;
        target.tvSaveMoneyCouponDetail = null;
        target.tvSaveMoneyChoice = null;
        target.llSaveMoneyCardAmount = null;
        target.tvSaveMoneyCardAmount = null;
        target.llPoint = null;
        target.tvPoint = null;
        target.cbPoint = null;
        target.rvRebateActive = null;
        target.flAuthentication = null;
        target.llAuthentication = null;
        target.tvAuthenticationName = null;
        target.tvAuthenticationId = null;
        target.llNoAuthentication = null;
        target.tvTotalMessage = null;
        target.tvSubmitOrder = null;
        target.tvSubmitOrderDisable = null;

        // Removing each listener takes the anonymous listener, which holds the activity, off its
        // view; clearing the saved reference then releases the view from this binding. None of the
        // five saved views can be null here, since a constructor that returns has set them all.
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewNoAddress.setOnClickListener(null);
        viewNoAddress = null;
        viewNoAuthentication.setOnClickListener(null);
        viewNoAuthentication = null;
        viewSubmitOrder.setOnClickListener(null);
        viewSubmitOrder = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
