/*
 * One record from the card's detail list, parsed from the "items" array, with amount, content and
 * time all held as strings.
 */
package cn.teldavel.symall.ui.mine.wallet.store_value_card.detail.entity;

public class StoreValueCardDetailItem {

  /**
   * The amount is a string, so any formatting or arithmetic is left to the caller.
   */
  private String amount;
  private String content;
  private String time;

  public String getContent() {
    return content;
  }

  public StoreValueCardDetailItem setContent(String content) {
    this.content = content;
    return this;
  }

  public String getTime() {
    return time;
  }

  public StoreValueCardDetailItem setTime(String time) {
    this.time = time;
    return this;
  }

  public String getAmount() {
    return amount;
  }

  public StoreValueCardDetailItem setAmount(String amount) {
    this.amount = amount;
    return this;
  }
}
