/*
 * A merchant search result: code, name, image and follow count as strings, plus a list of
 * SearchMerchantProduct entries. It does not implement Serializable, so it cannot be written with
 * ObjectOutputStream or put into a Bundle as a Serializable.
 */
package cn.teldavel.symall.ui.search.merchant.entity;

import java.util.List;

public class SearchMerchant {
    private String code;
    private String followCount;
    private String image;
    private String name;
    private List<SearchMerchantProduct> products;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFollowCount() {
        return followCount;
    }

    public void setFollowCount(String followCount) {
        this.followCount = followCount;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SearchMerchantProduct> getProducts() {
        return products;
    }

    public void setProducts(List<SearchMerchantProduct> products) {
        this.products = products;
    }
}
