/*
 * One receive entry: avatar, user name, receive time and amount, all kept as the strings parsed,
 * with no conversion of time or amount. The same type is the element of the "items" list that
 * getRecordList parses for later pages.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.detail.entity;

/**
 * 领取记录的内容记录
 */
public class OrderDetailCardReceiveRecord {
    private String portrait;    // 头像
    private String username;    // 名称
    private String receiveTime; // 领取时间
    private String amount;      // 面额

    public String getPortrait() {
        return portrait;
    }

    public OrderDetailCardReceiveRecord setPortrait(String portrait) {
        this.portrait = portrait;
        return this;
    }

    public String getUsername() {
        return username;
    }

    public OrderDetailCardReceiveRecord setUsername(String username) {
        this.username = username;
        return this;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public OrderDetailCardReceiveRecord setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public OrderDetailCardReceiveRecord setAmount(String amount) {
        this.amount = amount;
        return this;
    }

}
