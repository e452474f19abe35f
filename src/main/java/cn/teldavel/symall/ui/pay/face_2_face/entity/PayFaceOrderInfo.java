/*
 * Serializable payload behind the face-to-face payment dialogs, passed to them as a fragment
 * argument with Bundle.putSerializable. The confirm dialog reads pay for its title, description
 * rows, amount text and initial payment source, button for its action, and param for the starting
 * asset type. The card choice dialog lists payTypes and writes the chosen entry back into pay's
 * item type. Every nested class implements Serializable, and each List stored here must also be a
 * serializable implementation or serializing the Bundle fails.
 */
package cn.teldavel.symall.ui.pay.face_2_face.entity;

import java.io.Serializable;
import java.util.List;

public class PayFaceOrderInfo implements Serializable {
    /**
     * Order identifiers; the confirm dialog reads only assetType from here, to seed the asset type
     * of the initial payment source.
     */
    private PayFaceParam param;
    /**
     * Display content of the confirm dialog; when null the dialog shows no title, description
     * rows, amount or payment source.
     */
    private PayFaceItem pay;
    /**
     * Selectable payment sources, shown by the card choice dialog in list order.
     */
    private List<PayType> payTypes;
    /**
     * Decides what the confirm dialog's action button does; its name becomes the button label.
     */
    private PayFaceButton button;

    public PayFaceParam getParam() {
        return param;
    }

    public PayFaceOrderInfo setParam(PayFaceParam param) {
        this.param = param;
        return this;
    }

    public PayFaceItem getPay() {
        return pay;
    }

    public PayFaceOrderInfo setPay(PayFaceItem pay) {
        this.pay = pay;
        return this;
    }

    public List<PayType> getPayTypes() {
        return payTypes;
    }

    public PayFaceOrderInfo setPayTypes(List<PayType> payTypes) {
        this.payTypes = payTypes;
        return this;
    }

    public PayFaceButton getButton() {
        return button;
    }

    public PayFaceOrderInfo setButton(PayFaceButton button) {
        this.button = button;
        return this;
    }

    public static class PayFaceButton implements Serializable {
        /**
         * Codes compared against code in the confirm dialog: pay triggers payment, initPwd asks
         * the host to set a payment password, and any other code makes the button do nothing.
         */
        public final static String code_pay = "pay";
        public final static String code_initPwd = "initPwd";
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public PayFaceButton setCode(String code) {
            this.code = code;
            return this;
        }

        public String getName() {
            return name;
        }

        public PayFaceButton setName(String name) {
            this.name = name;
            return this;
        }
    }

    public static class PayFaceParam implements Serializable {
        private String couponId;
        private String assetType;
        private String assetNo;
        private String merchantId;
        private String prepayId;
        private String redPacketId;

        public String getCouponId() {
            return couponId;
        }

        public PayFaceParam setCouponId(String couponId) {
            this.couponId = couponId;
            return this;
        }

        public String getAssetType() {
            return assetType;
        }

        public PayFaceParam setAssetType(String assetType) {
            this.assetType = assetType;
            return this;
        }

        public String getAssetNo() {
            return assetNo;
        }

        public PayFaceParam setAssetNo(String assetNo) {
            this.assetNo = assetNo;
            return this;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public PayFaceParam setMerchantId(String merchantId) {
            this.merchantId = merchantId;
            return this;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public PayFaceParam setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public String getRedPacketId() {
            return redPacketId;
        }

        public PayFaceParam setRedPacketId(String redPacketId) {
            this.redPacketId = redPacketId;
            return this;
        }
    }

    public static class PayFaceItem implements Serializable {

        /**
         * Its code, name, value and assetType describe the currently selected payment source; the
         * card choice dialog overwrites code, value and assetType.
         */
        private PayFaceItemType payType;
        private String title;
        /**
         * Fragments joined in list order into the amount label, e.g. "¥" and "25.00" give
         * "¥25.00".
         */
        private List<PayFaceItemOrderAmount> orderAmount;
        private List<PayFaceItemOrderDesc> items;

        public String getTitle() {
            return title;
        }

        public PayFaceItem setTitle(String title) {
            this.title = title;
            return this;
        }

        public List<PayFaceItemOrderAmount> getOrderAmount() {
            return orderAmount;
        }

        public PayFaceItem setOrderAmount(List<PayFaceItemOrderAmount> orderAmount) {
            this.orderAmount = orderAmount;
            return this;
        }

        public List<PayFaceItemOrderDesc> getItems() {
            return items;
        }

        public PayFaceItem setItems(List<PayFaceItemOrderDesc> items) {
            this.items = items;
            return this;
        }

        public PayFaceItemType getPayType() {
            return payType;
        }

        public PayFaceItem setPayType(PayFaceItemType payType) {
            this.payType = payType;
            return this;
        }
    }

    /**
     * One selectable source in the card choice list: assetAmount is shown only when non-empty,
     * assetType "0" or "2" picks the icon, and assetNo is matched against the current selection to
     * tick the row.
     */
    public static class PayType implements Serializable {
        private String assetName;
        private String assetType;
        private String assetNo;
        private boolean isDefault;
        private String assetAmount;

        public String getAssetName() {
            return assetName;
        }

        public PayType setAssetName(String assetName) {
            this.assetName = assetName;
            return this;
        }

        public String getAssetType() {
            return assetType;
        }

        public PayType setAssetType(String assetType) {
            this.assetType = assetType;
            return this;
        }

        public String getAssetNo() {
            return assetNo;
        }

        public PayType setAssetNo(String assetNo) {
            this.assetNo = assetNo;
            return this;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public PayType setDefault(boolean aDefault) {
            isDefault = aDefault;
            return this;
        }

        public String getAssetAmount() {
            return assetAmount;
        }

        public PayType setAssetAmount(String assetAmount) {
            this.assetAmount = assetAmount;
            return this;
        }
    }
}
