/*
 * Carries the gift card part of an order entry: image, name, actual amount and quantity. All are
 * kept as the strings received, with setters that return the object for chaining.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.list.entity;

public class OrderGiftCard {
    private String image;// 图片
    private String name;// 名称
    /**
     * The amount stays a string, so no number parsing or rounding happens here.
     */
    private String actualAmount;
    private String quantity;// 数量

    public String getImage() {
        return image;
    }

    public OrderGiftCard setImage(String image) {
        this.image = image;
        return this;
    }

    public String getName() {
        return name;
    }

    public OrderGiftCard setName(String name) {
        this.name = name;
        return this;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public OrderGiftCard setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
        return this;
    }

    public String getQuantity() {
        return quantity;
    }

    public OrderGiftCard setQuantity(String quantity) {
        this.quantity = quantity;
        return this;
    }
}
