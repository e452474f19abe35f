/*
 * Serializable favourite entry that keeps its own id apart from the product's id, plus a name, an
 * image and a price.
 */
package cn.teldavel.symall.response.member;

import java.io.Serializable;

/**
 * 会员收藏
 */
public class MemberFavoriteResponse implements Serializable {

	private static final long serialVersionUID = 2021060997416848279L;
	private long id;
	private long productId;
	private String name;
	private String image;
	/**
	 * A boxed Float that is null when unset, so display code must check it before unboxing.
	 */
	private Float price;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getProductId() {
		return productId;
	}

	public void setProductId(long productId) {
		this.productId = productId;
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

	public Float getPrice() {
		return price;
	}

	public void setPrice(Float price) {
		this.price = price;
	}

}
