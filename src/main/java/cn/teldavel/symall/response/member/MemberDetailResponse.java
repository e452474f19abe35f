/*
 * Serializable member profile with account, contact and personal details; id and gender are boxed
 * so they can be absent, while the rest are strings.
 */
package cn.teldavel.symall.response.member;

import java.io.Serializable;

/**
 * 会员信息：gender 0 为男
 */
public class MemberDetailResponse implements Serializable {

	private static final long serialVersionUID = 6540784354352494636L;
	private Long id;
	private String username;
	private String name;
	private String mobile;
	private String email;
	/**
	 * The birth date is kept as unparsed text.
	 */
	private String birth;
	/**
	 * Null when unset, so check it before comparing with 0; auto-unboxing a null Integer throws a
	 * NullPointerException.
	 */
	private Integer gender;
	/**
	 * A path string, not an image; loading it is left to the caller.
	 */
	private String portraitPath;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getBirth() {
		return birth;
	}

	public void setBirth(String birth) {
		this.birth = birth;
	}

	public Integer getGender() {
		return gender;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	public String getPortraitPath() {
		return portraitPath;
	}

	public void setPortraitPath(String portraitPath) {
		this.portraitPath = portraitPath;
	}

}
