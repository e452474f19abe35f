/*
 * Holds a payment barcode together with the asset cards the user can pay with. PayCodeCardFragment
 * receives it through its arguments, changes the isDefault flags on the cards and hands the same
 * object back to the hosting activity. Both classes are Serializable, so the whole structure can
 * be stored in a Bundle.
 */
package cn.teldavel.symall.ui.mine.wallet.pay_code.entity;

import java.io.Serializable;
import java.util.List;

public class PayCode implements Serializable {

    private String barcode;
    /**
     * The card list is stored by reference, so selection changes made through the fragment's alias
     * of it modify this same list.
     */
    private List<PayCodeCard> items;

    public String getBarcode() {
        return barcode;
    }

    public PayCode setBarcode(String barcode) {
        this.barcode = barcode;
        return this;
    }

    public List<PayCodeCard> getItems() {
        return items;
    }

    public PayCode setItems(List<PayCodeCard> items) {
        this.items = items;
        return this;
    }

    /**
     * Describes one asset card. Its assetType is compared with type_balance and type_store_card to
     * pick an icon, and any other value loads no icon.
     */
    public static class PayCodeCard implements Serializable {

        /** 余额 */
        public static final String type_balance = "0";
        /** 实用易卡通 */
        public static final String type_store_card = "2";

        private String assetName;//资产名称
        private String assetType;//资产类型 (暂时只有 0 - 余额  2 - 实体易卡通)
        private String assetNo;//资产编号  余额-账户id  易卡通-易卡通编号
        private String assetAmount;//资产金额
        /**
         * This is the selection flag. The class itself lets any number of cards have it;
         * PayCodeCardFragment keeps just one by clearing every card before setting the tapped one.
         */
        private boolean isDefault;//默认选中

        public String getAssetName() {
            return assetName;
        }

        public PayCodeCard setAssetName(String assetName) {
            this.assetName = assetName;
            return this;
        }

        public String getAssetType() {
            return assetType;
        }

        public PayCodeCard setAssetType(String assetType) {
            this.assetType = assetType;
            return this;
        }

        public String getAssetNo() {
            return assetNo;
        }

        public PayCodeCard setAssetNo(String assetNo) {
            this.assetNo = assetNo;
            return this;
        }

        public String getAssetAmount() {
            return assetAmount;
        }

        public PayCodeCard setAssetAmount(String assetAmount) {
            this.assetAmount = assetAmount;
            return this;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public PayCodeCard setDefault(boolean aDefault) {
            isDefault = aDefault;
            return this;
        }
    }
}
