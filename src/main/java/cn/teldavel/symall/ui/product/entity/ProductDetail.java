/*
 * Gathers what a product detail page reads into one Serializable object: prices, flags, merchant,
 * promotion and pre-sell blocks, group, bargain, commission and several lists. Fields are filled
 * only through setters, and each getter returns the stored reference unchanged, so a list handed
 * out is the same object kept here. Only setMerchant, setBargain and setCommission return this for
 * chaining; the other setters return void. Serializing it needs every referenced object, including
 * the runtime list types, to be Serializable.
 */
package cn.teldavel.symall.ui.product.entity;

import cn.teldavel.symall.ui.product.entity.button.DetailButton;
import cn.teldavel.symall.ui.product.entity.group.ProductGroup;
import cn.teldavel.symall.ui.product.entity.label.ProductIdCard;

import java.io.Serializable;
import java.util.List;

/**
 * 详情实体bean
 */

public class ProductDetail implements Serializable {

    /**
     * The classes used for commission, bargain, merchant, productOayep and productComment each
     * implement Serializable themselves.
     */
    private Commission commission;
    private ProductBargain bargain;
    private String defaultProductImage;
    private String discountMemo;
    private String discountPrice;
    /**
     * Primitive long: an unset id reads as 0, which cannot be told apart from a real id of 0.
     */
    private long id;
    /**
     * Boolean flags default to false; isShowSavePrice keeps the is prefix in the field, but its
     * accessors are isShowSavePrice and setShowSavePrice.
     */
    private boolean isBuy;
    private boolean isFavorite;
    private boolean isShowSavePrice;
    private String marketPrice;
    private ProductMerchant merchant;
    private String name;
    private String notBuyReasons;
    private String originalPrice;
    /**
     * All prices are strings, so this class does no arithmetic or formatting; a caller comparing
     * price with originalPrice must parse both first.
     */
    private String price;
    private ProductGroup productGroup;
    private ProductComment productComment;
    private ProductOayep productOayep;
    private ProductPromotion productPromotion;
    /**
     * The field is spelled productPresell while its type is ProductPreSell, and the accessors
     * follow the field: getProductPresell and setProductPresell.
     */
    private ProductPreSell productPresell;
    /**
     * Quantity and stock are text too; parse them before treating stock as a number.
     */
    private String selectSpecQuantity;
    private String stock;
    private String savePrice;
    private String productType;

    /**
     * Every list stays null until its setter runs, so callers must check for null as well as for
     * an empty list.
     */
    private List<String>               orderPromotionInstructions;
    private List<ProductOrderPromotion> productOrderPromotions;
    private List<ProductIdCard>        productIdCards;
    private List<ProductCombine>       productCombines;
    private List<ProductSpec>          productSpecifications;
    /**
     * productGroups is a list of ProductGroupItem and is separate from the single productGroup
     * field above.
     */
    private List<ProductGroupItem>     productGroups;
    private List<ProductSuggest>       productSuggests;
    /**
     * Buttons here are DetailButton objects, whereas ProductInfo holds ProductButton objects.
     */
    private List<DetailButton> productButtons;
    private List<String>               specificationGroup;
    private List<ProductImage> productImages;
    private List<ProductMedia> productMedias;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this detail.
     */
    public List<ProductImage> getProductImages() {
        return productImages;
    }

    public void setProductImages(List<ProductImage> productImages) {
        this.productImages = productImages;
    }

    public String getDefaultProductImage() {
        return defaultProductImage;
    }

    public void setDefaultProductImage(String defaultProductImage) {
        this.defaultProductImage = defaultProductImage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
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

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getDiscountMemo() {
        return discountMemo;
    }

    public void setDiscountMemo(String discountMemo) {
        this.discountMemo = discountMemo;
    }

    public ProductMerchant getMerchant() {
        return merchant;
    }

    /**
     * One of only three setters that return this, so
     * detail.setMerchant(m).setBargain(b).setCommission(c) chains, but setName or setPrice cannot.
     */
    public ProductDetail setMerchant(ProductMerchant merchant) {
        this.merchant = merchant;
        return this;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    /**
     * The setter drops the is prefix of the field isFavorite; the same pattern holds for setBuy
     * and isBuy.
     */
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    /**
     * Reasons arrive as one string, not as a list.
     */
    public String getNotBuyReasons() {
        return notBuyReasons;
    }

    public void setNotBuyReasons(String notBuyReasons) {
        this.notBuyReasons = notBuyReasons;
    }

    public List<String> getOrderPromotionInstructions() {
        return orderPromotionInstructions;
    }

    public void setOrderPromotionInstructions(List<String> orderPromotionInstructions) {
        this.orderPromotionInstructions = orderPromotionInstructions;
    }

    public List<ProductOrderPromotion> getProductOrderPromotions() {
        return productOrderPromotions;
    }

    public void setProductOrderPromotions(List<ProductOrderPromotion> productOrderPromotions) {
        this.productOrderPromotions = productOrderPromotions;
    }

    public ProductPreSell getProductPresell() {
        return productPresell;
    }

    public void setProductPresell(ProductPreSell productPresell) {
        this.productPresell = productPresell;
    }

    /**
     * The block is a ProductOayep with its own show flag; the detail stores it exactly as given.
     */
    public ProductOayep getProductOayep() {
        return productOayep;
    }

    public void setProductOayep(ProductOayep productOayep) {
        this.productOayep = productOayep;
    }

    public ProductGroup getProductGroup() {
        return productGroup;
    }

    public void setProductGroup(ProductGroup productGroup) {
        this.productGroup = productGroup;
    }

    public ProductBargain getBargain() {
        return bargain;
    }

    public ProductDetail setBargain(ProductBargain bargain) {
        this.bargain = bargain;
        return this;
    }

    public ProductPromotion getProductPromotion() {
        return productPromotion;
    }

    public void setProductPromotion(ProductPromotion productPromotion) {
        this.productPromotion = productPromotion;
    }

    /**
     * Returns the ProductComment wrapper; the single ProductCommentItem sits one level down, in
     * its own productComment field.
     */
    public ProductComment getProductComment() {
        return productComment;
    }

    public void setProductComment(ProductComment productComment) {
        this.productComment = productComment;
    }

    public String getSelectSpecQuantity() {
        return selectSpecQuantity;
    }

    public void setSelectSpecQuantity(String selectSpecQuantity) {
        this.selectSpecQuantity = selectSpecQuantity;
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

    public List<ProductCombine> getProductCombines() {
        return productCombines;
    }

    public void setProductCombines(List<ProductCombine> productCombines) {
        this.productCombines = productCombines;
    }

    public List<ProductSpec> getProductSpecifications() {
        return productSpecifications;
    }

    public void setProductSpecifications(List<ProductSpec> productSpecifications) {
        this.productSpecifications = productSpecifications;
    }

    public List<ProductGroupItem> getProductGroups() {
        return productGroups;
    }

    public void setProductGroups(List<ProductGroupItem> productGroups) {
        this.productGroups = productGroups;
    }

    public List<ProductSuggest> getProductSuggests() {
        return productSuggests;
    }

    public void setProductSuggests(List<ProductSuggest> productSuggests) {
        this.productSuggests = productSuggests;
    }

    /**
     * Returns the live button list; sorting or filtering it in place reorders the buttons that
     * every other holder of this detail sees.
     */
    public List<DetailButton> getProductButtons() {
        return productButtons;
    }

    public void setProductButtons(List<DetailButton> productButtons) {
        this.productButtons = productButtons;
    }

    public List<String> getSpecificationGroup() {
        return specificationGroup;
    }

    public void setSpecificationGroup(List<String> specificationGroup) {
        this.specificationGroup = specificationGroup;
    }

    public List<ProductMedia> getProductMedias() {
        return productMedias;
    }

    /**
     * Replaces the whole list reference; the previous list is not merged.
     */
    public void setProductMedias(List<ProductMedia> productMedias) {
        this.productMedias = productMedias;
    }

    public Commission getCommission() {
        return commission;
    }

    public ProductDetail setCommission(Commission commission) {
        this.commission = commission;
        return this;
    }


}
