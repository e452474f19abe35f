/*
 * One entry of a coupon's store list: name, phone and address strings that SuitableStoreAdapter
 * writes into each row, each null until set.
 */
package cn.teldavel.symall.ui.home.ticket.detail.entity;

public class SuitableStore {

  private String midName;
  private String midPhone;
  private String midAddress;

  public String getMidName() {
    return midName;
  }

  public void setMidName(String midName) {
    this.midName = midName;
  }

  public String getMidPhone() {
    return midPhone;
  }

  public void setMidPhone(String midPhone) {
    this.midPhone = midPhone;
  }

  public String getMidAddress() {
    return midAddress;
  }

  public void setMidAddress(String midAddress) {
    this.midAddress = midAddress;
  }
}
