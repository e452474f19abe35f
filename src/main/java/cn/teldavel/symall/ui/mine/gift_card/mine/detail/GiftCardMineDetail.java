/*
 * Data holder for one gift card's detail screen: card code, image, notice text, balance text, the
 * action button's label and enabled state, and an optional rule block with a title and a list of
 * lines. Each setter returns this, so calls can be chained. The presenter builds an instance from
 * the response's "item" entry, and the activity reads it to fill its views.
 */
package cn.teldavel.symall.ui.mine.gift_card.mine.detail;

import java.util.List;

public class GiftCardMineDetail {

    private long id;
    private String giftCardCode;//卡号
    private String giftCardImage;//卡图片
    private String notice;//卡信息
    /**
     * Kept as a String and shown exactly as received, with no number formatting applied.
     */
    private String giftCardAmount;//卡面余额
    /**
     * The activity enables the recharge button only when this is false.
     */
    private boolean gray;//按钮完整或者灰色
    private String buttonWord;//按钮文字
    /**
     * May be null; the activity then leaves the rule title and list as they already were.
     */
    private Rule rule;//附加信息

    public long getId() {
        return id;
    }

    public GiftCardMineDetail setId(long id) {
        this.id = id;
        return this;
    }

    public String getGiftCardCode() {
        return giftCardCode;
    }

    public GiftCardMineDetail setGiftCardCode(String giftCardCode) {
        this.giftCardCode = giftCardCode;
        return this;
    }

    public String getGiftCardImage() {
        return giftCardImage;
    }

    public GiftCardMineDetail setGiftCardImage(String giftCardImage) {
        this.giftCardImage = giftCardImage;
        return this;
    }

    public String getNotice() {
        return notice;
    }

    public GiftCardMineDetail setNotice(String notice) {
        this.notice = notice;
        return this;
    }

    public String getGiftCardAmount() {
        return giftCardAmount;
    }

    public GiftCardMineDetail setGiftCardAmount(String giftCardAmount) {
        this.giftCardAmount = giftCardAmount;
        return this;
    }

    public boolean isGray() {
        return gray;
    }

    public GiftCardMineDetail setGray(boolean gray) {
        this.gray = gray;
        return this;
    }

    public String getButtonWord() {
        return buttonWord;
    }

    public GiftCardMineDetail setButtonWord(String buttonWord) {
        this.buttonWord = buttonWord;
        return this;
    }

    public Rule getRule() {
        return rule;
    }

    public GiftCardMineDetail setRule(Rule rule) {
        this.rule = rule;
        return this;
    }

    /**
     * Package-private, so only code in this package, such as the activity, can name this type.
     */
    static class Rule {
        /*
         * 礼品卡规则
         * */
        private String title;//标题
        /**
         * Handed directly to the rule list adapter; each entry becomes one row.
         */
        private List<String> items;//内容

        public String getTitle() {
            return title;
        }

        public Rule setTitle(String title) {
            this.title = title;
            return this;
        }

        public List<String> getItems() {
            return items;
        }

        public Rule setItems(List<String> items) {
            this.items = items;
            return this;
        }
    }

}
