/*
 * Holds one payment method entry: its display name and whether it is marked red, with setters that
 * return this for chaining.
 */
package cn.teldavel.symall.ui.pay.success.entity;

public class PaySuccessMethodName {
    private String name;
    private boolean red;

    public String getName() {
        return name;
    }

    public PaySuccessMethodName setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isRed() {
        return red;
    }

    public PaySuccessMethodName setRed(boolean red) {
        this.red = red;
        return this;
    }
    
}
