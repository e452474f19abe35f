/*
 * Plain holder for a payment outcome: order type, amount, payment method, a description, and
 * group-related ids and text. Every value is a string, including the amount, so no number parsing
 * happens here; unlike the other entities, its setters return void and cannot be chained.
 */
package cn.teldavel.symall.ui.pay.success.entity;

public class PaymentResult {
    private String orderType;
    /**
     * Stored as text; a caller that needs a number must parse it.
     */
    private String orderAmount;
    private String paymentMethod;
    private String desc;
    private String grouponId;
    private String productId;
    private String grouponDesc;

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getGrouponId() {
        return grouponId;
    }

    public void setGrouponId(String grouponId) {
        this.grouponId = grouponId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getGrouponDesc() {
        return grouponDesc;
    }

    public void setGrouponDesc(String grouponDesc) {
        this.grouponDesc = grouponDesc;
    }
}
