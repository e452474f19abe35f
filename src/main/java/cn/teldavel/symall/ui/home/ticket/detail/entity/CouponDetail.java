/*
 * Holds one coupon's detail as the presenter parses it from the "item" object of the detail
 * response; the view receives it in showCouponDetail. It is a plain bean: each field is private
 * with a getter and a setter, and no method checks or converts a value. Amounts, dates, status and
 * progress all arrive as strings, so any number or date handling happens in the code that reads
 * them. The store list is stored as the reference given, not copied.
 */
package cn.teldavel.symall.ui.home.ticket.detail.entity;

import java.util.List;

public class CouponDetail {

  /**
   * A field that the parsed JSON lacks keeps its Java default: 0 for the two ints, false for
   * isCanUse and null for the rest.
   */
  private int id;
  /**
   * actId is an int here, while the contract's methods take actId as a String.
   */
  private int actId;
  private String couponActType; //活动类型
  private String couponActTypeImage;
  private String preCouponAmount;
  private String couponAmount;//优惠券金额
  private String sufCouponAmount;
  private String couponName;
  private String condition;//举例:满一百可用
  private String useLimit;//门店和期限
  private String couponDate;//使用期限
  private String couponStatus;
  private String couponStatusName;
  private String progress;
  private String progressDesc;
  private String couponCategory;
  /**
   * merchantCode, mid and couponCategory have the same names as parameters of receiveTicket.
   */
  private String merchantCode;
  private String couponCode;
  /**
   * Null when unset, so readers must check it before iterating.
   */
  private List<SuitableStore> stores;//适用门店
  private String introduction;//券使用说明
  private String mid;
  private String midName;
  /**
   * The accessors isCanUse and setCanUse name the bean property canUse, not isCanUse, under
   * JavaBeans rules.
   */
  private boolean isCanUse;
  private String noCanUseReason;
  private String jumpJson;//领券跳链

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

  public String getCouponCode() {
    return couponCode;
  }

  public void setCouponCode(String couponCode) {
    this.couponCode = couponCode;
  }

  public List<SuitableStore> getStores() {
    return stores;
  }

  public void setStores(List<SuitableStore> stores) {
    this.stores = stores;
  }

  public String getIntroduction() {
    return introduction;
  }

  public void setIntroduction(String introduction) {
    this.introduction = introduction;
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
   * Unlike the other setters this one returns this, so calls can be chained.
   */
  public CouponDetail setJumpJson(String jumpJson) {
    this.jumpJson = jumpJson;
    return this;
  }
}
