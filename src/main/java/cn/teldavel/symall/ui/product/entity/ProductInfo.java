/*
 * Holds a flatter product record than ProductDetail: merchant name, code and type sit here as
 * plain strings instead of a ProductMerchant object, and buttons are ProductButton objects. It
 * adds fields that ProductDetail lacks, such as activeType, remainTime, the oayep and kill flags,
 * tagId, the add-cart flag and sales. Every setter returns void, and every getter returns the
 * stored value or list reference unchanged.
 */
package cn.teldavel.symall.ui.product.entity;

import cn.teldavel.symall.ui.product.entity.label.ProductIdCard;

import java.io.Serializable;
import java.util.List;

/**
 * 商品基本信息
 */

public class ProductInfo implements Serializable {

    /**
     * Primitive id, so it defaults to 0 when never set.
     */
    private long                   id;
    private String                 name;
    /**
     * Prices are strings, so comparing price with originalPrice means parsing both first; null
     * means the value was never set.
     */
    private String                 price;
    private String                 originalPrice;
    private String                 marketPrice;
    private String                 defaultProductImage;
    private String                 discountPrice;
    private String                 savePrice;
    /**
     * All boolean flags are primitives and read as false until set; their setters drop the is
     * prefix, such as setShowSavePrice for isShowSavePrice.
     */
    private boolean                isShowSavePrice;
    private boolean                isOayep;
    private boolean                isKill;
    private String                 activeType;
    /**
     * Stored as a raw long with no unit conversion here; it defaults to 0 when never set.
     */
    private long                   remainTime;
    private String                 discountMemo;
    private boolean                isBuy;
    private String                 notBuyReasons;
    private boolean                isFavorite;
    /**
     * Merchant data is flat here, spread over merchantName, merchantCode, merchantType and the
     * isThirdPartyMerchant flag, which are set independently and never checked against one
     * another.
     */
    private String                 merchantName;
    private String                 merchantCode;
    private boolean                isThirdPartyMerchant;
    private String                 tagId;
    /**
     * Stock and sales are text like the prices, so they need parsing before any counting logic.
     */
    private String                 stock;
    private boolean                isCanAddCart;
    private String sales;

    /**
     * Lists are null until set; the getters hand back the same list objects, so edits made through
     * them change this record.
     */
    private List<ProductSpec>  productSpecifications;
    private List<String>       specificationGroup;
    private List<ProductIdCard> productIdCards;
    /**
     * These are ProductButton objects, not the DetailButton type that ProductDetail uses, so
     * button-handling code differs between the two records.
     */
    private List<ProductButton> productButtons;

    private String merchantType;

    private String productType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    /**
     * activeType is a free string with no constants defined in this class, unlike the type values
     * in ProductButton.
     */
    public String getActiveType() {
        return activeType;
    }

    public void setActiveType(String activeType) {
        this.activeType = activeType;
    }

    public String getDefaultProductImage() {
        return defaultProductImage;
    }

    public void setDefaultProductImage(String defaultProductImage) {
        this.defaultProductImage = defaultProductImage;
    }

    public String getSavePrice() {
        return savePrice;
    }

    public void setSavePrice(String savePrice) {
        this.savePrice = savePrice;
    }

    public boolean isShowSavePrice() {
        return isShowSavePrice;
    }

    public void setShowSavePrice(boolean showSavePrice) {
        isShowSavePrice = showSavePrice;
    }

    /**
     * Reports the isOayep flag; ProductDetail carries the matching block as a ProductOayep object
     * instead of a flag.
     */
    public boolean isOayep() {
        return isOayep;
    }

    public void setOayep(boolean oayep) {
        isOayep = oayep;
    }

    public boolean isKill() {
        return isKill;
    }

    public void setKill(boolean kill) {
        isKill = kill;
    }

    public String getDiscountMemo() {
        return discountMemo;
    }

    public void setDiscountMemo(String discountMemo) {
        this.discountMemo = discountMemo;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }



    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public String getNotBuyReasons() {
        return notBuyReasons;
    }

    public void setNotBuyReasons(String notBuyReasons) {
        this.notBuyReasons = notBuyReasons;
    }


    /**
     * Independent of merchantType; setting one does not update the other.
     */
    public boolean isThirdPartyMerchant() {
        return isThirdPartyMerchant;
    }

    public void setThirdPartyMerchant(boolean thirdPartyMerchant) {
        isThirdPartyMerchant = thirdPartyMerchant;
    }

    /**
     * Returns the raw stored value; any countdown arithmetic happens in the caller.
     */
    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public List<ProductIdCard> getProductIdCards() {
        return productIdCards;
    }

    public void setProductIdCards(List<ProductIdCard> productIdCards) {
        this.productIdCards = productIdCards;
    }

    public List<ProductSpec> getProductSpecifications() {
        return productSpecifications;
    }

    public void setProductSpecifications(List<ProductSpec> productSpecifications) {
        this.productSpecifications = productSpecifications;
    }

    public List<String> getSpecificationGroup() {
        return specificationGroup;
    }

    public void setSpecificationGroup(List<String> specificationGroup) {
        this.specificationGroup = specificationGroup;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    /**
     * Returns the stored ProductButton list itself, or null if setProductButtons was never called.
     */
    public List<ProductButton> getProductButtons() {
        return productButtons;
    }

    public void setProductButtons(List<ProductButton> productButtons) {
        this.productButtons = productButtons;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    /**
     * Reads isCanAddCart; setCanAddCart is its setter, again without the is prefix.
     */
    public boolean isCanAddCart() {
        return isCanAddCart;
    }

    public void setCanAddCart(boolean canAddCart) {
        isCanAddCart = canAddCart;
    }

    /**
     * Returns sales as stored text, or null when it was never set.
     */
    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }
}
