/*
 * Holds the parsed recharge detail, produced by the JSON conversion in the presenter. Its three
 * display strings go into the activity's three header text views, and its list of name/value rows
 * goes to the item adapter. The setters return this so calls can be chained.
 */
package cn.teldavel.symall.ui.mine.wallet.recharge.detail.entity;

import java.util.List;

public class RechargeDetailInfo {
    private String preAmount;

    private String amount;

    private String suffixAmount;

    /**
     * Passed to the adapter as is, so whatever the response holds here, including null, is what
     * the list receives.
     */
    private List<RechargeDetailItem> items;

    public String getPreAmount() {
        return preAmount;
    }

    public RechargeDetailInfo setPreAmount(String preAmount) {
        this.preAmount = preAmount;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public RechargeDetailInfo setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public String getSuffixAmount() {
        return suffixAmount;
    }

    public RechargeDetailInfo setSuffixAmount(String suffixAmount) {
        this.suffixAmount = suffixAmount;
        return this;
    }

    public List<RechargeDetailItem> getItems() {
        return items;
    }

    public RechargeDetailInfo setItems(List<RechargeDetailItem> items) {
        this.items = items;
        return this;
    }
}
