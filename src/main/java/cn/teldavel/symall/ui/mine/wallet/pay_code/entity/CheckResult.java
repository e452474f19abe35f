/*
 * Carries the outcome of a pay-code check: partner and prepay ids, the chosen asset, trade number
 * and status, optional coupon and red packet ids, and an embedded CheckResultOrder with what the
 * confirmation dialog shows. Each setter returns this, so a result can be assembled in one chain.
 * Nothing is validated, so any field left unset stays null or false.
 */
package cn.teldavel.symall.ui.mine.wallet.pay_code.entity;

public class CheckResult {

    private String partner;
    private String prepayId;
    private String assetType;
    private String assetNo;
    /**
     * This is a primitive boolean, so a result that never sets it reads as false from
     * isNotPassword.
     */
    private boolean notPassword;
    /**
     * tradeStatus holds the status value and tradeStatusName its display text; the two are set
     * independently, and nothing here keeps them in step.
     */
    private String tradeStatus;
    private String tradeStatusName;
    private String tradeNo;
    private String couponId;
    private String redPacketId;
    /**
     * This order part is what WalletPayCodeOrderFragment renders. CheckResultOrder implements
     * Serializable while CheckResult does not, so the order, not the whole result, is what can go
     * into a Bundle through putSerializable.
     */
    private CheckResultOrder order;
    /**
     * This flag is separate from CheckResultOrder's own show flag; each is stored and read on its
     * own.
     */
    private boolean show;


    public String getPartner() {
        return partner;
    }

    public CheckResult setPartner(String partner) {
        this.partner = partner;
        return this;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public CheckResult setPrepayId(String prepayId) {
        this.prepayId = prepayId;
        return this;
    }

    public String getAssetType() {
        return assetType;
    }

    public CheckResult setAssetType(String assetType) {
        this.assetType = assetType;
        return this;
    }

    public String getAssetNo() {
        return assetNo;
    }

    public CheckResult setAssetNo(String assetNo) {
        this.assetNo = assetNo;
        return this;
    }

    public boolean isNotPassword() {
        return notPassword;
    }

    public CheckResult setNotPassword(boolean notPassword) {
        this.notPassword = notPassword;
        return this;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public CheckResult setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
        return this;
    }

    public String getTradeStatusName() {
        return tradeStatusName;
    }

    public CheckResult setTradeStatusName(String tradeStatusName) {
        this.tradeStatusName = tradeStatusName;
        return this;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public CheckResult setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
        return this;
    }

    public String getCouponId() {
        return couponId;
    }

    public CheckResult setCouponId(String couponId) {
        this.couponId = couponId;
        return this;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public CheckResult setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
        return this;
    }

    public CheckResultOrder getOrder() {
        return order;
    }

    public CheckResult setOrder(CheckResultOrder order) {
        this.order = order;
        return this;
    }

    public boolean isShow() {
        return show;
    }

    public CheckResult setShow(boolean show) {
        this.show = show;
        return this;
    }
}
