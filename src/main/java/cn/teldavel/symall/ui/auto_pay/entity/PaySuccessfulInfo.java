/*
 * Holds the data shown after a payment: order type, payment result, amount, sn, creation date and
 * three description pieces. All fields are strings that are stored and returned without parsing,
 * so the amount and date stay as text. descFront, descRed and descAfter are kept as three separate
 * values, so a caller can format each piece on its own.
 */
package cn.teldavel.symall.ui.auto_pay.entity;

/**
 * Describe 支付完成信息
 */
public class PaySuccessfulInfo {
    //    订单主分类
    private String orderBigType;
    //    支付结果
    private String paymentResult;
    /**
     * The amount is text; callers parse it before any arithmetic.
     */
    private String orderAmount;
    /**
     * sn is returned exactly as set.
     */
    private String sn;
    /**
     * The date string is not parsed or checked for a format.
     */
    private String createDate;
    /**
     * descFront, descRed and descAfter are set independently, and the class does not join them
     * into one string.
     */
    private String descFront;
    private String descRed;
    private String descAfter;

    public String getOrderBigType() {
        return orderBigType;
    }

    public void setOrderBigType(String orderBigType) {
        this.orderBigType = orderBigType;
    }

    public String getPaymentResult() {
        return paymentResult;
    }

    public void setPaymentResult(String paymentResult) {
        this.paymentResult = paymentResult;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDescFront() {
        return descFront;
    }

    public void setDescFront(String descFront) {
        this.descFront = descFront;
    }

    public String getDescRed() {
        return descRed;
    }

    public void setDescRed(String descRed) {
        this.descRed = descRed;
    }

    public String getDescAfter() {
        return descAfter;
    }

    public void setDescAfter(String descAfter) {
        this.descAfter = descAfter;
    }
}
