/*
 * Gathers the inputs for creating an order into one mutable object: contact and member ids, cart
 * item ids, receiver, shipping time, warehouse, pay model, points, grouponId, savCardProductId and
 * a list of per-merchant parameters. All fields but terminal are strings or a list, so a new
 * instance has terminal 0 and everything else null. Nothing checks that fields agree with each
 * other, so callers must fill the ones a request needs before handing it on.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

import java.util.List;

public class CreateOrderParam {
    private String mobile;
    /**
     * Points are text here, so a value like "100" is passed on unparsed.
     */
    private String point;
    private String shippingTime;
    /**
     * A single string, not a list, so several cart item ids must already be joined into one value
     * by the caller.
     */
    private String cartItemIds;
    private String contacts;
    private String grouponId;
    private String memberId;
    /**
     * The only nested structure; setMerchantParams stores the given list itself, so edits to it
     * after setting also change this object.
     */
    private List<CreateOrderMerchantParam> merchantParams;
    private String merchantSelfId;
    private String orderConfirmBuildTrade;
    private String payModel;
    private String receiverId;
    private String savCardProductId;
    /**
     * Primitive int, so it reads 0 when never set and can't be null, unlike the string fields.
     */
    private int terminal;
    private String warehouse;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getShippingTime() {
        return shippingTime;
    }

    public void setShippingTime(String shippingTime) {
        this.shippingTime = shippingTime;
    }

    public String getCartItemIds() {
        return cartItemIds;
    }

    public void setCartItemIds(String cartItemIds) {
        this.cartItemIds = cartItemIds;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getGrouponId() {
        return grouponId;
    }

    public void setGrouponId(String grouponId) {
        this.grouponId = grouponId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public List<CreateOrderMerchantParam> getMerchantParams() {
        return merchantParams;
    }

    public void setMerchantParams(List<CreateOrderMerchantParam> merchantParams) {
        this.merchantParams = merchantParams;
    }

    public String getMerchantSelfId() {
        return merchantSelfId;
    }

    public void setMerchantSelfId(String merchantSelfId) {
        this.merchantSelfId = merchantSelfId;
    }

    public String getOrderConfirmBuildTrade() {
        return orderConfirmBuildTrade;
    }

    public void setOrderConfirmBuildTrade(String orderConfirmBuildTrade) {
        this.orderConfirmBuildTrade = orderConfirmBuildTrade;
    }

    public String getPayModel() {
        return payModel;
    }

    public void setPayModel(String payModel) {
        this.payModel = payModel;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getSavCardProductId() {
        return savCardProductId;
    }

    public void setSavCardProductId(String savCardProductId) {
        this.savCardProductId = savCardProductId;
    }

    public int getTerminal() {
        return terminal;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }
}
