/*
 * Mutable bean pairing a status name with a long remainTime. remainTime is 0 until set, and no
 * unit or range is enforced here.
 */
package cn.teldavel.symall.ui.order.detail.entity;

public class OrderDetailStatus {
    private String statusName;
    private long remainTime;

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }
}
