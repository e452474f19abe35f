/*
 * Describes one action button on an order entry: a code for the action, a display name and a red
 * flag, with setters that return the object for chaining.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.list.entity;

public class OrderButton {

    /**
     * Code strings that the code field may hold. This class never checks the field against them.
     */
    public static final String button_code_waitPay = "waitPay";//待付款
    public static final String button_code_applyInvoice = "applyInvoice";
    public static final String button_code_giveFriend = "giveFriend";//送给朋友

    private String code;//按钮代码
    private String name;// 名称
    private boolean red;// 是否红色

    public String getCode() {
        return code;
    }

    public OrderButton setCode(String code) {
        this.code = code;
        return this;
    }

    public String getName() {
        return name;
    }

    public OrderButton setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isRed() {
        return red;
    }

    public OrderButton setRed(boolean red) {
        this.red = red;
        return this;
    }
}
