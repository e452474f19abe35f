/*
 * Carries one auction bid as plain string fields, which AuctionBidderAdapter reads to fill a bid
 * row; price and date stay strings and are shown without parsing.
 */
package cn.teldavel.symall.ui.product.upgrade.frg.product.frg.auction.entity;

public class AuctionBidder {
    // 竞价结果 -领先
    public static final String BID_RESULT_LEAD = "lead";
    // 竞价结果 -出局
    public static final String BID_RESULT_OUT = "out";

    private String memberPortrait;
    private String memberName;
    private String bidDate;
    private String bidPrice;
    /**
     * Matched against the constants above: only an exact "out" marks the bid as outbid in the
     * adapter, and any other value is shown as still in play.
     */
    private String bidResult;
    /**
     * Display text for the result, shown as given rather than derived from bidResult.
     */
    private String bidResultName;
    private String orderId;

    public String getMemberPortrait() {
        return memberPortrait;
    }

    public void setMemberPortrait(String memberPortrait) {
        this.memberPortrait = memberPortrait;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getBidDate() {
        return bidDate;
    }

    public void setBidDate(String bidDate) {
        this.bidDate = bidDate;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public String getBidResult() {
        return bidResult;
    }

    public void setBidResult(String bidResult) {
        this.bidResult = bidResult;
    }

    public String getBidResultName() {
        return bidResultName;
    }

    public void setBidResultName(String bidResultName) {
        this.bidResultName = bidResultName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
