/*
 * Serializable member-center entry made of a label, an image and an action string.
 */
package cn.teldavel.symall.response.member;

import java.io.Serializable;

/**
 * 会员中心功能入口：action 为点击时交给 WebInteract 的跳转
 */
public class MemberFunctionResponse implements Serializable {

	private static final long serialVersionUID = 7775894699838898610L;
	private String name;
	private String image;
	/**
	 * Kept as an opaque string and null unless set; nothing here validates or parses it.
	 */
	private String action;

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

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

}
