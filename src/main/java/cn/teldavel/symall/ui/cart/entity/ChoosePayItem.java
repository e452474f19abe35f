/*
 * Serializable description of one payment or jump choice shown when an order is placed, together
 * with the cart item ids, warehouse, merchant code and total that go into the order submission.
 * Every setter returns this, so an item can be filled in one chained expression, for example new
 * ChoosePayItem().setCode(c).setName(n).setTotal(t).
 */
package cn.teldavel.symall.ui.cart.entity;

import java.io.Serializable;

public class ChoosePayItem implements Serializable{

	//跳转类型
 	private String code;
 	//跳转Actitivity
	private String name;
	private String desc;
	//跳转方式Logo
    private String logo;
    //提交订单参数的cartItemId
    private String cartItemIds;
    //提交订单参数的warehouse
    private String warehouse;
    //提交订单参数的merchantCode
    private String merchantCode;
    //提交订单时显示购物价总价格
    private String total;
    /**
     * Same grayed-button flag and reason pair as CartInfo, plus a buttonName string; no code ties
     * the flag to the reason or the button name.
     */
    private boolean isGrayButton;
    private String buttonName;
    private String grayReason;
    private String orderConfirmTrade;

	public String getCode() {
		return code;
	}

	/**
	 * Chainable setter; every setter in this class follows the same pattern.
	 */
	public ChoosePayItem setCode(String code) {
		this.code = code;
		return this;
	}

	public String getName() {
		return name;
	}

	public ChoosePayItem setName(String name) {
		this.name = name;
		return this;
	}

	public String getDesc() {
		return desc;
	}

	public ChoosePayItem setDesc(String desc) {
		this.desc = desc;
		return this;
	}

	public String getLogo() {
		return logo;
	}

	public ChoosePayItem setLogo(String logo) {
		this.logo = logo;
		return this;
	}

	public String getCartItemIds() {
		return cartItemIds;
	}

	public ChoosePayItem setCartItemIds(String cartItemIds) {
		this.cartItemIds = cartItemIds;
		return this;
	}

	public String getWarehouse() {
		return warehouse;
	}

	public ChoosePayItem setWarehouse(String warehouse) {
		this.warehouse = warehouse;
		return this;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public ChoosePayItem setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
		return this;
	}

	public String getTotal() {
		return total;
	}

	public ChoosePayItem setTotal(String total) {
		this.total = total;
		return this;
	}

	public boolean isGrayButton() {
		return isGrayButton;
	}

	public ChoosePayItem setGrayButton(boolean isGrayButton) {
		this.isGrayButton = isGrayButton;
		return this;
	}

	public String getButtonName() {
		return buttonName;
	}

	public ChoosePayItem setButtonName(String buttonName) {
		this.buttonName = buttonName;
		return this;
	}

	public String getGrayReason() {
		return grayReason;
	}

	public ChoosePayItem setGrayReason(String grayReason) {
		this.grayReason = grayReason;
		return this;
	}

	public String getOrderConfirmTrade() {
		return orderConfirmTrade;
	}

	public ChoosePayItem setOrderConfirmTrade(String orderConfirmTrade) {
		// Last setter in the chain; like the others, it stores the value as given with no
		// validation.
		this.orderConfirmTrade = orderConfirmTrade;
		return this;
	}

}
