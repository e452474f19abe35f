/*
 * Data holder for the gift card purchase home screen: a banner string, a count kept as a String
 * rather than a number, a list of categories that each carry their own cards, and a list of notice
 * strings. Every setter returns this so that calls can be chained.
 */
package cn.teldavel.symall.ui.mine.gift_card.home.entity;

import java.util.List;

public class GiftCardBuyHomeInfo {

  private String banner;

  private String unSendCardCount;

  private List<GiftCardCategory> categorys;

  private List<String> notices;

  public String getBanner() {
    return banner;
  }

  public GiftCardBuyHomeInfo setBanner(String banner) {
    this.banner = banner;
    return this;
  }

  public String getUnSendCardCount() {
    return unSendCardCount;
  }

  public GiftCardBuyHomeInfo setUnSendCardCount(String unSendCardCount) {
    this.unSendCardCount = unSendCardCount;
    return this;
  }

  public List<GiftCardCategory> getCategorys() {
    return categorys;
  }

  public GiftCardBuyHomeInfo setCategorys(List<GiftCardCategory> categorys) {
    this.categorys = categorys;
    return this;
  }

  public List<String> getNotices() {
    return notices;
  }

  public GiftCardBuyHomeInfo setNotices(List<String> notices) {
    this.notices = notices;
    return this;
  }
}
