/*
 * Serializable real-name record that pairs a real name with an ID number, both kept as plain
 * strings and null unless set.
 */
package cn.teldavel.symall.response.order;

import java.io.Serializable;

/**
 * 会员实名信息
 */
public class MemberAutonymResponse implements Serializable {

	private static final long serialVersionUID = 4184509198307090343L;
	private String realName;
	private String idNo;

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

}
