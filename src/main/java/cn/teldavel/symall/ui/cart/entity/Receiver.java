/*
 * Holds an id, 0 until set, and an address string. Neither is checked when set.
 */
package cn.teldavel.symall.ui.cart.entity;

/**
 * 购物车的收货地址
 */
public class Receiver {

    private long id;
    private String address;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
