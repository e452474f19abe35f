/*
 * Holds one merchant of the brand guide list: its code, logo address, name, label strings and
 * products. Each setter returns the same object, so calls can be chained. The lists are kept by
 * reference and not copied, so changes made to them later show up here.
 */
package cn.teldavel.symall.ui.time_square.brand_guide.frg.entity;

import java.util.List;

/**
 * BrandMerchantAdapter reads the logo, name, labels and products from this class.
 */
public class BrandGuideMerchant {
    // 商户code
    private String code;
    // logo地址
    private String logo;
    // 名称
    private String name;
    // 标签
    private List<String> labels;
    // 商品
    private List<BrandGuideProduct> products;

    public String getCode() {
        return code;
    }

    public BrandGuideMerchant setCode(String code) {
        this.code = code;
        return this;
    }

    public String getLogo() {
        return logo;
    }

    public BrandGuideMerchant setLogo(String logo) {
        this.logo = logo;
        return this;
    }

    public String getName() {
        return name;
    }

    public BrandGuideMerchant setName(String name) {
        this.name = name;
        return this;
    }

    public List<String> getLabels() {
        return labels;
    }

    public BrandGuideMerchant setLabels(List<String> labels) {
        this.labels = labels;
        return this;
    }

    public List<BrandGuideProduct> getProducts() {
        return products;
    }

    public BrandGuideMerchant setProducts(List<BrandGuideProduct> products) {
        this.products = products;
        return this;
    }
}
