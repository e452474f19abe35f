/*
 * Holds a category's code and name; each setter returns the same instance, so a category can be
 * built in one chained expression.
 */
package cn.teldavel.symall.ui.mine.gift_card.mine.entity;

/**
 * 我的礼品卡分类
 */

public class GiftCardMineCategory {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public GiftCardMineCategory setCode(String code) {
        this.code = code;
        return this;
    }

    public String getName() {
        return name;
    }

    public GiftCardMineCategory setName(String name) {
        this.name = name;
        return this;
    }
}
