/*
 * Holds one coupon's display data, read by both adapters. Nearly every field is a preformatted
 * string that is shown as-is rather than parsed. The amount comes in three parts, prefix, amount
 * and suffix, and the adapters style it differently depending on whether the prefix is empty.
 * Three setters, for productImage, hsCouponCount and jumpJson, return this for chaining, while the
 * rest return nothing.
 */
package cn.teldavel.symall.ui.mine.code.frg.coupon.entity;

public class MineCodeCoupon {

    private long id;
    private long couponId;
    /**
     * Loaded by the child adapter only when the enclosing group's type is "order".
     */
    private String productImage;
    /**
     * A non-empty value switches the adapters to the CommonUtil.setPrice path. When it is empty or
     * null, prefix, amount and suffix are concatenated instead.
     */
    private String preCouponAmount;
    private String couponAmount;
    private String sufCouponAmount;
    private String couponName;
    /**
     * Drives the slanted "more coupons" tag in the child adapter: empty or null hides it, and
     * anything else becomes its text.
     */
    private String hsCouponCount;
    private String condition;
    private String useLimit;
    /**
     * Shown as given in the date text views, with no parsing or formatting.
     */
    private String couponDate;
    private String couponStatus;
    private String couponStatusName;
    private String jumpJson;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public String getProductImage() {
        return productImage;
    }

    public MineCodeCoupon setProductImage(String productImage) {
        this.productImage = productImage;
        return this;
    }

    public String getPreCouponAmount() {
        return preCouponAmount;
    }

    public void setPreCouponAmount(String preCouponAmount) {
        this.preCouponAmount = preCouponAmount;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getSufCouponAmount() {
        return sufCouponAmount;
    }

    public void setSufCouponAmount(String sufCouponAmount) {
        this.sufCouponAmount = sufCouponAmount;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getHsCouponCount() {
        return hsCouponCount;
    }

    public MineCodeCoupon setHsCouponCount(String hsCouponCount) {
        this.hsCouponCount = hsCouponCount;
        return this;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getUseLimit() {
        return useLimit;
    }

    public void setUseLimit(String useLimit) {
        this.useLimit = useLimit;
    }

    public String getCouponDate() {
        return couponDate;
    }

    public void setCouponDate(String couponDate) {
        this.couponDate = couponDate;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public String getCouponStatusName() {
        return couponStatusName;
    }

    public void setCouponStatusName(String couponStatusName) {
        this.couponStatusName = couponStatusName;
    }

    public String getJumpJson() {
        return jumpJson;
    }

    public MineCodeCoupon setJumpJson(String jumpJson) {
        this.jumpJson = jumpJson;
        return this;
    }
}
