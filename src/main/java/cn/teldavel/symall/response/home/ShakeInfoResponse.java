/*
 * Carries a shake feature's daily state: the prize id won today, the number of tries left today
 * and a list of member entries for coupon winners.
 */
package cn.teldavel.symall.response.home;

import java.io.Serializable;
import java.util.List;

public class ShakeInfoResponse implements Serializable {

	private static final long serialVersionUID = 4217378483995427940L;

	/**
	 * 今日所中的奖品id
	 */
	private long awardId;

	/**
	 * 摇一摇今日剩余次数
	 */
	private int residueNumber;

	/**
	 * 在优惠券中奖的会员信息列表
	 */
	private List<ShakeMemberResponse> shakeMember;

	public long getAwardId() {
		return awardId;
	}

	public void setAwardId(long awardId) {
		this.awardId = awardId;
	}

	/**
	 * A primitive int, so a missing value reads as 0, the same as no tries left.
	 */
	public int getResidueNumber() {
		return residueNumber;
	}

	public void setResidueNumber(int residueNumber) {
		this.residueNumber = residueNumber;
	}

	public List<ShakeMemberResponse> getShakeMember() {
		return shakeMember;
	}

	public void setShakeMember(List<ShakeMemberResponse> shakeMember) {
		this.shakeMember = shakeMember;
	}

}
