/*
 * Serializable shipping address holding the consignee's contact details, the area and the city
 * each as an id plus names, the street address, a note, and default and availability flags.
 */
package cn.teldavel.symall.response.member;

import java.io.Serializable;

/**
 * 收货地址
 */
public class ReceiverDetailResponse implements Serializable {

	private static final long serialVersionUID = 1110548064107736360L;
	/**
	 * Boxed, so it stays null until set, unlike the primitive area ids, which default to 0.
	 */
	private Long id;
	private String consignee;
	private String mobile;
	/**
	 * area pairs with areaName, and cityArea with cityName and cityShort; ids and names are stored
	 * separately, and nothing here keeps them in step.
	 */
	private long area;
	private String areaName;
	private long cityArea;
	private String cityName;
	private String cityShort;
	private String address;
	private String message;
	/**
	 * Accessed through isDefault() and setIsDefault(boolean), while the field itself is also named
	 * isDefault.
	 */
	private boolean isDefault;
	/**
	 * Defaults to false when unset.
	 */
	private boolean available;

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

	public long getArea() {
		return area;
	}

	public void setArea(long area) {
		this.area = area;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public long getCityArea() {
		return cityArea;
	}

	public void setCityArea(long cityArea) {
		this.cityArea = cityArea;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityShort() {
		return cityShort;
	}

	public void setCityShort(String cityShort) {
		this.cityShort = cityShort;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public void setIsDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public boolean isAvailable() {
		return available;
	}

	public void setAvailable(boolean available) {
		this.available = available;
	}

}
