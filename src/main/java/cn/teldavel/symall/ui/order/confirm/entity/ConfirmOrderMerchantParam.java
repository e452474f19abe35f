/*
 * Holds the per-merchant options chosen on the confirm-order screen: merchant code, memo, payment
 * method, shipping date, coupon and stored-value card choices, and an optional invoice block.
 * Instances go in the merchantParams list of ConfirmOrderParam, so one request can carry settings
 * for several merchants. Values are stored as given, with no validation. Unset strings and the
 * list stay null, and defaultSelectCoupon stays false.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

import java.util.List;

public class ConfirmOrderMerchantParam {
    private String merchantCode;//    Text	必填	商户编码
    private String memo;//	Text	必填	备注
    private String paymentMethodId;//	Text	必填	支付方式
    private String shippingTime;//	Text	必填	配送日期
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

    public String getShippingTime() {
        return shippingTime;
    }

    public void setShippingTime(String shippingTime) {
        this.shippingTime = shippingTime;
    }

    public boolean isDefaultSelectCoupon() {
        return defaultSelectCoupon;
    }

    /**
     * Unlike the void setters above, this setter returns this, as do the savCardId and invoice
     * setters, so only these three can be chained.
     */
    public ConfirmOrderMerchantParam setDefaultSelectCoupon(boolean defaultSelectCoupon) {
        this.defaultSelectCoupon = defaultSelectCoupon;
        return this;
    }

    public String getSavCardId() {
        return savCardId;
    }

    public ConfirmOrderMerchantParam setSavCardId(String savCardId) {
        this.savCardId = savCardId;
        return this;
    }

    public List<String> getCouponCodeIds() {
        return couponCodeIds;
    }

    /**
     * The caller's list is stored by reference, so later changes made through that reference show
     * up here.
     */
    public void setCouponCodeIds(List<String> couponCodeIds) {
        this.couponCodeIds = couponCodeIds;
    }

    public ConfirmOrderMerchantParamInvoice getInvoice() {
        return invoice;
    }

    public ConfirmOrderMerchantParam setInvoice(ConfirmOrderMerchantParamInvoice invoice) {
        this.invoice = invoice;
        return this;
    }
}
