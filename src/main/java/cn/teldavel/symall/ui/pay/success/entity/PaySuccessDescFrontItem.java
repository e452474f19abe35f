/*
 * Holds one piece of the front part of a description: its text and whether it is marked red, with
 * setters that return this for chaining.
 */
package cn.teldavel.symall.ui.pay.success.entity;

public class PaySuccessDescFrontItem {
    private String name;
    private boolean red;

    public String getName() {
        return name;
    }

    public PaySuccessDescFrontItem setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isRed() {
        return red;
    }

    public PaySuccessDescFrontItem setRed(boolean red) {
        this.red = red;
        return this;
    }
}
