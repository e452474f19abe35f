/*
 * A pick-up store as a name and an address string, both null until set.
 */
package cn.teldavel.symall.response.order;

import java.io.Serializable;

/**
 * 自提门店
 */
public class StoreResponse implements Serializable {

	private static final long serialVersionUID = 8875528699139599879L;
	private String name;
	private String address;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

}
