/*
 * Describes one row of the interaction message list: a merchant's code, name, logo and IM user id,
 * plus the last message content, its send time and an unread count. Every field except the numeric
 * id is a String, including sendTime and unReadCount. Callers must therefore parse those two
 * before comparing or counting. The class has plain accessors only.
 */
package cn.teldavel.symall.ui.message.frg.interact.entity;

/**
 * 互动消息: 与一个商家的最近会话
 */
public class InteractMessage {

    private long id;
    private String merchantCode;
    private String merchantName;
    private String merchantLogo;
    private String merchantImUserId;
    private String content;
    private String sendTime;
    /**
     * Stays null until set, so display code must handle null rather than assume a count of zero.
     */
    private String unReadCount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantLogo() {
        return merchantLogo;
    }

    public void setMerchantLogo(String merchantLogo) {
        this.merchantLogo = merchantLogo;
    }

    public String getMerchantImUserId() {
        return merchantImUserId;
    }

    public void setMerchantImUserId(String merchantImUserId) {
        this.merchantImUserId = merchantImUserId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(String unReadCount) {
        this.unReadCount = unReadCount;
    }
}
