/*
 * Extends the cart summary counts with the full cart listing, split into items that can be bought
 * and items that cannot, plus a display flag and a default receiver address. The inherited count
 * and price fields travel with these lists in one serializable object.
 */
package cn.teldavel.symall.response.cart;

import cn.teldavel.symall.response.member.ReceiverDetailResponse;

import java.util.List;

public class QueryResponse extends CartBriefResponse {

	private static final long serialVersionUID = -3638069783611721305L;

	/**
	 * 不能购买的商品
	 */
	private List<CartItemResponses> disableItems;

	/**
	 * 能购买的商品
	 */
	private List<CartItemResponses> items;

	private boolean isShow;

	/**
	 * 默认收货地址
	 */
	private ReceiverDetailResponse receiver;

	/**
	 * Lists are stored and returned as the same reference, not copied, so changes made by a caller
	 * show up in this object.
	 */
	public List<CartItemResponses> getItems() {
		return items;
	}

	public void setItems(List<CartItemResponses> items) {
		this.items = items;
	}

	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}

	/**
	 * Null until set, since no empty list is created by default.
	 */
	public List<CartItemResponses> getDisableItems() {
		return disableItems;
	}

	public void setDisableItems(List<CartItemResponses> disableItems) {
		this.disableItems = disableItems;
	}

	public ReceiverDetailResponse getReceiver() {
		return receiver;
	}

	public void setReceiver(ReceiverDetailResponse receiver) {
		this.receiver = receiver;
	}

}
