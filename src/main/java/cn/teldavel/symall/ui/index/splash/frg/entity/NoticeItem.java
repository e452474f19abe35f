/*
 * Plain holder for a notice title and description. Its setters return this, so an item can be
 * built in one chained expression.
 */
package cn.teldavel.symall.ui.index.splash.frg.entity;

public class NoticeItem {
    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public NoticeItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public NoticeItem setDesc(String desc) {
        this.desc = desc;
        return this;
    }
}
