/*
 * Carries pre-sale details for a product: deposit, buyer count, payment end time, price and send
 * time as text, plus three flags. None of the values are parsed or checked against each other
 * here, so a deposit above the price or an end time already past is stored as given.
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;

public class ProductPreSell implements Serializable {
    private String deposit;
    private String buyCount;
    private String payEndTime;
    private String price;
    private String sendTime;
    /**
     * The three booleans start false, so an instance that was never populated reports false for
     * show, shownEnd and supportDeposit alike.
     */
    private boolean show;
    private boolean shownEnd;
    private boolean supportDeposit;

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getPayEndTime() {
        return payEndTime;
    }

    public void setPayEndTime(String payEndTime) {
        this.payEndTime = payEndTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isShownEnd() {
        return shownEnd;
    }

    public void setShownEnd(boolean shownEnd) {
        this.shownEnd = shownEnd;
    }

    public boolean isSupportDeposit() {
        return supportDeposit;
    }

    public void setSupportDeposit(boolean supportDeposit) {
        this.supportDeposit = supportDeposit;
    }
}
