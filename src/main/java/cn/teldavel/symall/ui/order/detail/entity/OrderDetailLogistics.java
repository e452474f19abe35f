/*
 * Holds one logistics entry: a message, a time string and a show flag that stays false until
 * setShow(true), independent of whether msg is set.
 */
package cn.teldavel.symall.ui.order.detail.entity;

public class OrderDetailLogistics {
    private String msg;
    private String time;
    private boolean show;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
