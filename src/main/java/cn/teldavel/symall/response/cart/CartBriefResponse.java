/*
 * Serializable holder for three cart summary figures: checked item count, checked total price and
 * overall item count, all primitives, so an unset value reads as zero rather than null.
 */
package cn.teldavel.symall.response.cart;

import java.io.Serializable;

public class CartBriefResponse implements Serializable {

	/**
	 * An explicit id lets Java serialization read older streams after compatible field changes;
	 * changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = -7961499080877388847L;
	
	/**
	 * 购物车中选中的商品数
	 */
	private int cartItemCheckedCount;
	
	/**
	 * 选中的商品总金额
	 */
	private float cartCheckedTotalPrice;
	
	/**
	 * 购物车中的商品数
	 */
	private int cartItemCount;
	
	public int getCartItemCheckedCount() {
		return cartItemCheckedCount;
	}

	public void setCartItemCheckedCount(int cartItemCheckedCount) {
		this.cartItemCheckedCount = cartItemCheckedCount;
	}

	/**
	 * The total is a float, so decimal amounts are held approximately and should be rounded for
	 * display.
	 */
	public float getCartCheckedTotalPrice() {
		return cartCheckedTotalPrice;
	}

	public void setCartCheckedTotalPrice(float cartCheckedTotalPrice) {
		this.cartCheckedTotalPrice = cartCheckedTotalPrice;
	}

	public int getCartItemCount() {
		return cartItemCount;
	}

	public void setCartItemCount(int cartItemCount) {
		this.cartItemCount = cartItemCount;
	}
	
}
