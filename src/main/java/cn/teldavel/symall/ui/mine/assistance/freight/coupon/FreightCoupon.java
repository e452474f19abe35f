/*
 * Holds one coupon row as parsed from the list response: display strings for name, currency sign,
 * amount and validity date, plus a status code compared against the STATUS_ constants. Setters
 * return this, so calls can be chained.
 */
package cn.teldavel.symall.ui.mine.assistance.freight.coupon;

public class FreightCoupon {

    /**
     * 0 未使用 1已使用 2 已过期
     */
    public static final int STATUS_UNUSED = 0;
    public static final int STATUS_USED = 1;
    public static final int STATUS_EXPIRE = 2;
    private String name;
    private String rmb;
    private String amount;
    private String validDate;

    /**
     * The adapter checks only STATUS_USED, and only on the available tab.
     */
    private int status;

    /**
     * 名字
     */
    public String getName() {
        return name;
    }

    public FreightCoupon setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * 符号
     */
    public String getRmb() {
        return rmb;
    }

    public FreightCoupon setRmb(String rmb) {
        this.rmb = rmb;
        return this;
    }

    /**
     * 优惠金额
     */
    public String getAmount() {
        return amount;
    }

    public FreightCoupon setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    /**
     * 日期
     */
    public String getValidDate() {
        return validDate;
    }

    public FreightCoupon setValidDate(String validDate) {
        this.validDate = validDate;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public FreightCoupon setStatus(int status) {
        this.status = status;
        return this;
    }
}
