/*
 * Holds one line of an order's item detail: product id, display name, thumbnail, unit price,
 * ordered and returned quantities, and activity image links. Each value is read and written
 * through a plain getter/setter pair with no checks.
 */
package cn.teldavel.symall.response.order;

import java.io.Serializable;
import java.util.List;

/**
 * 订单商品
 */
public class OrderItemDetailResponse implements Serializable {

	/**
	 * A fixed version id keeps instances serialized earlier readable; changing it makes those
	 * copies fail to deserialize.
	 */
	private static final long serialVersionUID = 6039738377946578791L;
	/**
	 * Boxed fields such as this one stay null until their setter runs, so readers must check
	 * before unboxing.
	 */
	private Long product;
	private String name;
	private String thumbnail;
	private Float price;
	private Integer quantity;
	private Integer returnQuantity;
	private List<String> activeImages;

	public Long getProduct() {
		return product;
	}

	public void setProduct(Long product) {
		this.product = product;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public Float getPrice() {
		return price;
	}

	public void setPrice(Float price) {
		this.price = price;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public Integer getReturnQuantity() {
		return returnQuantity;
	}

	public void setReturnQuantity(Integer returnQuantity) {
		this.returnQuantity = returnQuantity;
	}

	public List<String> getActiveImages() {
		return activeImages;
	}

	public void setActiveImages(List<String> activeImages) {
		this.activeImages = activeImages;
	}

}
