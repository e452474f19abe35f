/*
 * A recommended product: id, name, image reference and a numeric price, held as primitive or
 * string bean properties.
 */
package cn.teldavel.symall.response.product;

import java.io.Serializable;

/**
 * 推荐商品
 */
public class AdviceResponse implements Serializable {

	private static final long serialVersionUID = 6287632417280137205L;
	private long id;
	private String name;
	private String image;
	/**
	 * Primitive float, so the price reads 0.0 when unset and cannot express a missing value,
	 * unlike MemberBrowseResponse's text price.
	 */
	private float price;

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

}
