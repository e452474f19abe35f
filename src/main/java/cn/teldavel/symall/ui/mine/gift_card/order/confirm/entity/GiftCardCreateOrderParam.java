/*
 * Request fields for creating a gift card order. All values are strings, and setters return this
 * so a request can be built in one chain. It has every field of GiftCardOrderConfirmParam plus
 * paymentPluginId and appType.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity;

public class GiftCardCreateOrderParam {
    private String memberId;
    /**
     * A String, the same type as PaymentPlugin's pluginId.
     */
    private String paymentPluginId;
    private String appType;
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

    public GiftCardCreateOrderParam setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public String getPaymentPluginId() {
        return paymentPluginId;
    }

    public GiftCardCreateOrderParam setPaymentPluginId(String paymentPluginId) {
        this.paymentPluginId = paymentPluginId;
        return this;
    }

    public String getAppType() {
        return appType;
    }

    public GiftCardCreateOrderParam setAppType(String appType) {
        this.appType = appType;
        return this;
    }

    public String getGiftCardId() {
        return giftCardId;
    }

    public GiftCardCreateOrderParam setGiftCardId(String giftCardId) {
        this.giftCardId = giftCardId;
        return this;
    }

    public String getCode() {
        return code;
    }

    public GiftCardCreateOrderParam setCode(String code) {
        this.code = code;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public GiftCardCreateOrderParam setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public String getQuantity() {
        return quantity;
    }

    public GiftCardCreateOrderParam setQuantity(String quantity) {
        this.quantity = quantity;
        return this;
    }

    public String getTerminal() {
        return terminal;
    }

    public GiftCardCreateOrderParam setTerminal(String terminal) {
        this.terminal = terminal;
        return this;
    }
}
