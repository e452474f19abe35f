/*
 * Holds a merchant's code, logo, name and address as plain strings, with setters that return the
 * same instance for chaining. No field is checked, so each may be null or empty.
 */
package cn.teldavel.symall.ui.time_square.home.entity;

public class TimeSquareGoodShopMerchant {

    private String code;
    /**
     * Kept as a string only; nothing here loads or checks it.
     */
    private String logo;
    private String name;
    private String address;

    public String getCode() {
        return code;
    }

    public TimeSquareGoodShopMerchant setCode(String code) {
        this.code = code;
        return this;
    }

    public String getLogo() {
        return logo;
    }

    public TimeSquareGoodShopMerchant setLogo(String logo) {
        this.logo = logo;
        return this;
    }

    public String getName() {
        return name;
    }

    public TimeSquareGoodShopMerchant setName(String name) {
        this.name = name;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public TimeSquareGoodShopMerchant setAddress(String address) {
        this.address = address;
        return this;
    }
}
