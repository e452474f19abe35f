/*
 * Data holder for one row of the exchange record list, with plain fields, getters and setters and
 * no logic.
 */
package cn.teldavel.symall.ui.group_member.exchange_record.list;

/**
 * 兑换记录列表的一条
 */
public class ExchangeRecordItem {

    private long id;
    private String name;
    private String image;
    /**
     * integralValue and quantity are strings, unlike the long quantity in CartProductItem, so they
     * are shown as given and never counted here.
     */
    private String integralValue;
    private String quantity;
    /**
     * A string as supplied, never parsed into a date.
     */
    private String time;
    /**
     * couponStatus and couponStatusName are two separate strings, and nothing here keeps them in
     * step.
     */
    private String couponStatus;
    private String couponStatusName;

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

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public String getCouponStatusName() {
        return couponStatusName;
    }

    public void setCouponStatusName(String couponStatusName) {
        this.couponStatusName = couponStatusName;
    }
}
