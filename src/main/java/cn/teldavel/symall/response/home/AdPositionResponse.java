/*
 * Serializable ad slot description whose items stay as raw key-value maps, so each item's contents
 * are read by key rather than through typed getters.
 */
package cn.teldavel.symall.response.home;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 首页广告位：id 作为广告位 fragment 的 tag，type 决定广告位样式
 */
public class AdPositionResponse implements Serializable {

	private static final long serialVersionUID = 817076945293217205L;
	private String id;
	/**
	 * Primitive, so a slot whose type is never set reads as 0.
	 */
	private int type;
	private String title;
	private String load;
	/**
	 * Nothing here initialises the list, so it can be null.
	 */
	private List<Map<String,Object>> items;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLoad() {
		return load;
	}

	public void setLoad(String load) {
		this.load = load;
	}

	public List<Map<String,Object>> getItems() {
		return items;
	}

	public void setItems(List<Map<String,Object>> items) {
		this.items = items;
	}

}
