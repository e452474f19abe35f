/*
 * Holds one product shown in a supermarket category list: identity, image, promotion type, name
 * and label texts, price strings, specifications, merchant, and buy and cart flags. Each field is
 * read through a getter and written through a setter that returns the same object, so several
 * values can be set in one chained expression. The category product adapter reads the image,
 * promotion type, name, title, label, price type, both prices, the market-price flag, canBuy and
 * the not-buy reason; it does not read the other fields.
 */
package cn.teldavel.symall.ui.supermarket.frg.entity;

import cn.teldavel.symall.ui.product.entity.ProductSpec;

import java.util.List;

/**
 * No constructor is declared, so a new instance has id 0, every boolean false and every reference
 * null until the setters run.
 */
public class SupermarketCategoryProduct {
    /**
     * Value of productPromotionType for a promotional product; the adapter shows the promotion
     * label and name icon only on an exact, case-sensitive match.
     */
    public static final String product_type_promotion = "promotion";//促销
    /**
     * Value of productPromotionType for a time-limited sale, matched the same exact way, with its
     * own label and name icon.
     */
    public static final String product_type_kill = "kill";//限时抢购

    private long id;//商品ID
    private String image; //商品图片
    private String productPromotionType;//商品活动类型

    private String preName; //商品名称前缀
    private String name;//商品名称
    private String title;//商品标题
    private String label;//商品标签
    private String priceTypeName;//商品计价类型

    /**
     * Prices are kept as strings and shown after the currency prefix unchanged, so number
     * formatting such as decimals comes from whoever sets them.
     */
    private String price;//商品售价
    private String marketPrice;//商品市场价
    /**
     * Only controls whether the struck-through market price is visible; the adapter still writes
     * marketPrice to the view when this is false.
     */
    private boolean showMarketPrice;//是否显示市场价格

    private List<ProductSpec> productSpecifications; //商品规格列表
    private List<String> specificationGroup; //商品规格组

    private String merchantName;//所属供应商名称
    private String merchantCode;//所属供应商code

    /**
     * False by default, in which case the adapter shows the not-buy overlay and disables the cart
     * icon.
     */
    private boolean canBuy;//是否能购买
    private String notBuyReason;//不能购买原因

    /**
     * The adapter enables the cart icon from canBuy, not from this flag.
     */
    private boolean canAddCart;//是否能加到购物车

    public long getId() {
        return id;
    }

    /**
     * Each setter returns this so calls chain, for example new
     * SupermarketCategoryProduct().setId(1).setName(n).
     */
    public SupermarketCategoryProduct setId(long id) {
        this.id = id;
        return this;
    }

    public String getImage() {
        return image;
    }

    public SupermarketCategoryProduct setImage(String image) {
        this.image = image;
        return this;
    }

    public String getProductPromotionType() {
        return productPromotionType;
    }

    public SupermarketCategoryProduct setProductPromotionType(String productPromotionType) {
        this.productPromotionType = productPromotionType;
        return this;
    }

    public String getPreName() {
        return preName;
    }

    public SupermarketCategoryProduct setPreName(String preName) {
        this.preName = preName;
        return this;
    }

    public String getName() {
        return name;
    }

    public SupermarketCategoryProduct setName(String name) {
        this.name = name;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public SupermarketCategoryProduct setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public SupermarketCategoryProduct setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getPriceTypeName() {
        return priceTypeName;
    }

    public SupermarketCategoryProduct setPriceTypeName(String priceTypeName) {
        this.priceTypeName = priceTypeName;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public SupermarketCategoryProduct setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public SupermarketCategoryProduct setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
        return this;
    }

    public boolean isShowMarketPrice() {
        return showMarketPrice;
    }

    public SupermarketCategoryProduct setShowMarketPrice(boolean showMarketPrice) {
        this.showMarketPrice = showMarketPrice;
        return this;
    }

    public List<ProductSpec> getProductSpecifications() {
        return productSpecifications;
    }

    /**
     * The list reference is stored as given, so later changes to the caller's list are visible
     * through this object and through the getter.
     */
    public SupermarketCategoryProduct setProductSpecifications(List<ProductSpec> productSpecifications) {
        this.productSpecifications = productSpecifications;
        return this;
    }

    public List<String> getSpecificationGroup() {
        return specificationGroup;
    }

    public SupermarketCategoryProduct setSpecificationGroup(List<String> specificationGroup) {
        this.specificationGroup = specificationGroup;
        return this;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public SupermarketCategoryProduct setMerchantName(String merchantName) {
        this.merchantName = merchantName;
        return this;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public SupermarketCategoryProduct setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
        return this;
    }

    public boolean isCanBuy() {
        return canBuy;
    }

    public SupermarketCategoryProduct setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
        return this;
    }

    /**
     * Returns the not-buy reason text despite the is prefix; the adapter hides the reason line
     * when this is null or empty.
     */
    public String isNotBuyReason() {
        return notBuyReason;
    }

    public SupermarketCategoryProduct setNotBuyReason(String notBuyReason) {
        this.notBuyReason = notBuyReason;
        return this;
    }

    public boolean isCanAddCart() {
        return canAddCart;
    }

    public SupermarketCategoryProduct setCanAddCart(boolean canAddCart) {
        this.canAddCart = canAddCart;
        return this;
    }
}
