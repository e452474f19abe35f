/*
 * Describes one coupon that a merchant's order can use: id, usage condition, end date, name, price
 * text and amount, plus selection and grey-out flags. Every value is a String or a boolean, so no
 * date or money parsing happens here. Setters return this for chaining.
 */
package cn.teldavel.symall.ui.order.confirm.entity.merchant;

import java.io.Serializable;

/**
 *  当前商家可使用的优惠券信息
 */
public class MerchantCouponCode implements Serializable {

    private String id;//优惠券Id
    private String condition;//使用条件
    private String endDate;//使用期限
    private String couponName;//优惠券名字
    private String priceExpression;//金额描述
    /**
     * price and priceExpression are set separately, and neither is derived from the other.
     */
    private String price; //(减免金额)
    /**
     * checked and isChecked are separate fields with separate accessors, isChecked/setChecked and
     * isIsChecked/setIsChecked. Setting one leaves the other as it was. The same holds for gray,
     * read by isGray, and isGray, read by isIsGray.
     */
    private boolean checked;//是否已经被选中
    private boolean isChecked;//是否已经被选中
    private boolean gray;//是否灰显
    private boolean isGray;//是否灰显

    public String getId() {
        return id;
    }
    public MerchantCouponCode setId(String id) {
        this.id = id;
        return this;
    }
    public String getCondition() {
        return condition;
    }
    public MerchantCouponCode setCondition(String condition) {
        this.condition = condition;return this;
    }
    public String getEndDate() {
        return endDate;
    }
    public MerchantCouponCode setEndDate(String endDate) {
        this.endDate = endDate;
        return this;
    }
    public String getCouponName() {
        return couponName;
    }
    public MerchantCouponCode setCouponName(String couponName) {
        this.couponName = couponName;return this;
    }
    public String getPriceExpression() {
        return priceExpression;
    }
    public MerchantCouponCode setPriceExpression(String priceExpression) {
        this.priceExpression = priceExpression;return this;
    }
    public String getPrice() {
        return price;
    }
    public MerchantCouponCode setPrice(String price) {
        this.price = price;return this;
    }
    public boolean isChecked() {
        return checked;
    }
    public MerchantCouponCode setChecked(boolean checked) {
        this.checked = checked;return this;
    }
    public boolean isIsChecked() {
        return isChecked;
    }
    public MerchantCouponCode setIsChecked(boolean isChecked) {
        this.isChecked = isChecked; return this;
    }
    public boolean isGray() {
        return gray;
    }
    public MerchantCouponCode setGray(boolean gray) {
        this.gray = gray;return this;
    }
    public boolean isIsGray() {
        return isGray;
    }
    public MerchantCouponCode setIsGray(boolean isGray) {
        this.isGray = isGray; return this;
    }
}
