/*
 * Holds the four parts of a share: URL, content text, image string and title. All are mutable
 * strings with no checks, so any missing part stays null and is returned as null by its getter.
 */
package cn.teldavel.symall.ui.mine.share.entity;

public class ShareInfo {
    private String shareUrl;
    private String shareContent;
    private String shareImg;
    private String shareTitle;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }
}
