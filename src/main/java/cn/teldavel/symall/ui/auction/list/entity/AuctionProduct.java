/*
 * Describes one product in an auction list: the activity and product ids, the name, image and
 * price text, three bid count strings, and the remaining time as both a number and a text form.
 * remainTime and remainTimeName are separate fields, so updating one never changes the other, and
 * a countdown that decrements remainTime must refresh the text itself.
 */
package cn.teldavel.symall.ui.auction.list.entity;

/**
 * 拍卖列表中的商品
 */
public class AuctionProduct {

    /**
     * Both ids are primitive longs that read 0 until set.
     */
    private long activityId;
    private long productId;
    private String productName;
    private String productImage;
    private String productPrice;
    /**
     * Bid counts are strings, so no arithmetic on them happens here.
     */
    private String preBidCount;
    private String bidCount;
    private String sufBidCount;
    /**
     * Stored as given; nothing here counts it down or clamps it at zero, so a negative value stays
     * negative.
     */
    private long remainTime;
    private String remainTimeName;

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getPreBidCount() {
        return preBidCount;
    }

    public void setPreBidCount(String preBidCount) {
        this.preBidCount = preBidCount;
    }

    public String getBidCount() {
        return bidCount;
    }

    public void setBidCount(String bidCount) {
        this.bidCount = bidCount;
    }

    public String getSufBidCount() {
        return sufBidCount;
    }

    public void setSufBidCount(String sufBidCount) {
        this.sufBidCount = sufBidCount;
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
}
