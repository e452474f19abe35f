/*
 * Carries what the product detail view receives for one product: identity, stock, favorite and buy
 * flags with a reason text, share link, images, prices as strings, specification data, marketing
 * activities with a name and remaining time, and merchant and presale data. Specifications come as
 * a nested list of entries next to a flat list of group names. Primitive flags and counts default
 * to false or zero when absent, while lists and nested objects stay null.
 */
package cn.teldavel.symall.response.product;

import java.io.Serializable;
import java.util.List;

public class ProductDetailResponse implements Serializable {

    private static final long serialVersionUID = -7723033821016814473L;

    /**
     * 商品ID
     */
    private long id;
    /**
     * 商品名称
     */
    private String name;
    /**
     * 库存
     */
    private float stock;
    /**
     * 是否收藏
     */
    private boolean isFavorite;
    /**
     * 评论数
     */
    private int reviewCounts;
    /**
     * 分享地址
     */
    private String shareUrl;
    /**
     * 商品图片
     */
    private List<DetailImg> images;
    /**
     * 商品规格
     */
    private List<List<ProductSpecificationResponse>> productSpecifications;
    /**
     * 规格组名称集合
     */
    private List<String> specificationGroup;
    /**
     * 商品专柜价格
     */
    private String marketPrice;
    /**
     * 商品售价
     */
    private String price;
    /**
     * 是否有营销活动的商品
     */
    private boolean activeProduct;
    /**
     * 营销活动
     */
    private List<ActiveResponse> actives;
    private String activeName;// 营销类型
    /**
     * Remaining time is held as a long; this class sets no unit or countdown for it.
     */
    private long remainTime;// 剩余时间

    /**
     * 该商品是否可购买
     */
    private boolean isBuy;
    /**
     * 不能购买原因
     */
    private String notBuyReasons;

	/**
	 * 是否预售商品
	 */
	private boolean presellProduct;
	
	/**
	 * Merchant and presale objects are null unless they are set; no default instances are built.
	 */
	private MerchantResponse merchant;
	
	private PresellResponse presell;
    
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
    
    /**
     * Stock is a float: whole counts up to 2^24 = 16,777,216 are exact, but above that
     * neighbouring counts can share one value.
     */
    public float getStock() {
        return stock;
    }
    
    public void setStock(float stock) {
        this.stock = stock;
    }
    
    /**
     * The favorite and buy flags use isX getters with setters named setFavorite and setBuy, the
     * JavaBeans pattern for primitive booleans.
     */
    public boolean isFavorite() {
        return isFavorite;
    }
    
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }
    
    public int getReviewCounts() {
        return reviewCounts;
    }
    
    public void setReviewCounts(int reviewCounts) {
        this.reviewCounts = reviewCounts;
    }
    
    public String getShareUrl() {
        return shareUrl;
    }
    
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
    
    public List<DetailImg> getImages() {
        return images;
    }
    
    public void setImages(List<DetailImg> images) {
        this.images = images;
    }
    
    /**
     * Returns the outer list itself, so edits to it or to any inner list change this object's
     * data.
     */
    public List<List<ProductSpecificationResponse>> getProductSpecifications() {
        return productSpecifications;
    }
    
    public void setProductSpecifications(List<List<ProductSpecificationResponse>> productSpecifications) {
        this.productSpecifications = productSpecifications;
    }
    
    public List<String> getSpecificationGroup() {
        return specificationGroup;
    }
    
    public void setSpecificationGroup(List<String> specificationGroup) {
        this.specificationGroup = specificationGroup;
    }
    
    public String getMarketPrice() {
        return marketPrice;
    }
    
    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }
    
    /**
     * Both prices are returned as unparsed strings; turning them into numbers is left to the
     * caller.
     */
    public String getPrice() {
    	return price;
    }
    
    public void setPrice(String price) {
        this.price = price;
    }
    
    /**
     * activeProduct and the actives list are set separately, and nothing here keeps them
     * consistent, so check both before relying on either.
     */
    public boolean isActiveProduct() {
        return activeProduct;
    }
    
    public void setActiveProduct(boolean activeProduct) {
        this.activeProduct = activeProduct;
    }
    
    public List<ActiveResponse> getActives() {
        return actives;
    }
    
    public void setActives(List<ActiveResponse> actives) {
        this.actives = actives;
    }
    
    public String getActiveName() {
        return activeName;
    }
    
    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }
    
    public long getRemainTime() {
        return remainTime;
    }
    
    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }
    
    /**
     * When isBuy is false, the field comments tie notBuyReasons to that case, but this class does
     * not enforce the pairing.
     */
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
     * presellProduct and the presell object are independent fields, so the flag can be true while
     * presell is still null.
     */
    public boolean isPresellProduct() {
    	return presellProduct;
    }
    
    public void setPresellProduct(boolean presellProduct) {
    	this.presellProduct = presellProduct;
    }
    
    public MerchantResponse getMerchant() {
    	return merchant;
    }
    
    public void setMerchant(MerchantResponse merchant) {
    	this.merchant = merchant;
    }
    
    public PresellResponse getPresell() {
		return presell;
	}
    
    public void setPresell(PresellResponse presell) {
		this.presell = presell;
	}
}
