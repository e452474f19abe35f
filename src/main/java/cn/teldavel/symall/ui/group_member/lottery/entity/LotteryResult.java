/*
 * Carries the outcome of one spin, which LotteryPresenter.drawLottery parses and passes to
 * showLotteryResult along with the server message. Setters return this so calls can be chained.
 * Both ids are primitive longs, so an unset id reads as 0 rather than null.
 */
package cn.teldavel.symall.ui.group_member.lottery.entity;

public class LotteryResult {

    private long lotteryItemId;

    private long lotteryLogId;

    private boolean isGrayJoin;

    /**
     * 剩余可抽奖次数
     */
    private String leftLotteryCount;

    public long getLotteryItemId() {
        return lotteryItemId;
    }

    public LotteryResult setLotteryItemId(long lotteryItemId) {
        this.lotteryItemId = lotteryItemId;
        return this;
    }

    public long getLotteryLogId() {
        return lotteryLogId;
    }

    public LotteryResult setLotteryLogId(long lotteryLogId) {
        this.lotteryLogId = lotteryLogId;
        return this;
    }

    public boolean isGrayJoin() {
        return isGrayJoin;
    }

    public LotteryResult setGrayJoin(boolean grayJoin) {
        isGrayJoin = grayJoin;
        return this;
    }

    public String getLeftLotteryCount() {
        return leftLotteryCount;
    }

    public LotteryResult setLeftLotteryCount(String leftLotteryCount) {
        this.leftLotteryCount = leftLotteryCount;
        return this;
    }
}
