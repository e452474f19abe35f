/*
 * Holds the card detail parsed from the "item" entry: a sync time string, a balance and a card
 * number. The balance and the card number are each a pair of name and value strings. The setters
 * return this, so calls can be chained. The class and both nested types implement Serializable.
 */
package cn.teldavel.symall.ui.mine.wallet.store_value_card.detail.entity;

import java.io.Serializable;

public class StoreValueCardDetail implements Serializable {

  /**
   * Kept as the server's string; it is not parsed into a date here.
   */
  private String syncTime;
  private Balance balance;
  private CardNo cardNo;

  public String getSyncTime() {
    return syncTime;
  }

  public StoreValueCardDetail setSyncTime(String syncTime) {
    this.syncTime = syncTime;
    return this;
  }

  public Balance getBalance() {
    return balance;
  }

  public StoreValueCardDetail setBalance(Balance balance) {
    this.balance = balance;
    return this;
  }

  public CardNo getCardNo() {
    return cardNo;
  }

  public StoreValueCardDetail setCardNo(CardNo cardNo) {
    this.cardNo = cardNo;
    return this;
  }

  /**
   * A name and value pair for the card's balance. The value is a string, so no arithmetic is done
   * on it here.
   */
  public static class Balance implements Serializable {
    private String name;
    private String value;

    public String getName() {
      return name;
    }

    public Balance setName(String name) {
      this.name = name;
      return this;
    }

    public String getValue() {
      return value;
    }

    public Balance setValue(String value) {
      this.value = value;
      return this;
    }
  }

  /**
   * A name and value pair for the card number, with the same shape as Balance.
   */
  public static class CardNo implements Serializable {
    private String name;
    private String value;

    public String getName() {
      return name;
    }

    public CardNo setName(String name) {
      this.name = name;
      return this;
    }

    public String getValue() {
      return value;
    }

    public CardNo setValue(String value) {
      this.value = value;
      return this;
    }
  }
}
