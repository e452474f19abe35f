/*
 * Holds the lottery home data that LotteryPresenter parses from the response's "item" entry and
 * passes to showLotteryInfo. Every setter returns this, so calls can be chained. The class checks
 * none of its values, and the object and list fields stay null until they are set.
 */
package cn.teldavel.symall.ui.group_member.lottery.entity;

import java.util.List;

public class LotteryInfo {

    /**
     * A primitive long, so it reads as 0 when the response has not set it.
     */
    private long actId;
    private String actName;
    private String playMethod;
    private String backgroundImage;
    /**
     * Plain strings, the same item type that LotteryRuleAdapter displays.
     */
    private List<String> rules;
    private List<LotteryRecord> records;
    private List<LotteryPrize> prizes;
    private boolean isGrayJoin;
    /**
     * Kept as a String, unlike the numeric fields, so it needs parsing before any arithmetic and
     * may be null.
     */
    private String leftLotteryCount;
    private boolean isPointJoin;
    /**
     * A long that defaults to 0 when unset, as do the other primitives here; the booleans default
     * to false.
     */
    private long expendPoint;

    public long getActId() {
        return actId;
    }

    public LotteryInfo setActId(long actId) {
        this.actId = actId;
        return this;
    }

    public String getActName() {
        return actName;
    }

    public LotteryInfo setActName(String actName) {
        this.actName = actName;
        return this;
    }

    public String getPlayMethod() {
        return playMethod;
    }

    public LotteryInfo setPlayMethod(String playMethod) {
        this.playMethod = playMethod;
        return this;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public LotteryInfo setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
        return this;
    }

    public List<String> getRules() {
        return rules;
    }

    public LotteryInfo setRules(List<String> rules) {
        this.rules = rules;
        return this;
    }

    public List<LotteryRecord> getRecords() {
        return records;
    }

    public LotteryInfo setRecords(List<LotteryRecord> records) {
        this.records = records;
        return this;
    }

    public List<LotteryPrize> getPrizes() {
        return prizes;
    }

    public LotteryInfo setPrizes(List<LotteryPrize> prizes) {
        this.prizes = prizes;
        return this;
    }

    public boolean isGrayJoin() {
        return isGrayJoin;
    }

    public LotteryInfo setGrayJoin(boolean grayJoin) {
        isGrayJoin = grayJoin;
        return this;
    }

    public String getLeftLotteryCount() {
        return leftLotteryCount;
    }

    public LotteryInfo setLeftLotteryCount(String leftLotteryCount) {
        this.leftLotteryCount = leftLotteryCount;
        return this;
    }

    public boolean isPointJoin() {
        return isPointJoin;
    }

    public LotteryInfo setPointJoin(boolean pointJoin) {
        isPointJoin = pointJoin;
        return this;
    }

    public long getExpendPoint() {
        return expendPoint;
    }

    public LotteryInfo setExpendPoint(long expendPoint) {
        this.expendPoint = expendPoint;
        return this;
    }
}
