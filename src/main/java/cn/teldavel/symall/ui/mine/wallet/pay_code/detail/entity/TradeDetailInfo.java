/*
 * Holds a trade detail as three amount strings (pre, main and suffix) plus a list of name/value
 * rows. Every setter returns this, so an object can be built in one chain, e.g. new
 * TradeDetailInfo().setAmount(a).setItems(list).
 */
package cn.teldavel.symall.ui.mine.wallet.pay_code.detail.entity;

import java.util.List;

public class TradeDetailInfo {

    private String preAmount;
    private String amount;
    private String suffixAmount;
    /**
     * These are the rows in the form TradeDetailItemAdapter displays. The list is stored by
     * reference, so later changes to the passed list show through getItems.
     */
    private List<TradeDetailItem> items;

    public String getPreAmount() {
        return preAmount;
    }

    public TradeDetailInfo setPreAmount(String preAmount) {
        this.preAmount = preAmount;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public TradeDetailInfo setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public String getSuffixAmount() {
        return suffixAmount;
    }

    public TradeDetailInfo setSuffixAmount(String suffixAmount) {
        this.suffixAmount = suffixAmount;
        return this;
    }

    public List<TradeDetailItem> getItems() {
        return items;
    }

    public TradeDetailInfo setItems(List<TradeDetailItem> items) {
        this.items = items;
        return this;
    }



}
