/*
 * Delivery address card on the confirm page: the address id, text for the address, area, consignee
 * and phone, a label with its text and background colours, and flags for whether a default address
 * exists and whether the card is shown. Every setter returns this, so a card can be built in one
 * chain.
 */
package cn.teldavel.symall.ui.order.confirm.entity;

public class ConfirmOrderReceiver {
    /**
     * A primitive long, so an unset address id reads as 0 rather than null.
     */
    private long id; //	Number	是	地址编码ID
    private String address;//	Text	地址详情
    private String consignee;//	Text	收货人
    private String label;//	Text	什么时间收货标签
    /**
     * Both colours are plain strings. Nothing here checks the leading "#" the field notes ask for,
     * so any value passes through unchanged.
     */
    private String wordColor;//	Text（#必传）	标签文字色
    private String backColor;//	Text（#必传）	标签背景色
    private String areaName;//	Text	地址-区
    private String mobile;//	Text	联系电话
    private boolean hasDefault;//	Boolean	是	是否已设定了默认收货地址
    private boolean show;//是否显示

    public long getId() {
        return id;
    }

    public ConfirmOrderReceiver setId(long id) {
        this.id = id;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public ConfirmOrderReceiver setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getConsignee() {
        return consignee;
    }

    public ConfirmOrderReceiver setConsignee(String consignee) {
        this.consignee = consignee;
        return this;
    }

    /**
     * Bean tools derive the property name hasDefault from this accessor pair, which matches the
     * field name.
     */
    public boolean isHasDefault() {
        return hasDefault;
    }

    public ConfirmOrderReceiver setHasDefault(boolean hasDefault) {
        this.hasDefault = hasDefault;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public ConfirmOrderReceiver setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getWordColor() {
        return wordColor;
    }

    public ConfirmOrderReceiver setWordColor(String wordColor) {
        this.wordColor = wordColor;
        return this;
    }

    public String getBackColor() {
        return backColor;
    }

    public ConfirmOrderReceiver setBackColor(String backColor) {
        this.backColor = backColor;
        return this;
    }

    public String getAreaName() {
        return areaName;
    }

    public ConfirmOrderReceiver setAreaName(String areaName) {
        this.areaName = areaName;
        return this;
    }

    public String getMobile() {
        return mobile;
    }

    public ConfirmOrderReceiver setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public ConfirmOrderReceiver setShow(boolean show) {
        this.show = show;
        return this;
    }
}
