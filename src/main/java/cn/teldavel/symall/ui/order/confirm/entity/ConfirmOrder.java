/*
 * Models the whole confirm-order page: order totals and ids, the receiver, a list of per-merchant
 * parts, and sections for pickup, electronic goods, presale, points, stored-value cards, real-name
 * data, rebates and shipping. It also carries the submit button's state: whether it is gray, why,
 * and its text. Every setter returns this, so an order can be filled in one chained expression.
 * Getters return the stored objects and lists directly, so a change made through one holder is
 * seen by all. Reference fields start null and the gray flag starts false until set.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

import java.util.List;

public class ConfirmOrder {
    /**
     * Kept as a String, so any arithmetic on the amount needs parsing first.
     */
    private String totalPrice;//下单金额
    private String grouponId;//拼团成团Id
    private String cartItemIds;//购物车商品ID
    private ConfirmOrderReceiver receiver; // 收货地址
    /**
     * Each entry is one ConfirmOrderMerchant, the per-merchant part of the order; the list is null
     * until set.
     */
    private List<ConfirmOrderMerchant> merchants; // 商家订单
    private ConfirmOrderPickUp pickup;//上门自提信息
    private ConfirmOrderVirtual virtual;//电子商品信息
    private ConfirmOrderPresell presell;//预售信息

    private ConfirmOrderPoint point; //积分
    /**
     * Getter and setter follow this field's spelling, savCards, which differs from its type name.
     */
    private SaveMoneyCard savCards;//储值卡
    private ConfirmOrderMemberAutonym memberAutonym;//实名认证
    private List<RebateActive> rebateActives;//返利
    private ConfirmOrderShipping shipping; // 配送信息

    private String productType;//商品类型
    /**
     * Together with grayReason and buttonWord, this describes the page's submit button;
     * ConfirmOrderMerchant has its own grayButton and grayReason for each merchant.
     */
    private boolean grayButton;//是否按钮置灰；
    private String grayReason;//置灰原因；
    private String buttonWord;//按钮文字

    public ConfirmOrderShipping getShipping() {
        return shipping;
    }

    /**
     * Like every setter in this class, returns this for chaining.
     */
    public ConfirmOrder setShipping(ConfirmOrderShipping shipping) {
        this.shipping = shipping;
        return this;
    }

    public ConfirmOrderReceiver getReceiver() {
        return receiver;
    }

    public ConfirmOrder setReceiver(ConfirmOrderReceiver receiver) {
        this.receiver = receiver;
        return this;
    }

    public ConfirmOrderPickUp getPickup() {
        return pickup;
    }

    public ConfirmOrder setPickup(ConfirmOrderPickUp pickup) {
        this.pickup = pickup;
        return this;
    }

    public ConfirmOrderVirtual getVirtual() {
        return virtual;
    }

    public ConfirmOrder setVirtual(ConfirmOrderVirtual virtual) {
        this.virtual = virtual;
        return this;
    }

    public ConfirmOrderPresell getPresell() {
        return presell;
    }

    public ConfirmOrder setPresell(ConfirmOrderPresell presell) {
        this.presell = presell;
        return this;
    }

    public List<ConfirmOrderMerchant> getMerchants() {
        return merchants;
    }

    public ConfirmOrder setMerchants(List<ConfirmOrderMerchant> merchants) {
        this.merchants = merchants;
        return this;
    }

    public ConfirmOrderPoint getPoint() {
        return point;
    }

    public ConfirmOrder setPoint(ConfirmOrderPoint point) {
        this.point = point;
        return this;
    }

    public SaveMoneyCard getSavCards() {
        return savCards;
    }

    public ConfirmOrder setSavCards(SaveMoneyCard savCards) {
        this.savCards = savCards;
        return this;
    }

    public ConfirmOrderMemberAutonym getMemberAutonym() {
        return memberAutonym;
    }

    public ConfirmOrder setMemberAutonym(ConfirmOrderMemberAutonym memberAutonym) {
        this.memberAutonym = memberAutonym;
        return this;
    }

    public List<RebateActive> getRebateActives() {
        return rebateActives;
    }

    public ConfirmOrder setRebateActives(List<RebateActive> rebateActives) {
        this.rebateActives = rebateActives;
        return this;
    }

    public String getProductType() {
        return productType;
    }

    public ConfirmOrder setProductType(String productType) {
        this.productType = productType;
        return this;
    }

    public boolean isGrayButton() {
        return grayButton;
    }

    public ConfirmOrder setGrayButton(boolean grayButton) {
        this.grayButton = grayButton;
        return this;
    }

    public String getGrayReason() {
        return grayReason;
    }

    public ConfirmOrder setGrayReason(String grayReason) {
        this.grayReason = grayReason;
        return this;
    }

    public String getButtonWord() {
        return buttonWord;
    }

    public ConfirmOrder setButtonWord(String buttonWord) {
        this.buttonWord = buttonWord;
        return this;
    }

    public String getGrouponId() {
        return grouponId;
    }

    public ConfirmOrder setGrouponId(String grouponId) {
        this.grouponId = grouponId;
        return this;
    }

    public String getCartItemIds() {
        return cartItemIds;
    }

    public ConfirmOrder setCartItemIds(String cartItemIds) {
        this.cartItemIds = cartItemIds;
        return this;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public ConfirmOrder setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
        return this;
    }
}
