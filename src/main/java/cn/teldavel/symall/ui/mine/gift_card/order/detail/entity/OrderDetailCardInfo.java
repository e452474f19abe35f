/*
 * The card face section: an image, a name made of separately styled segments, and one button.
 * Setters return this for chaining. The name list and the button are null when the data leaves
 * them out.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.detail.entity;

import java.util.List;

/**
 * 礼品卡详情
 */
public class OrderDetailCardInfo {
    private String giftCardImage;              // 卡面图片
    /**
     * A list rather than a single string, so each segment carries its own red flag.
     */
    private List<OrderDetailCardName> giftCardName;  // 卡名称
    private OrderDetailCardInfoButton button;  // 按钮

    public String getGiftCardImage() {
        return giftCardImage;
    }

    public OrderDetailCardInfo setGiftCardImage(String giftCardImage) {
        this.giftCardImage = giftCardImage;
        return this;
    }

    public List<OrderDetailCardName> getGiftCardName() {
        return giftCardName;
    }

    public OrderDetailCardInfo setGiftCardName(List<OrderDetailCardName> giftCardName) {
        this.giftCardName = giftCardName;
        return this;
    }

    public OrderDetailCardInfoButton getButton() {
        return button;
    }

    public OrderDetailCardInfo setButton(OrderDetailCardInfoButton button) {
        this.button = button;
        return this;
    }

}
