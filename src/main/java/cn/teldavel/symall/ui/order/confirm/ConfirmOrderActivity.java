/*
 * Drives the order confirmation screen. It builds a ConfirmOrderParam from the launch extras,
 * stored preferences and the user's current choices, sends it as JSON through the presenter, and
 * redraws every section from the ConfirmOrder that comes back in showConfirmOrder. Most user
 * choices (shipping method, pickup store, coupons, save-money card, points, presale pay mode,
 * invoice, address) update a field and call getData again, so the screen runs a loop of request,
 * render, choose and request again. Fields such as shippingMethodId, merchantCode, couponCodeIds,
 * savCardId and merchantParam carry state between rounds, and the render methods write some of
 * them back from the response. Submitting checks the visible inputs, builds a CreateOrderParam
 * from the same fields and, on success, moves on to payment or order detail and finishes.
 */
package cn.teldavel.symall.ui.order.confirm;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.address.entity.LocateInfo;
import cn.teldavel.symall.ui.address.manage.ManageMyAddressActivity;
import cn.teldavel.symall.ui.cart.CartFragment;
import cn.teldavel.symall.ui.extension_function.village.home.VillageHomeActivity;
import cn.teldavel.symall.ui.frg.StoreFragment;
import cn.teldavel.symall.ui.home.entity.StoreItem;
import cn.teldavel.symall.ui.home.entity.StoreSuperMarket;
import cn.teldavel.symall.ui.mine.assistance.freight.coupon.AssistanceFreightCouponActivity;
import cn.teldavel.symall.ui.mine.autonym.AutonymActivity;
import cn.teldavel.symall.ui.mine.save_money.index.SaveMoneyIndexActivity;
import cn.teldavel.symall.ui.order.confirm.adapter.MerchantAmountAdapter;
import cn.teldavel.symall.ui.order.confirm.adapter.MerchantProductMoreImageAdapter;
import cn.teldavel.symall.ui.order.confirm.adapter.MerchantPromotionAdapter;
import cn.teldavel.symall.ui.order.confirm.adapter.PresellAdapter;
import cn.teldavel.symall.ui.order.confirm.adapter.RebateActiveAdapter;
import cn.teldavel.symall.ui.order.confirm.adapter.SaveMoneyProductAdapter;
import cn.teldavel.symall.ui.order.confirm.adapter.ShippingMethodAdapter;
import cn.teldavel.symall.ui.order.confirm.entity.ConfirmOrder;
import cn.teldavel.symall.ui.order.confirm.entity.ConfirmOrderMemberAutonym;
import cn.teldavel.symall.ui.order.confirm.entity.ConfirmOrderMerchant;
import cn.teldavel.symall.ui.order.confirm.entity.ConfirmOrderMerchantParam;
import cn.teldavel.symall.ui.order.confirm.entity.ConfirmOrderMerchantParamInvoice;
import cn.teldavel.symall.ui.order.confirm.entity.ConfirmOrderParam;
import cn.teldavel.symall.ui.order.confirm.entity.ConfirmOrderPayModel;
import cn.teldavel.symall.ui.order.confirm.entity.ConfirmOrderPickUp;
import cn.teldavel.symall.ui.order.confirm.entity.ConfirmOrderPickUpCustomer;
import cn.teldavel.symall.ui.order.confirm.entity.ConfirmOrderPickUpStore;
import cn.teldavel.symall.ui.order.confirm.entity.ConfirmOrderPoint;
import cn.teldavel.symall.ui.order.confirm.entity.ConfirmOrderPresell;
import cn.teldavel.symall.ui.order.confirm.entity.ConfirmOrderReceiver;
import cn.teldavel.symall.ui.order.confirm.entity.ConfirmOrderShipping;
import cn.teldavel.symall.ui.order.confirm.entity.ConfirmOrderShippingItem;
import cn.teldavel.symall.ui.order.confirm.entity.ConfirmOrderVirtual;
import cn.teldavel.symall.ui.order.confirm.entity.CreateOrderMerchantParam;
import cn.teldavel.symall.ui.order.confirm.entity.CreateOrderParam;
import cn.teldavel.symall.ui.order.confirm.entity.CreateOrderResult;
import cn.teldavel.symall.ui.order.confirm.entity.RebateActive;
import cn.teldavel.symall.ui.order.confirm.entity.SaveMoneyCard;
import cn.teldavel.symall.ui.order.confirm.entity.invoice.Invoice;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantAmount;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantCoupon;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantFreight;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantProduct;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantPromotion;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantPromotionItem;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantReceiveTime;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.product.InvalidProduct;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.product.PopProduct;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.product.PopProductItem;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.product.ProductOne;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.product.ProductOneMore;
import cn.teldavel.symall.ui.order.confirm.frg.FreightFragment;
import cn.teldavel.symall.ui.order.confirm.frg.MerchantProductListFragment;
import cn.teldavel.symall.ui.order.confirm.frg.MerchantPromotionFragment;
import cn.teldavel.symall.ui.order.confirm.frg.PickUpStoreFragment;
import cn.teldavel.symall.ui.order.confirm.frg.coupon.CouponFragment;
import cn.teldavel.symall.ui.order.confirm.frg.pick_up_time.PickUpTimeFragment;
import cn.teldavel.symall.ui.order.confirm.frg.pick_up_time.entity.PickUpTime;
import cn.teldavel.symall.ui.order.confirm.frg.pick_up_time.entity.PickUpTimeDate;
import cn.teldavel.symall.ui.order.confirm.frg.pick_up_time.entity.PickUpTimeDateSub;
import cn.teldavel.symall.ui.order.confirm.frg.receiver_time.ReceiveTimeFragment;
import cn.teldavel.symall.ui.order.detail.OrderDetailActivity;
import cn.teldavel.symall.ui.pay.channel.PaymentChannelActivity;
import cn.teldavel.symall.ui.product.entity.label.ProductIdCard;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.StringUtil;
import cn.teldavel.symall.utils.glide.GlideImageLoader;
import cn.teldavel.symall.utils.wx_util.WxUtil;
import cn.teldavel.symall.view.SyCommonDialog;
import cn.teldavel.symall.widget.ProgressLayout;
import cn.teldavel.symall.widget.edit_text.filter.EmojiFilter;
import cn.teldavel.symall.widget.imageview.RoundCornerImageView;
import cn.teldavel.symall.widget.recyclerview.MyItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderPresenter> implements ConfirmOrderContract.IConfirmOrderView {
    /**
     * Request codes keep the results in onActivityResult apart: this one marks a return from
     * ManageMyAddressActivity, and request_code_invoice marks a return from
     * ConfirmOrderInvoiceActivity.
     */
    private static final int request_code_choose_address = 5202;  //选地址
    public static final int request_code_invoice = 5201;  //开发票
    //返回flag
    public static final String param_flag = "flag";
    /**
     * When the param_flag extra equals this value, the location and the pickup point come from
     * VillageHomeActivity's static fields, and the pickup store sheet refuses to open.
     */
    public static final String flag_order_village = "villageOrder";
    public static final String confirm_order_type_village = "village";

    //订单类型

    public static final String CONFIRM_ORDER_TYPE_COMMON = "common";
    /**
     * These type strings are sent unchanged as orderConfirmBuildTrade in both the confirm and
     * create requests; an empty confirmOrderType extra falls back to common, and only presell
     * changes the payment hand-off in goPaymentChannel.
     */
    public static final String CONFIRM_ORDER_TYPE_PRESELL = "presell";//预售订单类型
    public static final String CONFIRM_ORDER_TYPE_GROUP = "group";//团购订单类型
    public static final String CONFIRM_ORDER_TYPE_OTHER = "other";
    public static final String CONFIRM_ORDER_TYPE_VIRTUAL = "virtual";  // 虚拟订单

    //商家code
    public static final String MERCHANT_TYPE_SGZY = "SGZY";
    @BindView(R.id.nsConfirmOrder)
    NestedScrollView nsConfirmOrder;
    //送货上门
    @BindView(R.id.fl_receiver)
    FrameLayout flReceiver;
    /**
     * llNoAddress and llAddress never show together: showHomeDelivery shows the first when the
     * receiver id is not positive and the second otherwise.
     */
    @BindView(R.id.ll_no_address)
    LinearLayout llNoAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_address_default)
    RoundCornerImageView ivAddressDefault;
    @BindView(R.id.tv_address_label)
    TextView tvAddressLabel;
    @BindView(R.id.tv_address_area)
    TextView tvAddressArea;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiver_mobile)
    TextView tvReceiverMobile;

    //到店自提
    @BindView(R.id.ll_pick_up)
    LinearLayout llPickUp;
    @BindView(R.id.ll_pick_up_store_info)
    LinearLayout llPickUpStoreInfo;//自提地址信息
    @BindView(R.id.ll_no_pick_up)
    LinearLayout llNoPickUp;//无自提地址信息
    @BindView(R.id.tv_pick_up_change_store)
    TextView tvPickUpChangeStore;//更换自提门店
    @BindView(R.id.tv_pick_up_store)
    TextView tvPickUpStore;//自提门店
    @BindView(R.id.tv_pick_up_distance)
    TextView tvPickUpDistance;//自提距离
    @BindView(R.id.tv_pick_up_address)
    TextView tvPickUpAddress;//自提地址
    /**
     * This row and llPickUpStoreInfo open the same store picker; showStorePickUp rebinds both
     * listeners on every render so they capture the latest pickup section.
     */
    @BindView(R.id.ll_pick_up_address)
    LinearLayout llPickUpAddress;//点击选自提门店
    @BindView(R.id.ll_pick_up_data)
    LinearLayout llPickUpData;//日期时间选择
    /**
     * Whatever is typed here is copied into pickUpName by getData and put back after the refresh,
     * ahead of the server's shipper name, so edits survive a round trip.
     */
    @BindView(R.id.et_pick_up_name)
    EditText etPickUpName;//自提姓名
    @BindView(R.id.et_pick_up_mobile)
    EditText etPickUpMobile;//自提手机号
    /**
     * Cleared on every pickup render, then filled either by the time sheet callback or, when the
     * slot is fixed, by showPickUpTime.
     */
    @BindView(R.id.tv_pick_up_date)
    TextView tvPickUpDate;//自提日期

    //商品信息
    @BindView(R.id.fl_merchant)
    FrameLayout flMerchant;
    @BindView(R.id.ll_merchant_one)
    LinearLayout llMerchantOne;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    /**
     * Visible only when the merchant allows store selection and the stored address holds more than
     * one supermarket store.
     */
    @BindView(R.id.tv_change_store)
    TextView tvChangeStore;//切换门店
    @BindView(R.id.fl_merchant_more)
    FrameLayout flMerchantMore;
    /**
     * The multi-image strip and the single-product row are toggled by their own isShow flags;
     * llProduct is hidden only when both sections exist and both flags are false.
     */
    @BindView(R.id.ll_merchant_product_more)
    LinearLayout llMerchantProductMore;//多商品图片模式
    @BindView(R.id.rv_merchant_product)
    RecyclerView rvMerchantProduct;
    @BindView(R.id.tv_merchant_product_more)
    TextView tvMerchantProductMore;//多商品
    @BindView(R.id.ll_merchant_product_one)
    LinearLayout llMerchantProductOne;//单商品模式
    @BindView(R.id.iv_product)
    RoundCornerImageView ivProduct;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_spec)
    TextView tvProductSpec;
    @BindView(R.id.ll_product_cards)
    LinearLayout llProductCards;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_product_count)
    TextView tvProductCount;
    @BindView(R.id.ll_product)
    LinearLayout llProduct;
    @BindView(R.id.ll_invalid_product)
    LinearLayout llInvalidProduct;//无效商品
    @BindView(R.id.tv_invalid_product)
    TextView tvInvalidProduct;//无效商品
    @BindView(R.id.rv_promotion)
    RecyclerView rvPromotion;//优惠活动
    @BindView(R.id.rv_amount)
    RecyclerView rvAmount;//金额信息
    /**
     * Enabled only when the coupon can open a sheet (isPop); the drawables on tvCouponDescribe
     * show whether codes are selected and whether a save-money card discount is among them.
     */
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;//优惠卷
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;//使用优惠卷
    @BindView(R.id.tv_coupon_describe)
    TextView tvCouponDescribe;
    @BindView(R.id.tv_coupon_use)
    TextView tvCouponUse;

    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;//发票
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;//发票说明
    @BindView(R.id.tv_invoice_describe)
    TextView tvInvoiceDescribe;//发票描述

    /**
     * Receive-time row for home delivery, visible only when the merchant's receiveTime is shown
     * and clickable only when that time can be ordered.
     */
    @BindView(R.id.ll_reason)
    LinearLayout llReceiverTime;//接收时间
    @BindView(R.id.tv_receiver_time)
    TextView tvReceiverTime;
    @BindView(R.id.tv_receiver_time_describe)
    TextView tvReceiverTimeDescribe;
    /**
     * Emoji are filtered out. The text goes into merchantParam on each refresh after the first and
     * into the create-order merchant param on submit.
     */
    @BindView(R.id.et_memo)
    EditText etMemo;

    /**
     * Holds one grid column per shipping method when the response lists two or more, and is hidden
     * when there is a single method.
     */
    @BindView(R.id.rv_shipping_method)
    RecyclerView rvShippingMethod;
    @BindView(R.id.fl_shipping)
    FrameLayout flShipping;

    //优惠活动
    @BindView(R.id.ll_saveMoneyCard)
    LinearLayout llSaveMoneyCard;//省钱卡
    @BindView(R.id.tv_save_money_card_title)
    TextView tvSaveMoneyCardTitle;//省钱卡标题
    @BindView(R.id.rv_save_money_card_product)
    RecyclerView rvSaveMoneyCardProduct;
    @BindView(R.id.tv_save_money_coupon)
    TextView tvSaveMoneyCoupon;//省钱卡描述
    /**
     * Tapping toggles buying the current save-money card product; its selected state mirrors that
     * product's check flag from the server.
     */
    @BindView(R.id.tv_save_money_choice)
    TextView tvSaveMoneyChoice;//是否选中
    @BindView(R.id.tv_save_money_coupon_detail)
    TextView tvSaveMoneyCouponDetail;//了解省钱卡详情
    @BindView(R.id.tv_save_money_value)
    TextView tvSaveMoneyValue;//省钱卡说明
    @BindView(R.id.rv_rebate_active)
    RecyclerView rvRebateActive;//返利活动
    @BindView(R.id.ll_point)
    LinearLayout llPoint;//积分
    /**
     * The checked state comes from the server's point.isCheck; createOrder reads it to decide
     * whether payPoint or "0" is submitted.
     */
    @BindView(R.id.cb_point)
    CheckBox cbPoint;//选中积分
    @BindView(R.id.tv_point)
    TextView tvPoint;//积分说明

    //其他
    @BindView(R.id.ll_freight_share)
    LinearLayout llFreightShare;//运费信息
    @BindView(R.id.tv_freight_name)
    TextView tvFreightName;//运费名称
    @BindView(R.id.tv_helper_share)
    TextView tvHelperShare;//帮邻分享
    /**
     * Shows the freight coupon amount with a strike-through when one exists; hidden while
     * neighbour sharing is offered.
     */
    @BindView(R.id.tv_freight_save_value)
    TextView tvFreightSaveValue;//节省数额
    @BindView(R.id.tv_freight_coupon_desc)
    TextView tvFreightCouponDesc;//运费优惠卷描述
    @BindView(R.id.tv_freight_value)
    TextView tvFreightValue;//运费

    @BindView(R.id.ll_authentication)
    LinearLayout llAuthentication;//实名认证
    @BindView(R.id.fl_authentication)
    FrameLayout flAuthentication;
    @BindView(R.id.tv_authentication_name)
    TextView tvAuthenticationName;//认证姓名
    @BindView(R.id.tv_authentication_id)
    TextView tvAuthenticationId;//认证证件号
    @BindView(R.id.ll_no_authentication)
    LinearLayout llNoAuthentication;//去认证

    @BindView(R.id.tv_total_message)
    TextView tvTotalMessage;//合计
    /**
     * Shows the same total as tvTotalMessage, in a different format, and is written by
     * showOneMerchant, so it only updates when exactly one merchant is returned.
     */
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    /**
     * showConfirmOrder makes this button visible and hides tvSubmitOrderDisable on every render,
     * so a gray order shows up as a disabled button; the disabled twin only receives the
     * grayReason text.
     */
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;//提交订单
    @BindView(R.id.tv_submit_order_disable)
    TextView tvSubmitOrderDisable;//禁用提交订单
    /**
     * Shown only while a save-money card is being bought (savCardId non-empty), with the card
     * price appended to the notice.
     */
    @BindView(R.id.ll_saveMoneyCard_amount)
    LinearLayout llSaveMoneyCardAmount;//省钱卡开卡费
    @BindView(R.id.tv_saveMoneyCard_amount)
    TextView tvSaveMoneyCardAmount;//省钱卡开卡费

    //虚拟商品
    @BindView(R.id.ll_virtual)
    LinearLayout llVirtual;
    @BindView(R.id.et_virtual_mobile)
    EditText etVirtualMobile;
    @BindView(R.id.tv_virtual_tip)
    TextView tvVirtualTip;

    //预售
    @BindView(R.id.ll_presell)
    LinearLayout llPresell;//预售支付
    @BindView(R.id.rv_presell)
    RecyclerView rvPresell;//预售支付类型

    /**
     * Its isContent state decides whether loading covers the whole page (first load) or appears as
     * a dialog over content already shown.
     */
    @BindView(R.id.layout_progress)
    ProgressLayout layoutProgress;

    /**
     * Loaded once in initDataAndEvent and reused as compound drawables on every render.
     */
    private Drawable drawableSqk;
    private Drawable arrowRightRed;
    private Drawable arrowRightBlack;
    private Drawable arrowRightGray;
    private Drawable drawableFreightMark;
    private SharedPreferencesUtil mSharedPreferencesUtil;

    /**
     * Latest response. The render helpers and the pickup-time request read its productType, so
     * showConfirmOrder assigns it before calling any of them.
     */
    private ConfirmOrder confirmOrder;
    /**
     * Home-delivery time: first the merchant's default from the response, then the user's pick.
     * Its dateTime goes into merchantParam on a refresh and into the order on submit.
     */
    private MerchantReceiveTime receiveTime;
    /**
     * Set to null whenever the shipping method, pickup store or supermarket store changes, so a
     * time chosen for the previous store is not sent.
     */
    private PickUpTime pickUpTime;//自提时间
    private ConfirmOrderPickUpStore pickUpStore;//自提门店

    /**
     * Null means no explicit codes. It is filled from the response's selected codes or the coupon
     * sheet, and cleared when the save-money card is toggled or switched.
     */
    private List<String> couponCodeIds;
    private boolean isCheckAllIds;
    /**
     * Each sheet reference is kept so that opening it again first dismisses the visible copy.
     */
    private FreightFragment freightFragment;
    private CouponFragment couponFragment;
    private ReceiveTimeFragment receiveTimeFragment;
    private PickUpTimeFragment pickUpTimeFragment;
    private PickUpStoreFragment pickUpStoreFragment;
    private MerchantProductListFragment productListFragment;
    /**
     * Checked in createOrder: when the section is shown and the member is not verified, submitting
     * stops with a toast.
     */
    private ConfirmOrderMemberAutonym autonym;

    /**
     * Recreated on every presale render. Its data list holds the selected pay mode, which getData
     * and goPaymentChannel read.
     */
    private PresellAdapter presellAdapter;//预售确认订单
    private StoreFragment storeFragment;//切换门店

    //其他参数
    private boolean pointPay = false;//积分抵扣
    /**
     * "1" means home delivery and "2" store pickup, as showShipping dispatches them. It stays null
     * until a response marks a method, so the first request leaves the choice to the server.
     */
    private String shippingMethodId;//配送方式
    /**
     * Latitude and longitude taken from the village static fields or from the stored
     * ChooseAddress; store pickup sends the stored located position instead.
     */
    private String lat, lng; //经纬度
    private String payModel;//支付方式

    /**
     * True only for a "takeout" confirmOrderType; it is passed to the address picker as isWm,
     * while the type string itself is still sent as "takeout".
     */
    private boolean isTakeOut;//是否为外卖  true是  false不是
    /**
     * Sent as pickupReceiverId only when greater than zero.
     */
    private long pickupReceiverId;//送货上门收货人
    /**
     * Points offered by the latest response; createOrder submits this value only when cbPoint is
     * checked.
     */
    private long payPoint;
    /**
     * Empty string when no address is stored. It is reread from preferences at the start of each
     * request, so the stored value wins over the id set by showHomeDelivery.
     */
    private String receiverId;  //收货人地址ID
    /**
     * Cart item ids the latest response returned; createOrder submits these rather than the raw
     * cartItemIds extra.
     */
    private String enableCartItemIds;
    /**
     * The raw extra, sent with every confirm request and passed to the coupon sheet.
     */
    private String cartItemIds;  //购物车id集合
    private String groupId;  //团购id
    private String flag;
    /**
     * Starts from the intent extra and is overwritten by the merchant's code each time a single
     * merchant is rendered.
     */
    private String merchantCode;  // 商户编号
    private String confirmOrderType; //订单类型
    /**
     * Created on the first request with an invoice that is turned off. Later requests reuse the
     * same object and add the shipping time, memo and coupon codes.
     */
    private ConfirmOrderMerchantParam merchantParam;
    private ConfirmOrderMerchantParamInvoice paramInvoice;
    /**
     * True lets the server choose coupons. A pick in the coupon sheet sets it false; toggling or
     * switching the save-money card sets it back to true.
     */
    private boolean defaultSelectCoupon = true;  //默认优惠卷是否选中
    /**
     * Values typed by the user, captured in getData so that rendering can restore them after a
     * refresh.
     */
    private String virtualMobile, pickUpName, pickUpMobile, pickupSelfId;
    /**
     * Empty means no card is being bought. A non-empty id puts the card list into live mode, where
     * picking a product triggers a refresh.
     */
    private String savCardId = "";//省钱卡产品id
    /**
     * Card price added to the total notice, or empty when the current card product is not checked.
     */
    private String saveCardAmount = "";//省钱卡规定产品费用
    private boolean isPickUpOrder = true;//自提时间是否可选
    /**
     * Gates adding merchantParams to the request; showMerchant sets it true when exactly one
     * merchant comes back.
     */
    private boolean singleMerchant = true;//是否单个商户


    @Override
    protected ConfirmOrderPresenter getPresenter() {
        // The presenter runs the network calls and reports back through the IConfirmOrderView
        // methods below, such as showConfirmOrder, showPickUpTime and showCreateOrderResult.
        return new ConfirmOrderPresenter(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.confirm_order;
    }

    /**
     * Loads the drawables, reads the launch extras, picks the location source and then fires the
     * first confirm request, which depends on everything prepared before it.
     */
    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        arrowRightRed = CoreApplication.getInstance().getResources().getDrawable(R.drawable.arrow_right_red);
        arrowRightBlack = CoreApplication.getInstance().getResources().getDrawable(R.drawable.arrow_right_black);
        drawableSqk = CoreApplication.getInstance().getResources().getDrawable(R.drawable.save_money);
        drawableFreightMark = CoreApplication.getInstance().getResources().getDrawable(R.drawable.parking_tips);
        arrowRightGray = CoreApplication.getInstance().getResources().getDrawable(R.drawable.arrow_right_default);
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        if (getIntent() != null) {
            flag = getIntent().getStringExtra(param_flag);
            merchantCode = getIntent().getStringExtra("merchantCode");
            cartItemIds = getIntent().getStringExtra("cartItemIds");
            isCheckAllIds = getIntent().getBooleanExtra("isCheckAllIds", false);
            groupId = getIntent().getStringExtra("groupId");
            confirmOrderType = getIntent().getStringExtra("confirmOrderType");
            // A "takeout" type is kept as the order type string; it only sets isTakeOut in
            // addition.
            if ("takeout".equals(confirmOrderType)) {
                isTakeOut = true;
            }
            // A missing or empty type becomes common, so orderConfirmBuildTrade is never sent
            // empty.
            if (TextUtils.isEmpty(confirmOrderType)) {
                confirmOrderType = CONFIRM_ORDER_TYPE_COMMON;
            }
        }
        // The village flow reads its coordinates from VillageHomeActivity's static fields;
        // otherwise they come from the stored ChooseAddress and stay null if none is stored.
        if (flag_order_village.equals(flag)) {
            lat = VillageHomeActivity.lat;
            lng = VillageHomeActivity.lng;
        } else {
            ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
            if (chooseAddress != null) {
                lat = chooseAddress.getLat();
                lng = chooseAddress.getLng();
            }
        }
        receiverId = getReceiverId();
        getData();
    }

    /**
     * Reads the stored receiver id as a long with a default of 0L. For example, 1234 becomes
     * "1234", while 0 or a negative value becomes "" so that no receiver is sent.
     */
    private String getReceiverId() {
        long receiverId = (long) mSharedPreferencesUtil.get("receiverId", 0L);
        if (receiverId <= 0)
            return "";
        return String.valueOf(receiverId);
    }

    /**
     * Copies the user's current choices into a ConfirmOrderParam and asks the presenter for a
     * fresh confirmation, which arrives in showConfirmOrder. Callers change a field first and then
     * call this. Offline nothing is sent and the screen keeps its last state.
     */
    public void getData() {
        // The presale pay mode is read from the adapter's selected item; before showPresell has
        // run, payModel keeps its last value, which starts as null.
        if (getSelectedPayModel() != null) {
            payModel = String.valueOf(getSelectedPayModel().getCode());
        }
        // The phone number typed for virtual goods is saved so that showVirtual can put it back
        // after the response redraws the field.
        if (virtual != null && virtual.isShow()) {
            virtualMobile = etVirtualMobile.getText().toString();
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            receiverId = getReceiverId();
            ConfirmOrderParam orderParam = new ConfirmOrderParam();
            orderParam.setMemberId(CoreApplication.getSyMemberId());
            orderParam.setMerchantCode(merchantCode);
            orderParam.setWarehouse(CoreApplication.getMid());
            orderParam.setPayModel(payModel);
            orderParam.setPointPay(pointPay);
            orderParam.setGrouponId(groupId);
            orderParam.setReceiverId(receiverId);
            orderParam.setCartItemIds(cartItemIds);
            orderParam.setCheckAllIds(isCheckAllIds);
            orderParam.setTerminal("1");
            orderParam.setShippingMethodId(shippingMethodId);
            if (pickupReceiverId > 0)
                orderParam.setPickupReceiverId(String.valueOf(pickupReceiverId));
            // Home delivery ("1") and any other or missing method send the chosen address
            // coordinates with no pickup point. Store pickup ("2") sends the pickup store id and
            // the device's stored located position instead.
            if ("1".equals(shippingMethodId)) {
                pickupSelfId = "";
                orderParam.setLat(lat);
                orderParam.setLng(lng);
            } else if ("2".equals(shippingMethodId)) {
                if (pickUpStore != null)
                    pickupSelfId = String.valueOf(pickUpStore.getId());
                // locatedInfo is a JSON string in preferences; if it is absent or does not parse
                // to a LocateInfo, no coordinates are sent for pickup.
                String locateInfo = (String) mSharedPreferencesUtil.get("locatedInfo", "");
                LocateInfo info = FastJsonUtil.toBean(locateInfo, LocateInfo.class);
                if (info != null) {
                    orderParam.setLat(info.getLat());
                    orderParam.setLng(info.getLng());
                }
                // Captured here so that showStorePickUp can prefer these typed values over the
                // server's shipper defaults.
                pickUpName = etPickUpName.getText().toString();
                pickUpMobile = etPickUpMobile.getText().toString();
            } else {
                pickupSelfId = "";
                orderParam.setLat(lat);
                orderParam.setLng(lng);
            }
            // Runs after the shipping branch, so in the village flow the static selfId replaces
            // whatever pickup point the branch chose, even for home delivery.
            if (flag_order_village.equals(flag)) {
                pickupSelfId = String.valueOf(VillageHomeActivity.selfId);
            }
            orderParam.setPickupSelfId(pickupSelfId);
            //省钱卡数据
            if (savCardId != null && !savCardId.isEmpty()) {
                // The card id is sent only while a card is being bought.
                orderParam.setSavCardId(savCardId);
            }
            orderParam.setOrderConfirmBuildTrade(confirmOrderType);
            // Only the single-merchant case sends merchantParams; the list always holds just the
            // one reused merchantParam.
            if (singleMerchant) {
                List<ConfirmOrderMerchantParam> merchantParams = new ArrayList<>();
                // First request: no memo, shipping time or coupon codes yet, and the invoice
                // starts switched off so that paramInvoice is never null when the invoice screen
                // returns.
                if (merchantParam == null) {
                    merchantParam = new ConfirmOrderMerchantParam();
                    paramInvoice = new ConfirmOrderMerchantParamInvoice();
                    paramInvoice.setUseInvoice(false);
                } else {
                    // The shipping time comes from whichever picker matches the current method;
                    // with no time chosen, the previous value in merchantParam stays.
                    if ("1".equals(shippingMethodId)) {
                        if (receiveTime != null)
                            merchantParam.setShippingTime(receiveTime.getDateTime());
                    } else if ("2".equals(shippingMethodId)) {
                        if (pickUpTime != null)
                            merchantParam.setShippingTime(pickUpTime.getDateTime());
                    }
                    String memo = etMemo.getText().toString();
                    merchantParam.setMemo(memo);
                    merchantParam.setCouponCodeIds(couponCodeIds);
                }
                // Invoice, coupon default flag and merchant code are refreshed on every request,
                // including the first.
                merchantParam.setInvoice(paramInvoice);
                merchantParam.setDefaultSelectCoupon(defaultSelectCoupon);
                merchantParam.setMerchantCode(merchantCode);
                merchantParams.add(merchantParam);
                orderParam.setMerchantParams(merchantParams);
            }
            // The whole parameter tree is serialized with FastJson, and the presenter receives
            // only the JSON string.
            String json = FastJsonUtil.toJSONString(orderParam);
            mPresenter.getConfirmOrder(json);
        }
    }

    //=======================================================================确认支付=========================================================

    @Override
    public void showConfirmOrder(ConfirmOrder data) {
        // Stores the response first because the render helpers read this.confirmOrder, then
        // redraws each section. showSaveMoneyCard must run before the card notice below because it
        // sets saveCardAmount.
        this.confirmOrder = data;
        showShipping(confirmOrder);
        showVirtual(confirmOrder);
        showPresell(confirmOrder);
        showMerchant(confirmOrder);
        showSaveMoneyCard(confirmOrder);
        showPoint(confirmOrder);
        showRebateActivity(confirmOrder);
        showAuthentication(confirmOrder);
        // Remembered for createOrder, which submits the server's accepted cart items.
        enableCartItemIds = confirmOrder.getCartItemIds();
        // For example, a total price of 59.90 is shown as "合计  ¥ 59.90" in red through
        // Html.fromHtml.
        String redTlt = " ¥ " + confirmOrder.getTotalPrice();
        redTlt = "<font color=#FF2741>合计 " + redTlt + "</font>";
        tvTotalMessage.setText(Html.fromHtml(redTlt));

        //省钱卡数据
        if (savCardId != null && !savCardId.isEmpty()) {
            llSaveMoneyCardAmount.setVisibility(View.VISIBLE);
            // The card price is appended directly to the notice, e.g. a price of 9.9 gives
            // "...开卡费9.9".
            String cardAmount = "本单结算时同时支付省钱卡开卡费" + saveCardAmount;
            tvSaveMoneyCardAmount.setText(cardAmount);

        } else {
            llSaveMoneyCardAmount.setVisibility(View.GONE);
        }

        // A gray order disables the button instead of hiding it, and the server supplies both the
        // button text and the reason.
        tvSubmitOrder.setEnabled(!confirmOrder.isGrayButton());
        tvSubmitOrder.setText(confirmOrder.getButtonWord());
        tvSubmitOrderDisable.setText(confirmOrder.getGrayReason());
        tvSubmitOrder.setVisibility(View.VISIBLE);
        tvSubmitOrderDisable.setVisibility(View.GONE);
    }

    //运费配送方式

    private void showShipping(ConfirmOrder confirmOrder) {
        // Draws the shipping-method selector, then the delivery or pickup panel for the selected
        // method. One method hides the selector and gives the panel fully rounded corners; two or
        // more get a grid with one column per method; no methods falls back to the home-delivery
        // panel.
        if (confirmOrder == null) {
            rvShippingMethod.setVisibility(View.GONE);
            return;
        }
        ConfirmOrderShipping shipping = confirmOrder.getShipping();
        if (shipping == null) {
            rvShippingMethod.setVisibility(View.GONE);
            return;
        }
        // The isShow flag is applied first, but whenever items exist the item count below decides
        // the final visibility.
        rvShippingMethod.setVisibility(shipping.isShow() ? View.VISIBLE : View.GONE);
        List<ConfirmOrderShippingItem> items = shipping.getItems();
        if (items != null && items.size() > 0) {
            if (items.size() == 1) {
                rvShippingMethod.setVisibility(View.GONE);
                flShipping.setBackgroundResource(R.drawable.bg_white_corner_10);
            } else {
                rvShippingMethod.setVisibility(View.VISIBLE);
                flShipping.setBackgroundResource(R.drawable.bg_white_corner_bottom_10);
                ShippingMethodAdapter shippingMethodAdapter = new ShippingMethodAdapter();
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, items.size());
                rvShippingMethod.setLayoutManager(layoutManager);
                rvShippingMethod.setAdapter(shippingMethodAdapter);
                shippingMethodAdapter.setNewData(items);
                // A tap on the method already selected is ignored. Otherwise the new id is
                // recorded, the pickup time is dropped because it belonged to the old method, and
                // the screen refetches so the response comes back with the new method.
                shippingMethodAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    ConfirmOrderShippingItem shippingItem = shippingMethodAdapter.getData().get(position);
                    if (shippingItem.isSelected())
                        return;
                    shippingMethodId = shippingItem.getShippingId();
                    pickUpTime = null;
                    getData();
                });
            }
            // Only this selected item decides which panel is drawn; a null result leaves both
            // panels as they were.
            ConfirmOrderShippingItem shippingItem = getSelectedShippingItem(items);
            showShipping(shippingItem);
        } else {
            rvShippingMethod.setVisibility(View.GONE);
            showHomeDelivery();
        }
    }

    /**
     * Returns the only item when there is exactly one, whatever its selected flag; otherwise the
     * first item flagged selected, or null when none is. The loop resets item after each miss, so
     * a full miss ends as null.
     */
    private ConfirmOrderShippingItem getSelectedShippingItem(List<ConfirmOrderShippingItem> shippingItems) {
        ConfirmOrderShippingItem item = null;
        if (shippingItems != null && shippingItems.size() > 0) {
            if (shippingItems.size() == 1)
                return shippingItems.get(0);
            for (int i = 0; i < shippingItems.size(); i++) {
                item = shippingItems.get(i);
                if (item.isSelected())
                    break;
                item = null;
            }
        }
        return item;
    }

    /**
     * Copies the server's selection into shippingMethodId so the next request repeats it; ids
     * other than "1" and "2" change no panel.
     */
    private void showShipping(ConfirmOrderShippingItem shippingItem) {
        if (shippingItem == null)
            return;
        shippingMethodId = shippingItem.getShippingId();
        if ("1".equals(shippingItem.getShippingId())) {//送货上门
            showHomeDelivery();
        } else if ("2".equals(shippingItem.getShippingId())) {//上门自提
            showStorePickUp();
        }
    }

    //送货上门
    private void showHomeDelivery() {
        // Hides the pickup panel and fills the address card from the response's receiver; the card
        // is hidden when the receiver section is missing or not shown.
        llPickUp.setVisibility(View.GONE);
        if (confirmOrder == null) {
            flReceiver.setVisibility(View.GONE);
            return;
        }
        ConfirmOrderReceiver receiver = confirmOrder.getReceiver();
        if (receiver == null) {
            flReceiver.setVisibility(View.GONE);
            return;
        }
        flReceiver.setVisibility(receiver.isShow() ? View.VISIBLE : View.GONE);
        if (!receiver.isShow())
            return;
        // A positive id means an address is on file; otherwise only the "no address" prompt shows,
        // and tapping it opens the address picker.
        if (receiver.getId() > 0) {
            receiverId = String.valueOf(receiver.getId());
        } else {
            receiverId = "";
            llNoAddress.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.GONE);
            return;
        }
        llNoAddress.setVisibility(View.GONE);
        llAddress.setVisibility(View.VISIBLE);
        ivAddressDefault.setVisibility(receiver.isHasDefault() ? View.VISIBLE : View.GONE);
        // A non-empty label becomes a rounded chip coloured by the receiver's backColor and
        // wordColor. Both must be strings Color.parseColor accepts, e.g. "#FF2741", or it throws
        // IllegalArgumentException.
        String label = receiver.getLabel();
        if (!TextUtils.isEmpty(label)) {
            tvAddressLabel.setVisibility(View.VISIBLE);
            String wordColor = receiver.getWordColor();
            int backColor = Color.parseColor(receiver.getBackColor());
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(backColor);
            drawable.setCornerRadius(8);
            tvAddressLabel.setText(label);
            tvAddressLabel.setTextColor(Color.parseColor(wordColor));
            tvAddressLabel.setBackground(drawable);
        } else {
            tvAddressLabel.setVisibility(View.GONE);
        }
        tvAddressArea.setText(receiver.getAreaName());
        tvReceiverAddress.setText(receiver.getAddress());
        tvReceiverName.setText(receiver.getConsignee());
        tvReceiverMobile.setText(receiver.getMobile());
    }

    //上门自提
    private void showStorePickUp() {
        // Counterpart of showHomeDelivery for store pickup: hides the address card, shows the
        // store the server marks selected (or the first one), fills the contact fields and then
        // requests pickup times for that store.
        flReceiver.setVisibility(View.GONE);
        if (confirmOrder == null) {
            llPickUp.setVisibility(View.GONE);
            return;
        }
        ConfirmOrderPickUp pickup = confirmOrder.getPickup();
        if (pickup == null) {
            llPickUp.setVisibility(View.GONE);
            return;
        }
        llPickUp.setVisibility(pickup.isShow() ? View.VISIBLE : View.GONE);
        if (!pickup.isShow())
            return;

        List<ConfirmOrderPickUpStore> pickUpStores = pickup.getSelfs();
        // The "change store" link appears only with more than one store; the store rows open the
        // picker either way.
        tvPickUpChangeStore.setVisibility(pickUpStores != null && pickUpStores.size() > 1 ? View.VISIBLE : View.GONE);
        llPickUpData.setVisibility(View.GONE);
        llNoPickUp.setVisibility(View.GONE);
        // With no stores, the "no pickup" note shows and the mobile field and date row are
        // disabled, so no time can be chosen.
        if (pickUpStores != null && pickUpStores.size() > 0) {
            llPickUpData.setVisibility(View.VISIBLE);
            etPickUpMobile.setEnabled(true);
            tvPickUpDate.setEnabled(true);
            pickUpStore = getSelectedPickUpStore(pickUpStores);
            if (pickUpStore == null && pickUpStores.size() > 0)
                pickUpStore = pickUpStores.get(0);
            if (pickUpStore != null) {
                tvPickUpStore.setText(pickUpStore.getName());
                tvPickUpDistance.setText(pickUpStore.getDistanceDesc());
                tvPickUpAddress.setText(pickUpStore.getAddress());
            }
        } else {
            llNoPickUp.setVisibility(View.VISIBLE);
            etPickUpMobile.setEnabled(false);
            tvPickUpDate.setEnabled(false);
        }

        ConfirmOrderPickUpCustomer pickUpCustomer = pickup.getShipper();
        // Typed name and mobile win over the shipper defaults; the defaults are used only when
        // nothing was typed before the refresh.
        if (pickUpCustomer != null) {
            if (!TextUtils.isEmpty(pickUpMobile)) {
                etPickUpMobile.setText(pickUpMobile);
            } else {
                etPickUpMobile.setText(pickUpCustomer.getMobile());
            }
            if (!TextUtils.isEmpty(pickUpName)) {
                etPickUpName.setText(pickUpName);
            } else {
                etPickUpName.setText(pickUpCustomer.getName());
            }
        }
        // The click handlers capture this render's pickup section, so the picker lists the stores
        // from the latest response.
        llPickUpAddress.setOnClickListener(v -> showPickUpStoreFragment(pickup));
        llPickUpStoreInfo.setOnClickListener(v -> showPickUpStoreFragment(pickup));

        // The date text is cleared and a new time request is fired for the store just chosen.
        tvPickUpDate.setText("");
        tvPickUpDate.setOnClickListener(v -> showPickUpTimeFragment(pickUpStore));//选择日期时间
        getPickUpTime();
    }

    //获取自提时间
    private void getPickUpTime() {
        // Requests pickup slots for the current store. Without a pickUpStore the id stays null and
        // the method returns, and offline it does nothing. The reply arrives in showPickUpTime.
        String merchantSelfId = null;
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            if (pickUpStore != null) {
                merchantSelfId = String.valueOf(pickUpStore.getId());
            }
            if (TextUtils.isEmpty(merchantSelfId))
                return;
            mPresenter.getPickUpTime(merchantSelfId, "", confirmOrder.getProductType());
        }
    }

    @Override
    public void showPickUpTime(PickUpTime data) {
        // Keeps the reply as pickUpTime so its dateTime is sent even if the user never opens the
        // picker. When the slot cannot be chosen (order flag false), the date row is disabled,
        // loses its arrow and shows the fixed time; otherwise it stays blank until the user picks.
        if (data == null)
            return;
        pickUpTime = data;
        isPickUpOrder = data.getOrder();
        tvPickUpDate.setEnabled(isPickUpOrder);
        if (!isPickUpOrder) {
            tvPickUpDate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvPickUpDate.setText(data.getShowDateTime());
        }
    }

    /**
     * Returns the first date flagged selected, or null for a null, empty or fully unselected list.
     */
    private PickUpTimeDate getSelectedPickUpDate(List<PickUpTimeDate> items) {
        PickUpTimeDate item = null;
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                item = items.get(i);
                if (item.isSelected())
                    break;
                item = null;
            }
        }
        return item;
    }

    /**
     * Same search as getSelectedPickUpDate, over the time slots of one date.
     */
    private PickUpTimeDateSub getSelectedPickUpTime(List<PickUpTimeDateSub> items) {
        PickUpTimeDateSub item = null;
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                item = items.get(i);
                if (item.isSelected())
                    break;
                item = null;
            }
        }
        return item;
    }

    /**
     * Same search over pickup stores; showStorePickUp falls back to the first store when this
     * returns null.
     */
    private ConfirmOrderPickUpStore getSelectedPickUpStore(List<ConfirmOrderPickUpStore> items) {
        ConfirmOrderPickUpStore item = null;
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                item = items.get(i);
                if (item.isSelected())
                    break;
                item = null;
            }
        }
        return item;
    }

    //选择自提门店
    private void showPickUpStoreFragment(ConfirmOrderPickUp pickUp) {
        // Closes a visible store sheet first so two never stack; the village flow then stops here.
        dismissPickUpStoreFragment();
        if (flag_order_village.equals(flag))
            return;//村民互助不能跳转

        if (pickUp == null)
            return;
        if (pickUp.getSelfs() != null && pickUp.getSelfs().size() > 0) {
            // The sheet opens only when stores exist. Picking a store closes it, drops the old
            // store's time and refetches, so getData sends the new store id as pickupSelfId.
            pickUpStoreFragment = PickUpStoreFragment.newInstance(pickUp);
            pickUpStoreFragment.showAllowingStateLoss(getSupportFragmentManager(), "PickUpStoreFragment");
            pickUpStoreFragment.setPickUpStoreCallback(item -> {
                dismissPickUpStoreFragment();
                pickUpTime = null;
                pickUpStore = item;
                getData();
            });
        }
    }

    /**
     * The reference is cleared only when the sheet was visible; a sheet that is not visible keeps
     * its reference and is replaced on the next open.
     */
    private void dismissPickUpStoreFragment() {
        if (pickUpStoreFragment != null && pickUpStoreFragment.isVisible()) {
            pickUpStoreFragment.dismiss();
            pickUpStoreFragment = null;
        }
    }

    //选择自提时间
    private void showPickUpTimeFragment(ConfirmOrderPickUpStore selfStore) {
        // Opens the time picker with the store, the current pickUpTime and the product type. A
        // pick updates pickUpTime and the date text locally without a refetch; the time goes out
        // with the next request or on submit.
        dismissPickUpTimeFragment();
        pickUpTimeFragment = PickUpTimeFragment.newInstance(selfStore, pickUpTime, confirmOrder.getProductType());
        pickUpTimeFragment.showAllowingStateLoss(getSupportFragmentManager(), "PickUpTimeFragment");
        pickUpTimeFragment.setChooseTimeCallback(chosenTime -> {
            pickUpTime = chosenTime;
            tvPickUpDate.setText(chosenTime.getShowDateTime());
        });
    }

    private void dismissPickUpTimeFragment() {
        if (pickUpTimeFragment != null && pickUpTimeFragment.isVisible()) {
            pickUpTimeFragment.dismiss();
            pickUpTimeFragment = null;
        }
    }


    /**
     * Latest virtual-goods section; getData and createOrder read the phone field only while it is
     * non-null and shown.
     */
    private ConfirmOrderVirtual virtual;

    //虚拟商品
    private void showVirtual(ConfirmOrder confirmOrder) {
        // Fills the phone field for virtual goods, preferring a number already typed or returned
        // from the address picker over the server's default, so a refresh does not wipe edits.
        if (confirmOrder == null) {
            llVirtual.setVisibility(View.GONE);
            return;
        }
        virtual = confirmOrder.getVirtual();
        if (virtual == null) {
            llVirtual.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(virtualMobile)) {
            etVirtualMobile.setText(virtualMobile);
        } else {
            etVirtualMobile.setText(virtual.getMobile());
        }
        llVirtual.setVisibility(virtual.isShow() ? View.VISIBLE : View.GONE);
        tvVirtualTip.setText(virtual.getTips());
    }

    //预售
    private void showPresell(ConfirmOrder confirmOrder) {
        // Rebuilds the presale pay-mode list on every render, where taps work like radio buttons.
        if (confirmOrder == null) {
            llPresell.setVisibility(View.GONE);
            return;
        }
        ConfirmOrderPresell presell = confirmOrder.getPresell();
        if (presell == null) {
            llPresell.setVisibility(View.GONE);
            return;
        }

        llPresell.setVisibility(presell.isShow() ? View.VISIBLE : View.GONE);
        List<ConfirmOrderPayModel> payModels = presell.getPayModes();
        presellAdapter = new PresellAdapter();
        rvPresell.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvPresell.setAdapter(presellAdapter);
        presellAdapter.setNewData(payModels);
        // A tap on the mode already selected is ignored. Otherwise all modes are cleared, the
        // tapped one is marked and redrawn, and getData sends its code as payModel.
        presellAdapter.setOnItemClickListener((adapter, view, position) -> {
            ConfirmOrderPayModel payModel = presellAdapter.getData().get(position);
            if (payModel.getIsSelect()) {
                return;
            }
            clearPresellSelected();
            payModel.setIsSelect(true);
            presellAdapter.getData().set(position, payModel);
            presellAdapter.notifyDataSetChanged();
            getData();
            return;
        });
    }

    /**
     * Returns null until showPresell has created the adapter, or when no mode is flagged;
     * otherwise the first selected mode. getData and goPaymentChannel both check for null.
     */
    private ConfirmOrderPayModel getSelectedPayModel() {
        if (presellAdapter == null) {
            return null;
        }
        List<ConfirmOrderPayModel> payModels = presellAdapter.getData();
        ConfirmOrderPayModel payModel = null;
        if (payModels.size() <= 0)
            return null;
        for (int i = 0; i < payModels.size(); i++) {
            payModel = payModels.get(i);
            if (payModel.getIsSelect()) {
                break;
            }
            payModel = null;
        }
        return payModel;
    }

    //清除预售支付方式选中状态
    private void clearPresellSelected() {
        // Unmarks every pay mode in place in the adapter's list; the caller then marks the new one
        // and notifies the adapter.
        if (presellAdapter == null)
            return;
        List<ConfirmOrderPayModel> payModels = presellAdapter.getData();
        if (payModels.size() <= 0)
            return;
        for (int i = 0; i < payModels.size(); i++)
            payModels.get(i).setIsSelect(false);
    }

    /**
     * With exactly one merchant the full detail block is drawn. With several, only the
     * flMerchantMore container becomes visible and no merchant fields are bound here.
     */
    private void showMerchant(ConfirmOrder confirmOrder) {
        if (confirmOrder == null) {
            flMerchant.setVisibility(View.GONE);
            return;
        }
        List<ConfirmOrderMerchant> merchants = confirmOrder.getMerchants();
        if (merchants == null || merchants.size() <= 0) {
            flMerchant.setVisibility(View.GONE);
            return;
        }
        flMerchant.setVisibility(View.VISIBLE);
        llMerchantOne.setVisibility(View.GONE);
        flMerchantMore.setVisibility(View.GONE);
        if (merchants.size() == 1) {
            singleMerchant = true;
            showOneMerchant(merchants.get(0));
        } else {
            flMerchantMore.setVisibility(View.VISIBLE);
        }
    }

    //一个商户信息
    private void showOneMerchant(ConfirmOrderMerchant merchantNew) {
        // Binds one merchant's products, invalid items, promotions, amounts, coupon, freight,
        // invoice, memo and receive time. It writes back merchantCode, couponCodeIds and
        // receiveTime, which later requests and the submit use.
        if (merchantNew == null) {
            llMerchantOne.setVisibility(View.GONE);
            return;
        }
        llMerchantOne.setVisibility(View.VISIBLE);
        // The server's merchant code replaces the launch extra, so later requests, the coupon
        // sheet and the address picker use it.
        merchantCode = merchantNew.getMerchantCode();
        tvMerchantName.setText(merchantNew.getMerchantName());
        tvChangeStore.setVisibility(merchantNew.isCanSelectStore() ? View.VISIBLE : View.GONE);

        // Store switching needs both the merchant's permission and more than one supermarket store
        // in the stored address; with one store there is nothing to switch to.
        if (merchantNew.isCanSelectStore()) {//显示切换门店
            boolean showChangeStore = getStoreSuperMarketList() != null && getStoreSuperMarketList().size() > 1;
            tvChangeStore.setVisibility(showChangeStore ? View.VISIBLE : View.GONE);
        }
        tvChangeStore.setOnClickListener(v -> showStoreChangeFragment());
        //商品信息
        MerchantProduct product = merchantNew.getProduct();
        if (product != null) {
            //多个商品图片模式
            ProductOneMore productImage = product.getProductImage();
            // Multi-image mode: tapping any thumbnail or the count text opens the full product
            // list with badges shown.
            if (productImage != null) {
                llMerchantProductMore.setVisibility(productImage.isShow() ? View.VISIBLE : View.GONE);
                MerchantProductMoreImageAdapter merchantProductMoreImageAdapter = new MerchantProductMoreImageAdapter();
                rvMerchantProduct.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                rvMerchantProduct.setAdapter(merchantProductMoreImageAdapter);
                merchantProductMoreImageAdapter.setNewData(productImage.getImages());
                merchantProductMoreImageAdapter.setOnItemClickListener((adapter, view, position) -> {
                    showMerchantProductListFragment(productImage.getPop(), true);
                });
                // The count reads e.g. "共3件" for a total of 3.
                String moreText = "共" + productImage.getTotal() + "件";
                tvMerchantProductMore.setText(moreText);
                tvMerchantProductMore.setOnClickListener(v -> showMerchantProductListFragment(productImage.getPop(), true));
            } else {
                llMerchantProductMore.setVisibility(View.GONE);
            }
            //单个商品图片模式
            ProductOne productOne = product.getProductOne();
            if (productOne != null) {
                llMerchantProductOne.setVisibility(productOne.isShow() ? View.VISIBLE : View.GONE);
                PopProduct popProduct = productOne.getItem();

                if (popProduct != null) {
                    GlideImageLoader.loadImageWithPlaceHolder(ivProduct, popProduct.getImage(), R.drawable.def_image, R.drawable.def_image);
                    tvProductName.setText(popProduct.getName());
                    tvProductSpec.setText(popProduct.getSpecificaDepict());
                    initCardLabel(llProductCards, popProduct.getProductIdCards());//显示商品标签
                    String price = "¥" + popProduct.getPrice();
                    // The decimal part is drawn at 0.8 size. For "¥12.50" the dot is at index 3,
                    // so ".50" shrinks; for "¥12" the index equals the length and the span is
                    // empty.
                    int index = price.contains(".") ? price.indexOf(".") : price.length();
                    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
                    SpannableString string = new SpannableString(price);
                    string.setSpan(sizeSpan, index, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvProductPrice.setText(string);
                    String count = "X" + popProduct.getQuantity();
                    tvProductCount.setText(count);
                }
            } else {
                llMerchantProductOne.setVisibility(View.GONE);
            }
            // The combined row hides only when both sections exist and both are switched off; if
            // either section is missing, llProduct keeps its earlier visibility.
            if (productImage != null && productOne != null) {
                if (!productImage.isShow() && !productOne.isShow()) {
                    llProduct.setVisibility(View.GONE);
                } else {
                    llProduct.setVisibility(View.VISIBLE);
                }
            }
        }
        //无效商品

        InvalidProduct invalidProduct = merchantNew.getInvalidProduct();

        // The invalid-items line is built from three server parts with only the middle one in red;
        // tapping it lists those items without badges.
        if (invalidProduct != null) {
            llInvalidProduct.setVisibility(invalidProduct.isShow() ? View.VISIBLE : View.GONE);
            String preInvalid = invalidProduct.getPreTotal();
            String midInvalid = invalidProduct.getTotal();
            String sufInvalid = invalidProduct.getSufTotal();
            String invalid = preInvalid + midInvalid + sufInvalid;
            ForegroundColorSpan spanInvalid = new ForegroundColorSpan(Color.parseColor("#FF2741"));
            SpannableString string = new SpannableString(invalid);
            // The red span covers exactly the middle part: with preTotal "有" and total "2",
            // characters 1 to 2 turn red.
            string.setSpan(spanInvalid, preInvalid.length(), preInvalid.length() + midInvalid.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvInvalidProduct.setText(string);
            llInvalidProduct.setOnClickListener(v -> showMerchantProductListFragment(invalidProduct.getPop(), false));
        } else {
            llInvalidProduct.setVisibility(View.GONE);
        }

        //优惠活动
        MerchantPromotion promotion = merchantNew.getPromotion();
        if (promotion != null) {
            boolean show = promotion.isShow();

            // Promotions are listed only when the section is shown.
            if (show) {
                rvPromotion.setVisibility(View.VISIBLE);
                MerchantPromotionAdapter merchantPromotionAdapter = new MerchantPromotionAdapter();
                rvPromotion.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                rvPromotion.setAdapter(merchantPromotionAdapter);
                merchantPromotionAdapter.setNewData(promotion.getItems());
                merchantPromotionAdapter.setOnItemClickListener((adapter, view, position) -> {
                    MerchantPromotionItem item = merchantPromotionAdapter.getData().get(position);
                    List<String> gifts = item.getGifts();
                    // A promotion opens its detail sheet only when it has at least two gifts; taps
                    // on others do nothing.
                    if (gifts == null || gifts.size() <= 1) {
                        return;
                    }
                    showPromotionFragment(item);
                });

            } else {
                rvPromotion.setVisibility(View.GONE);
            }
        } else {
            rvPromotion.setVisibility(View.GONE);
        }
        //金额信息
        List<MerchantAmount> amounts = merchantNew.getAmounts();

        // Amount lines are shown as given; the list hides when the server returns none.
        MerchantAmountAdapter merchantAmountAdapter = new MerchantAmountAdapter();
        rvAmount.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvAmount.setAdapter(merchantAmountAdapter);
        merchantAmountAdapter.setNewData(amounts);
        rvAmount.setVisibility(amounts != null && amounts.size() > 0 ? View.VISIBLE : View.GONE);

        //优惠卷
        MerchantCoupon coupon = merchantNew.getCoupon();

        // The coupon row shows whenever a coupon section exists, and the codes the server selected
        // become couponCodeIds for the next request and the submit.
        llCoupon.setVisibility(coupon == null ? View.GONE : View.VISIBLE);
        if (coupon != null) {
            String coupons = coupon.getSelectCouponCodes();
            couponCodeIds = getCouponCodeIds(coupons);
            llCoupon.setEnabled(coupon.isPop());
            tvCoupon.setText(coupon.getName());
            tvCouponDescribe.setText(coupon.getDesc());
            tvCouponDescribe.setSelected(!TextUtils.isEmpty(coupons));
            llCoupon.setOnClickListener(v -> showCouponFragment(coupon));
            // The arrow tells the state: none when the sheet cannot open, red when codes are
            // selected, black when none are. A "-" in the selected codes also adds the save-money
            // card icon.
            if (!coupon.isPop()) {//不弹层状态
                tvCouponDescribe.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (coupons != null && !coupons.isEmpty()) {
                if (coupons.contains("-")) {//有省钱卡优惠
                    tvCouponDescribe.setCompoundDrawablesWithIntrinsicBounds(drawableSqk, null, arrowRightRed, null);
                } else {//普通优惠卷
                    tvCouponDescribe.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowRightRed, null);
                }
            } else {
                tvCouponDescribe.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowRightBlack, null);
            }
        }
        //运费
        MerchantFreight freight = merchantNew.getFreight();
        if (freight != null) {
            // Freight shows the charge and the coupon saving. Neighbour sharing, when offered,
            // replaces the coupon path: the saving is hidden, the value loses its arrow and its
            // tap does nothing.
            String value = freight.getFreightAmount();
            String save = freight.getFreightCouponAmount();
            tvFreightName.setText(freight.getTitle());
            if (!freight.isShowFreightDetail()) {
                tvFreightName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                tvFreightName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableFreightMark, null);
            }

            tvHelperShare.setVisibility(freight.isShowShare() ? View.VISIBLE : View.GONE);
            tvFreightSaveValue.setText(freight.getFreightCouponAmount());

            // A coupon saving adds a description line and strikes through the saving value.
            if (save == null || save.isEmpty()) {
                tvFreightCouponDesc.setVisibility(View.GONE);
            } else {
                tvFreightSaveValue.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线
                tvFreightCouponDesc.setVisibility(View.VISIBLE);
                String saveDesc = freight.getDesc() + save;
                tvFreightCouponDesc.setText(saveDesc);
            }
            tvFreightValue.setText(freight.getFreightAmount());
            boolean freeState = "免邮".equals(value);
            if (freight.isShowShare()) {//有帮邻优惠
                tvFreightValue.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {//普通优惠卷
                tvFreightValue.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowRightGray, null);
            }
            // Tapping the freight value opens the freight coupon screen, but only when sharing is
            // not offered and the network is available.
            tvFreightValue.setOnClickListener(v -> {
                if (freight.isShowShare()) {//去帮邻优惠
                    return;
                }
                if (NetWorkUtil.isNetworkAvailable(mContext))
                    startActivity(new Intent(mContext, AssistanceFreightCouponActivity.class));
            });
            tvHelperShare.setOnClickListener(v -> {
                if (!freight.isShowShare())
                    return;
                goShareHelp();
            });
            // The freight title opens the breakdown sheet only when the server allows detail; the
            // marker icon shows that state.
            tvFreightName.setOnClickListener(v -> {
                if (freight.isShowFreightDetail())
                    showFreightFragment(freight);
            });
            if (freight.isShowShare()) {//启用帮邻优惠
                tvFreightSaveValue.setVisibility(View.GONE);
            } else {//普通优惠卷
                tvFreightSaveValue.setVisibility(View.VISIBLE);
            }
            tvFreightValue.setVisibility(View.VISIBLE);
        }
        //开发票
        Invoice invoice = merchantNew.getInvoice();
        // The invoice row shows when an invoice section exists. Its arrow is removed when the
        // merchant does not support invoices or the section cannot open, and taps are enabled only
        // when it can open.
        llInvoice.setVisibility(invoice == null ? View.GONE : View.VISIBLE);
        if (!merchantNew.isSupportInvoice()) {
            tvInvoiceDescribe.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        if (invoice != null) {
            tvInvoice.setText(invoice.getName());
            // Without server tips, a fixed text says whether invoices are supported.
            if (TextUtils.isEmpty(invoice.getTips())) {
                if (merchantNew.isSupportInvoice()) {
                    tvInvoiceDescribe.setText("支持开发票");
                } else {
                    tvInvoiceDescribe.setText("不支持开发票");
                }
            } else {
                tvInvoiceDescribe.setText(invoice.getTips());
            }
            if (!invoice.isPop()) {//不弹层状态
                tvInvoiceDescribe.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            llInvoice.setEnabled(invoice.isPop());
            llInvoice.setOnClickListener(v -> goInvoice(invoice));
        }
        //备注过滤表情字符
        String memo = merchantNew.getMemo();
        // The emoji filter is set on every render, replacing any filters set before.
        InputFilter[] filters = {new EmojiFilter()};
        etMemo.setFilters(filters);
        // A server memo is restored with the cursor at its end; an empty memo leaves whatever the
        // user typed.
        if (!TextUtils.isEmpty(memo)) {
            etMemo.setText(memo);
            etMemo.setSelection(memo.length());
        }
        //收货时间
        receiveTime = merchantNew.getReceiveTime();

        // When the time cannot be chosen, the arrow is dropped and right padding keeps the text
        // off the edge; the click still reaches the picker only if the row is enabled.
        if (receiveTime != null) {
            llReceiverTime.setVisibility(receiveTime.isShow() ? View.VISIBLE : View.GONE);
            if (receiveTime.isShow()) {
                tvReceiverTime.setText(receiveTime.getName());
                tvReceiverTimeDescribe.setText(receiveTime.getShowDateTime());
                llReceiverTime.setEnabled(receiveTime.getOrder());
                if (!receiveTime.getOrder()) {//不可下单
                    tvReceiverTimeDescribe.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvReceiverTimeDescribe.setPadding(0, 0,
                            mContext.getResources().getDimensionPixelSize(R.dimen.space_size_5), 0);
                }
                llReceiverTime.setOnClickListener(v -> showReceiveTimeFragment(receiveTime));
            }
        } else {
            llReceiverTime.setVisibility(View.GONE);
        }
        // Writes the same total as showConfirmOrder, here prefixed "合计: " and coloured through
        // Html.fromHtml.
        String totalPrice = " ¥ " + confirmOrder.getTotalPrice();
        totalPrice = "合计: <font color=#FF2741 size='36px'>" + totalPrice + "</font>";
        tvTotalAmount.setText(Html.fromHtml(totalPrice));
    }

    /**
     * Splits the server's comma-separated codes into a mutable list: "a,b" becomes [a, b], and
     * null or empty input gives null, meaning no explicit codes.
     */
    private List<String> getCouponCodeIds(String coupons) {
        if (TextUtils.isEmpty(coupons))
            return null;
        String[] strings = coupons.split(",");
        return new ArrayList<>(Arrays.asList(strings));
    }

    //加载商品的标签
    private void initCardLabel(LinearLayout llProductCards, List<ProductIdCard> productIdCards) {
        // Old labels are removed first so a refresh does not duplicate them; a null or empty list
        // leaves the row empty.
        llProductCards.removeAllViews();
        if (productIdCards == null || productIdCards.size() == 0) {
            return;
        }
        for (int i = 0; i < productIdCards.size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setText(productIdCards.get(i).getName());
            textView.setTextSize(10f);
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
            // The server sends the label colour without "#", e.g. "FF2741", and the prefix is
            // added before parsing.
            textView.setBackgroundColor(Color.parseColor("#" + productIdCards.get(i).getColor()));
            textView.setPadding(10, 0, 10, 0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            layoutParams.rightMargin = 8;
            textView.setLayoutParams(layoutParams);
            llProductCards.addView(textView);
        }
    }

    //查看商品列表
    private void showMerchantProductListFragment(PopProductItem pop, boolean isShowBadge) {
        // isShowBadge is true for the valid-product list and false for the invalid one.
        dismissProductListFragment();
        productListFragment = MerchantProductListFragment.newInstance(pop, isShowBadge);
        productListFragment.showAllowingStateLoss(getSupportFragmentManager(), "MerchantProductListFragment");
    }

    private void dismissProductListFragment() {
        if (productListFragment != null && productListFragment.isVisible()) {
            productListFragment.dismiss();
            productListFragment = null;
        }
    }

    //查看优惠活动
    public void showPromotionFragment(MerchantPromotionItem item) {
        // This sheet is not tracked in a field, so it is not dismissed before another one opens.
        MerchantPromotionFragment.newInstance(item)
                .showAllowingStateLoss(getSupportFragmentManager(), "MerchantPromotionFragment");
    }

    //选择优惠卷
    private void showCouponFragment(MerchantCoupon coupon) {
        // Opens the coupon sheet with the order type, merchant, cart items, current codes and card
        // id. A pick closes it, stores the codes, turns off the server's default selection and
        // refetches.
        dismissCouponFragment();
        couponFragment = CouponFragment.newInstance(confirmOrderType, merchantCode, cartItemIds, coupon.getSelectCouponCodes(), "", isCheckAllIds, savCardId);
        couponFragment.show(getSupportFragmentManager(), "CouponFragment");
        couponFragment.setChooseCouponCallback(coupons -> {
            dismissCouponFragment();
            couponCodeIds = coupons;
            defaultSelectCoupon = false;
            getData(); //刷新数据
        });
    }

    private void dismissCouponFragment() {
        if (couponFragment != null && couponFragment.isVisible()) {
            couponFragment.dismiss();
            couponFragment = null;
        }
    }

    //去运费帮邻
    private void goShareHelp() {
        // Opens a fixed mini program page through the shared WxUtil instance.
        WxUtil.wxUtil.openMiniProgram("/postage/pages/PostageDefault/PostageDefault");
    }

    //查看运费费用信息
    private void showFreightFragment(MerchantFreight freight) {
        // Replaces any earlier freight sheet with one showing this merchant's freight details.
        dismissFreightFragment();
        freightFragment = FreightFragment.newInstance(freight);
        freightFragment.showAllowingStateLoss(getSupportFragmentManager(), "ConfirmOrderActivity");
    }

    private void dismissFreightFragment() {
        // Unlike the other dismiss helpers, this one dismisses whenever a reference exists,
        // visible or not.
        if (freightFragment != null) {
            freightFragment.dismiss();
            freightFragment = null;
        }
    }


    //开发票介绍页面
    private void goInvoice(Invoice invoice) {
        // Passes the server's invoice options and the current paramInvoice; the returned choice is
        // applied in onActivityResult under request_code_invoice.
        Intent intentInvoice = new Intent(mContext, ConfirmOrderInvoiceActivity.class);
        intentInvoice.putExtra("invoice", invoice);
        intentInvoice.putExtra("paramInvoice", paramInvoice);
        startActivityForResult(intentInvoice, request_code_invoice);
    }

    //选择收货时间
    public void showReceiveTimeFragment(MerchantReceiveTime receiveTimes) {
        // A pick updates receiveTime and the row text locally; the new time is sent with the next
        // request or on submit.
        dismissReceiveTimeFragment();
        receiveTimeFragment = ReceiveTimeFragment.newInstance(receiveTimes);
        receiveTimeFragment.show(getSupportFragmentManager(), "ReceiveTimeFragment");
        receiveTimeFragment.setChooseTimeCallback(times -> {
            receiveTime = times;
            tvReceiverTime.setText(receiveTime.getName());
            tvReceiverTimeDescribe.setText(receiveTime.getShowDateTime());
        });
    }

    private void dismissReceiveTimeFragment() {
        if (receiveTimeFragment != null && receiveTimeFragment.isVisible()) {
            receiveTimeFragment.dismiss();
            receiveTimeFragment = null;
        }
    }

    //当前省钱卡产品
    private SaveMoneyCard.SaveMoneyCardProduct currentProduct = null;

    private void showSaveMoneyCard(ConfirmOrder confirmOrder) {
        // Draws the save-money card offer: the product the server marks checked (or the first)
        // becomes currentProduct, and saveCardAmount follows its check flag. While no card is
        // being bought a tap only previews a product; once savCardId is set a tap switches the
        // card and refetches.
        SaveMoneyCard savCards = confirmOrder.getSavCards();
        if (savCards == null) {
            llSaveMoneyCard.setVisibility(View.GONE);
            return;
        }
        if (!savCards.getShowSavCard()) {
            llSaveMoneyCard.setVisibility(View.GONE);
            return;
        }
        llSaveMoneyCard.setVisibility(savCards.getShowSavCard() ? View.VISIBLE : View.GONE);
        tvSaveMoneyCardTitle.setText(savCards.getSavCardTitle());
        List<SaveMoneyCard.SaveMoneyCardProduct> savProducts = savCards.getSavCardProduct();

        SaveMoneyCard.SaveMoneyCardProduct currentSavProduct = getSaveMoneyCardProduct(savProducts);
        SaveMoneyProductAdapter saveMoneyProductAdapter = new SaveMoneyProductAdapter();
        // One grid column per card product.
        int columns = savProducts.size();
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, columns);
        rvSaveMoneyCardProduct.setLayoutManager(layoutManager);
        rvSaveMoneyCardProduct.setAdapter(saveMoneyProductAdapter);
        saveMoneyProductAdapter.setNewData(savProducts);
        // The selected product also fills the description and the choice button through
        // setSaveMoneyCardDesc.
        if (currentSavProduct != null) {
            int position = savProducts.indexOf(currentSavProduct);
            saveMoneyProductAdapter.setSelectedPosition(position);
            currentProduct = currentSavProduct;
            saveCardAmount = currentProduct.getPrice();
            setSaveMoneyCardDesc(currentProduct);
        }
        // The amount is kept only when the server reports the product checked; otherwise the
        // notice in showConfirmOrder gets an empty price.
        if (currentProduct != null) {
            if (currentProduct.getCheck()) {
                saveCardAmount = currentProduct.getPrice();
            } else {
                saveCardAmount = "";
            }
        } else {
            saveCardAmount = "";
        }

        saveMoneyProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Live mode switches the bought card, resets coupons to the server default and
                // refetches; preview mode only redraws the description and highlight.
                currentProduct = saveMoneyProductAdapter.getItem(position);
                if (savCardId != null && !savCardId.isEmpty()) {
                    savCardId = String.valueOf(currentProduct.getId());
                    //刷新优惠卷
                    defaultSelectCoupon = true;
                    couponCodeIds = null;
                    getData();
                } else {
                    setSaveMoneyCardDesc(currentProduct);
                    saveMoneyProductAdapter.setSelectedPosition(position);
                }
            }
        });

        tvSaveMoneyChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultSelectCoupon = true;
                couponCodeIds = null;
                // Toggles against the server's check flag: a checked product is dropped (id and
                // amount cleared); an unchecked one is added with its id and price. Either way
                // coupons return to the server default before the refetch.
                if (currentProduct.getCheck()) {
                    savCardId = "";
                    saveCardAmount = "";
                } else {
                    savCardId = String.valueOf(currentProduct.getId());
                    saveCardAmount = currentProduct.getPrice();
                }
                getData();
            }
        });

        // Opens the card details only when online; saveMoneyAction checks login and the network
        // again.
        tvSaveMoneyCouponDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetWorkUtil.isNetworkAvailable(mContext)) {
                    saveMoneyAction();
                }
            }
        });
    }

    private void saveMoneyAction() {
        // Needs a logged-in member and network before opening the save-money card index.
        if (!CoreApplication.isLogin(mContext)) {
            return;
        }
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intent = new Intent(mContext, SaveMoneyIndexActivity.class);
            startActivity(intent);
        }
    }

    //获取默认的省钱卡产品
    private SaveMoneyCard.SaveMoneyCardProduct getSaveMoneyCardProduct(List<SaveMoneyCard.SaveMoneyCardProduct> savProducts) {
        // Returns the first product flagged checked, else the first product, or null for a null or
        // empty list. For example [A, B(checked)] gives B and [A, B] gives A.
        SaveMoneyCard.SaveMoneyCardProduct savProduct = null;
        if (savProducts == null || savProducts.size() <= 0)
            return null;
        for (int i = 0; i < savProducts.size(); i++) {
            if (savProducts.get(i).getCheck()) {
                savProduct = savProducts.get(i);
                break;
            }
        }
        if (savProduct == null)
            savProduct = savProducts.get(0);
        return savProduct;
    }

    private void setSaveMoneyCardDesc(SaveMoneyCard.SaveMoneyCardProduct item) {
        // The price is shown on the choice button, whose selected look follows the product's check
        // flag.
        tvSaveMoneyCoupon.setText(item.getDesc());
        tvSaveMoneyChoice.setText(item.getPrice());
        tvSaveMoneyChoice.setSelected(item.getCheck());
        setSavedMoneyValue(item);
    }

    private void setSavedMoneyValue(SaveMoneyCard.SaveMoneyCardProduct savProduct) {
        // Joins the cost names into one line and splits colours at cumulative name lengths. Names
        // of lengths 3, 4 and 2 give positions 3, 7 and 9, so the spans are 0–3, 3–7 and 7–9. A
        // blank line makes the view invisible but keeps its space.
        List<SaveMoneyCard.Cost> cost = savProduct.getCosts();
        if (cost != null && cost.size() > 0) {
            SparseBooleanArray array = new SparseBooleanArray();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < cost.size(); i++) {
                SaveMoneyCard.Cost item = cost.get(i);
                array.append(i, item.getRed());
                builder.append(item.getName());
            }
            String msg = builder.toString();
            if (!TextUtils.isEmpty(msg)) {
                List<Integer> positions = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    String word = cost.get(i).getName();
                    // Each position is the previous end plus this name's length, so positions mark
                    // where each name ends in the joined line.
                    int total = i == 0 ? 0 : positions.get(i - 1);
                    total += word.length();
                    positions.add(total);
                }
                setDescText(tvSaveMoneyValue, msg, positions,
                        mContext.getResources().getColor(R.color.save_money_font),
                        mContext.getResources().getColor(R.color.base_font_red));
            } else {
                tvSaveMoneyValue.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void setDescText(TextView tv, String msg, List<Integer> positions, Integer... colors) {
        // Colours cycle through the given list by segment index; with two colours, segments 0 and
        // 2 get the first and segment 1 the second.
        SpannableStringBuilder builder = new SpannableStringBuilder(msg);
        for (int i = 0; i < positions.size(); i++) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(colors[i % colors.length]);
            if (i == 0) {
                builder.setSpan(colorSpan, 0, positions.get(i), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.setSpan(colorSpan, positions.get(i - 1), positions.get(i), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tv.setText(builder);
    }

    //积分
    private void showPoint(ConfirmOrder confirmOrder) {
        // Points line: firstDesc, two spaces, then secondDesc in red. The checkbox follows the
        // server, and a tap asks for the opposite state unless the option is gray.
        if (confirmOrder == null) {
            llPoint.setVisibility(View.GONE);
            return;
        }
        ConfirmOrderPoint point = confirmOrder.getPoint();
        if (point == null) {
            llPoint.setVisibility(View.GONE);
            return;
        }
        llPoint.setVisibility(View.VISIBLE);
        payPoint = point.getPayPoint();
        // Example: "可用100积分" and "抵1元" give "可用100积分  抵1元", with red starting at index 9, just
        // after the two spaces.
        String firstTitle = point.getFirstDesc() + "  ";
        String msg = firstTitle + point.getSecondDesc();
        if (!TextUtils.isEmpty(msg)) {
            SpannableString spannableString = new SpannableString(msg);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.base_font_red));
            spannableString.setSpan(colorSpan, firstTitle.length(), msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPoint.setText(spannableString);
        }
        cbPoint.setChecked(point.isCheck());
        llPoint.setOnClickListener(v -> {
            if (point.isGray())
                return;
            // The new value is derived from the server's last state, not the checkbox, so repeated
            // taps before the reply send the same request.
            pointPay = !point.isCheck();
            getData();
        });
    }

    //返利
    private void showRebateActivity(ConfirmOrder confirmOrder) {
        // A new adapter and layout manager are set on each render, and the list shows only when
        // rebate activities exist.
        if (confirmOrder == null) {
            rvRebateActive.setVisibility(View.GONE);
            return;
        }
        RebateActiveAdapter rebateActiveAdapter = new RebateActiveAdapter();
        rvRebateActive.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvRebateActive.addItemDecoration(new MyItemDecoration(mContext,
                0, R.drawable.divider_10_transparent_vertical));

        List<RebateActive> activities = confirmOrder.getRebateActives();
        if (activities != null && activities.size() > 0) {
            rvRebateActive.setVisibility(View.VISIBLE);
            rvRebateActive.setAdapter(rebateActiveAdapter);
            rebateActiveAdapter.setNewData(activities);
        } else {
            rvRebateActive.setVisibility(View.GONE);
        }
    }

    //实名认证
    private void showAuthentication(ConfirmOrder confirmOrder) {
        // Shows the verified name and the ID number as formatted by StringUtil.encryptionIdNo, or
        // the "go verify" prompt when the member is not verified.
        if (confirmOrder == null) {
            flAuthentication.setVisibility(View.GONE);
            return;
        }
        autonym = confirmOrder.getMemberAutonym();
        if (autonym == null) {
            flAuthentication.setVisibility(View.GONE);
            return;
        }
        flAuthentication.setVisibility(autonym.isShow() ? View.VISIBLE : View.GONE);
        if (autonym.isReal()) {
            llAuthentication.setVisibility(View.VISIBLE);
            llNoAuthentication.setVisibility(View.GONE);
            tvAuthenticationName.setText(autonym.getRealName());
            tvAuthenticationId.setText(StringUtil.encryptionIdNo(autonym.getIdNo()));
        } else {
            llAuthentication.setVisibility(View.GONE);
            llNoAuthentication.setVisibility(View.VISIBLE);
        }
    }

    //=====================================切换门店=============================================================

    private void showStoreChangeFragment() {
        // Opens the store switcher. A pick saves the warehouse, marks that store selected in the
        // stored address, broadcasts the change, clears the pickup store and time, and refetches.
        dismissChangeFragment();

        storeFragment = StoreFragment.newInstance(CoreApplication.getMid());
        storeFragment.setListener((storeItem, warehouse) -> {
            mSharedPreferencesUtil.put("warehouse", warehouse);
            ChooseAddress address = SharedPreferencesUtil.getChooseAddress(mContext);
            if (address != null) {
                address.setStoreSuperMarket(storeItem);
                StoreItem store = address.getStoreItem();
                if (store != null) {
                    List<StoreSuperMarket> marketStores = store.getSupermarketStores();
                    clearSelectedStatus(marketStores);
                    // If no stored store matches the picked code, position stays 0 and the first
                    // entry is replaced by the picked store.
                    int position = 0;
                    for (int i = 0; i < marketStores.size(); i++) {
                        if (marketStores.get(i).getStoreCode().equals(storeItem.getStoreCode())) {
                            position = i;
                            break;
                        }
                    }
                    storeItem.setSelected(true);
                    marketStores.set(position, storeItem);
                    store.setSupermarketStores(marketStores);
                }
                // The updated address is written back to preferences before the broadcast so that
                // listeners read the new store.
                mSharedPreferencesUtil.putChooseAddress(mContext, address);
                sendBroadCast();
            }
            dismissChangeFragment();
            pickUpStore = null;
            pickUpTime = null;
            getData();
        });
        storeFragment.show(getSupportFragmentManager(), "CartStoreFragment");
    }

    /**
     * Returns the supermarket list from the stored address, or null when there is no address or no
     * store item.
     */
    private List<StoreSuperMarket> getStoreSuperMarketList() {
        StoreItem storeItem;
        ChooseAddress address = SharedPreferencesUtil.getChooseAddress(mContext);
        if (address != null) {
            storeItem = address.getStoreItem();
            if (storeItem != null)
                return storeItem.getSupermarketStores();
        }
        return null;
    }

    private void dismissChangeFragment() {
        if (storeFragment != null && storeFragment.isVisible()) {
            storeFragment.dismiss();
            storeFragment = null;
        }
    }

    /**
     * Clears the selected flag on every store so that only the picked one is selected afterwards.
     */
    private void clearSelectedStatus(List<StoreSuperMarket> marketStores) {
        if (marketStores != null && marketStores.size() > 0) {
            for (int i = 0; i < marketStores.size(); i++) {
                marketStores.get(i).setSelected(false);
            }
        }
    }

    //=================================去认证================================================

    public void certificate() {
        // After verification, the "addAutonymSuccess" message in notifyAllActivity triggers a
        // refresh.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            startActivity(new Intent(mContext, AutonymActivity.class));
        }
    }

    //创建订单
    private void createOrder() {
        // Builds the order from the current fields and stops with a toast at the first bad input:
        // pickup name, pickup phone, virtual phone, then identity verification. It sends only when
        // online, and the reply arrives in showCreateOrderResult.
        CreateOrderParam orderParam = new CreateOrderParam();
        orderParam.setMemberId(CoreApplication.getSyMemberId());
        orderParam.setWarehouse(CoreApplication.getMid());
        orderParam.setTerminal(1);
        // Points are spent only when the box is checked; otherwise "0" is sent.
        if (cbPoint.isChecked()) {//积分使用状态
            orderParam.setPoint(String.valueOf(payPoint));
        } else {
            orderParam.setPoint("0");
        }
        if ("1".equals(shippingMethodId)) {//送货上门
            orderParam.setReceiverId(receiverId);
            if (receiveTime != null)
                orderParam.setShippingTime(receiveTime.getDateTime());
        } else if ("2".equals(shippingMethodId)) {//自提
            String contacts = etPickUpName.getText().toString();
            String pickupPhone = etPickUpMobile.getText().toString();
            if (TextUtils.isEmpty(contacts)) {
                MyUtil.showToast("请您输入自提人的姓名!");
                return;
            }
            if (TextUtils.isEmpty(pickupPhone)) {
                MyUtil.showToast("请您输入自提的手机号码!");
                return;
            }
            // A phone must be 11 characters starting with "1": "13800000000" passes, while
            // "0138000000" or a 10-digit number fails. Only length and the first character are
            // checked.
            if (!(pickupPhone.length() == 11 && pickupPhone.startsWith("1"))) {
                MyUtil.showToast("请您输入正确自提的手机号码!");
                return;
            }
            orderParam.setContacts(contacts);
            orderParam.setMobile(pickupPhone);
            //订单自提点
            if (pickUpStore != null) {
                // The store id is refreshed from the current pickUpStore just before submit.
                pickupSelfId = String.valueOf(pickUpStore.getId());
                orderParam.setMerchantSelfId(pickupSelfId);
            }
            if (pickUpTime != null)
                orderParam.setShippingTime(pickUpTime.getDateTime());
        }
        // A shown virtual-goods section checks its own phone field and overwrites any pickup
        // mobile set above.
        if (virtual != null && virtual.isShow()) {
            String mobilePhone = etVirtualMobile.getText().toString();
            if (TextUtils.isEmpty(mobilePhone)) {
                MyUtil.showToast("请您输入手机号码!");
                return;
            }
            if (!(mobilePhone.length() == 11 && mobilePhone.startsWith("1"))) {
                MyUtil.showToast("请您输入正确手机号码!");
                return;
            }
            orderParam.setMobile(mobilePhone);

        }

        // The pay model and payment method are fixed to "1" here; the presale choice is passed to
        // the payment screen instead.
        orderParam.setGrouponId(groupId);
        orderParam.setPayModel("1");
        List<CreateOrderMerchantParam> orderMerchantParams = new ArrayList<>();
        CreateOrderMerchantParam orderMerchantParam = new CreateOrderMerchantParam();

        orderMerchantParam.setMerchantCode(merchantCode);
        orderMerchantParam.setMemo(etMemo.getText().toString());
        orderMerchantParam.setCouponCodeIds(couponCodeIds);
        orderMerchantParam.setDefaultSelectCoupon(defaultSelectCoupon);
        if (savCardId != null && !savCardId.isEmpty()) {
            orderMerchantParam.setSavCardId(savCardId);
        }

        orderMerchantParam.setShippingMethodId(shippingMethodId);
        orderMerchantParam.setPaymentMethodId("1");
        orderMerchantParam.setInvoice(paramInvoice);
        orderMerchantParams.add(orderMerchantParam);
        orderParam.setMerchantParams(orderMerchantParams);
        String idNumberValidateResult = "您还未实名认证,请您先做身份信息认证!";
        // The verification check runs after the params are built, but still before anything is
        // sent.
        if (autonym != null && autonym.isShow() && !autonym.isReal()) {
            MyUtil.showToast(idNumberValidateResult);
            return;
        }
        // Submits the cart items the server accepted in the last response.
        orderParam.setCartItemIds(enableCartItemIds);
        if (savCardId != null && !savCardId.isEmpty()) {
            orderParam.setSavCardProductId(savCardId);
        }
        orderParam.setOrderConfirmBuildTrade(confirmOrderType);
        String data = FastJsonUtil.toJSONString(orderParam);
        if (NetWorkUtil.isNetworkAvailable(mContext))
            mPresenter.createOrder(data);

    }

    @Override
    public void isSubmitIng() {
        // Blocks a second tap while the create request is in flight; submitCompleted,
        // submitFailed, showCreateOrderResult and onStop make it clickable again.
        tvSubmitOrder.setClickable(false);
    }

    @Override
    public void submitCompleted() {
        MyUtil.clearLoadDialog();
        tvSubmitOrder.setClickable(true);
    }

    @Override
    public void submitFailed() {
        MyUtil.clearLoadDialog();
        tvSubmitOrder.setClickable(true);
    }

    @Override
    public void showCreateOrderResult(CreateOrderResult data) {
        // Marks that an order was created. Cash-on-delivery-only results stop here without
        // navigation; otherwise a payable order goes to payment and the rest to order detail.
        CoreApplication.isCreateOrder = true;
        tvSubmitOrder.setClickable(true);
        if (data.isOnlyCashDelivery())
            return;
        if (data.isPay()) {
            goPaymentChannel(data);
        } else {
            goOrderDetail(data.getOrderIds());
        }
    }

    /**
     * 发送下单成功通知
     */
    private void sendSuccessBroadCast() {
        // Tells registered listeners that an order succeeded, before this screen moves on.
        ListenerManager.getInstance().sendBroadCast("OrderSuccess");
    }

    private void goPaymentChannel(CreateOrderResult result) {
        // Passes the cash flag, the order ids and a "common" list type. For presale orders the
        // chosen pay mode code, or "1" when none is selected, is added too.
        Intent intentPayment = new Intent(this, PaymentChannelActivity.class);
        intentPayment.putExtra("isOnlyCashDelivery", result.isOnlyCashDelivery());
        intentPayment.putExtra("orderId", result.getOrderIds());
        intentPayment.putExtra("order_list_type", "common");

        if (CONFIRM_ORDER_TYPE_PRESELL.equals(confirmOrderType)) {
            if (getSelectedPayModel() != null) {
                intentPayment.putExtra("payModel", "" + getSelectedPayModel().getCode());
            } else {
                intentPayment.putExtra("payModel", "1");
            }
        }

        // The broadcast is sent before starting the payment screen and finishing this one.
        sendSuccessBroadCast();
        startActivity(intentPayment);
        this.finish();
    }

    private void goOrderDetail(String ids) {
        // Offline nothing happens, so the screen stays open after a successful order.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            Intent intentOrderDetail = new Intent(mContext, OrderDetailActivity.class);    //去订单详情
            intentOrderDetail.putExtra("order_list_type", "common");
            intentOrderDetail.putExtra("order_status", "all");
            intentOrderDetail.putExtra("orderId", ids);
            sendSuccessBroadCast();
            startActivity(intentOrderDetail);
            this.finish();
        }
    }
    //=============================================================================跳转===========================================

    //选择收货地址
    private void setAddress() {
        // Opens the address manager for a result, passing the current receiver (when set), the
        // takeout flag, the merchant and the order type.
        Intent intent = new Intent(mContext, ManageMyAddressActivity.class);
        intent.putExtra("flag", 60004);
        if (!TextUtils.isEmpty(receiverId)) {
            intent.putExtra("receiverId", receiverId);
        }
        intent.putExtra("isWm", isTakeOut);
        intent.putExtra("merchantCode", merchantCode);
        intent.putExtra("orderConfirmTrade", confirmOrderType);
        startActivityForResult(intent, request_code_choose_address);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns are handled. An address return refetches and broadcasts only when
        // the receiver changed; an invoice return either takes the new invoice or turns the
        // current one off, and always refetches.
        if (resultCode == RESULT_OK) {
            if (requestCode == request_code_choose_address && data != null) {
                boolean changeReceiver = data.getBooleanExtra("isChangeReceiver", false);
                String mobile = data.getStringExtra("mobile");
                // A mobile returned with the address fills the virtual phone only if the user has
                // not typed one.
                if (TextUtils.isEmpty(virtualMobile)) {
                    virtualMobile = mobile;
                }
                // The shared CartFragment flag records whether the receiver changed.
                CartFragment.changeAddress = changeReceiver;
                if (changeReceiver) {
                    getData();
                    sendBroadCast();
                }
            }
            if (requestCode == request_code_invoice && data != null) {
                ConfirmOrderMerchantParamInvoice  paramInvoice_output  = (ConfirmOrderMerchantParamInvoice) data.getSerializableExtra("paramInvoice");
                if (paramInvoice_output != null) {
                    paramInvoice = paramInvoice_output;
                } else {
                    paramInvoice.setUseInvoice(false);
                }
                getData();
            }
        }
    }

    @Override
    public void notifyAllActivity(String message) {
        // Verification success and payment success both refetch the confirmation.
        super.notifyAllActivity(message);
        if ("addAutonymSuccess".equals(message)) {//认证成功
            getData();
        }   //刷新数据
        if ("paySuccess".equals(message)) {//支付成功
            getData();
        }   //刷新数据
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Re-enables submit when leaving the screen, so the button is not stuck unclickable if no
        // submit callback arrives.
        tvSubmitOrder.setClickable(true);
    }

    public void sendBroadCast() {
        // Broadcasts "OrderChangeStore" after a store or address change.
        ListenerManager.getInstance().sendBroadCast("OrderChangeStore");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public boolean isCheckAllIds() {
        return isCheckAllIds;
    }

    @OnClick({R.id.iv_back, R.id.ll_address, R.id.tv_submit_order, R.id.ll_no_address, R.id.ll_no_authentication})
    void onClick(View view) {
        // The back arrow asks for confirmation, both address rows open the picker, the
        // verification prompt opens verification, and submit runs createOrder.
        switch (view.getId()) {
            case R.id.iv_back:
                showDialogExitHint();
                break;
            case R.id.ll_address://选择收货地址
            case R.id.ll_no_address:
                setAddress();
                break;
            case R.id.ll_no_authentication:
                certificate();
                break;
            case R.id.tv_submit_order:
                createOrder();
                break;
        }
    }

    private void showDialogExitHint() {
        // Exit confirmation that cannot be dismissed by touching outside; only the positive button
        // finishes the activity.
        SyCommonDialog.Builder dialog = new SyCommonDialog.Builder(mContext);
        dialog.setContent("便宜不等人,请三思而行~");
        dialog.setNegativeButton("我再想想", (d, which) -> d.dismiss());
        dialog.setPositiveButton("去意已决", (d, which) -> {
            d.dismiss();
            finish();
        });
        Dialog newDialog = dialog.create();
        newDialog.setCanceledOnTouchOutside(false);
        newDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key shows the exit dialog and returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialogExitHint();
        }
        return false;
    }

    @Override
    public void showLoading() {
        // First load shows the full-page loader, later loads show a dialog; the points row is
        // disabled meanwhile so it cannot fire another request.
        if (!layoutProgress.isContent()) {
            //页面加载
            layoutProgress.showLoading();
            if (layoutProgress.getVisibility() == View.INVISIBLE)
                layoutProgress.setVisibility(View.VISIBLE);
        } else {
            //按钮加载
            MyUtil.showLoadDialog(mContext);
        }
        llPoint.setEnabled(false);
    }

    @Override
    public void showContent() {
        // Clears both loading forms and re-enables the points row.
        if (!layoutProgress.isContent())
            layoutProgress.showContent();
        MyUtil.clearLoadDialog();
        llPoint.setEnabled(true);
    }

    @Override
    public void showError(String message) {

        // Shows the error page with a retry that refetches when online, and re-enables the points
        // row.
        layoutProgress.showError(v -> {
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                getData();
            }
        });
        MyUtil.clearLoadDialog();
        llPoint.setEnabled(true);
    }
}
