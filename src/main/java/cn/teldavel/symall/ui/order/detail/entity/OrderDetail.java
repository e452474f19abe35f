/*
 * Holds the full detail of one order as plain mutable state, with a getter and setter pair for
 * each field. The parts of an order sit in their own types: status, self, logistics, receiver, the
 * OrderDetailVirtual block, memo, invoice and info. Products, amounts, promotions and buttons are
 * held as lists. Merchant identity is kept as three strings, and bid, pay model, auction and
 * groupon data as flat fields. The setters store the given reference and the getters return it, so
 * changes made through either are seen by this object.
 */
package cn.teldavel.symall.ui.order.detail.entity;

import cn.teldavel.symall.ui.order.detail.entity.info.OrderDetailInfo;
import cn.teldavel.symall.ui.order.detail.entity.invoice.OrderDetailInvoice;
import cn.teldavel.symall.ui.order.detail.entity.virtual.OrderDetailVirtual;

import java.util.List;

public class OrderDetail {
    /**
     * 订单id
     */
    private long id;

    /**
     * Object fields stay null until their setter runs, so readers should check for null before
     * using one.
     */
    private OrderDetailStatus status;
    private OrderDetailSelf self;
    /**
     * 物流信息
     */
    private OrderDetailLogistics logistics;
    /**
     * 收件人信息
     */
    private OrderDetailReceiver receiver;
    /**
     * Holds the OrderDetailVirtual block; its accessors are getVritual and setVritual, spelled as
     * the field, so any renaming must change all three together.
     */
    private OrderDetailVirtual vritual;
    private String merchantName;
    private String merchantCode;
    private String merchantImUserId;

    /**
     * Starts as false; it is read through isBid() and written through setBid().
     */
    private boolean isBid;
    private String payModel;

    /**
     * Both ids are primitive longs that start at 0, so an id that was never set reads the same as
     * an explicit 0.
     */
    private long auctionActivityId;
    private long grouponId;
    /**
     * 商品列表
     */
    private List<OrderDetailProduct> items;
    /**
     * 费用列表
     */
    private List<OrderDetailAmount> amounts;
    /**
     * 活动对象
     */
    private List<OrderDetailPromotion> promotions;
    private OrderDetailMemo memo;
    private OrderDetailInvoice invoice;
    private OrderDetailInfo info;
    private List<OrderDetailButton> buttons;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * A boolean getter named after the field, which itself keeps the "is" prefix.
     */
    public boolean isBid() {
        return isBid;
    }

    public void setBid(boolean bid) {
        isBid = bid;
    }

    public String getPayModel() {
        return payModel;
    }

    public void setPayModel(String payModel) {
        this.payModel = payModel;
    }

    public long getAuctionActivityId() {
        return auctionActivityId;
    }

    public void setAuctionActivityId(long auctionActivityId) {
        this.auctionActivityId = auctionActivityId;
    }

    public long getGrouponId() {
        return grouponId;
    }

    /**
     * Unlike every other setter here, this one returns this, so calls can be chained, as in
     * setGrouponId(5).getGrouponId(), which yields 5.
     */
    public OrderDetail setGrouponId(long grouponId) {
        this.grouponId = grouponId;
        return this;
    }

    public OrderDetailStatus getStatus() {
        return status;
    }

    public void setStatus(OrderDetailStatus status) {
        this.status = status;
    }

    public OrderDetailSelf getSelf() {
        return self;
    }

    public void setSelf(OrderDetailSelf self) {
        this.self = self;
    }

    public OrderDetailLogistics getLogistics() {
        return logistics;
    }

    public void setLogistics(OrderDetailLogistics logistics) {
        this.logistics = logistics;
    }

    public OrderDetailReceiver getReceiver() {
        return receiver;
    }

    public void setReceiver(OrderDetailReceiver receiver) {
        this.receiver = receiver;
    }

    public OrderDetailVirtual getVritual() {
        return vritual;
    }

    public void setVritual(OrderDetailVirtual vritual) {
        this.vritual = vritual;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantImUserId() {
        return merchantImUserId;
    }

    public void setMerchantImUserId(String merchantImUserId) {
        this.merchantImUserId = merchantImUserId;
    }

    public List<OrderDetailProduct> getItems() {
        return items;
    }

    public void setItems(List<OrderDetailProduct> items) {
        this.items = items;
    }

    public List<OrderDetailAmount> getAmounts() {
        return amounts;
    }

    public void setAmounts(List<OrderDetailAmount> amounts) {
        this.amounts = amounts;
    }

    public List<OrderDetailPromotion> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<OrderDetailPromotion> promotions) {
        this.promotions = promotions;
    }

    public OrderDetailMemo getMemo() {
        return memo;
    }

    public void setMemo(OrderDetailMemo memo) {
        this.memo = memo;
    }

    public OrderDetailInvoice getInvoice() {
        return invoice;
    }

    public void setInvoice(OrderDetailInvoice invoice) {
        this.invoice = invoice;
    }

    public OrderDetailInfo getInfo() {
        return info;
    }

    public void setInfo(OrderDetailInfo info) {
        this.info = info;
    }

    public List<OrderDetailButton> getButtons() {
        return buttons;
    }

    public void setButtons(List<OrderDetailButton> buttons) {
        this.buttons = buttons;
    }
}
