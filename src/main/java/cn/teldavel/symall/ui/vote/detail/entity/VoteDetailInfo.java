/*
 * Holds the data for one vote detail view: a single VoteDetailItem, lists of counts, images,
 * member ranks and buttons, and five share strings. Every getter returns the stored reference as
 * is, so a list handed to a setter is the same list that callers later read and change. Fields
 * that were never set stay null.
 */
package cn.teldavel.symall.ui.vote.detail.entity;

import java.util.List;

public class VoteDetailInfo {
    private VoteDetailItem item;
    private List<VoteDetailCount> counts;
    private List<VoteDetailImage> images;
    /**
     * Entries are VoteDetailRank records, and each one carries its own rank position, vote count
     * and member fields.
     */
    private List<VoteDetailRank> memberRanks;
    private List<VoteDetailButton> buttons;
    /**
     * The five share fields are plain strings that are set and read separately; no check ties them
     * together or requires any of them.
     */
    private String shareImage;
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    /**
     * Kept apart from shareUrl, so the two addresses can differ.
     */
    private String shareWxminiUrl;

    public VoteDetailItem getItem() {
        return item;
    }

    public void setItem(VoteDetailItem item) {
        this.item = item;
    }

    public List<VoteDetailCount> getCounts() {
        return counts;
    }

    public void setCounts(List<VoteDetailCount> counts) {
        this.counts = counts;
    }

    public List<VoteDetailImage> getImages() {
        return images;
    }

    public void setImages(List<VoteDetailImage> images) {
        this.images = images;
    }

    public List<VoteDetailRank> getMemberRanks() {
        return memberRanks;
    }

    public void setMemberRanks(List<VoteDetailRank> memberRanks) {
        this.memberRanks = memberRanks;
    }

    public List<VoteDetailButton> getButtons() {
        return buttons;
    }

    public void setButtons(List<VoteDetailButton> buttons) {
        this.buttons = buttons;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareWxminiUrl() {
        return shareWxminiUrl;
    }

    public void setShareWxminiUrl(String shareWxminiUrl) {
        this.shareWxminiUrl = shareWxminiUrl;
    }
}
