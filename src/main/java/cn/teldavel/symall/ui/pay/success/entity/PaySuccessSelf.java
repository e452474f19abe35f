/*
 * Describes the group share block: title, sn, creation date, a description split into a list of
 * styled front items followed by a plain back part, and a show flag. Setters return this so values
 * can be chained.
 */
package cn.teldavel.symall.ui.pay.success.entity;

import java.util.List;

public class PaySuccessSelf {
    private String title;
    private String sn;
    /**
     * Kept as a string; no date parsing or formatting happens here.
     */
    private String createDate;
    private List<PaySuccessDescFrontItem> descFront;//前半文案列表
    private String descAfter;//后半文案
    private boolean show;//晒单外部展示使能

    public String getTitle() {
        return title;
    }

    public PaySuccessSelf setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSn() {
        return sn;
    }

    public PaySuccessSelf setSn(String sn) {
        this.sn = sn;
        return this;
    }

    public String getCreateDate() {
        return createDate;
    }

    public PaySuccessSelf setCreateDate(String createDate) {
        this.createDate = createDate;
        return this;
    }

    public List<PaySuccessDescFrontItem> getDescFront() {
        return descFront;
    }

    public PaySuccessSelf setDescFront(List<PaySuccessDescFrontItem> descFront) {
        this.descFront = descFront;
        return this;
    }

    public String getDescAfter() {
        return descAfter;
    }

    public PaySuccessSelf setDescAfter(String descAfter) {
        this.descAfter = descAfter;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public PaySuccessSelf setShow(boolean show) {
        this.show = show;
        return this;
    }
}
