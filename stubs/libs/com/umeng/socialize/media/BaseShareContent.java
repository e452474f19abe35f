// Stand-in for the Umeng social SDK 4.x: the content of one share.
package com.umeng.socialize.media;

public class BaseShareContent {
    protected String mTitle;
    protected String mShareContent;
    protected String mTargetUrl;
    protected UMImage mShareImage;

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setShareContent(String shareContent) {
        mShareContent = shareContent;
    }

    public void setTargetUrl(String targetUrl) {
        mTargetUrl = targetUrl;
    }

    public void setShareImage(UMImage image) {
        mShareImage = image;
    }
}
