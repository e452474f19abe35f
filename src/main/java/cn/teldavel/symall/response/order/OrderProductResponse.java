/*
 * Describes one product being ordered: id, name, price as text, quantity, a nullable tax value and
 * activity image links, all as plain bean accessors.
 */
package cn.teldavel.symall.response.order;

import java.io.Serializable;
import java.util.List;

/**
 * 下单商品
 */
public class OrderProductResponse implements Serializable {

	private static final long serialVersionUID = 2301449335572228506L;
	/**
	 * Primitive id and quantity default to 0 when unset, while tax is boxed and stays null until
	 * set.
	 */
	private long product;
	private String name;
	/**
	 * Price is a string here, unlike the Float price of OrderItemDetailResponse, so no arithmetic
	 * is done on it in this class.
	 */
	private String price;
	private int quantity;
	private Float tax;
	private List<String> activeImages;

	public long getProduct() {
		return product;
	}

	public void setProduct(long product) {
		this.product = product;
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

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public Float getTax() {
		return tax;
	}

	public void setTax(Float tax) {
		this.tax = tax;
	}

	public List<String> getActiveImages() {
		return activeImages;
	}

	public void setActiveImages(List<String> activeImages) {
		this.activeImages = activeImages;
	}

}
