/*
 * Serializable summary of a cart: the total item count, how many items are checked, and the summed
 * price of the checked items. It holds them as plain int and float fields with getters and
 * setters.
 */
package cn.teldavel.symall.ui.cart.entity;

import java.io.Serializable;

public class CartBrief implements Serializable{

	private static final long serialVersionUID = -7961499080877388847L;
	private int cartItemCount;
	private int cartItemCheckedCount;
	/**
	 * Kept as a float, unlike CartInfo, which holds the same checked total as a string.
	 */
	private float cartCheckedTotalPrice;

	public int getCartItemCount() {
		return cartItemCount;
	}

	public void setCartItemCount(int cartItemCount) {
		this.cartItemCount = cartItemCount;
	}

	public int getCartItemCheckedCount() {
		return cartItemCheckedCount;
	}

	public void setCartItemCheckedCount(int cartItemCheckedCount) {
		this.cartItemCheckedCount = cartItemCheckedCount;
	}

	public float getCartCheckedTotalPrice() {
		return cartCheckedTotalPrice;
	}

	public void setCartCheckedTotalPrice(float cartCheckedTotalPrice) {
		this.cartCheckedTotalPrice = cartCheckedTotalPrice;
	}

}
