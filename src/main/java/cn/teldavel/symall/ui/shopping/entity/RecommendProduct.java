/*
 * Holds one recommended product entry: identity, several price strings, stock and sales text,
 * purchase flags, specifications, labels and merchant details, plus title, image, url and an isAd
 * flag. Every setter assigns one field and returns the same instance, so values can be chained, as
 * in new RecommendProduct().setId(1).setName(name). No setter checks or copies its argument: lists
 * are stored as given, and prices, stock and sales stay strings with no parsing here.
 */
package cn.teldavel.symall.ui.shopping.entity;

import cn.teldavel.symall.ui.product.entity.ProductSpec;
import cn.teldavel.symall.ui.product.entity.label.ProductIdCard;

import java.util.List;

public class RecommendProduct {
    /**
     * Primitive long, so an unset id reads as 0, not null.
     */
    private long id;
    private String name;
    /**
     * price, originalPrice, marketPrice, savePrice and discountPrice are all strings; nothing in
     * this class converts or compares them, so any arithmetic or formatting happens where they are
     * read.
     */
    private String price; // 售价
    private String originalPrice; // 原价
    private String marketPrice;
    private String defaultProductImage;
    private String savePrice; // 节约金额
    /**
     * Like every boolean flag here it is false until a setter runs; its accessors are
     * isShowSavePrice and setShowSavePrice.
     */
    private boolean isShowSavePrice; // 是否显示节约金额
    private String productType;
    /**
     * Read through isCanAddCart and written through setCanAddCart, matching the field name minus
     * the is prefix on the setter.
     */
    private boolean isCanAddCart;
    private boolean isBuy;//是否可购买
    private String notBuyReasons;//不可购买原因
    /**
     * The list fields stay null until set and no getter substitutes an empty list, so callers
     * iterating them must check for null.
     */
    private List<ProductSpec> productSpecifications; // 商品规格
    private List<String> specificationGroup;
    /**
     * stock and sales are kept as text, so callers must parse them before comparing quantities.
     */
    private String stock;//库存
    private String sales;//销量
    private List<ProductIdCard> productIdCards;// 商品标签
    private String discountPrice;

    private String merchantName;
    private String merchantCode;
    private String merchantType;

    public long getId() {
        return id;
    }

    public RecommendProduct setId(long id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public RecommendProduct setName(String name) {
        this.name = name;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public RecommendProduct setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public RecommendProduct setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
        return this;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public RecommendProduct setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }

    public String getDefaultProductImage() {
        return defaultProductImage;
    }

    public RecommendProduct setDefaultProductImage(String defaultProductImage) {
        this.defaultProductImage = defaultProductImage;
        return this;
    }

    public String getSavePrice() {
        return savePrice;
    }

    public RecommendProduct setSavePrice(String savePrice) {
        this.savePrice = savePrice;
        return this;
    }

    public boolean isShowSavePrice() {
        return isShowSavePrice;
    }

    public RecommendProduct setShowSavePrice(boolean showSavePrice) {
        isShowSavePrice = showSavePrice;
        return this;
    }

    public String getProductType() {
        return productType;
    }

    public RecommendProduct setProductType(String productType) {
        this.productType = productType;
        return this;
    }

    /**
     * Under JavaBeans naming this getter and setBuy form a property called buy, while the field
     * itself is isBuy; the same pattern holds for the other boolean flags.
     */
    public boolean isBuy() {
        return isBuy;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this qualifier.
     */
    public RecommendProduct setBuy(boolean buy) {
        isBuy = buy;
        return this;
    }

    public String getNotBuyReasons() {
        return notBuyReasons;
    }

    public RecommendProduct setNotBuyReasons(String notBuyReasons) {
        this.notBuyReasons = notBuyReasons;
        return this;
    }

    public String getStock() {
        return stock;
    }

    public RecommendProduct setStock(String stock) {
        this.stock = stock;
        return this;
    }

    public List<ProductIdCard> getProductIdCards() {
        return productIdCards;
    }

    public RecommendProduct setProductIdCards(List<ProductIdCard> productIdCards) {
        this.productIdCards = productIdCards;
        return this;
    }

    public List<ProductSpec> getProductSpecifications() {
        return productSpecifications;
    }

    public RecommendProduct setProductSpecifications(List<ProductSpec> productSpecifications) {
        this.productSpecifications = productSpecifications;
        return this;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public RecommendProduct setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    public List<String> getSpecificationGroup() {
        return specificationGroup;
    }

    public RecommendProduct setSpecificationGroup(List<String> specificationGroup) {
        this.specificationGroup = specificationGroup;
        return this;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public RecommendProduct setMerchantName(String merchantName) {
        this.merchantName = merchantName;
        return this;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public RecommendProduct setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
        return this;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public RecommendProduct setMerchantType(String merchantType) {
        this.merchantType = merchantType;
        return this;
    }

    public boolean isCanAddCart() {
        return isCanAddCart;
    }

    public RecommendProduct setCanAddCart(boolean canAddCart) {
        isCanAddCart = canAddCart;
        return this;
    }

    public String getSales() {
        return sales;
    }

    public RecommendProduct setSales(String sales) {
        this.sales = sales;
        return this;
    }

    /**
     * title, image and url are each declared just before their own accessors; image is separate
     * from defaultProductImage, so one entry can carry two image strings.
     */
    private String title;
    public String getTitle() {
        return title;
    }
    public RecommendProduct setTitle(String title) {
        this.title = title;
        return this;
    }

    private String image;
    public String getImage() {
        return image;
    }
    public RecommendProduct setImage(String image) {
        this.image = image;
        return this;
    }

    private String url;
    public String getUrl() {
        return url;
    }
    public RecommendProduct setUrl(String url) {
        this.url = url;
        return this;
    }
    /**
     * Defaults to false; its accessors are isAd and setAd, following the same naming as the other
     * flags.
     */
    private boolean isAd;// 是否广告
    public boolean isAd() {
        return isAd;
    }

    /**
     * Returns this like every other setter, so an entry's flag can be set in the same chain as its
     * other fields.
     */
    public RecommendProduct setAd(boolean ad) {
        isAd = ad;
        return this;
    }
}
