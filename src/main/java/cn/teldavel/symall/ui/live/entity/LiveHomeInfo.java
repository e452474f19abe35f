/*
 * Holds what the live room screen shows about one broadcast: the merchant, its follow state, the
 * live status with its name and description, four counters and the message list. All fields are
 * independent with plain accessors, and none is derived from another here.
 */
package cn.teldavel.symall.ui.live.entity;

import java.util.List;

/**
 * 直播间信息
 */
public class LiveHomeInfo {

    /**
     * The merchant code; name and logo are display strings stored beside it with no link checked
     * between them.
     */
    private String merchantCode;
    private String merchantName;
    private String merchantLogo;
    /**
     * Defaults to false; collectName is a separate label, so changing one here does not update the
     * other.
     */
    private boolean collect;
    private String collectName;
    /**
     * A raw string code; liveStatusName and liveStatusDesc are display text set separately, and
     * nothing here maps the code to them.
     */
    private String liveStatus;
    private String liveStatusName;
    private String liveStatusDesc;
    /**
     * The four counters are strings, so they can carry formatted text and are never added or
     * compared here; browerCount keeps that spelling in its getter and setter.
     */
    private String browerCount;
    private String loveCount;
    private String commentCount;
    private String productCount;
    /**
     * Held by reference and null until set; each LiveMessage carries its own JSON strings, which
     * this class never parses.
     */
    private List<LiveMessage> msgs;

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

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public String getCollectName() {
        return collectName;
    }

    public void setCollectName(String collectName) {
        this.collectName = collectName;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getLiveStatusName() {
        return liveStatusName;
    }

    public void setLiveStatusName(String liveStatusName) {
        this.liveStatusName = liveStatusName;
    }

    public String getLiveStatusDesc() {
        return liveStatusDesc;
    }

    public void setLiveStatusDesc(String liveStatusDesc) {
        this.liveStatusDesc = liveStatusDesc;
    }

    public String getBrowerCount() {
        return browerCount;
    }

    public void setBrowerCount(String browerCount) {
        this.browerCount = browerCount;
    }

    public String getLoveCount() {
        return loveCount;
    }

    public void setLoveCount(String loveCount) {
        this.loveCount = loveCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public List<LiveMessage> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<LiveMessage> msgs) {
        this.msgs = msgs;
    }
}
