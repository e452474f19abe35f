/*
 * Points-payment row of the confirm page: how many points are used, whether the option is checked
 * or shown greyed out, and two lines of display text. Only the check and gray setters return this.
 * The others are void, so a chain must end before them.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

public class ConfirmOrderPoint {
    /**
     * Stored as a long count; a fresh object reads 0.
     */
    private long payPoint;//	Number	是	使用的积分
    private boolean check;//	Boolean	是	是否是选中状态
    private boolean gray;//	Boolean	是	是否显示置灰积分样式
    private String firstDesc;// 第一行
    private String secondDesc;// 第二行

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

    public long getPayPoint() {
        return payPoint;
    }

    public void setPayPoint(long payPoint) {
        this.payPoint = payPoint;
    }

    public boolean isCheck() {
        return check;
    }

    public ConfirmOrderPoint setCheck(boolean check) {
        this.check = check;
        return this;
    }

    public boolean isGray() {
        return gray;
    }

    public ConfirmOrderPoint setGray(boolean gray) {
        this.gray = gray;
        return this;
    }
}
