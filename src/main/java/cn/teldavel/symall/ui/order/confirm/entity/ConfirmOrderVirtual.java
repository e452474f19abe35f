/*
 * Virtual-number notice for the confirm page: the number to preview, a tip text and a show flag.
 * Every setter returns this, so all three can be set in one chain. Mobile holds the same three
 * kinds of data under the names mobileNum, tips and isShow.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

public class ConfirmOrderVirtual {
    private String mobile;// 预览号码
    private String tips;// 虚拟号码提示
    private boolean show;//是否显示

    public String getMobile() {
        return mobile;
    }

    public ConfirmOrderVirtual setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public String getTips() {
        return tips;
    }

    public ConfirmOrderVirtual setTips(String tips) {
        this.tips = tips;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public ConfirmOrderVirtual setShow(boolean show) {
        this.show = show;
        return this;
    }
}
