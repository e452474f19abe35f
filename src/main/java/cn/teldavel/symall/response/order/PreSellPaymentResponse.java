/*
 * One pre-sale payment choice identified by a numeric code, with a label, an image reference and a
 * selected flag.
 */
package cn.teldavel.symall.response.order;

import java.io.Serializable;

/**
 * 预售支付方式：code 为 0 的一项总可选
 */
public class PreSellPaymentResponse implements Serializable {

	private static final long serialVersionUID = 2881688134655324831L;
	/**
	 * Primitive, so an entry built without setCode carries code 0, and select reads false until
	 * set.
	 */
	private long code;
	private String name;
	private String image;
	private boolean select;

	public long getCode() {
		return code;
	}

	public void setCode(long code) {
		this.code = code;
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

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

}
