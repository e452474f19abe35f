/*
 * Flat bean for one project's summary data: title, image, count strings for browses, items and
 * joins, a remaining-time value with its label, share text and image, and a nested enrollment
 * object. The counts are strings and are shown as given; only remainTime is numeric. No method
 * computes anything, so every getter returns exactly what was last set, or null, and 0 for
 * remainTime.
 */
package cn.teldavel.symall.ui.vote.frg.pro.entity;

public class ProItem {
    private String shareWxminiUrl;
    private ActEnrollInfo actEnroll;
    private String browseCount;
    private String image;
    private String itemCount;
    private String joinCount;
    /**
     * The only numeric field, a long; a missing value reads as 0, the same as a value of zero.
     * This class does not fix the unit.
     */
    private long remainTime;
    /**
     * Label text that goes with remainTime; the two are set independently, so nothing keeps them
     * in step.
     */
    private String remainTimeName;
    private String shareContent;
    private String shareImage;
    private String shareTitle;
    private String title;

    public String getShareWxminiUrl() {
        return shareWxminiUrl;
    }

    public void setShareWxminiUrl(String shareWxminiUrl) {
        this.shareWxminiUrl = shareWxminiUrl;
    }

    public ActEnrollInfo getActEnroll() {
        return actEnroll;
    }

    public void setActEnroll(ActEnrollInfo actEnroll) {
        this.actEnroll = actEnroll;
    }

    public String getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(String browseCount) {
        this.browseCount = browseCount;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getItemCount() {
        return itemCount;
    }

    public void setItemCount(String itemCount) {
        this.itemCount = itemCount;
    }

    public String getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(String joinCount) {
        this.joinCount = joinCount;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public String getRemainTimeName() {
        return remainTimeName;
    }

    public void setRemainTimeName(String remainTimeName) {
        this.remainTimeName = remainTimeName;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
