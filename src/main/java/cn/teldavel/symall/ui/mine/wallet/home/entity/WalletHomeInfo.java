/*
 * Holds everything the wallet home screen shows as one mutable object: an Autonym header and lists
 * of asset shortcuts, usage shortcuts, notices, activities and banners, each typed by a nested
 * static class. Every setter stores the value as given and returns the same instance, so the whole
 * tree can be filled in one chain such as new WalletHomeInfo().setAutonym(a).setBanner(list).
 * Fields keep Java defaults until set, so every list stays null rather than empty and callers must
 * check for null before iterating. The string constants hold code values; no method here reads
 * them.
 */
package cn.teldavel.symall.ui.mine.wallet.home.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 钱包首页信息
 *
 */

public class WalletHomeInfo {

    // 活动代码-充值活动
    public static final String wallet_activity_code = "recharge";

    // 资产快捷-代码-余额
    public static final String assetQuick_code_balance = "balance";
    // 资产快捷-代码-卡券
    public static final String assetQuick_code_card = "card";
    // 资产快捷-代码-红包
    public static final String assetQuick_code_redPacket = "redPacket";

    // 快捷使用-代码-充值
    public static final String useQuick_code_recharge = "recharge";
    // 快捷使用-代码-付款码
    public static final String useQuick_code_payCode = "payCode";

    // 自然人信息
    private Autonym autonym;

    // 资产快捷信息列表
    private List<AssetQuick> assetQuicks;

    // 快捷使用信息列表
    private List<UseQuick> useQuicks;

    // 通知信息列表
    private List<Notice> notices;

    // 活动列表
    private List<WalletActivity> activitys;

    // banner列表
    private List<Banner> banner;

    /**
     * Returns the stored reference itself, or null when setAutonym has not been called.
     */
    public Autonym getAutonym() {
        return autonym;
    }

    /**
     * Stores the reference with no copy and no null check, then returns this so further setters
     * can follow in one expression.
     */
    public WalletHomeInfo setAutonym(Autonym autonym) {
        this.autonym = autonym;
        return this;
    }

    /**
     * Returns the live list, not a copy, so adding to or clearing it changes this object's state
     * too.
     */
    public List<AssetQuick> getAssetQuicks() {
        return assetQuicks;
    }

    /**
     * Keeps the caller's list as is; later changes the caller makes to that list also show through
     * getAssetQuicks.
     */
    public WalletHomeInfo setAssetQuicks(List<AssetQuick> assetQuicks) {
        this.assetQuicks = assetQuicks;
        return this;
    }

    public List<UseQuick> getUseQuicks() {
        return useQuicks;
    }

    public WalletHomeInfo setUseQuicks(List<UseQuick> useQuicks) {
        this.useQuicks = useQuicks;
        return this;
    }

    /**
     * Null until setNotices runs; null and an empty list stay distinct here, so code that hides
     * the notice area needs to test both.
     */
    public List<Notice> getNotices() {
        return notices;
    }

    /**
     * Each Notice is Serializable, but this outer class is not, so notices can be serialized on
     * their own while the home info as a whole cannot.
     */
    public WalletHomeInfo setNotices(List<Notice> notices) {
        this.notices = notices;
        return this;
    }

    public List<WalletActivity> getActivitys() {
        return activitys;
    }

    public WalletHomeInfo setActivitys(List<WalletActivity> activitys) {
        this.activitys = activitys;
        return this;
    }

    /**
     * Despite the singular name, this returns the whole banner list.
     */
    public List<Banner> getBanner() {
        return banner;
    }

    /**
     * Same chaining rule as the other setters: the list is stored by reference and this is
     * returned.
     */
    public WalletHomeInfo setBanner(List<Banner> banner) {
        this.banner = banner;
        return this;
    }

    // 自然人信息类
    public static class Autonym {
        /**
         * Both texts are free strings with no length or null check.
         */
        private String title;
        private String subTitle;
        /**
         * A primitive boolean, so an Autonym built without setHasAutonym reads false.
         */
        private boolean hasAutonym;

        public String getTitle() {
            return title;
        }

        public Autonym setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public Autonym setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public boolean isHasAutonym() {
            return hasAutonym;
        }

        public Autonym setHasAutonym(boolean hasAutonym) {
            this.hasAutonym = hasAutonym;
            return this;
        }
    }

    // 资产快捷信息类
    public static class AssetQuick {
        /**
         * Plain text; nothing here checks it against the assetQuick_code constants, so any string
         * is accepted.
         */
        private String code;
        private String name;
        /**
         * Kept as a String, so the value stays exactly as received; any arithmetic on it needs
         * parsing first and a guard for null.
         */
        private String count;

        public String getCode() {
            return code;
        }

        public AssetQuick setCode(String code) {
            this.code = code;
            return this;
        }

        public String getName() {
            return name;
        }

        public AssetQuick setName(String name) {
            this.name = name;
            return this;
        }

        public String getCount() {
            return count;
        }

        public AssetQuick setCount(String count) {
            this.count = count;
            return this;
        }
    }

    // 快捷使用信息类
    public static class UseQuick {
        /**
         * useQuick_code_recharge and wallet_activity_code both hold "recharge", so an equals test
         * against either constant matches the same code values.
         */
        private String code;
        private String name;
        /**
         * Stored as raw text; no URL or path format is checked.
         */
        private String image;
        private String title;

        public String getCode() {
            return code;
        }

        public UseQuick setCode(String code) {
            this.code = code;
            return this;
        }

        public String getName() {
            return name;
        }

        public UseQuick setName(String name) {
            this.name = name;
            return this;
        }

        public String getImage() {
            return image;
        }

        public UseQuick setImage(String image) {
            this.image = image;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public UseQuick setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    // 通知类
    public static class Notice implements Serializable {
        /**
         * Serializing a Notice also writes its NoticeDetail and that detail's items, so it
         * succeeds only if the list implementation given to setItems is serializable too, as
         * ArrayList is.
         */
        private String name;
        private NoticeDetail detail;

        public String getName() {
            return name;
        }

        public Notice setName(String name) {
            this.name = name;
            return this;
        }

        public NoticeDetail getDetail() {
            return detail;
        }

        public Notice setDetail(NoticeDetail detail) {
            this.detail = detail;
            return this;
        }
    }

    // 通知详情类
    public static class NoticeDetail implements Serializable {
        /**
         * Three separate strings rather than one number; none is parsed or joined in this class,
         * so null or empty parts pass through unchanged.
         */
        private String preAmount;
        private String amount;
        private String suffixAmount;
        /**
         * Order is kept exactly as in the list passed to setItems; null until set.
         */
        private List<NoticeDetailItem> items;

        public String getPreAmount() {
            return preAmount;
        }

        public NoticeDetail setPreAmount(String preAmount) {
            this.preAmount = preAmount;
            return this;
        }

        public String getAmount() {
            return amount;
        }

        public NoticeDetail setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public String getSuffixAmount() {
            return suffixAmount;
        }

        public NoticeDetail setSuffixAmount(String suffixAmount) {
            this.suffixAmount = suffixAmount;
            return this;
        }

        public List<NoticeDetailItem> getItems() {
            return items;
        }

        public NoticeDetail setItems(List<NoticeDetailItem> items) {
            this.items = items;
            return this;
        }
    }

    // 通知详情项类
    public static class NoticeDetailItem implements Serializable {
        /**
         * A single name and value pair, both free text.
         */
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public NoticeDetailItem setName(String name) {
            this.name = name;
            return this;
        }

        public String getValue() {
            return value;
        }

        public NoticeDetailItem setValue(String value) {
            this.value = value;
            return this;
        }
    }

    // 活动类
    public static class WalletActivity {
        /**
         * image, code, title and subTitle follow the same store-as-given rule as the other nested
         * classes.
         */
        private String image;
        private String code;
        private String title;
        private String subTitle;
        /**
         * go and params are raw strings; nothing here parses params, so its format is whatever the
         * producer puts in.
         */
        private String go;
        private String params;

        public String getImage() {
            return image;
        }

        public WalletActivity setImage(String image) {
            this.image = image;
            return this;
        }

        public String getCode() {
            return code;
        }

        public WalletActivity setCode(String code) {
            this.code = code;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public WalletActivity setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public WalletActivity setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public String getGo() {
            return go;
        }

        public WalletActivity setGo(String go) {
            this.go = go;
            return this;
        }

        public String getParams() {
            return params;
        }

        public WalletActivity setParams(String params) {
            this.params = params;
            return this;
        }
    }

    // Banner类
    public static class Banner {
        /**
         * url is stored unchecked, so an empty or malformed value reaches whoever reads it.
         */
        private String image;
        private String url;
        private String title;
        private String subTitle;

        public String getImage() {
            return image;
        }

        public Banner setImage(String image) {
            this.image = image;
            return this;
        }

        public String getUrl() {
            return url;
        }

        public Banner setUrl(String url) {
            this.url = url;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public Banner setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public Banner setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }
    }
}
