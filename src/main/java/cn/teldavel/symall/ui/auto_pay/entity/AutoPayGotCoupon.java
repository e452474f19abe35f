/*
 * Holds one coupon record: its ids, three amount texts, name, date, status with a status display
 * name, and the usage-condition text. Getters and setters only store and return values, with no
 * validation or formatting.
 */
package cn.teldavel.symall.ui.auto_pay.entity;

/**
 * Describe 支付优惠券
 */
public class AutoPayGotCoupon {
    /**
     * A primitive int, so an unset id reads as 0 rather than null, unlike actId.
     */
    private int id;
    /**
     * Boxed Long that stays null until setActId is called; unboxing it into a long before then
     * throws NullPointerException.
     */
    private Long actId;
    /**
     * preCouponAmount, couponAmount and sufCouponAmount are three separate text values, kept and
     * returned exactly as set.
     */
    private String preCouponAmount;
    private String couponAmount;
    private String sufCouponAmount;
    private String couponName;
    /**
     * The date is plain text; nothing here parses it or checks its format.
     */
    private String couponDate;
    // 优惠券状态
    private String couponStatus;
    //    优惠券状态名称
    private String couponStatusName;
    //    使用条件
    private String userCondition;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Long getActId() {
        return actId;
    }

    public void setActId(Long actId) {
        this.actId = actId;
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


    public String getUserCondition() {
        return userCondition;
    }

    public void setUserCondition(String userCondition) {
        this.userCondition = userCondition;
    }
}
