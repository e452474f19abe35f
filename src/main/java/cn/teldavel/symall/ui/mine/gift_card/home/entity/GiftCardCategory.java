/*
 * Named group of gift cards. GiftCardBuyCategoryAdapter uses the name as the row title and the
 * card list to fill the nested grid. Setters return this so that calls can be chained.
 */
package cn.teldavel.symall.ui.mine.gift_card.home.entity;

import java.util.List;

public class GiftCardCategory {

  private String name;
  private List<GiftCardItem> giftCards;

  public String getName() {
    return name;
  }

  public GiftCardCategory setName(String name) {
    this.name = name;
    return this;
  }

  public List<GiftCardItem> getGiftCards() {
    return giftCards;
  }

  public GiftCardCategory setGiftCards(List<GiftCardItem> giftCards) {
    this.giftCards = giftCards;
    return this;
  }
}
