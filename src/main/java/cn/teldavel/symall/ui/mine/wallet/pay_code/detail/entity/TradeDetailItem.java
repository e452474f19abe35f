/*
 * Holds one name/value row of a trade detail, read by TradeDetailItemAdapter; setters return this,
 * so a row can be built in a single chained expression.
 */
package cn.teldavel.symall.ui.mine.wallet.pay_code.detail.entity;

public class TradeDetailItem {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public TradeDetailItem setName(String name) {
        this.name = name;
        return this;
    }

    public String getValue() {
        return value;
    }

    public TradeDetailItem setValue(String value) {
        this.value = value;
        return this;
    }
}
