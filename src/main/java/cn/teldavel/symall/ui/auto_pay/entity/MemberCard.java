/*
 * Groups the member card section: a title, a description, the pop flag and the card list. The flag
 * defaults to false, and its getter uses a get prefix (getPop) rather than is, so bean-style
 * lookups see the property as "pop". cardItems stays null until set.
 */
package cn.teldavel.symall.ui.auto_pay.entity;

import java.util.List;

/**
 * 确认订单的会员卡栏, pop 为 true 时须先选卡
 */
public class MemberCard {

    private String name;
    private String desc;
    private boolean pop;
    private List<CardItem> cardItems;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean getPop() {
        return pop;
    }

    public void setPop(boolean pop) {
        this.pop = pop;
    }

    public List<CardItem> getCardItems() {
        return cardItems;
    }

    public void setCardItems(List<CardItem> cardItems) {
        this.cardItems = cardItems;
    }
}
