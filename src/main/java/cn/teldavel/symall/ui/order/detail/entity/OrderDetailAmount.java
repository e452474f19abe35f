/*
 * Holds one named amount line with a red flag; the amount is text as given, and the flag, read
 * through getRed(), is false until set.
 */
package cn.teldavel.symall.ui.order.detail.entity;

public class OrderDetailAmount {
    private boolean red;
    private String amount;
    private String name;

    public boolean getRed() {
        return red;
    }

    public void setRed(boolean red) {
        this.red = red;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
