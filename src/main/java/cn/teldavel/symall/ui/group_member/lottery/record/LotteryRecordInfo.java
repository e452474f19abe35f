/*
 * Holds one entry of the user's own lottery history: a record text and a time, both strings with
 * plain accessors and no formatting or validation.
 */
package cn.teldavel.symall.ui.group_member.lottery.record;

/**
 * 我的抽奖记录的一条
 */
public class LotteryRecordInfo {

    private String record;
    private String time;

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
