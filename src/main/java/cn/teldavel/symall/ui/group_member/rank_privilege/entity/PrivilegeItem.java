/*
 * Holds one privilege of a member rank as title, subtitle and image strings, each with a plain
 * getter and setter and null until set.
 */
package cn.teldavel.symall.ui.group_member.rank_privilege.entity;

/**
 * 等级特权的一项
 */
public class PrivilegeItem {

    private String title;
    private String subTitle;
    /**
     * Stored as a raw string; nothing here loads it or checks it as an image reference.
     */
    private String image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
