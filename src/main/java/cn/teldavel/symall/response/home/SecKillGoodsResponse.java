/*
 * Serializable flash-sale product holding its id, name, image URL, a regular price and an activity
 * price.
 */
package cn.teldavel.symall.response.home;

import java.io.Serializable;

/**
 * 秒杀商品
 */
public class SecKillGoodsResponse implements Serializable {

	private static final long serialVersionUID = 5296794637202633991L;
	private long id;
	private String name;
	private String imageUrl;
	/**
	 * Both prices are primitive floats, so a missing value reads as 0 rather than null and cannot
	 * be told apart from a real zero.
	 */
	private float price;
	private float activePrice;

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

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public float getActivePrice() {
		return activePrice;
	}

	public void setActivePrice(float activePrice) {
		this.activePrice = activePrice;
	}

}
