/*
 * Serializable group of cart lines belonging to one merchant: its code, name, type, order amount,
 * freight and threshold descriptions, buyable and invalid item lists, cost entries, and gray and
 * store-selection flags. The four string constants hold the merchant type codes, and nothing in
 * this class checks merchantType against them. Lists come back exactly as stored and may be null.
 * Every setter returns void except setGrayMerchant, which returns this and so can be chained.
 */
package cn.teldavel.symall.ui.cart.entity;

import java.io.Serializable;
import java.util.List;

public class MerchantCartItem implements Serializable{

	public static final String MERCHANT_TYPE_SELF = "self";  //自营
	public static final String merchant_type_takeOut = "takeOut"; //外卖商品
	public static final String merchant_type_third = "thirdParty"; //三方
	public static final String merchant_type_over_sea = "importers";//海外购

	//商家编码
	private String merchantCode;
	//商家名称
	private String merchantName;
	//商家商品订单金额
	private String merchantOrderAmount;
	//商家基础运费描述
	private String freightDesc;
	//商家满足需求描述
	private String getDesc;
	//商家购物车列表
	private List<CartProductItem> cartItems;
    //商家下失效商品列表
	private List<CartProductItem> invalidCartItems;
	//费用组件
	private List<Cost>  costs;
	//需要补差价的运费
	private String subTotal;

	//购物车状态
	private String checkStatus;
	
	/**
	 * Exposed as isGet and setGet, following the usual bean naming for a boolean field whose name
	 * starts with is.
	 */
	private boolean isGet;

	//商家类型
	private String merchantType;

	private boolean isGrayButton;
	private String grayReason;
	/**
	 * Separate from isGrayButton, with its own accessors; its setter is the only one in this class
	 * that returns this.
	 */
	private boolean grayMerchant;
	//能否选择门店
	private boolean isCanSelectStore;


	
	public String getMerchantCode() {
		return merchantCode;
	}
	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}
	public String getMerchantName() {
		return merchantName;
	}
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}
	public String getFreightDesc() {
		return freightDesc;
	}
	public void setFreightDesc(String freightDesc) {
		this.freightDesc = freightDesc;
	}
	public boolean isGet() {
		return isGet;
	}
	public void setGet(boolean isGet) {
		this.isGet = isGet;
	}
	/**
	 * The field is named getDesc, so its accessors become getGetDesc and setGetDesc.
	 */
	public String getGetDesc() {
		return getDesc;
	}
	public void setGetDesc(String getDesc) {
		this.getDesc = getDesc;
	}
	public List<CartProductItem> getCartItems() {
		return cartItems;
	}
	public void setCartItems(List<CartProductItem> cartItems) {
		this.cartItems = cartItems;
	}
	public List<CartProductItem> getInvalidCartItems() {
		return invalidCartItems;
	}
	public void setInvalidCartItems(List<CartProductItem> invalidCartItems) {
		this.invalidCartItems = invalidCartItems;
	}
	public List<Cost> getCosts() {
		return costs;
	}
	public void setCosts(List<Cost> costs) {
		this.costs = costs;
	}
	public String getSubTotal() {
		return subTotal;
	}
	public void setSubTotal(String subTotal) {
		this.subTotal = subTotal;
	}
	public String getMerchantOrderAmount() {
		return merchantOrderAmount;
	}
	public void setMerchantOrderAmount(String merchantOrderAmount) {
		this.merchantOrderAmount = merchantOrderAmount;
	}
	public String getCheckStatus() {
		return checkStatus;
	}
	public void setCheckStatus(String checkStatus) {
		this.checkStatus = checkStatus;
	}

	public String getMerchantType() {
		return merchantType;
	}

	public void setMerchantType(String merchantType) {
		this.merchantType = merchantType;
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

	public boolean isGrayMerchant() {
		return grayMerchant;
	}

	public MerchantCartItem setGrayMerchant(boolean grayMerchant) {
		this.grayMerchant = grayMerchant;
		return this;
	}

	public boolean isCanSelectStore() {
		return isCanSelectStore;
	}

	/**
	 * The setter name drops the is prefix of the field; reading goes through isCanSelectStore.
	 */
	public void setCanSelectStore(boolean canSelectStore) {
		isCanSelectStore = canSelectStore;
	}
}
