/*
 * Describes the order confirmation that WalletPayCodeOrderFragment shows: title, currency symbol
 * and amount, detail rows, button text and whether a pay password is already set. It implements
 * Serializable so newInstance can put it in a Bundle. Its rows are CheckResultOrderItem, which is
 * also Serializable, so the whole object can be serialized as long as the List implementation can.
 */
package cn.teldavel.symall.ui.mine.wallet.pay_code.entity;

import java.io.Serializable;
import java.util.List;

public class CheckResultOrder implements Serializable {

    private String title;//支付单标题
    /**
     * The dialog puts this symbol in front of orderAmount. Its length is the index where the 1.5x
     * size span begins, so only the amount after it is enlarged.
     */
    private String rmb;//人名币符号
    private String orderAmount;//支付金额
    /**
     * This is read when the action button is tapped: true opens the password entry, and false asks
     * the listener to set a password first.
     */
    private boolean initPassword;//是否设置支付密码
    private List<CheckResultOrderItem> items;
    private String buttonWord;
    private boolean show;

    public String getTitle() {
        return title;
    }

    public CheckResultOrder setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getRmb() {
        return rmb;
    }

    public CheckResultOrder setRmb(String rmb) {
        this.rmb = rmb;
        return this;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public CheckResultOrder setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
        return this;
    }

    public boolean isInitPassword() {
        return initPassword;
    }

    public CheckResultOrder setInitPassword(boolean initPassword) {
        this.initPassword = initPassword;
        return this;
    }

    public List<CheckResultOrderItem> getItems() {
        return items;
    }

    public CheckResultOrder setItems(List<CheckResultOrderItem> items) {
        this.items = items;
        return this;
    }

    public String getButtonWord() {
        return buttonWord;
    }

    public CheckResultOrder setButtonWord(String buttonWord) {
        this.buttonWord = buttonWord;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public CheckResultOrder setShow(boolean show) {
        this.show = show;
        return this;
    }
}
