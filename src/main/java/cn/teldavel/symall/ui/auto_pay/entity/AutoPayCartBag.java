/*
 * Describes a shopping bag offered in self-checkout: sn, name, price text, and the redImage and
 * grayImage strings. Since every field is a String, it serializes with no further requirements.
 */
package cn.teldavel.symall.ui.auto_pay.entity;

import java.io.Serializable;

/**
 * 自助购结算时可加购的购物袋
 */
public class AutoPayCartBag implements Serializable {

    private String sn;
    private String name;
    /**
     * Price is text, so any total that includes bags must parse it.
     */
    private String price;
    private String redImage;
    private String grayImage;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRedImage() {
        return redImage;
    }

    public void setRedImage(String redImage) {
        this.redImage = redImage;
    }

    public String getGrayImage() {
        return grayImage;
    }

    public void setGrayImage(String grayImage) {
        this.grayImage = grayImage;
    }
}
