/*
 * Serializable member message with an id, title, content, a creation date string and a read flag.
 */
package cn.teldavel.symall.response.member;

import java.io.Serializable;

/**
 * 会员消息
 */
public class MessageDetailResponse implements Serializable {

	private static final long serialVersionUID = 4859028802545921962L;
	private long id;
	private String title;
	private String content;
	/**
	 * Unparsed text, which the caller either displays or parses.
	 */
	private String createDate;
	/**
	 * Primitive boolean, so a message whose read state was never set counts as unread.
	 */
	private boolean receiverRead;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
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

	public boolean isReceiverRead() {
		return receiverRead;
	}

	public void setReceiverRead(boolean receiverRead) {
		this.receiverRead = receiverRead;
	}

}
