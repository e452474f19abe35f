/*
 * Describes one entry with display text, an image, an action string with a value, a remaining time
 * and two flags, and can hold a list of TimeSquareHomeProduct. Every setter returns this for
 * chaining. Nothing ties the fields together, so for example isPage can be true while
 * pageDateSource is null.
 */
package cn.teldavel.symall.ui.time_square.home.entity;

import java.util.List;

public class TimeSquareHomeSubItem {

    private String title;
    private String subTitle;
    private String image;
    /**
     * Action and value are opaque strings; this class neither checks nor interprets them.
     */
    private String action;
    private String value;
    /**
     * A primitive long that reads as 0 when unset; the unit is not fixed by this class.
     */
    private long remainTime;
    /**
     * The field keeps the "is" prefix, but its accessors are isCustomObj and setCustomObj, and the
     * same pattern applies to isPage.
     */
    private boolean isCustomObj;

    private boolean isPage;
    private String pageDateSource;

    /**
     * Stored by reference and null until set, so callers check for null before iterating.
     */
    private List<TimeSquareHomeProduct> itemSubs;

    public String getTitle() {
        return title;
    }

    public TimeSquareHomeSubItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public TimeSquareHomeSubItem setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public String getImage() {
        return image;
    }

    public TimeSquareHomeSubItem setImage(String image) {
        this.image = image;
        return this;
    }

    public String getAction() {
        return action;
    }

    public TimeSquareHomeSubItem setAction(String action) {
        this.action = action;
        return this;
    }

    public String getValue() {
        return value;
    }

    public TimeSquareHomeSubItem setValue(String value) {
        this.value = value;
        return this;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public TimeSquareHomeSubItem setRemainTime(long remainTime) {
        this.remainTime = remainTime;
        return this;
    }

    public boolean isCustomObj() {
        return isCustomObj;
    }

    public TimeSquareHomeSubItem setCustomObj(boolean customObj) {
        isCustomObj = customObj;
        return this;
    }

    public boolean isPage() {
        return isPage;
    }

    public TimeSquareHomeSubItem setPage(boolean page) {
        isPage = page;
        return this;
    }

    public String getPageDateSource() {
        return pageDateSource;
    }

    public TimeSquareHomeSubItem setPageDateSource(String pageDateSource) {
        this.pageDateSource = pageDateSource;
        return this;
    }

    public List<TimeSquareHomeProduct> getItemSubs() {
        return itemSubs;
    }

    public TimeSquareHomeSubItem setItemSubs(List<TimeSquareHomeProduct> itemSubs) {
        this.itemSubs = itemSubs;
        return this;
    }
}
