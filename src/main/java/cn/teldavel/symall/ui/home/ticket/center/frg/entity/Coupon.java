/*
 * Holds one coupon as the list shows it: display texts, a status code and a progress value, all
 * kept as strings, plus ids and merchant fields. The adapter reads couponStatus to choose the
 * row's branch, joins the three amount parts into the amount text and parses progress as an
 * integer. Those fields therefore carry format rules that this type never checks. The accessors
 * store and return values with no validation, and only setJumpJson returns the instance for
 * chaining. Unset fields keep Java defaults: null strings, 0 for the ints and false for isCanUse.
 * Implementing Serializable lets whole instances be written with Java serialization.
 */
package cn.teldavel.symall.ui.home.ticket.center.frg.entity;

import java.io.Serializable;

/**
 * 优惠卷对象
 */

public class Coupon implements Serializable {

    /**
     * Reads as 0 until set, since an int field cannot be null.
     */
    private int id;
    private int actId;
    private String couponActType;
    private String couponActTypeImage;
    /**
     * Optional leading part of the amount; when non-empty, the adapter routes the amount through
     * its price helper instead of plain concatenation.
     */
    private String preCouponAmount;
    /**
     * Kept as text rather than a number, so it is displayed exactly as given.
     */
    private String couponAmount;
    private String sufCouponAmount;
    private String couponName;
    private String condition;
    private String useLimit;
    private String couponDate;
    /**
     * Matched with case-sensitive equals, so the spelling must be exact; for example "unreceive"
     * falls into no branch.
     */
    private String couponStatus;//优惠券状态(nothing:已领完/已使用/已失效,没有券  hasReceive:已领取,再去使用   unReceive:未领取,可领取  unStart:活动未开始)
    private String couponStatusName;//优惠券状态名
    /**
     * Must be an integer string such as "60" when non-empty, because the adapter parses it with
     * Integer.parseInt.
     */
    private String progress;//领券进度百分比
    private String progressDesc;//领券进度中文描述
    private String jumpJson;

    private String couponCategory;// 优惠券分类
    private String merchantCode;// 商家code
    private String mid;// 商家id
    private String midName;// 商家名称
    /**
     * The field name carries the "is" prefix, so its accessors are isCanUse and setCanUse.
     */
    private boolean isCanUse;// 是否可使用 boolean类型
    private String noCanUseReason;// 不可使用原因

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getActId() {
        return actId;
    }

    public void setActId(int actId) {
        this.actId = actId;
    }

    public String getCouponActType() {
        return couponActType;
    }

    public void setCouponActType(String couponActType) {
        this.couponActType = couponActType;
    }

    public String getCouponActTypeImage() {
        return couponActTypeImage;
    }

    public void setCouponActTypeImage(String couponActTypeImage) {
        this.couponActTypeImage = couponActTypeImage;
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

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getProgressDesc() {
        return progressDesc;
    }

    public void setProgressDesc(String progressDesc) {
        this.progressDesc = progressDesc;
    }

    public String getCouponCategory() {
        return couponCategory;
    }

    public void setCouponCategory(String couponCategory) {
        this.couponCategory = couponCategory;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMidName() {
        return midName;
    }

    public void setMidName(String midName) {
        this.midName = midName;
    }

    public boolean isCanUse() {
        return isCanUse;
    }

    public void setCanUse(boolean canUse) {
        isCanUse = canUse;
    }

    public String getNoCanUseReason() {
        return noCanUseReason;
    }

    public void setNoCanUseReason(String noCanUseReason) {
        this.noCanUseReason = noCanUseReason;
    }

    public String getJumpJson() {
        return jumpJson;
    }

    /**
     * Returns this so calls can be chained, unlike every other setter here.
     */
    public Coupon setJumpJson(String jumpJson) {
        this.jumpJson = jumpJson;
        return this;
    }
}
