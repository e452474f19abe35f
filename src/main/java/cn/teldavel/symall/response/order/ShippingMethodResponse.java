/*
 * One delivery option: id, name, and two independent flags for default selection and disabled
 * state.
 */
package cn.teldavel.symall.response.order;

import java.io.Serializable;

/**
 * 配送方式
 */
public class ShippingMethodResponse implements Serializable {

	private static final long serialVersionUID = 940131672968994012L;
	private long id;
	private String name;
	/**
	 * The two flags are separate booleans, so nothing here keeps an entry from being both default
	 * and disabled; both read false until set.
	 */
	private boolean defaultSelect;
	private boolean disabled;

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

	public boolean getDefaultSelect() {
		return defaultSelect;
	}

	public void setDefaultSelect(boolean defaultSelect) {
		this.defaultSelect = defaultSelect;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

}
