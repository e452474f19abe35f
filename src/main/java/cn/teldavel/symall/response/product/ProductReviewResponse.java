/*
 * A product review and the reply to it, with reviewer, content and both dates kept as text.
 */
package cn.teldavel.symall.response.product;

import java.io.Serializable;

/**
 * 商品评价
 */
public class ProductReviewResponse implements Serializable {

	private static final long serialVersionUID = 2757236329718535357L;
	private String reviewer;
	private String content;
	/**
	 * Dates are strings, so their format is whatever the sender used; nothing here parses or
	 * orders them.
	 */
	private String createDate;
	/**
	 * Reply and replyDate are set independently and stay null until set.
	 */
	private String reply;
	private String replyDate;

	public String getReviewer() {
		return reviewer;
	}

	public void setReviewer(String reviewer) {
		this.reviewer = reviewer;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getReply() {
		return reply;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public String getReplyDate() {
		return replyDate;
	}

	public void setReplyDate(String replyDate) {
		this.replyDate = replyDate;
	}

}
