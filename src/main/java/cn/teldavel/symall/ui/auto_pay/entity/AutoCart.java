/*
 * Holds only a cart id, a primitive long that reads 0 until set.
 */
package cn.teldavel.symall.ui.auto_pay.entity;

/**
 * 自助购的购物车
 */
public class AutoCart {

    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
