/*
 * Holds one product the user has bid on: ids, display texts and the code values that drive the row
 * styling. It is a plain bean with a getter and setter per field and no logic of its own.
 * JoinBidProductAdapter reads the texts directly and compares auctionProductStatus and bidResult
 * against the constants declared here.
 */
package cn.teldavel.symall.ui.auction.bid.entity;

/**
 * 功能描述：参与竞价的产品entity类
 */

public class JoinBidProduct {

    /**
     * Values of auctionProductStatus; the adapter highlights the status label only when the status
     * equals AUCTION_STATUS.
     */
    public static final String AUCTION_STATUS = "auction";
    public static final String AUCTION_STATUS_END = "end";

    /**
     * Values of bidResult; the adapter treats BID_RESULT_OUT as the only unhighlighted result.
     */
    public static final String BID_RESULT_LEAD = "lead";
    public static final String BID_RESULT_WIN = "win";
    public static final String BID_RESULT_OUT = "out";

    private long auctionActivityId;     // 拍卖活动ID
    private long productId;             // 产品ID
    private String productImage;        // 产品图片
    private String productName;         // 产品名称
    /**
     * Kept as a string and shown as is, joined after rmb; it holds the current bid or the winning
     * price.
     */
    private String bidPrice;            // 竞价或得标价
    /**
     * Machine code compared with the BID_RESULT_* constants, while bidResultName is the text shown
     * to the user.
     */
    private String bidResult;           // 竞标结果
    private String bidResultName;       // 竞标结果标题
    private String bidDate;             // 竞标日期
    /**
     * Currency prefix placed in front of bidPrice when the price text is built.
     */
    private String rmb;                 // ￥
    /**
     * Machine code compared with the AUCTION_STATUS* constants, while auctionProductStatusName is
     * the text shown.
     */
    private String auctionProductStatus;    // 拍卖产品状态
    private String auctionProductStatusName;     // 拍卖产品状态标题
    /**
     * The accessors are isGoOrder and setGoOrder, so under JavaBean naming the property is called
     * goOrder rather than isGoOrder.
     */
    private boolean isGoOrder;          // 是否转单
    /**
     * Paired with isGoOrder; it identifies the order that the won bid turned into.
     */
    private long orderId;               // 订单ID

    public long getAuctionActivityId() {
        return auctionActivityId;
    }

    public void setAuctionActivityId(long auctionActivityId) {
        this.auctionActivityId = auctionActivityId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public String getBidDate() {
        return bidDate;
    }

    public void setBidDate(String bidDate) {
        this.bidDate = bidDate;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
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

    public String getAuctionProductStatus() {
        return auctionProductStatus;
    }

    public void setAuctionProductStatus(String auctionProductStatus) {
        this.auctionProductStatus = auctionProductStatus;
    }

    public String getAuctionProductStatusName() {
        return auctionProductStatusName;
    }

    public void setAuctionProductStatusName(String auctionProductStatusName) {
        this.auctionProductStatusName = auctionProductStatusName;
    }

    public boolean isGoOrder() {
        return isGoOrder;
    }

    /**
     * The parameter is named goOrder while the field keeps the is prefix, so the field is assigned
     * without this.
     */
    public void setGoOrder(boolean goOrder) {
        isGoOrder = goOrder;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

}
