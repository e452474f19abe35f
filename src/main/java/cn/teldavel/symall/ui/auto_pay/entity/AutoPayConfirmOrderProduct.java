/*
 * Holds one product line of a self-checkout order confirmation: name, price, quantity, saving and
 * subtotal, plus whether the saving is shown. It has no id field, so lines cannot be matched back
 * to cart lines through this type alone.
 */
package cn.teldavel.symall.ui.auto_pay.entity;

/**
 * 自助购确认订单中的商品
 */
public class AutoPayConfirmOrderProduct {

    private String name;
    private String price;
    private int quantity;
    private String savePrice;
    private String subTotal;
    /**
     * False until set, and savePrice keeps its value whatever this flag holds.
     */
    private boolean showSavePrice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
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

    public boolean isShowSavePrice() {
        return showSavePrice;
    }

    public void setShowSavePrice(boolean showSavePrice) {
        this.showSavePrice = showSavePrice;
    }
}
