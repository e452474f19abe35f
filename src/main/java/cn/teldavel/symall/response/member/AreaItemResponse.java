/*
 * Serializable flat area list entry with an id, a short name and a full name.
 */
package cn.teldavel.symall.response.member;

import java.io.Serializable;

/**
 * 地区列表项
 */
public class AreaItemResponse implements Serializable {

	private static final long serialVersionUID = 5857942179117686961L;
	/**
	 * A boxed Integer, so it is null when unset and unboxing it then throws.
	 */
	private Integer id;
	private String name;
	private String fullName;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

}
