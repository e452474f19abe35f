/*
 * Serializable shake-draw winner entry holding only a member name and a memo string, both null
 * unless set.
 */
package cn.teldavel.symall.response.home;

import java.io.Serializable;

/**
 * 摇一摇中奖会员
 */
public class ShakeMemberResponse implements Serializable {

	private static final long serialVersionUID = 6649396992849372881L;
	private String memberName;
	private String memo;

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
