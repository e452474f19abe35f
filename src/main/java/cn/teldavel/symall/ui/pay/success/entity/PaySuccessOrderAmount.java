/*
 * Holds one order amount line: its text and whether it is marked red, with setters that return
 * this for chaining.
 */
package cn.teldavel.symall.ui.pay.success.entity;

public class PaySuccessOrderAmount {
    private String name;
    private boolean red;

    public String getName() {
        return name;
    }

    public PaySuccessOrderAmount setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isRed() {
        return red;
    }

    public PaySuccessOrderAmount setRed(boolean red) {
        this.red = red;
        return this;
    }
}
