/*
 * Serializable holder for a whole cart: the receiving store, cart lines grouped by merchant, items
 * that cannot be bought, checked totals and counts, check status, a settlement part, and the
 * values passed on when an order is submitted. Counts and the checked total are strings here,
 * while CartBrief keeps the same figures as int and float, so any arithmetic on them needs parsing
 * first. Every field is read and written only through plain getters and setters with no checks, so
 * any list or string may be null.
 */
package cn.teldavel.symall.ui.cart.entity;

import java.io.Serializable;
import java.util.List;

public class CartInfo implements Serializable{

	//接收门店
	private Receiver receiver;
	//商家购物车列表
    private List<MerchantCartItem> merchantCartItems; 
    //无法购买的商品
    private List<CartProductItem> disableCartItems;
    //选中的购物车总金额
    private String cartCheckedTotalPrice;
    //选中的购物车商品数量
    private String cartItemCheckedCount;
    //购物车商品数量
    private String cartItemCount;
    //购物车状态
    private String checkStatus;
    //购物车子结算程序
    private CartSettleMerge cartSettleMerge;
    //门店
    private String warehouse;
    //商家code
    private String merchantCode;
    /**
     * Item ids of the cart lines, held as one string rather than a list; ChoosePayItem has a field
     * with the same name that goes into the order submission.
     */
    private String cartItemIds;
    private String orderConfirmTrade;
    /**
     * Read and written through isGrayButton and setGrayButton; it sits beside the grayReason
     * string, but the two are set independently and nothing here keeps them consistent.
     */
    private boolean isGrayButton;
    private String grayReason;

	public Receiver getReceiver() {
		return receiver;
	}

	public void setReceiver(Receiver receiver) {
		this.receiver = receiver;
	}

	public List<MerchantCartItem> getMerchantCartItems() {
		return merchantCartItems;
	}

	public void setMerchantCartItems(List<MerchantCartItem> merchantCartItems) {
		this.merchantCartItems = merchantCartItems;
	}

	
	public List<CartProductItem> getDisableCartItems() {
		return disableCartItems;
	}

	public void setDisableCartItems(List<CartProductItem> disableCartItems) {
		this.disableCartItems = disableCartItems;
	}

	public String getCartCheckedTotalPrice() {
		return cartCheckedTotalPrice;
	}

	public void setCartCheckedTotalPrice(String cartCheckedTotalPrice) {
		this.cartCheckedTotalPrice = cartCheckedTotalPrice;
	}

	public String getCartItemCheckedCount() {
		return cartItemCheckedCount;
	}

	public void setCartItemCheckedCount(String cartItemCheckedCount) {
		this.cartItemCheckedCount = cartItemCheckedCount;
	}

	public String getCartItemCount() {
		return cartItemCount;
	}

	public void setCartItemCount(String cartItemCount) {
		this.cartItemCount = cartItemCount;
	}

	public String getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(String checkStatus) {
		this.checkStatus = checkStatus;
	}

	public CartSettleMerge getCartSettleMerge() {
		return cartSettleMerge;
	}

	public void setCartSettleMerge(CartSettleMerge cartSettleMerge) {
		this.cartSettleMerge = cartSettleMerge;
	}

	public String getCartItemIds() {
		return cartItemIds;
	}

	public void setCartItemIds(String cartItemIds) {
		this.cartItemIds = cartItemIds;
	}

	public String getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(String warehouse) {
		this.warehouse = warehouse;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public String getOrderConfirmTrade() {
		return orderConfirmTrade;
	}

	public void setOrderConfirmTrade(String orderConfirmTrade) {
		this.orderConfirmTrade = orderConfirmTrade;
	}

	public boolean isGrayButton() {
		return isGrayButton;
	}

	public void setGrayButton(boolean isGrayButton) {
		this.isGrayButton = isGrayButton;
	}

	public String getGrayReason() {
		return grayReason;
	}

	public void setGrayReason(String grayReason) {
		this.grayReason = grayReason;
	}

}
