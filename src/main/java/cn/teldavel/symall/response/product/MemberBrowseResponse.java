/*
 * One browsing-history entry: product id, name, image reference and a price kept as preformatted
 * text.
 */
package cn.teldavel.symall.response.product;

import java.io.Serializable;

/**
 * 浏览记录
 */
public class MemberBrowseResponse implements Serializable {

	private static final long serialVersionUID = 6441709292845268927L;
	private long id;
	private String name;
	private String image;
	/**
	 * Text rather than a number, so it is shown as given and never calculated with here.
	 */
	private String price;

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

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

}
