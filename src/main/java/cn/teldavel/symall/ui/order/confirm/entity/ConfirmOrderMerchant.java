/*
 * Describes one merchant's part of the confirm-order data: identity, capability flags, valid and
 * invalid products, amount lines, and the coupon, receive-time, promotion, freight and invoice
 * sections, plus memo, order amount and a button state for this merchant. All setters return this,
 * so a merchant can be built in one chain, and getters hand back the stored references. Because
 * the class is Serializable, Java serialization fails with an exception if any non-null field
 * holds an object whose type is not Serializable.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

import cn.teldavel.symall.ui.order.confirm.entity.invoice.Invoice;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantAmount;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantCoupon;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantFreight;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantProduct;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantPromotion;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantReceiveTime;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.product.InvalidProduct;

import java.io.Serializable;
import java.util.List;

public class ConfirmOrderMerchant implements Serializable{
    /**
     * Identity fields, null until set.
     */
    private String merchantCode;
    private String merchantName;
    /**
     * The four boolean flags start false, so each feature stays off unless the data sets it.
     */
    private boolean supportInvoice;//是否支持开发票
    private boolean supportPoint;
    private boolean canSelectStore;//切换门店
    private boolean jump;//跳转门店

    /**
     * Valid products and an InvalidProduct set are kept in separate fields rather than in one
     * list.
     */
    private MerchantProduct product;
    private InvalidProduct invalidProduct;
    /**
     * One entry per amount line; null until set, and getAmounts returns this same list.
     */
    private List<MerchantAmount> amounts;

    private MerchantCoupon coupon;
    private MerchantReceiveTime receiveTime;
    private MerchantPromotion promotion;
    private MerchantFreight freight;
    private Invoice invoice;
    /**
     * memo and defaultSelectCoupon have counterparts with the same names in ClientParam.
     */
    private String memo; // 备注信息
    /**
     * A String amount, like totalPrice in ConfirmOrder; parse it before doing any arithmetic.
     */
    private String merchantOrderAmount;//商户订单金额
    /**
     * Button state for this merchant only, alongside the page-level grayButton and grayReason in
     * ConfirmOrder.
     */
    private boolean grayButton;
    private String grayReason;
    private boolean defaultSelectCoupon;// 是否默认使用优惠券

    public String getMerchantCode() {
        return merchantCode;
    }

    /**
     * Every setter returns this for chaining, e.g. new
     * ConfirmOrderMerchant().setMerchantCode(code).setSupportInvoice(true).
     */
    public ConfirmOrderMerchant setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
        return this;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public ConfirmOrderMerchant setMerchantName(String merchantName) {
        this.merchantName = merchantName;
        return this;
    }

    /**
     * isJump and isCanSelectStore read separate flags, so one can be true while the other is
     * false.
     */
    public boolean isJump() {
        return jump;
    }

    public ConfirmOrderMerchant setJump(boolean jump) {
        this.jump = jump;
        return this;
    }

    public boolean isSupportInvoice() {
        return supportInvoice;
    }

    public ConfirmOrderMerchant setSupportInvoice(boolean supportInvoice) {
        this.supportInvoice = supportInvoice;
        return this;
    }

    public boolean isSupportPoint() {
        return supportPoint;
    }

    public ConfirmOrderMerchant setSupportPoint(boolean supportPoint) {
        this.supportPoint = supportPoint;
        return this;
    }

    public boolean isCanSelectStore() {
        return canSelectStore;
    }

    public ConfirmOrderMerchant setCanSelectStore(boolean canSelectStore) {
        this.canSelectStore = canSelectStore;
        return this;
    }

    public MerchantProduct getProduct() {
        return product;
    }

    public ConfirmOrderMerchant setProduct(MerchantProduct product) {
        this.product = product;
        return this;
    }

    public InvalidProduct getInvalidProduct() {
        return invalidProduct;
    }

    public ConfirmOrderMerchant setInvalidProduct(InvalidProduct invalidProduct) {
        this.invalidProduct = invalidProduct;
        return this;
    }

    public List<MerchantAmount> getAmounts() {
        return amounts;
    }

    public ConfirmOrderMerchant setAmounts(List<MerchantAmount> amounts) {
        this.amounts = amounts;
        return this;
    }

    public MerchantCoupon getCoupon() {
        return coupon;
    }

    public ConfirmOrderMerchant setCoupon(MerchantCoupon coupon) {
        this.coupon = coupon;
        return this;
    }

    public MerchantReceiveTime getReceiveTime() {
        return receiveTime;
    }

    public ConfirmOrderMerchant setReceiveTime(MerchantReceiveTime receiveTime) {
        this.receiveTime = receiveTime;
        return this;
    }

    public MerchantPromotion getPromotion() {
        return promotion;
    }

    public ConfirmOrderMerchant setPromotion(MerchantPromotion promotion) {
        this.promotion = promotion;
        return this;
    }

    public MerchantFreight getFreight() {
        return freight;
    }

    public ConfirmOrderMerchant setFreight(MerchantFreight freight) {
        this.freight = freight;
        return this;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public ConfirmOrderMerchant setInvoice(Invoice invoice) {
        this.invoice = invoice;
        return this;
    }

    public String getMemo() {
        return memo;
    }

    public ConfirmOrderMerchant setMemo(String memo) {
        this.memo = memo;
        return this;
    }

    public String getMerchantOrderAmount() {
        return merchantOrderAmount;
    }

    public ConfirmOrderMerchant setMerchantOrderAmount(String merchantOrderAmount) {
        this.merchantOrderAmount = merchantOrderAmount;
        return this;
    }

    public boolean isGrayButton() {
        return grayButton;
    }

    public ConfirmOrderMerchant setGrayButton(boolean grayButton) {
        this.grayButton = grayButton;
        return this;
    }

    public String getGrayReason() {
        return grayReason;
    }

    public ConfirmOrderMerchant setGrayReason(String grayReason) {
        this.grayReason = grayReason;
        return this;
    }

    public boolean isDefaultSelectCoupon() {
        return defaultSelectCoupon;
    }

    public ConfirmOrderMerchant setDefaultSelectCoupon(boolean defaultSelectCoupon) {
        this.defaultSelectCoupon = defaultSelectCoupon;
        return this;
    }
}
