/*
 * Shipping recipient shown when placing an order: id, consignee, mobile and a single address
 * string, carried as plain bean properties.
 */
package cn.teldavel.symall.response.order;

import java.io.Serializable;

/**
 * 下单收货地址
 */
public class ReceiverResponse implements Serializable {

	private static final long serialVersionUID = 5424185487403790126L;
	/**
	 * Boxed, so it stays null until set; the address is one string rather than the split parts of
	 * AddressEditItem.
	 */
	private Long id;
	private String consignee;
	private String mobile;
	private String address;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getConsignee() {
		return consignee;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

}
