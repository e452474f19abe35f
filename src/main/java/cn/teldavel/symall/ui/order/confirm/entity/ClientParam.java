/*
 * Carries the choices the client makes for one merchant's order, such as payment, delivery time,
 * memo and coupons, as plain mutable fields with getters and setters.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

import java.util.List;

public class ClientParam {
    private String merchantCode;//商家编码
    private String memo;//备注信息
    private String paymentMethodId;//支付方式ID
    private String shippingTime;//配送时间
    private boolean defaultSelectCoupon;//是否默认自动选择优惠券
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<String> couponCodeIds;//优惠券码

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
     * The only setter here that returns this, so it can be chained; the flag is false until it is
     * set.
     */
    public ClientParam setDefaultSelectCoupon(boolean defaultSelectCoupon) {
        this.defaultSelectCoupon = defaultSelectCoupon;
        return this;
    }

    public List<String> getCouponCodeIds() {
        return couponCodeIds;
    }

    public void setCouponCodeIds(List<String> couponCodeIds) {
        this.couponCodeIds = couponCodeIds;
    }
}
