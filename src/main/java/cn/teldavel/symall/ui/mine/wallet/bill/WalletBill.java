/*
 * Data for one wallet bill row and for its detail page. The presenter builds WalletBill objects
 * from the server's item list, and WalletBillActivity's adapters bind them. The top-level fields
 * fill the row, items fills the nested description list, and detail is handed whole to the detail
 * screen. Only the nested classes implement Serializable, because only detail and its entries
 * travel inside an Intent Bundle. Every setter returns this so calls can chain.
 */
package cn.teldavel.symall.ui.mine.wallet.bill;

import java.io.Serializable;
import java.util.List;

public class WalletBill {

    private String merchantName;
    private String time;
    private String payName;
    /**
     * Text that the row adapter concatenates directly in front of amount before styling; for
     * example, a prefix P and an amount 12.50 become the single string P12.50.
     */
    private String rmb;
    private String amount;
    /**
     * Drives the selected state of the row's pay-name label, and is passed to the detail screen as
     * the "hasRefund" extra.
     */
    private boolean hasRefund;
    /**
     * Name/value pairs shown in the row's nested list, handed to setNewData as is.
     */
    private List<BillDesc> items;
    /**
     * Sent as the "data" extra when the row's detail button is tapped; it and everything it holds
     * must stay Serializable for putSerializable to carry it.
     */
    private WalletBillDetail detail;
    /**
     * Detail payload. Its items use BillDetailDesc, which is Serializable too, so the whole object
     * can be written into a Bundle.
     */
    public static class WalletBillDetail implements Serializable{

        private String preAmount;
        private String amount;
        private String suffixAmount;
        private List<BillDetailDesc> items;

        public String getPreAmount() {
            return preAmount;
        }

        public WalletBillDetail setPreAmount(String preAmount) {
            this.preAmount = preAmount;
            return this;
        }

        public String getAmount() {
            return amount;
        }

        public WalletBillDetail setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public String getSuffixAmount() {
            return suffixAmount;
        }

        public WalletBillDetail setSuffixAmount(String suffixAmount) {
            this.suffixAmount = suffixAmount;
            return this;
        }

        public List<BillDetailDesc> getItems() {
            return items;
        }

        public WalletBillDetail setItems(List<BillDetailDesc> items) {
            this.items = items;
            return this;
        }

    }
    /**
     * Name/value line of the detail payload, separate from BillDesc although the fields match.
     */
    public static class BillDetailDesc implements Serializable{

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public BillDetailDesc setName(String name) {
            this.name = name;
            return this;
        }

        public String getValue() {
            return value;
        }

        public BillDetailDesc setValue(String value) {
            this.value = value;
            return this;
        }
    }

    /**
     * Name/value line shown under a bill row by WalletBillDescAdapter.
     */
    public static class BillDesc implements Serializable{

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public BillDesc setName(String name) {
            this.name = name;
            return this;
        }

        public String getValue() {
            return value;
        }

        public BillDesc setValue(String value) {
            this.value = value;
            return this;
        }
    }

    public String getMerchantName() {
        return merchantName;
    }

    public WalletBill setMerchantName(String merchantName) {
        this.merchantName = merchantName;
        return this;
    }

    public String getTime() {
        return time;
    }

    public WalletBill setTime(String time) {
        this.time = time;
        return this;
    }

    public String getPayName() {
        return payName;
    }

    public WalletBill setPayName(String payName) {
        this.payName = payName;
        return this;
    }

    public String getRmb() {
        return rmb;
    }

    public WalletBill setRmb(String rmb) {
        this.rmb = rmb;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public WalletBill setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public List<BillDesc> getItems() {
        return items;
    }

    public WalletBill setItems(List<BillDesc> items) {
        this.items = items;
        return this;
    }

    public boolean isHasRefund() {
        return hasRefund;
    }

    public WalletBill setHasRefund(boolean hasRefund) {
        this.hasRefund = hasRefund;
        return this;
    }

    public WalletBillDetail getDetail() {
        return detail;
    }

    public WalletBill setDetail(WalletBillDetail detail) {
        this.detail = detail;
        return this;
    }
}
