/*
 * Holds one submitted feedback record: its type, channel, store, text, creation date, attached
 * images, and the reply with who gave it. All fields are plain values with no checks.
 */
package cn.teldavel.symall.ui.mine.feedback.list;

import java.util.List;

public class FeedbackListItem {
    /**
     * Both reply and replyAdmin stay null until set, so callers must handle a record with no
     * reply.
     */
    private String reply;
    private String backType;
    private String channel;
    private String content;
    /**
     * The date is kept as text and never parsed here.
     */
    private String createDate;
    /**
     * A list of image strings; it is null until set, not empty.
     */
    private List<String> images;
    private String replyAdmin;
    private String storeName;

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getBackType() {
        return backType;
    }

    public void setBackType(String backType) {
        this.backType = backType;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getReplyAdmin() {
        return replyAdmin;
    }

    public void setReplyAdmin(String replyAdmin) {
        this.replyAdmin = replyAdmin;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
