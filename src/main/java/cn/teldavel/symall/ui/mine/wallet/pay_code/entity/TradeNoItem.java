/*
 * Wraps a single trade number string, with a setter that returns this for chaining.
 */
package cn.teldavel.symall.ui.mine.wallet.pay_code.entity;

public class TradeNoItem {

    private String tradeNo;

    public String getTradeNo() {
        return tradeNo;
    }

    public TradeNoItem setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
        return this;
    }
}
