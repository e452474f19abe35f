/*
 * Holds one merchant coupon as it is shown by MerchantCouponAdapter and MerchantCouponMinAdapter.
 * Every value is kept as text, and each adapter concatenates or compares these strings directly
 * without converting them.
 */
package cn.teldavel.symall.ui.take_out.merchant.entity;

/**
 * describe:商家卷的实体类
 */
public class MerchantCouponItem {

    /**
     * The id is not read by either coupon adapter. It is there for callers that act on a specific
     * coupon, such as claiming it.
     */
    private String id;

    /*
        优惠卷金额前的描述
     */
    private String preCouponAmount;

    /*
        优惠卷的金额
     */
    private String couponAmount;

    /*
        优惠卷名称
     */
    private String couponName;

    /*
        优惠卷使用条件
     */
    private String userCondition;

    /*
        优惠卷有效期
     */
    private String couponDate;

    /*
        优惠卷领取状态
     */
    private String couponStatus;

    /*
        优惠卷领取状态名称
     */
    private String couponStatusName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The adapters show this prefix immediately before couponAmount, with no space between them.
     */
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

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    /**
     * This text goes to the full row's use-condition view.
     */
    public String getUserCondition() {
        return userCondition;
    }

    public void setUserCondition(String userCondition) {
        this.userCondition = userCondition;
    }

    public String getCouponDate() {
        return couponDate;
    }

    public void setCouponDate(String couponDate) {
        this.couponDate = couponDate;
    }

    /**
     * MerchantCouponAdapter compares this to "unReceive" and "hasReceive". Any other value, or
     * null, is drawn with the merchant_out stamp.
     */
    public String getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    /**
     * This is the label on the "get" button for an unreceived coupon, and the status text in the
     * compact row.
     */
    public String getCouponStatusName() {
        return couponStatusName;
    }

    public void setCouponStatusName(String couponStatusName) {
        this.couponStatusName = couponStatusName;
    }
}
