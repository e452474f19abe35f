/*
 * Carries a show flag and a list of VirtualGood entries for one order, read and written through
 * plain accessors.
 */
package cn.teldavel.symall.ui.order.detail.entity.virtual;

import java.util.List;

/**
 * 虚拟商品状态信息
 */
public class OrderDetailVirtual {
    /**
     * Starts as false until setShow is called.
     */
    private boolean isShow;

    /**
     * Stays null until set; the setter stores the given reference without copying.
     */
    private List<VirtualGood> orderDetailVritualGoods;



    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public List<VirtualGood> getOrderDetailVritualGoods() {
        return orderDetailVritualGoods;
    }

    public void setOrderDetailVritualGoods(List<VirtualGood> orderDetailVritualGoods) {
        this.orderDetailVritualGoods = orderDetailVritualGoods;
    }
}
