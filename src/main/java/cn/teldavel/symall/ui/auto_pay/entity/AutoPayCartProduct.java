/*
 * Holds one line of the self-checkout cart: id, full name, price, market price, saving and
 * subtotal as text, an integer quantity, two flags and a tips string. Every amount is stored as
 * received, and no field is recomputed from another.
 */
package cn.teldavel.symall.ui.auto_pay.entity;

import java.io.Serializable;

/**
 * 自助购购物车中的商品
 */
public class AutoPayCartProduct implements Serializable {

    private long id;
    private String fullName;
    private String price;
    private String marketPrice;
    private String savePrice;
    /**
     * subTotal is not derived from price and quantity. For example, after setQuantity(3) on a line
     * priced "2.50", subTotal still holds whatever was set before, so the caller must update it.
     */
    private String subTotal;
    /**
     * No lower bound is enforced, so 0 or a negative value is stored as given.
     */
    private int quantity;
    private boolean addQuantity;
    private boolean showSavePrice;
    private String tips;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getSavePrice() {
        return savePrice;
    }

    public void setSavePrice(String savePrice) {
        this.savePrice = savePrice;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean isAddQuantity() {
        return addQuantity;
    }

    public void setAddQuantity(boolean addQuantity) {
        this.addQuantity = addQuantity;
    }

    public boolean isShowSavePrice() {
        return showSavePrice;
    }

    public void setShowSavePrice(boolean showSavePrice) {
        this.showSavePrice = showSavePrice;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
