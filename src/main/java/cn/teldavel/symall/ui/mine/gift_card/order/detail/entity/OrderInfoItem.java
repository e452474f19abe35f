/*
 * One name/value row of the order info section. code tags the rows that need handling beyond plain
 * display, and code_order_sn marks the order number row.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.detail.entity;

/**
 * 订单信息项
 */
public class OrderInfoItem {
    /**
     * Compare with equals against code, since code is a parsed string.
     */
    public static final String code_order_sn = "orderSn";  // 订单号

    private String name;  // 名称
    private String value; // 值
    private String code;  // 订单项code

    public String getCode() {
        return code;
    }

    public OrderInfoItem setCode(String code) {
        this.code = code;
        return this;
    }

    public String getName() {
        return name;
    }

    public OrderInfoItem setName(String name) {
        this.name = name;
        return this;
    }

    public String getValue() {
        return value;
    }

    public OrderInfoItem setValue(String value) {
        this.value = value;
        return this;
    }

}
