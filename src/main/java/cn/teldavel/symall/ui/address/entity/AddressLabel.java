/*
 * Holds one address label name as a plain bean with a single read/write property and no other
 * behavior.
 */
package cn.teldavel.symall.ui.address.entity;

/**
 * 收货地址标签(家、公司、学校...)
 */
public class AddressLabel {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
