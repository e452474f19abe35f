/*
 * Holds a memo text and a show flag; the flag is false until set and is independent of the memo.
 */
package cn.teldavel.symall.ui.order.detail.entity;

public class OrderDetailMemo {
    private String memo;
    private boolean show;

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
