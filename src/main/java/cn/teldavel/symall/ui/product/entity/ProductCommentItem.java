/*
 * Holds one product comment as plain text: the comment body and its time, the member name, a reply
 * with its own time, and a show flag. Every value is stored and returned unchanged, so any
 * formatting of the time strings is left to callers.
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;

public class ProductCommentItem implements Serializable {
    private String commentContent;
    private String commentReply;
    private String commentTime;
    private String memberName;
    private String commentReplyTime;
    /**
     * Starts false for a new instance until setShow is called; nothing here ties it to whether a
     * reply is present.
     */
    private boolean show;

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentReply() {
        return commentReply;
    }

    public void setCommentReply(String commentReply) {
        this.commentReply = commentReply;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getCommentReplyTime() {
        return commentReplyTime;
    }

    public void setCommentReplyTime(String commentReplyTime) {
        this.commentReplyTime = commentReplyTime;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
