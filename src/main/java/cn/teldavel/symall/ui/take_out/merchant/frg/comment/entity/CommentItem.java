/*
 * Plain bean for one comment entry: its text, time, member image and member name. All four are
 * strings kept exactly as set, with no parsing or validation. The getters return the stored values
 * unchanged, so any field that was never set reads as null.
 */
package cn.teldavel.symall.ui.take_out.merchant.frg.comment.entity;

public class CommentItem {
    private String commentContent;
    private String commentTime;
    private String memberImage;
    private String memberName;

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getMemberImage() {
        return memberImage;
    }

    public void setMemberImage(String memberImage) {
        this.memberImage = memberImage;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
