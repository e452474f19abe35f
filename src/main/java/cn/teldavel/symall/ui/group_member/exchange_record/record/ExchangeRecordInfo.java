/*
 * Data holder for the detail view of one exchange record. It has only strings and one boolean,
 * with getters and setters, no logic and no id field.
 */
package cn.teldavel.symall.ui.group_member.exchange_record.record;

/**
 * 兑换记录详情
 */
public class ExchangeRecordInfo {

    private String name;
    private String image;
    /**
     * integralValue and quantity are strings, kept as given.
     */
    private String integralValue;
    private String quantity;
    /**
     * time and expireDate are strings; nothing here parses or compares them.
     */
    private String time;
    /**
     * couponType, couponCode and couponStatusName are independent strings, set without checks.
     */
    private String couponType;
    private String couponCode;
    private String couponStatusName;
    private String expireDate;
    /**
     * buttonWord is a plain string and showUserButton a separate flag, false until set; the two
     * are not tied together here.
     */
    private String buttonWord;
    private boolean showUserButton;
    /**
     * Kept as a raw string; this class never parses it.
     */
    private String jumpJson;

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

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponStatusName() {
        return couponStatusName;
    }

    public void setCouponStatusName(String couponStatusName) {
        this.couponStatusName = couponStatusName;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getButtonWord() {
        return buttonWord;
    }

    public void setButtonWord(String buttonWord) {
        this.buttonWord = buttonWord;
    }

    public boolean isShowUserButton() {
        return showUserButton;
    }

    public void setShowUserButton(boolean showUserButton) {
        this.showUserButton = showUserButton;
    }

    public String getJumpJson() {
        return jumpJson;
    }

    public void setJumpJson(String jumpJson) {
        this.jumpJson = jumpJson;
    }
}
