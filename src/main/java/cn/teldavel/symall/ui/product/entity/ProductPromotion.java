/*
 * Holds a product's promotion data: a show flag, a title, a remaining buy count as text, a
 * remaining time as a long, and a kill flag.
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;

public class ProductPromotion implements Serializable {
    private boolean show;
    private String leftBuyCount;
    /**
     * A primitive long, so an unset value is 0 rather than null; this class does not fix its unit.
     */
    private long remainTime;
    private String title;
    private boolean kill;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getLeftBuyCount() {
        return leftBuyCount;
    }

    public void setLeftBuyCount(String leftBuyCount) {
        this.leftBuyCount = leftBuyCount;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isKill() {
        return kill;
    }

    public void setKill(boolean kill) {
        this.kill = kill;
    }
}
