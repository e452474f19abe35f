/*
 * Describes one merchant entry on the wallet home screen as a mutable bean whose setters store the
 * value and return this for chaining. It carries identity, display text, a tag list, distance
 * text, two payment switches and a QR code string, with no logic beyond get and set.
 */
package cn.teldavel.symall.ui.mine.wallet.home.entity;

import java.util.List;

/*
 * 钱包首页商户
 */
public class WalletHomeMerchant {
    /**
     * A primitive long, so an unset id reads 0, not null.
     */
    private long id;
    private String code;
    private String logo;
    private String name;
    /**
     * Stored by reference and null until set; getTags hands back the same list, so edits through
     * it change this merchant.
     */
    private List<String> tags;
    private String searchTag;
    /**
     * Distance arrives as text and is never computed or formatted here.
     */
    private String distant;
    private boolean hasFavorite;
    /**
     * Both payment flags default to false, so an entry built without their setters reads as having
     * both switched off.
     */
    private boolean openScanPay;
    private boolean openOrderPay;
    /**
     * The QR code is held as an opaque string; nothing here checks or renders it.
     */
    private String qrCode;

    public long getId() {
        return id;
    }

    public WalletHomeMerchant setId(long id) {
        this.id = id;
        return this;
    }

    public String getCode() {
        return code;
    }

    public WalletHomeMerchant setCode(String code) {
        this.code = code;
        return this;
    }

    public String getLogo() {
        return logo;
    }

    public WalletHomeMerchant setLogo(String logo) {
        this.logo = logo;
        return this;
    }

    public String getName() {
        return name;
    }

    public WalletHomeMerchant setName(String name) {
        this.name = name;
        return this;
    }

    public List<String> getTags() {
        return tags;
    }

    public WalletHomeMerchant setTags(List<String> tags) {
        this.tags = tags;
        return this;
    }

    public String getSearchTag() {
        return searchTag;
    }

    public WalletHomeMerchant setSearchTag(String searchTag) {
        this.searchTag = searchTag;
        return this;
    }

    public String getDistant() {
        return distant;
    }

    public WalletHomeMerchant setDistant(String distant) {
        this.distant = distant;
        return this;
    }

    public boolean isHasFavorite() {
        return hasFavorite;
    }

    public WalletHomeMerchant setHasFavorite(boolean hasFavorite) {
        this.hasFavorite = hasFavorite;
        return this;
    }

    public boolean isOpenScanPay() {
        return openScanPay;
    }

    public WalletHomeMerchant setOpenScanPay(boolean openScanPay) {
        this.openScanPay = openScanPay;
        return this;
    }

    public boolean isOpenOrderPay() {
        return openOrderPay;
    }

    public WalletHomeMerchant setOpenOrderPay(boolean openOrderPay) {
        this.openOrderPay = openOrderPay;
        return this;
    }

    public String getQrCode() {
        return qrCode;
    }

    public WalletHomeMerchant setQrCode(String qrCode) {
        this.qrCode = qrCode;
        return this;
    }
}
