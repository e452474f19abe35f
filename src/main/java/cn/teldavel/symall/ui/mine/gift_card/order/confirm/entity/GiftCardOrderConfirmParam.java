/*
 * Request fields for fetching confirmation data: member, gift card, the chosen denomination's code
 * and amount, quantity and terminal. All values are strings, and setters return this so calls can
 * be chained.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity;

public class GiftCardOrderConfirmParam {
    private String memberId;
    private String giftCardId;
    /**
     * code, amount and quantity have the same names and String types as the fields of Amount.
     */
    private String code;
    private String amount;
    private String quantity;
    private String terminal;

    public String getMemberId() {
        return memberId;
    }

    public GiftCardOrderConfirmParam setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public String getGiftCardId() {
        return giftCardId;
    }

    public GiftCardOrderConfirmParam setGiftCardId(String giftCardId) {
        this.giftCardId = giftCardId;
        return this;
    }

    public String getCode() {
        return code;
    }

    public GiftCardOrderConfirmParam setCode(String code) {
        this.code = code;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public GiftCardOrderConfirmParam setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public String getQuantity() {
        return quantity;
    }

    public GiftCardOrderConfirmParam setQuantity(String quantity) {
        this.quantity = quantity;
        return this;
    }

    public String getTerminal() {
        return terminal;
    }

    public GiftCardOrderConfirmParam setTerminal(String terminal) {
        this.terminal = terminal;
        return this;
    }
}
