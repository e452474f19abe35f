/*
 * Holds points data for a payment: two description texts, a point amount and two independent
 * boolean flags. Values are only stored and returned.
 */
package cn.teldavel.symall.ui.auto_pay.entity;

/**
 * desc: 支付积分信息
 */

public class AutoPayPoint {
    private String firstDesc;
    private String secondDesc;
    /**
     * Boxed Long that stays null until setPayPoint is called.
     */
    private Long payPoint;
    /**
     * Primitive booleans, so both flags read false until set; their accessors are isCheck and
     * isGray.
     */
    private boolean isCheck;
    private boolean isGray;

    public String getFirstDesc() {
        return firstDesc;
    }

    public void setFirstDesc(String firstDesc) {
        this.firstDesc = firstDesc;
    }

    public String getSecondDesc() {
        return secondDesc;
    }

    public void setSecondDesc(String secondDesc) {
        this.secondDesc = secondDesc;
    }

    public Long getPayPoint() {
        return payPoint;
    }

    public void setPayPoint(Long payPoint) {
        this.payPoint = payPoint;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isGray() {
        return isGray;
    }

    public void setGray(boolean gray) {
        isGray = gray;
    }
}
