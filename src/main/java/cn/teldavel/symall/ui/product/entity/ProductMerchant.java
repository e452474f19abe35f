/*
 * Holds a merchant's name, type, code and IM user id for ProductDetail, with setters that return
 * this for chaining.
 */
package cn.teldavel.symall.ui.product.entity;

import java.io.Serializable;

public class ProductMerchant implements Serializable {
    /**
     * Compare it with type as type_third.equals(merchant.getType()), which stays false rather than
     * throwing when type is null.
     */
    public static final String type_third = "thirdParty";

    private String name;
    private String type;
    private String code;
    /**
     * Set separately from code; nothing in this class links the two.
     */
    private String imUserId;

    public String getName() {
        return name;
    }

    public ProductMerchant setName(String name) {
        this.name = name;
        return this;
    }

    public String getCode() {
        return code;
    }

    public ProductMerchant setCode(String code) {
        this.code = code;
        return this;
    }

    public String getImUserId() {
        return imUserId;
    }

    public ProductMerchant setImUserId(String imUserId) {
        this.imUserId = imUserId;
        return this;
    }

    public String getType() {
        return type;
    }

    public ProductMerchant setType(String type) {
        this.type = type;
        return this;
    }
}
