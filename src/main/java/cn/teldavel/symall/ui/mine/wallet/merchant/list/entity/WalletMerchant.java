/*
 * Carries one merchant row of the wallet merchant list, as parsed from each element of the list
 * response's "items" array. It has chainable setters and no logic of its own.
 */
package cn.teldavel.symall.ui.mine.wallet.merchant.list.entity;

import java.util.List;

/**
 * @desc : 商户
 */
public class WalletMerchant {

    /**
     * The id is numeric, whereas the collect and cancel-collect requests take a String merchantId,
     * so a caller using this id must convert it.
     */
    private long id;

    private String code;

    private String logo;

    private String name;

    /**
     * tags stays null when the payload has none.
     */
    private List<String> tags;

    private String searchTag;

    /**
     * Distance is kept as the text received; no unit or format is applied here.
     */
    private String distant;

    /*是否收藏过*/
    private boolean hasFavorite;

    /*是否开通扫码*/
    private boolean openScanPay;

    /*是否开通订单支付*/
    private boolean openOrderPay;

    /**
     * qrCode is stored as a string, and this class does no decoding of it.
     */
    private String qrCode;

    public long getId() {
        return id;
    }

    /**
     * Each setter returns this, e.g. new WalletMerchant().setId(7).setName(n).setHasFavorite(true)
     * builds a row in one expression.
     */
    public WalletMerchant setId(long id) {
        this.id = id;
        return this;
    }

    public String getCode() {
        return code;
    }

    public WalletMerchant setCode(String code) {
        this.code = code;
        return this;
    }

    public String getLogo() {
        return logo;
    }

    public WalletMerchant setLogo(String logo) {
        this.logo = logo;
        return this;
    }

    public String getName() {
        return name;
    }

    public WalletMerchant setName(String name) {
        this.name = name;
        return this;
    }

    public List<String> getTags() {
        return tags;
    }

    public WalletMerchant setTags(List<String> tags) {
        this.tags = tags;
        return this;
    }

    public String getSearchTag() {
        return searchTag;
    }

    public WalletMerchant setSearchTag(String searchTag) {
        this.searchTag = searchTag;
        return this;
    }

    public String getDistant() {
        return distant;
    }

    public WalletMerchant setDistant(String distant) {
        this.distant = distant;
        return this;
    }

    public boolean isHasFavorite() {
        return hasFavorite;
    }

    public WalletMerchant setHasFavorite(boolean hasFavorite) {
        this.hasFavorite = hasFavorite;
        return this;
    }

    public boolean isOpenScanPay() {
        return openScanPay;
    }

    public WalletMerchant setOpenScanPay(boolean openScanPay) {
        this.openScanPay = openScanPay;
        return this;
    }

    public boolean isOpenOrderPay() {
        return openOrderPay;
    }

    public WalletMerchant setOpenOrderPay(boolean openOrderPay) {
        this.openOrderPay = openOrderPay;
        return this;
    }

    public String getQrCode() {
        return qrCode;
    }

    public WalletMerchant setQrCode(String qrCode) {
        this.qrCode = qrCode;
        return this;
    }
}
