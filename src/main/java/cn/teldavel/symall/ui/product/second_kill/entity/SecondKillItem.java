/*
 * Groups a list of SecondKillProduct entries under a title, a begin time, a status name, and a
 * remaining time held both as a long and as display text.
 */
package cn.teldavel.symall.ui.product.second_kill.entity;

import java.util.List;

import java.io.Serializable;

public class SecondKillItem implements Serializable {
    private String beginTime;
    private List<SecondKillProduct> products;
    /**
     * remainTime and remainTimeName are set independently, so nothing keeps the text in step with
     * the number when only one of them is updated.
     */
    private long remainTime;
    private String remainTimeName;
    private String statusName;
    private String title;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    /**
     * Returns the stored reference; a null list is possible until setProducts runs.
     */
    public List<SecondKillProduct> getProducts() {
        return products;
    }

    public void setProducts(List<SecondKillProduct> products) {
        this.products = products;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public String getRemainTimeName() {
        return remainTimeName;
    }

    public void setRemainTimeName(String remainTimeName) {
        this.remainTimeName = remainTimeName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
