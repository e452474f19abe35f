/*
 * Serializable aggregate of one auction product's detail: identifiers, the product and merchant,
 * remaining time, bid data, lists of amounts and statements, an introduction, the price block and
 * the action button. AuctionBottomFragment receives it as a Bundle argument and reads the button
 * and merchant from it.
 */
package cn.teldavel.symall.ui.product.upgrade.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The whole object is put into fragment arguments, so every nested object and list it references
 * must also be serializable or serializing the Bundle fails.
 */
public class ProductDetail implements Serializable {

    /**
     * auctionActivityId is a String while auctionProductId is a long, so the two identifiers are
     * not interchangeable in lookups or comparisons.
     */
    private String auctionActivityId;
    private Product product;
    /**
     * The remaining time is a raw long with no unit fixed by this class.
     */
    private long remainTime;
    private String remainTimeName;
    private ProductMerchant merchant;
    private String bidDate;
    /**
     * bidCount is text, not a number, so counting or comparing bids needs parsing.
     */
    private String bidCount;
    private List<AuctionAmount> amounts;
    private List<AuctionStatement> descs;
    private ProductIntroduce productIntroduce;
    /**
     * The accessors keep the bitPrice spelling, getBitPrice and setBitPrice.
     */
    private AuctionPrice bitPrice;
    /**
     * AuctionBottomFragment reads this button and the merchant without null checks, so a detail
     * passed to it needs both set.
     */
    private AuctionButton button;
    private long auctionProductId;

    public String getAuctionActivityId() {
        return auctionActivityId;
    }

    public void setAuctionActivityId(String auctionActivityId) {
        this.auctionActivityId = auctionActivityId;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public List<AuctionAmount> getAmounts() {
        return amounts;
    }

    public void setAmounts(List<AuctionAmount> amounts) {
        this.amounts = amounts;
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

    public ProductMerchant getMerchant() {
        return merchant;
    }

    public void setMerchant(ProductMerchant merchant) {
        this.merchant = merchant;
    }

    public String getBidDate() {
        return bidDate;
    }

    public void setBidDate(String bidDate) {
        this.bidDate = bidDate;
    }

    public String getBidCount() {
        return bidCount;
    }

    public void setBidCount(String bidCount) {
        this.bidCount = bidCount;
    }

    public List<AuctionStatement> getDescs() {
        return descs;
    }

    public void setDescs(List<AuctionStatement> descs) {
        this.descs = descs;
    }

    public ProductIntroduce getProductIntroduce() {
        return productIntroduce;
    }

    public void setProductIntroduce(ProductIntroduce productIntroduce) {
        this.productIntroduce = productIntroduce;
    }

    public AuctionPrice getBitPrice() {
        return bitPrice;
    }

    public void setBitPrice(AuctionPrice bitPrice) {
        this.bitPrice = bitPrice;
    }

    public AuctionButton getButton() {
        return button;
    }

    public void setButton(AuctionButton button) {
        this.button = button;
    }

    public long getAuctionProductId() {
        return auctionProductId;
    }

    public void setAuctionProductId(long auctionProductId) {
        this.auctionProductId = auctionProductId;
    }
}
