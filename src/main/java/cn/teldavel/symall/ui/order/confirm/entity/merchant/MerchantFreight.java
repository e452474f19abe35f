/*
 * Holds a merchant's delivery section: title and description, the freight amount and the part of
 * it offset by a coupon, and optional free-shipping detail given both as name/value rows and as
 * plain text lines. showShare and showFreightDetail are flags kept next to the data they refer to,
 * and nothing here ties either flag to whether that data is present. Amounts are Strings with no
 * arithmetic, and setters return this for chaining.
 */
package cn.teldavel.symall.ui.order.confirm.entity.merchant;

import java.io.Serializable;
import java.util.List;

/**
 * 当前商家的配送信息
 */

public class MerchantFreight implements Serializable {

    private String title;//配送信息标题（类型）
    private String desc; //配送信息内容描述
    private boolean showShare;//是否显示配送费抵扣信息
    /**
     * The two amounts are stored separately and no net figure is computed from them here.
     */
    private String freightCouponAmount;//配送费抵扣
    private String freightAmount;//配送费
    private boolean showFreightDetail;//是否可以显示配送费详情
    /**
     * The row list and the text list are independent, and nothing keeps their sizes or contents
     * matched.
     */
    private List<FreightDetail> freightDetails;//包邮的详情
    private List<String> freightDetailDescs;//包邮的描述

    public String getTitle() {
        return title;
    }
    public MerchantFreight setTitle(String title) {
        this.title = title; return this;
    }
    public String getDesc() {
        return desc;
    }
    public MerchantFreight setDesc(String desc) {
        this.desc = desc; return this;
    }
    public boolean isShowShare() {
        return showShare;
    }
    public MerchantFreight setShowShare(boolean showShare) {
        this.showShare = showShare;return this;
    }
    public String getFreightCouponAmount() {
        return freightCouponAmount;
    }
    public MerchantFreight setFreightCouponAmount(String freightCouponAmount) {
        this.freightCouponAmount = freightCouponAmount; return this;
    }
    public String getFreightAmount() {
        return freightAmount;
    }
    public MerchantFreight setFreightAmount(String freightAmount) {
        this.freightAmount = freightAmount;return this;
    }
    public boolean isShowFreightDetail() {
        return showFreightDetail;
    }
    public MerchantFreight setShowFreightDetail(boolean showFreightDetail) {
        this.showFreightDetail = showFreightDetail;return this;
    }
    public List<FreightDetail> getFreightDetails() {
        return freightDetails;
    }
    public MerchantFreight setFreightDetails(List<FreightDetail> freightDetails) {
        this.freightDetails = freightDetails; return this;
    }
    public List<String> getFreightDetailDescs() {
        return freightDetailDescs;
    }
    public MerchantFreight setFreightDetailDescs(List<String> freightDetailDescs) {
        this.freightDetailDescs = freightDetailDescs; return this;
    }
    /**
     * One name/value row of freight detail. It is Serializable like its outer class, so the
     * freightDetails list can go through Java serialization with it.
     */
    public static class FreightDetail implements Serializable{

        private String name;
        private String value;

        public String getName() {
            return name;
        }
        public FreightDetail setName(String name) {
            this.name = name;return this;
        }
        public String getValue() {
            return value;
        }
        public FreightDetail setValue(String value) {
            this.value = value; return this;
        }
    }
}
