/*
 * The confirmation data that the presenter parses from the response's "item" entry and hands to
 * the view's showData. It groups the card id and image, the selectable amounts, the activity
 * description block, the total quantity, the pieces of the total amount and the payment plugins.
 * The lists hold the element types bound by AmountAdapter, AmountTotalAdapter and PluginAdapter.
 * Setters return this so calls can be chained.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.confirm.entity;

import java.util.List;

public class GiftCardConfirmOrderInfo {
    /**
     * A long here, while both request parameter classes carry giftCardId as a String.
     */
    private long giftCardId;
    private String giftCardImage;
    private List<Amount> amounts;
    private ActivityDesc activityDesc;
    /**
     * Kept as text, like Amount's quantity.
     */
    private String totalQuantity;
    /**
     * Ordered pieces. AmountTotalAdapter draws the last one larger.
     */
    private List<AmountTotal> totalAmount;
    private List<PaymentPlugin> paymentPlugins;

    public long getGiftCardId() {
        return giftCardId;
    }

    public GiftCardConfirmOrderInfo setGiftCardId(long giftCardId) {
        this.giftCardId = giftCardId;
        return this;
    }

    public String getGiftCardImage() {
        return giftCardImage;
    }

    public GiftCardConfirmOrderInfo setGiftCardImage(String giftCardImage) {
        this.giftCardImage = giftCardImage;
        return this;
    }

    public List<Amount> getAmounts() {
        return amounts;
    }

    public GiftCardConfirmOrderInfo setAmounts(List<Amount> amounts) {
        this.amounts = amounts;
        return this;
    }

    public ActivityDesc getActivityDesc() {
        return activityDesc;
    }

    public GiftCardConfirmOrderInfo setActivityDesc(ActivityDesc activityDesc) {
        this.activityDesc = activityDesc;
        return this;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public GiftCardConfirmOrderInfo setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
        return this;
    }

    public List<AmountTotal> getTotalAmount() {
        return totalAmount;
    }

    public GiftCardConfirmOrderInfo setTotalAmount(List<AmountTotal> totalAmount) {
        this.totalAmount = totalAmount;
        return this;
    }

    public List<PaymentPlugin> getPaymentPlugins() {
        return paymentPlugins;
    }

    public GiftCardConfirmOrderInfo setPaymentPlugins(List<PaymentPlugin> paymentPlugins) {
        this.paymentPlugins = paymentPlugins;
        return this;
    }
}
