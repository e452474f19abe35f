/*
 * Mutable bean with one display flag and five text fields for an order detail entry, each read and
 * written through an accessor without validation.
 */
package cn.teldavel.symall.ui.order.detail.entity;

public class OrderDetailSelf {
    private boolean show;
    private String sn;
    private String afterDesc;
    private String createDate;
    private String desc;
    private String preDesc;

    /**
     * Unlike the isShow accessors in the other entities here, this boolean getter uses the get
     * prefix, so callers must use getShow.
     */
    public boolean getShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getAfterDesc() {
        return afterDesc;
    }

    public void setAfterDesc(String afterDesc) {
        this.afterDesc = afterDesc;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPreDesc() {
        return preDesc;
    }

    public void setPreDesc(String preDesc) {
        this.preDesc = preDesc;
    }
}
