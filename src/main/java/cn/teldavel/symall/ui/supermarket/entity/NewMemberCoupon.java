/*
 * Holds five text values for a new-member coupon, each with a getter and a setter that returns the
 * same instance, so a coupon can be filled in one chain such as new
 * NewMemberCoupon().setAmount(a).setName(n). Amounts are kept as strings, nothing here parses or
 * checks them, and every field stays null until set.
 */
package cn.teldavel.symall.ui.supermarket.entity;

public class NewMemberCoupon {

    private String lable;
    private String preAmount;
    private String amount;
    private String name;
    private String title;

    public String getLable() {
        return lable;
    }

    public NewMemberCoupon setLable(String lable) {
        this.lable = lable;
        return this;
    }

    public String getPreAmount() {
        return preAmount;
    }

    public NewMemberCoupon setPreAmount(String preAmount) {
        this.preAmount = preAmount;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public NewMemberCoupon setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public String getName() {
        return name;
    }

    public NewMemberCoupon setName(String name) {
        this.name = name;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public NewMemberCoupon setTitle(String title) {
        this.title = title;
        return this;
    }
}
