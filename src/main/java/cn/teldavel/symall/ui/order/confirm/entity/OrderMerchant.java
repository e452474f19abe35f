/*
 * Holds one merchant's share of the order-confirmation data as a plain mutable bean: who the
 * merchant is, payment and shipping choices, delivery time, coupon, promotions, valid and invalid
 * product lists, and the flags and text for a greyed-out pay button. Each field is written and
 * read only through its own setter and getter, with no checks, defaults or derived values, so
 * whoever fills the object decides what each field holds. The class implements Serializable, so an
 * instance can go through Java serialization along with the objects it refers to. List setters
 * store the caller's reference, so later changes to that list are seen through the getter.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantCoupon;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantPromotionItem;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantReceiveTime;

import java.io.Serializable;
import java.util.List;

/**
 * 订单中的商家信息
 */
public class OrderMerchant implements Serializable {

    private String merchantCode;//商家Id
    private String merchantName;//商家名字
    private String merchantType;//商家类型

    private String invoiceDesc;//商家的发票描述
    private boolean isSupportPoint;//商家订单是否支持积分抵现
    private List<Cost> costs;
    private PaymentMethod paymentMethod;//当前商家订单的支付方式
    private ShippingMethod shippingMethod;//当前商家订单的配送方式
    private List<MerchantPromotionItem> promotions;//当前订单的优惠活动
    private MerchantReceiveTime receiveTime; //【送达时间】
    /**
     * The total is kept as a String with no arithmetic done here, so its format and any sum come
     * from the code that sets it rather than from the products or costs held alongside it.
     */
    private String merchantOrderAmount;//当前商家订单的总金额

    private List<ConfirmOrderProduct> products;//当前订单中商品信息

    /**
     * Kept apart from products; nothing in this class moves an item from one list to the other, so
     * the caller decides which list each product lands in.
     */
    private List<ConfirmOrderProduct> invalidProducts;//当前订单中购物车失效商品
    private MerchantCoupon coupon;//可使用的优惠券
    private String memo;//当前商家的备注信息 【给商家留言】
    /**
     * Like every primitive boolean here, this reads false until its setter is called, while object
     * fields read null.
     */
    private boolean isSupportInvoice;//是否支持开发票
    /**
     * isGrayButton and grayReason are set independently, so nothing here makes sure a reason
     * exists when the button is greyed.
     */
    private boolean isGrayButton;//是否灰显 支付按钮提交提示
    private String grayReason;//灰色提示信息描述
    //是否可以选择门店
    private boolean isCanSelectStore;
    //商家是否默认选择优惠券
    private boolean defaultSelectCoupon;


    public String getMerchantCode() {
        return merchantCode;
    }
    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }
    public String getMerchantName() {
        return merchantName;
    }
    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
    public String getMerchantType() {
        return merchantType;
    }
    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }
    public String getInvoiceDesc() {
        return invoiceDesc;
    }
    public void setInvoiceDesc(String invoiceDesc) {
        this.invoiceDesc = invoiceDesc;
    }
    public boolean isSupportPoint() {
        return isSupportPoint;
    }
    public void setSupportPoint(boolean isSupportPoint) {
        this.isSupportPoint = isSupportPoint;
    }
    public List<Cost> getCosts() {
        return costs;
    }
    public void setCosts(List<Cost> costs) {
        this.costs = costs;
    }
    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
    public ShippingMethod getShippingMethod() {
        return shippingMethod;
    }
    public void setShippingMethod(ShippingMethod shippingMethod) {
        this.shippingMethod = shippingMethod;
    }
    public List<MerchantPromotionItem> getPromotions() {
        return promotions;
    }
    public void setPromotions(List<MerchantPromotionItem> promotions) {
        this.promotions = promotions;
    }
    public MerchantReceiveTime getReceiveTime() {
        return receiveTime;
    }
    public void setReceiveTime(MerchantReceiveTime receiveTime) {
        this.receiveTime = receiveTime;
    }
    public String getMerchantOrderAmount() {
        return merchantOrderAmount;
    }
    public void setMerchantOrderAmount(String merchantOrderAmount) {
        this.merchantOrderAmount = merchantOrderAmount;
    }
    public List<ConfirmOrderProduct> getProducts() {
        return products;
    }
    public void setProducts(List<ConfirmOrderProduct> products) {
        this.products = products;
    }

    public List<ConfirmOrderProduct> getInvalidProducts() {
        return invalidProducts;
    }
    public void setInvalidProducts(List<ConfirmOrderProduct> invalidProducts) {
        this.invalidProducts = invalidProducts;
    }
    public MerchantCoupon getCoupon() {
        return coupon;
    }
    public void setCoupon(MerchantCoupon coupon) {
        this.coupon = coupon;
    }
    public String getMemo() {
        return memo;
    }
    public void setMemo(String memo) {
        this.memo = memo;
    }
    public boolean isSupportInvoice() {
        return isSupportInvoice;
    }
    public void setSupportInvoice(boolean isSupportInvoice) {
        this.isSupportInvoice = isSupportInvoice;
    }
    public boolean isGrayButton() {
        return isGrayButton;
    }
    public void setGrayButton(boolean isGrayButton) {
        this.isGrayButton = isGrayButton;
    }
    public String getGrayReason() {
        return grayReason;
    }
    public void setGrayReason(String grayReason) {
        this.grayReason = grayReason;
    }
    public boolean isCanSelectStore() {
        return isCanSelectStore;
    }
    public void setCanSelectStore(boolean isCanSelectStore) {
        this.isCanSelectStore = isCanSelectStore;
    }
    public boolean isDefaultSelectCoupon() { return defaultSelectCoupon; }
    /**
     * Returns this, so the call can start a chain, but the other setters in this class return void
     * and cannot continue one.
     */
    public OrderMerchant setDefaultSelectCoupon(boolean defaultSelectCoupon) {
        this.defaultSelectCoupon = defaultSelectCoupon; return this;
    }
}
