/*
 * Models a merchant detail page as three independent parts, base info, payment switches and
 * service data, each a nested static class held by one field. All setters store the given
 * reference and return this, so a detail can be assembled in one chain; an unset part stays null
 * and readers must check each part before use. The facility_tag_code constants are plain string
 * values declared alongside; no method here reads them.
 */
package cn.teldavel.symall.ui.mine.wallet.merchant.detail;

import java.util.List;

/**
 * 商户详情
 */
public class MerchantDetail {

    // 设施标签代码
    public static final String facility_tag_code_bx = "bx";
    /**
     * As compile-time constants these values are inlined into any class that reads them, so
     * changing one means recompiling those readers as well.
     */
    public static final String facility_tag_code_tc = "tc";
    // wifi代码
    public static final String facility_tag_code_wifi = "wifi";
    public static final String facility_tag_code_tj = "tj";
    public static final String facility_tag_code_wy = "wy";
    public static final String facility_tag_code_yh = "yh";
    public static final String facility_tag_code_kt = "kt";

    // 基础信息
    private DetailInfo info;

    // 支付信息
    private DetailPay pay;

    // 服务信息
    private DetailService serve;

    /**
     * Returns null until setInfo has been called; the same holds for getPay and getServe.
     */
    public DetailInfo getInfo() {
        return info;
    }

    /**
     * Stores the reference without copying, so later changes to that DetailInfo show through this
     * detail.
     */
    public MerchantDetail setInfo(DetailInfo info) {
        this.info = info;
        return this;
    }

    public DetailPay getPay() {
        return pay;
    }

    public MerchantDetail setPay(DetailPay pay) {
        this.pay = pay;
        return this;
    }

    public DetailService getServe() {
        return serve;
    }

    public MerchantDetail setServe(DetailService serve) {
        this.serve = serve;
        return this;
    }

    // 商户详情info类
    public static class DetailInfo {
        /**
         * A primitive long, so an unset id reads 0.
         */
        private long id;
        private String code;
        private String logo;
        private String name;
        /**
         * Defaults to false when the setter is never called.
         */
        private boolean myFavorite;
        private String advertising;
        /**
         * Kept as text, so the price is shown as received and any arithmetic needs parsing.
         */
        private String avgPrice;
        private String searchTag;
        /**
         * The tag list and the single searchTag string are separate fields; setting one never
         * changes the other, and tag is null until set.
         */
        private List<String> tag;
        private String address;
        private String phone;
        /**
         * Coordinates are strings, so numeric use needs Double.parseDouble, which throws
         * NullPointerException on null and NumberFormatException on malformed text.
         */
        private String longitude;
        private String latitude;

        public long getId() {
            return id;
        }

        public DetailInfo setId(long id) {
            this.id = id;
            return this;
        }

        public String getCode() {
            return code;
        }

        public DetailInfo setCode(String code) {
            this.code = code;
            return this;
        }

        public String getLogo() {
            return logo;
        }

        public DetailInfo setLogo(String logo) {
            this.logo = logo;
            return this;
        }

        public String getName() {
            return name;
        }

        public DetailInfo setName(String name) {
            this.name = name;
            return this;
        }

        public boolean isMyFavorite() {
            return myFavorite;
        }

        public DetailInfo setMyFavorite(boolean myFavorite) {
            this.myFavorite = myFavorite;
            return this;
        }

        public String getAdvertising() {
            return advertising;
        }

        public DetailInfo setAdvertising(String advertising) {
            this.advertising = advertising;
            return this;
        }

        public String getAvgPrice() {
            return avgPrice;
        }

        public DetailInfo setAvgPrice(String avgPrice) {
            this.avgPrice = avgPrice;
            return this;
        }

        public String getSearchTag() {
            return searchTag;
        }

        public DetailInfo setSearchTag(String searchTag) {
            this.searchTag = searchTag;
            return this;
        }

        public List<String> getTag() {
            return tag;
        }

        public DetailInfo setTag(List<String> tag) {
            this.tag = tag;
            return this;
        }

        public String getAddress() {
            return address;
        }

        public DetailInfo setAddress(String address) {
            this.address = address;
            return this;
        }

        public String getPhone() {
            return phone;
        }

        public DetailInfo setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public String getLongitude() {
            return longitude;
        }

        public DetailInfo setLongitude(String longitude) {
            this.longitude = longitude;
            return this;
        }

        public String getLatitude() {
            return latitude;
        }

        public DetailInfo setLatitude(String latitude) {
            this.latitude = latitude;
            return this;
        }

    }

    // 商户详情支付类
    public static class DetailPay {
        /**
         * The same three pay fields appear in WalletHomeMerchant, but the classes are unrelated,
         * so moving values between them means copying each field by hand; both flags default to
         * false.
         */
        private boolean openScanPay;
        private boolean openOrderPay;
        private String qrCode;

        public boolean isOpenScanPay() {
            return openScanPay;
        }

        public DetailPay setOpenScanPay(boolean openScanPay) {
            this.openScanPay = openScanPay;
            return this;
        }

        public boolean isOpenOrderPay() {
            return openOrderPay;
        }

        public DetailPay setOpenOrderPay(boolean openOrderPay) {
            this.openOrderPay = openOrderPay;
            return this;
        }

        public String getQrCode() {
            return qrCode;
        }

        public DetailPay setQrCode(String qrCode) {
            this.qrCode = qrCode;
            return this;
        }
    }

    // 商户详情服务类
    public static class DetailService {
        /**
         * Both lists are stored by reference and stay null until set, so an empty service section
         * and an absent one differ.
         */
        private List<FacilityTag> facilityTag;
        private List<String> explains;

        public List<FacilityTag> getFacilityTag() {
            return facilityTag;
        }

        public DetailService setFacilityTag(List<FacilityTag> facilityTag) {
            this.facilityTag = facilityTag;
            return this;
        }

        public List<String> getExplains() {
            return explains;
        }

        public DetailService setExplains(List<String> explains) {
            this.explains = explains;
            return this;
        }
    }

    // 商户详情服务设施标签类
    public static class FacilityTag {
        /**
         * A facility tag carries only name and icon text, with no check on either.
         */
        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public FacilityTag setName(String name) {
            this.name = name;
            return this;
        }

        public String getIcon() {
            return icon;
        }

        public FacilityTag setIcon(String icon) {
            this.icon = icon;
            return this;
        }
    }
}
