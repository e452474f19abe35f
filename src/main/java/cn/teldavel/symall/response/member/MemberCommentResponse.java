/*
 * Serializable review entry linking an id and a product id to a name, a thumbnail and a review
 * status.
 */
package cn.teldavel.symall.response.member;

import java.io.Serializable;

/**
 * 会员评价：reviewStatus 为 1 时已评价
 */
public class MemberCommentResponse implements Serializable {

	private static final long serialVersionUID = 1534486391860391068L;
	private long id;
	/**
	 * Holds the product's id as a long, not a product object.
	 */
	private long product;
	private String name;
	private String thumbnail;
	/**
	 * Boxed, so test it with Integer.valueOf(1).equals(getReviewStatus()); comparing with == 1
	 * unboxes it and throws when it is null.
	 */
	private Integer reviewStatus;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getProduct() {
		return product;
	}

	public void setProduct(long product) {
		this.product = product;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public Integer getReviewStatus() {
		return reviewStatus;
	}

	public void setReviewStatus(Integer reviewStatus) {
		this.reviewStatus = reviewStatus;
	}

}
