/*
 * Describes one bottom action button on the order detail: a code that identifies the action, the
 * label to show, and whether to emphasize it.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.detail.entity;

/**
 * 按钮
 */
public class GiftCardOrderDetailButton {
    /**
     * Known values of code; compare them with equals, because code comes from parsed JSON.
     */
    public static final String button_code_waitPay = "waitPay";           // 礼品卡待付款
    public static final String button_code_giveFriend = "giveFriend";       // 赠送给他人
    public static final String button_code_applyInvoice = "applyInvoice";     // 申请开发票

    private String code;            // 按钮code
    private String name;            // 按钮名称
    /**
     * false unless the data sets it.
     */
    private boolean red;            // 是否突出显示

    public String getCode() {
        return code;
    }

    public GiftCardOrderDetailButton setCode(String code) {
        this.code = code;
        return this;
    }

    public String getName() {
        return name;
    }

    public GiftCardOrderDetailButton setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isRed() {
        return red;
    }

    public GiftCardOrderDetailButton setRed(boolean red) {
        this.red = red;
        return this;
    }

}
