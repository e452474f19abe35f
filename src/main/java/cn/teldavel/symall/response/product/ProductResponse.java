/*
 * A product list entry: id, name, image, numeric price, market price as text, a buyable flag with
 * a reason string, and activity image links.
 */
package cn.teldavel.symall.response.product;

import java.io.Serializable;
import java.util.List;

/**
 * 商品列表项：不能购买时 notBuyReasons 说明原因
 */
public class ProductResponse implements Serializable {

	private static final long serialVersionUID = 1276379749956156572L;
	private long id;
	private String name;
	private String image;
	/**
	 * Price is a float while marketPrice is a string, so comparing the two needs a conversion on
	 * the reader's side.
	 */
	private float price;
	private String marketPrice;
	/**
	 * Primitive, so an entry reads not buyable until setBuy(true) runs; nothing here ties
	 * notBuyReasons to this flag.
	 */
	private boolean buy;
	private String notBuyReasons;
	private List<String> activeImages;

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

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}

	public boolean isBuy() {
		return buy;
	}

	public void setBuy(boolean buy) {
		this.buy = buy;
	}

	public String getNotBuyReasons() {
		return notBuyReasons;
	}

	public void setNotBuyReasons(String notBuyReasons) {
		this.notBuyReasons = notBuyReasons;
	}

	public List<String> getActiveImages() {
		return activeImages;
	}

	public void setActiveImages(List<String> activeImages) {
		this.activeImages = activeImages;
	}

}
