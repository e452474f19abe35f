/*
 * Holds one favourite merchant entry as produced by FastJsonUtil.toList in
 * MerchantCollectionPresenter, filled through its setters by property name. All text fields are
 * stored exactly as received.
 */
package cn.teldavel.symall.ui.mine.collection.entity;

public class MerchantCollection {
    /**
     * A primitive long, so it reads 0 when the item has no id.
     */
    private long id;
    private String merchantCode;
    private String merchantLogo;
    private String merchantName;
    private String mid;
    /**
     * mid and wm are kept as received. wm is a primitive boolean, so it reads false when absent.
     */
    private boolean wm;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantLogo() {
        return merchantLogo;
    }

    public void setMerchantLogo(String merchantLogo) {
        this.merchantLogo = merchantLogo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public boolean isWm() {
        return wm;
    }

    public void setWm(boolean wm) {
        this.wm = wm;
    }
}
