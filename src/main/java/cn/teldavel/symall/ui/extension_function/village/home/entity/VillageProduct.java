/*
 * Carries one product shown in the village home lists: its identity and image, its naming fields,
 * prices kept as strings, spec data, merchant fields and purchase flags.
 * VillageRecommendProductAdapter reads the image, name, price, market price and its visibility
 * flag, plus canBuy, notBuyReason and canAddCart to drive the overlay and the cart icon.
 * VillageGoodProductAdapter reads only the image and the price. Every setter returns this, so an
 * instance can be built by chaining.
 */
package cn.teldavel.symall.ui.extension_function.village.home.entity;

import cn.teldavel.symall.ui.product.entity.ProductSpec;

import java.util.List;

/**
 * 首页-全部分类-猜您喜欢、精选好货
 *
 */
public class VillageProduct {

    /**
     * Values meant for productPromotionType. That field is a plain String, so any other value can
     * also be stored, and comparisons must use equals.
     */
    public static final String product_type_promotion = "promotion";
    public static final String product_type_kill = "kill";

    private long id;
    private String image;
    private String productPromotionType;

    private String preName;
    private String name; // 商品名称
    private String title; // 商品标题
    private String label;
    private String priceTypeName; // 会员级别名称
    /**
     * Prices are kept as strings and passed to PriceUtil unchanged, so nothing here checks that
     * they are numeric.
     */
    private String price;
    private String marketPrice;
    /**
     * Decides whether the recommend adapter shows the struck-through marketPrice; the price string
     * may still be set while this is false.
     */
    private boolean showMarketPrice;

    /**
     * The spec options and spec group names are stored as given, and null stays null.
     */
    private List<ProductSpec> productSpecifications;
    private List<String> specificationGroup;

    private String merchantName;
    private String merchantCode;

    /**
     * Defaults to false, so a product that is never given a value shows the not-buyable overlay in
     * the recommend list.
     */
    private boolean canBuy; // 是否可以购买
    /**
     * Read only when canBuy is false; an empty or null reason hides the reason text but keeps the
     * overlay.
     */
    private String notBuyReason; // 非可购原因
    /**
     * Independent of canBuy; it alone decides whether the add-to-cart icon is enabled.
     */
    private boolean canAddCart; // 是否可以加入购物车


    public long getId() {
        return id;
    }

    public VillageProduct setId(long id) {
        this.id = id;
        return this;
    }

    public String getImage() {
        return image;
    }

    public VillageProduct setImage(String image) {
        this.image = image;
        return this;
    }

    public String getProductPromotionType() {
        return productPromotionType;
    }

    public VillageProduct setProductPromotionType(String productPromotionType) {
        this.productPromotionType = productPromotionType;
        return this;
    }

    public String getPreName() {
        return preName;
    }

    public VillageProduct setPreName(String preName) {
        this.preName = preName;
        return this;
    }

    public String getName() {
        return name;
    }

    public VillageProduct setName(String name) {
        this.name = name;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public VillageProduct setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public VillageProduct setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getPriceTypeName() {
        return priceTypeName;
    }

    public VillageProduct setPriceTypeName(String priceTypeName) {
        this.priceTypeName = priceTypeName;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public VillageProduct setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public VillageProduct setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }

    public boolean isShowMarketPrice() {
        return showMarketPrice;
    }

    public VillageProduct setShowMarketPrice(boolean showMarketPrice) {
        this.showMarketPrice = showMarketPrice;
        return this;
    }

    public List<ProductSpec> getProductSpecifications() {
        return productSpecifications;
    }

    public VillageProduct setProductSpecifications(List<ProductSpec> productSpecifications) {
        this.productSpecifications = productSpecifications;
        return this;
    }

    public List<String> getSpecificationGroup() {
        return specificationGroup;
    }

    public VillageProduct setSpecificationGroup(List<String> specificationGroup) {
        this.specificationGroup = specificationGroup;
        return this;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public VillageProduct setMerchantName(String merchantName) {
        this.merchantName = merchantName;
        return this;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public VillageProduct setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
        return this;
    }

    public boolean isCanBuy() {
        return canBuy;
    }

    public VillageProduct setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
        return this;
    }

    public String getNotBuyReason() {
        return notBuyReason;
    }

    public VillageProduct setNotBuyReason(String notBuyReason) {
        this.notBuyReason = notBuyReason;
        return this;
    }

    public boolean isCanAddCart() {
        return canAddCart;
    }

    public VillageProduct setCanAddCart(boolean canAddCart) {
        this.canAddCart = canAddCart;
        return this;
    }
}
