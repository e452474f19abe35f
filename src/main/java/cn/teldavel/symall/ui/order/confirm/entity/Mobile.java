/*
 * Virtual-number data: the number, a tip text and a show flag, all set through void setters.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

public class Mobile {
    /// 虚拟号码
    private String mobileNum;
    /// 虚拟号码提示
    private String tips;
    private boolean isShow;
    public String getMobileNum() {
        return mobileNum;
    }
    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }
    public String getTips() {
        return tips;
    }
    public void setTips(String tips) {
        this.tips = tips;
    }
    /**
     * Bean tools read isShow and setShow as a property named show. The field is named isShow, so
     * field-based mapping uses that name instead.
     */
    public boolean isShow() {
        return isShow;
    }
    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

}
