/*
 * A brand as an id and a name; the id reads 0 until setId runs.
 */
package cn.teldavel.symall.response.product;

import java.io.Serializable;

/**
 * 品牌
 */
public class BrandResponses implements Serializable {

	private static final long serialVersionUID = 601455736506937546L;
	private long id;
	private String name;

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

}
