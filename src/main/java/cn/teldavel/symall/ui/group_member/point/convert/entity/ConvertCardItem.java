/*
 * Holds a member card offered for points conversion: its number, title, subtitle and a selected
 * flag, all with plain accessors.
 */
package cn.teldavel.symall.ui.group_member.point.convert.entity;

/**
 * 积分转换可选的会员卡
 */
public class ConvertCardItem {

    private String cardNo;
    private String title;
    private String subTitle;
    /**
     * Mutable selection state that starts false; nothing here clears the flag on other cards when
     * one is selected.
     */
    private boolean selected;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
