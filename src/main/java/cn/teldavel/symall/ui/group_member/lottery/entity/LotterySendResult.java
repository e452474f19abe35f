/*
 * Holds the reply to a prize claim, which LotteryPresenter.sendLottery parses and passes to
 * sendLotterySuccess. The reply carries the remaining draw count as text, a grey-button flag and
 * three button texts. Unlike the other lottery entities, its setters return void, so they cannot
 * be chained.
 */
package cn.teldavel.symall.ui.group_member.lottery.entity;

public class LotterySendResult {

    private String leftLotteryCount;
    /**
     * Defaults to false until set; the accessors drop the is prefix only on the setter, as
     * setGrayButton.
     */
    private boolean isGrayButton;
    private String buttonTitleFirst;
    private String buttonTitleSecond;
    private String buttonSubTitle;

    public String getLeftLotteryCount() {
        return leftLotteryCount;
    }

    public void setLeftLotteryCount(String leftLotteryCount) {
        this.leftLotteryCount = leftLotteryCount;
    }

    public boolean isGrayButton() {
        return isGrayButton;
    }

    public void setGrayButton(boolean grayButton) {
        isGrayButton = grayButton;
    }

    public String getButtonTitleFirst() {
        return buttonTitleFirst;
    }

    public void setButtonTitleFirst(String buttonTitleFirst) {
        this.buttonTitleFirst = buttonTitleFirst;
    }

    public String getButtonTitleSecond() {
        return buttonTitleSecond;
    }

    public void setButtonTitleSecond(String buttonTitleSecond) {
        this.buttonTitleSecond = buttonTitleSecond;
    }

    public String getButtonSubTitle() {
        return buttonSubTitle;
    }

    public void setButtonSubTitle(String buttonSubTitle) {
        this.buttonSubTitle = buttonSubTitle;
    }
}
