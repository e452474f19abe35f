/*
 * A plain data holder for one of the user's coupons, with each display value kept as a ready
 * string and no parsing or checks. The amount is split into prefix text, value and suffix text so
 * they can be shown separately. Only setHsCouponCount and setJumpJson return this for chaining;
 * the other setters return void.
 */
package cn.teldavel.symall.ui.home.ticket.mine.frg.entity;

public class MineCoupon {

    /**
     * Separate from couponId, so one coupon id may appear on several entries.
     */
    private long id;//id
    private long couponId;//优惠券id
    /**
     * Together with couponAmount and sufCouponAmount these form the shown amount, for example
     * prefix "¥", amount "10" and an empty suffix.
     */
    private String preCouponAmount;//减免金额前置文字
    /**
     * Kept as text, so formatting such as decimals comes from whatever source fills it.
     */
    private String couponAmount;//优惠券减免金额
    private String sufCouponAmount;//减免金额后置文字
    private String couponName;//优惠券名称
    private String hsCouponCount;
    /**
     * Stored as given, and separate from useLimit.
     */
    private String condition;
    private String useLimit;//使用限制
    private String couponDate;//优惠券有效期
    /**
     * The raw status value, with couponStatusName as its display form.
     */
    private String couponStatus;//优惠券状态
    private String couponStatusName;
    /**
     * Held as an unparsed string; nothing in this class reads or validates it.
     */
    private String jumpJson;//跳转参数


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

    /**
     * Returns this so that it can be chained, unlike most setters here.
     */
    public MineCoupon setHsCouponCount(String hsCouponCount) {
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

    /**
     * Also chainable; the string is stored without parsing.
     */
    public MineCoupon setJumpJson(String jumpJson) {
        this.jumpJson = jumpJson;
        return this;
    }
}
