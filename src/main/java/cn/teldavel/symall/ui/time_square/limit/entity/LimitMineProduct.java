/*
 * Data for one promotion product: its promotion id, image, name and label, a remaining-time
 * caption and value, price and optional market price, the rmb field and the activity type. Each
 * setter returns this, so a product can be built in one chained expression.
 */
package cn.teldavel.symall.ui.time_square.limit.entity;

public class LimitMineProduct {
    /**
     * Two activity type strings. The class itself never compares activeType to them, so any string
     * can be stored.
     */
    public static final String type_bargain = "bargain";
    public static final String type_groupon = "groupon";

    /**
     * Promotion id, 0 until set.
     */
    private long promotionId; // 活动id

    private String image; // 商品图片
    private String name; // 商品名称
    private String label; // 标签文案

    private String remainTimeName; // 剩余时间文案
    /**
     * Stored apart from remainTimeName, which holds the caption text. This class gives the value
     * no unit and does not count it down.
     */
    private long remainTime; // 剩余时间

    /**
     * Prices are held as strings, so no arithmetic or formatting happens here.
     */
    private String price; // 价格

    /**
     * marketPriceName is the caption and marketPrice the value, both as text. showMarketPrice is a
     * separate flag and is not derived from whether marketPrice is empty.
     */
    private String marketPriceName; // 市场价格文案
    private String marketPrice; // 市场价格
    private boolean showMarketPrice; // 是否显示市场价格

    private String rmb;
    private String activeType; // 活动类型

    public long getPromotionId() {
        return promotionId;
    }

    public LimitMineProduct setPromotionId(long promotionId) {
        this.promotionId = promotionId;
        return this;
    }

    public String getImage() {
        return image;
    }

    public LimitMineProduct setImage(String image) {
        this.image = image;
        return this;
    }

    public String getName() {
        return name;
    }

    public LimitMineProduct setName(String name) {
        this.name = name;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public LimitMineProduct setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getRemainTimeName() {
        return remainTimeName;
    }

    public LimitMineProduct setRemainTimeName(String remainTimeName) {
        this.remainTimeName = remainTimeName;
        return this;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public LimitMineProduct setRemainTime(long remainTime) {
        this.remainTime = remainTime;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public LimitMineProduct setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getMarketPriceName() {
        return marketPriceName;
    }

    public LimitMineProduct setMarketPriceName(String marketPriceName) {
        this.marketPriceName = marketPriceName;
        return this;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public LimitMineProduct setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }

    public boolean isShowMarketPrice() {
        return showMarketPrice;
    }

    public LimitMineProduct setShowMarketPrice(boolean showMarketPrice) {
        this.showMarketPrice = showMarketPrice;
        return this;
    }

    public String getRmb() {
        return rmb;
    }

    public LimitMineProduct setRmb(String rmb) {
        this.rmb = rmb;
        return this;
    }

    public String getActiveType() {
        return activeType;
    }

    public LimitMineProduct setActiveType(String activeType) {
        this.activeType = activeType;
        return this;
    }
}
