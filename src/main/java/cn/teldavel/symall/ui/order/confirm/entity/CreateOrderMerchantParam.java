/*
 * Per-merchant options sent when the order is created. The class mirrors ConfirmOrderMerchantParam
 * but carries shippingMethodId where that class carries shippingTime. It reuses
 * ConfirmOrderMerchantParamInvoice for the invoice block. Values are stored as given, with no
 * validation.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

import java.util.List;

public class CreateOrderMerchantParam {
    private String merchantCode;//    Text	必填	商户编码
    private String memo;//	Text	必填	备注
    private String paymentMethodId;//	Text	必填	支付方式
    private String shippingMethodId;//	Text	必填	配送方式
    private boolean defaultSelectCoupon;//	Boolean	必填 是否选选择优惠卷

    private String savCardId;//	Text	非必填	储值卡id
    private List<String> couponCodeIds;//	优惠卷codes	非必填
    private ConfirmOrderMerchantParamInvoice invoice;//	发票参数

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public String getShippingMethodId() {
        return shippingMethodId;
    }

    /**
     * Void setters like this one cannot be chained. Only the savCardId, defaultSelectCoupon and
     * invoice setters return this.
     */
    public void setShippingMethodId(String shippingMethodId) {
        this.shippingMethodId = shippingMethodId;
    }

    public String getSavCardId() {
        return savCardId;
    }

    public CreateOrderMerchantParam setSavCardId(String savCardId) {
        this.savCardId = savCardId;
        return this;
    }

    public boolean isDefaultSelectCoupon() {
        return defaultSelectCoupon;
    }

    /**
     * Defaults to false when never set, since a primitive boolean cannot be null.
     */
    public CreateOrderMerchantParam setDefaultSelectCoupon(boolean defaultSelectCoupon) {
        this.defaultSelectCoupon = defaultSelectCoupon;
        return this;
    }

    public List<String> getCouponCodeIds() {
        return couponCodeIds;
    }

    /**
     * The list is kept by reference, so later changes made through the caller's reference show up
     * here.
     */
    public void setCouponCodeIds(List<String> couponCodeIds) {
        this.couponCodeIds = couponCodeIds;
    }

    public ConfirmOrderMerchantParamInvoice getInvoice() {
        return invoice;
    }

    public CreateOrderMerchantParam setInvoice(ConfirmOrderMerchantParamInvoice invoice) {
        this.invoice = invoice;
        return this;
    }
}
