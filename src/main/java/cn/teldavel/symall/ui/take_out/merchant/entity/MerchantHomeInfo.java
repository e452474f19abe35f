/*
 * Collects a merchant's home data in one object: code, name, banner, image and video url, coupons,
 * the MerchantDiscount group, the MerchantInfo details, a merchant type, the categorized products
 * and a collect flag. It nests MerchantDiscount, MerchantInfo and MerchantCategoryProduct, so a
 * reader walks down from this root to each section. Nested objects and lists are returned as
 * stored, so a null section must be checked before use.
 */
package cn.teldavel.symall.ui.take_out.merchant.entity;

import java.util.List;

public class MerchantHomeInfo {
    private String code;
    private String name;
    private MerchantDiscount discount;
    private String videoUrl;
    private String banner;
    private List<MerchantCouponItem> coupons;
    private String image;
    private MerchantInfo merchantInfo;
    /**
     * Kept as a free string; no set of allowed values is checked here.
     */
    private String merchantType;
    private MerchantCategoryProduct product;
    /**
     * A primitive, so it reads false until set.
     */
    private boolean collect;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MerchantDiscount getDiscount() {
        return discount;
    }

    public void setDiscount(MerchantDiscount discount) {
        this.discount = discount;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public List<MerchantCouponItem> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<MerchantCouponItem> coupons) {
        this.coupons = coupons;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public void setMerchantInfo(MerchantInfo merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public MerchantCategoryProduct getProduct() {
        return product;
    }

    public void setProduct(MerchantCategoryProduct product) {
        this.product = product;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }
}
