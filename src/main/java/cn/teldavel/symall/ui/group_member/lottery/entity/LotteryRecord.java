/*
 * Wraps a single string for one scrolling winner record; it stays null until setRecord is called.
 */
package cn.teldavel.symall.ui.group_member.lottery.entity;

/**
 * 滚动显示的中奖记录
 */
public class LotteryRecord {

    private String record;

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }
}
