/*
 * Serializable region node whose children list holds the same type, so provinces, cities and
 * districts form one tree of any depth.
 */
package cn.teldavel.symall.response.home;

import java.io.Serializable;
import java.util.List;

/**
 * 地区（省、市、区），children 为下一级地区
 */
public class AreaResponse implements Serializable {

	private static final long serialVersionUID = 1743247888386425871L;
	/**
	 * Primitive, so an unset id reads as 0.
	 */
	private long id;
	private String name;
	private String fullName;
	private boolean existStree;
	/**
	 * Left null unless set, so code that walks the tree must check it before iterating.
	 */
	private List<AreaResponse> children;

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

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public boolean isExistStree() {
		return existStree;
	}

	public void setExistStree(boolean existStree) {
		this.existStree = existStree;
	}

	public List<AreaResponse> getChildren() {
		return children;
	}

	public void setChildren(List<AreaResponse> children) {
		this.children = children;
	}

}
