/*
 * Plain holder of one red packet's display data, with every field a String read and written
 * through matching getters and setters, without checks or conversion. RedPacketAdapter reads the
 * amounts, name, condition, date and status name from it to fill a list row.
 */
package cn.teldavel.symall.ui.mine.wallet.red_packet.frg.entity;

public class RedPacketItem {

    /**
     * Shown directly before redAmount; the adapter joins the two as text, so neither value is ever
     * parsed as a number.
     */
    private String preRedAmount;
    private String redAmount;
    private String redName;
    private String condition;
    private String redDate;
    private String redStatus;
    /**
     * Display text for the status, written as is into the row's status view; redStatus is kept
     * separately.
     */
    private String redStatusName;

    public String getPreRedAmount() {
        return preRedAmount;
    }

    public void setPreRedAmount(String preRedAmount) {
        this.preRedAmount = preRedAmount;
    }

    public String getRedAmount() {
        return redAmount;
    }

    public void setRedAmount(String redAmount) {
        this.redAmount = redAmount;
    }

    public String getRedName() {
        return redName;
    }

    public void setRedName(String redName) {
        this.redName = redName;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getRedDate() {
        return redDate;
    }

    public void setRedDate(String redDate) {
        this.redDate = redDate;
    }

    public String getRedStatus() {
        return redStatus;
    }

    public void setRedStatus(String redStatus) {
        this.redStatus = redStatus;
    }

    public String getRedStatusName() {
        return redStatusName;
    }

    public void setRedStatusName(String redStatusName) {
        this.redStatusName = redStatusName;
    }
}
