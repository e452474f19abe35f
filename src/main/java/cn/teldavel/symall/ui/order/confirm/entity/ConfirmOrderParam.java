/*
 * Request body for confirming an order: who is buying, which cart items, how they pay and how the
 * goods reach them, with per-merchant details in merchantParams. Every setter returns this, so a
 * request can be built as one chain. Nothing here validates, parses or fills in values beyond
 * Java's own defaults: strings and the list start null, and booleans start false. The merchant
 * code and stored-value card id appear both here and in each ConfirmOrderMerchantParam, so setting
 * one level leaves the other unchanged.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

import java.util.List;

public class ConfirmOrderParam {
    private String memberId;//   Text	是	当前用户编码
    private String merchantCode;//    Text	是	商户编码
    private String warehouse;//	Text	否	供应商编码
    private String payModel;//	Text	是	购买方式
    private boolean pointPay;//	Boolean	是	是否积分支付
    private String grouponId;//	Text	否	如商品是拼团商品，需传拼团编码
    private String receiverId;//	是	用户收货地址id
    /**
     * Several cart item ids travel as one comma-joined string; for example, ids 101 and 102 become
     * "101,102". This class neither joins nor splits the string, so the caller must build it.
     */
    private String cartItemIds;//	Text（商品编码1,商品编码2,.......）	是	购物车相关商品编码（多个用英文逗号,隔开）
    /**
     * Latitude and longitude are kept as text and never parsed here, so any format the caller
     * passes is sent unchanged.
     */
    private String lat;//	Text	否	纬度
    private String lng;//	Text	否	经度
    private boolean checkAllIds;//	Boolean	是	是否要显示所有购物车商品
    private String terminal;//	Text	是	来源
    /**
     * The values noted for this field match the constants in ConfirmOrderShippingItem: "1" for
     * home delivery and "2" for store pickup. The field is a String, so compare it with equals.
     */
    private String shippingMethodId;//	Text（配送方式：1-送货上门，2-到店自提）	否	配送方式id
    /**
     * Nothing here clears the two pickup ids when the shipping method changes, so stale values
     * stay in the request until reset.
     */
    private String pickupReceiverId;//	否	自提收货人id
    private String pickupSelfId;//	否	自提点id
    private String savCardId;//	Text	非必填	储值卡id
    private String orderConfirmBuildTrade;//	Text	非必填	每个商品唯一标识的拼接
    /**
     * One entry per merchant; the list is kept by reference, not copied.
     */
    private List<ConfirmOrderMerchantParam> merchantParams;//	商户相关信息	是

    public String getMemberId() {
        return memberId;
    }

    public ConfirmOrderParam setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public ConfirmOrderParam setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
        return this;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public ConfirmOrderParam setWarehouse(String warehouse) {
        this.warehouse = warehouse;
        return this;
    }

    public String getPayModel() {
        return payModel;
    }

    public ConfirmOrderParam setPayModel(String payModel) {
        this.payModel = payModel;
        return this;
    }

    public boolean isPointPay() {
        return pointPay;
    }

    public ConfirmOrderParam setPointPay(boolean pointPay) {
        this.pointPay = pointPay;
        return this;
    }

    public String getGrouponId() {
        return grouponId;
    }

    public ConfirmOrderParam setGrouponId(String grouponId) {
        this.grouponId = grouponId;
        return this;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public ConfirmOrderParam setReceiverId(String receiverId) {
        this.receiverId = receiverId;
        return this;
    }

    public String getCartItemIds() {
        return cartItemIds;
    }

    public ConfirmOrderParam setCartItemIds(String cartItemIds) {
        this.cartItemIds = cartItemIds;
        return this;
    }

    public String getLat() {
        return lat;
    }

    public ConfirmOrderParam setLat(String lat) {
        this.lat = lat;
        return this;
    }

    public String getLng() {
        return lng;
    }

    public ConfirmOrderParam setLng(String lng) {
        this.lng = lng;
        return this;
    }

    public boolean isCheckAllIds() {
        return checkAllIds;
    }

    public ConfirmOrderParam setCheckAllIds(boolean checkAllIds) {
        this.checkAllIds = checkAllIds;
        return this;
    }

    public String getTerminal() {
        return terminal;
    }

    public ConfirmOrderParam setTerminal(String terminal) {
        this.terminal = terminal;
        return this;
    }

    public String getShippingMethodId() {
        return shippingMethodId;
    }

    public ConfirmOrderParam setShippingMethodId(String shippingMethodId) {
        this.shippingMethodId = shippingMethodId;
        return this;
    }

    public String getPickupReceiverId() {
        return pickupReceiverId;
    }

    public ConfirmOrderParam setPickupReceiverId(String pickupReceiverId) {
        this.pickupReceiverId = pickupReceiverId;
        return this;
    }

    public String getPickupSelfId() {
        return pickupSelfId;
    }

    public ConfirmOrderParam setPickupSelfId(String pickupSelfId) {
        this.pickupSelfId = pickupSelfId;
        return this;
    }

    public String getSavCardId() {
        return savCardId;
    }

    public ConfirmOrderParam setSavCardId(String savCardId) {
        this.savCardId = savCardId;
        return this;
    }

    public String getOrderConfirmBuildTrade() {
        return orderConfirmBuildTrade;
    }

    public ConfirmOrderParam setOrderConfirmBuildTrade(String orderConfirmBuildTrade) {
        this.orderConfirmBuildTrade = orderConfirmBuildTrade;
        return this;
    }

    public List<ConfirmOrderMerchantParam> getMerchantParams() {
        return merchantParams;
    }

    public ConfirmOrderParam setMerchantParams(List<ConfirmOrderMerchantParam> merchantParams) {
        this.merchantParams = merchantParams;
        return this;
    }
}
