/*
 * Holds one redeemable product of the points area: a numeric id plus name, image, points cost and
 * quantity, each with a plain getter and setter and no checks.
 */
package cn.teldavel.symall.ui.group_member.frg.integral_paradise.entity;

/**
 * 积分乐园的可兑换商品
 */
public class IntegralProduct {

    /**
     * A primitive long, so an unset id reads as 0 rather than null, unlike the String fields.
     */
    private long id;
    private String name;
    private String image;
    /**
     * The points cost and the quantity are strings, not numbers, so nothing here parses, compares
     * or bounds them.
     */
    private String integralValue;
    private String receiveQuantity;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIntegralValue() {
        return integralValue;
    }

    public void setIntegralValue(String integralValue) {
        this.integralValue = integralValue;
    }

    public String getReceiveQuantity() {
        return receiveQuantity;
    }

    public void setReceiveQuantity(String receiveQuantity) {
        this.receiveQuantity = receiveQuantity;
    }
}
