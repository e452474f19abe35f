/*
 * Holds one system notice: numeric id, title, body, send time as text and a read flag, with plain
 * accessors. read is false until set, so a message built without it counts as unread.
 */
package cn.teldavel.symall.ui.message.frg.system.entity;

/**
 * 系统消息
 */
public class SystemMessage {

    private long id;
    private String title;
    private String content;
    private String sendTime;
    private boolean read;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
