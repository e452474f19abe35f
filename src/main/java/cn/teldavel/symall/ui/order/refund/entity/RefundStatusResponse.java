/*
 * Pairs a raw status string with its display name. Both start null and are set independently, with
 * no check that they agree.
 */
package cn.teldavel.symall.ui.order.refund.entity;

public class RefundStatusResponse {
    private String statusName;
    private String status;

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
