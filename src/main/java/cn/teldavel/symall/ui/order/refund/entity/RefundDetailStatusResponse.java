/*
 * One step of a refund's progress. It holds finish and current flags, a status code with its
 * display name, and two text fields named hhmm and yyyyMMdd. Nothing here keeps the two flags
 * consistent, so a step can be both current and finished, or neither.
 */
package cn.teldavel.symall.ui.order.refund.entity;

public class RefundDetailStatusResponse {
    private boolean finish;
    private boolean current;
    private String status;
    /**
     * These values are stored as given and never parsed or formatted here.
     */
    private String hhmm;
    private String statusName;
    private String yyyyMMdd;

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHhmm() {
        return hhmm;
    }

    public void setHhmm(String hhmm) {
        this.hhmm = hhmm;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getYyyyMMdd() {
        return yyyyMMdd;
    }

    public void setYyyyMMdd(String yyyyMMdd) {
        this.yyyyMMdd = yyyyMMdd;
    }
}
