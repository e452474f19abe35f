/*
 * Serializable flash-sale session carrying its time window as strings, a countdown, a display
 * state, whether another session follows, and its products as SecKillGoodsResponse items.
 */
package cn.teldavel.symall.response.home;

import java.io.Serializable;
import java.util.List;

/**
 * 秒杀场次：show 为 2 时未开始，remainTime 单位为秒
 */
public class SecKillResponse implements Serializable {

	private static final long serialVersionUID = 1685108752639948157L;
	private String beginTime;
	private String endTime;
	/**
	 * Example: 3725 splits into 1 hour, 2 minutes and 5 seconds for a countdown.
	 */
	private long remainTime;
	private int show;
	/**
	 * Defaults to false when unset, which reads as no later session.
	 */
	private boolean hasNext;
	private List<SecKillGoodsResponse> items;

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public long getRemainTime() {
		return remainTime;
	}

	public void setRemainTime(long remainTime) {
		this.remainTime = remainTime;
	}

	public int getShow() {
		return show;
	}

	public void setShow(int show) {
		this.show = show;
	}

	public boolean isHasNext() {
		return hasNext;
	}

	public void setHasNext(boolean hasNext) {
		this.hasNext = hasNext;
	}

	public List<SecKillGoodsResponse> getItems() {
		return items;
	}

	public void setItems(List<SecKillGoodsResponse> items) {
		this.items = items;
	}

}
