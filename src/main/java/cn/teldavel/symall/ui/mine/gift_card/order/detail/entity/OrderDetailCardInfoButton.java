/*
 * A button placed on the card face, holding an action code and a label. show defaults to false, so
 * the button stays hidden unless the data sets it to true.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.detail.entity;

/**
 * 礼品卡详情上的按钮
 */
public class OrderDetailCardInfoButton {
    private String code;      // 按钮code
    private String name;      // 按钮名称
    private boolean show; // 是否显示按钮

    public String getCode() {
        return code;
    }

    public OrderDetailCardInfoButton setCode(String code) {
        this.code = code;
        return this;
    }

    public String getName() {
        return name;
    }

    public OrderDetailCardInfoButton setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public OrderDetailCardInfoButton setShow(boolean show) {
        this.show = show;
        return this;
    }

}
