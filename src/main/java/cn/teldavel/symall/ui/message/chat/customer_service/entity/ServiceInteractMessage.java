/*
 * Represents one line of a chat with customer service, and is Serializable so it can be passed
 * between components. action tells how content is to be read. name and portrait describe the
 * sender, and self marks a message from the current user. sendTime is a numeric timestamp and
 * formatSendTime its display text; they are set separately, so nothing here keeps the two in step.
 */
package cn.teldavel.symall.ui.message.chat.customer_service.entity;

import java.io.Serializable;

/**
 * 与客服的一条消息; action 为 text/image/product/order
 */
public class ServiceInteractMessage implements Serializable {

    private String msgId;
    private String action;
    private String content;
    private String name;
    private String portrait;
    private boolean self;
    private long sendTime;
    private String formatSendTime;
    /**
     * A flag carried for display; this class never derives or changes it on its own, and it is
     * false until set.
     */
    private boolean canCancel;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getFormatSendTime() {
        return formatSendTime;
    }

    public void setFormatSendTime(String formatSendTime) {
        this.formatSendTime = formatSendTime;
    }

    public boolean isCanCancel() {
        return canCancel;
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }
}
