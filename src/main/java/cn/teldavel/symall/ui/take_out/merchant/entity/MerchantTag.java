/*
 * Bean holding a merchant tag's name, set and read through its accessors.
 */
package cn.teldavel.symall.ui.take_out.merchant.entity;

public class MerchantTag {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
