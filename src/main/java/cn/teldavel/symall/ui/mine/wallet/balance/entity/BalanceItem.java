/*
 * Holds one row of the balance history: name, amount text, time, a refund flag and an optional
 * nested BalanceDetail. Most setters return this so calls can be chained. setName returns nothing
 * and must be its own statement. The nested BalanceDetail and BalanceInfoItem implement
 * Serializable, so they can travel in an Intent extra, while BalanceItem itself does not.
 */
package cn.teldavel.symall.ui.mine.wallet.balance.entity;

import java.io.Serializable;
import java.util.List;

public class BalanceItem {

    private String name;
    private String amount;
    private boolean hasRefund;//是否有退款
    private String time;

    /**
     * Stays null until setDetail is called, and nothing in this class fills it.
     */
    private BalanceDetail detail;

    public String getAmount() {
        return amount;
    }

    public BalanceItem setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public boolean isHasRefund() {
        return hasRefund;
    }

    public BalanceItem setHasRefund(boolean hasRefund) {
        this.hasRefund = hasRefund;
        return this;
    }

    public BalanceDetail getDetail() {
        return detail;
    }

    public BalanceItem setDetail(BalanceDetail detail) {
        this.detail = detail;
        return this;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public BalanceItem setTime(String time) {
        this.time = time;
        return this;
    }


    /**
     * An amount for a detail screen, split into three display strings, plus a list of label/value
     * rows. Every field is plain text and nothing here formats it.
     */
    public static final class BalanceDetail implements Serializable {

        private String preAmount;
        private String amount;
        private String suffixAmount;
        /**
         * Holds the very list passed to setItems, not a copy, and may be null.
         */
        private List<BalanceInfoItem> items;

        public String getPreAmount() {
            return preAmount;
        }

        public BalanceDetail setPreAmount(String preAmount) {
            this.preAmount = preAmount;
            return this;
        }

        public String getAmount() {
            return amount;
        }

        public BalanceDetail setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public String getSuffixAmount() {
            return suffixAmount;
        }

        public BalanceDetail setSuffixAmount(String suffixAmount) {
            this.suffixAmount = suffixAmount;
            return this;
        }

        public List<BalanceInfoItem> getItems() {
            return items;
        }

        public BalanceDetail setItems(List<BalanceInfoItem> items) {
            this.items = items;
            return this;
        }
    }

    /**
     * One label/value pair of a BalanceDetail.
     */
    public static final class BalanceInfoItem implements Serializable {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public BalanceInfoItem setName(String name) {
            this.name = name;
            return this;
        }

        public String getValue() {
            return value;
        }

        public BalanceInfoItem setValue(String value) {
            this.value = value;
            return this;
        }
    }
}
