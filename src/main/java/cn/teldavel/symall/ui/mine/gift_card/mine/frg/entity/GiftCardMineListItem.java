/*
 * Mutable fluent holder for one list entry: a numeric id, a code string, an image string, a list
 * of GiftCardAmount values, a boolean flag and a button text. Each setter assigns one field and
 * returns this, so a whole entry can be built in one chained expression.
 */
package cn.teldavel.symall.ui.mine.gift_card.mine.frg.entity;

import java.util.List;

public class GiftCardMineListItem {
    private long id;
    private String giftCardCode;
    private String giftCardImage;
    private List<GiftCardAmount> giftCardAmount;
    private boolean gray;
    private String buttonWord;

    public long getId() {
        return id;
    }

    public GiftCardMineListItem setId(long id) {
        this.id = id;
        return this;
    }

    public String getGiftCardCode() {
        return giftCardCode;
    }

    public GiftCardMineListItem setGiftCardCode(String giftCardCode) {
        this.giftCardCode = giftCardCode;
        return this;
    }

    public String getGiftCardImage() {
        return giftCardImage;
    }

    public GiftCardMineListItem setGiftCardImage(String giftCardImage) {
        this.giftCardImage = giftCardImage;
        return this;
    }

    public List<GiftCardAmount> getGiftCardAmount() {
        return giftCardAmount;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getGiftCardAmount; null is kept as given.
     */
    public GiftCardMineListItem setGiftCardAmount(List<GiftCardAmount> giftCardAmount) {
        this.giftCardAmount = giftCardAmount;
        return this;
    }

    public boolean isGray() {
        return gray;
    }

    public GiftCardMineListItem setGray(boolean gray) {
        this.gray = gray;
        return this;
    }

    public String getButtonWord() {
        return buttonWord;
    }

    public GiftCardMineListItem setButtonWord(String buttonWord) {
        this.buttonWord = buttonWord;
        return this;
    }
}
