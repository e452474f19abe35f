/*
 * Describes one points ledger entry for a member: points amount, source text, status code, a
 * linked exchange id, and creation and modification dates held as strings. Every numeric field is
 * a boxed type, so any of them can be null when absent.
 */
package cn.teldavel.symall.response.member;

import java.io.Serializable;

public class PointRecordResponse implements Serializable {

	private static final long serialVersionUID = 6735557164704811793L;
	/**
	 * id
	 */
	private Long id;
	
	/**
	 * 创建时间
	 */
	private String createDate;
	
	/**
	 * 修改时间
	 */
	private String modifyDate;
	
	/**
	 * 积分
	 */
	private Integer point;
	
	/**
	 * 积分来源
	 */
	private String pointReport;
	
	/**
	 * 积分状态
	 */
	private Integer pointStatus;
	
	/**
	 * 积分兑换ID
	 */
	private Long exchangId;
	
	/**
	 * 会员ID
	 */
	private Long memberId;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Dates are plain strings with no parsing or validation here, so their format is whatever the
	 * sender supplied.
	 */
	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getModifyDate() {
		return modifyDate;
	}

	public void setModifyDate(String modifyDate) {
		this.modifyDate = modifyDate;
	}

	/**
	 * Returns the boxed value; assigning a null result to an int unboxes it and throws
	 * NullPointerException.
	 */
	public Integer getPoint() {
		return point;
	}

	public void setPoint(Integer point) {
		this.point = point;
	}

	public String getPointReport() {
		return pointReport;
	}

	public void setPointReport(String pointReport) {
		this.pointReport = pointReport;
	}

	/**
	 * The status is a bare Integer code; no allowed values are checked in this class.
	 */
	public Integer getPointStatus() {
		return pointStatus;
	}

	public void setPointStatus(Integer pointStatus) {
		this.pointStatus = pointStatus;
	}

	public Long getExchangId() {
		return exchangId;
	}

	public void setExchangId(Long exchangId) {
		this.exchangId = exchangId;
	}

	public Long getMemberId() {
		return memberId;
	}

	public void setMemberId(Long memberId) {
		this.memberId = memberId;
	}

}
