/*
 * Mutable bean for the receiver part of an order detail: three boolean flags and three text
 * fields. Each is read and written through a plain getter and setter, with no checks.
 */
package cn.teldavel.symall.ui.order.detail.entity;

public class OrderDetailReceiver {
    /**
     * The flags start false and the strings start null until a setter assigns them. Nothing ties
     * the flags to whether address, consignee or mobile are filled in.
     */
    private boolean hasReceiver;
    private boolean hasSelectReceiver;
    private boolean show;
    private String address;
    private String consignee;
    private String mobile;

    public boolean isHasReceiver() {
        return hasReceiver;
    }

    public void setHasReceiver(boolean hasReceiver) {
        this.hasReceiver = hasReceiver;
    }

    public boolean isHasSelectReceiver() {
        return hasSelectReceiver;
    }

    public void setHasSelectReceiver(boolean hasSelectReceiver) {
        this.hasSelectReceiver = hasSelectReceiver;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
