/*
 * Serializable cart item type that declares no data fields.
 */
package cn.teldavel.symall.response.cart;

import java.io.Serializable;

/**
 * 购物车商品
 */
public class CartItemResponses implements Serializable {

	private static final long serialVersionUID = 3280618206540352998L;

}
