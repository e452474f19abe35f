/*
 * Holds one merchant's group of products while an order is being created: the merchant, its
 * product list, subtotals, tax, freight, points, shipping and package text, and an order type
 * code. Amounts meant for arithmetic are BigDecimal, while tax and freight are strings that must
 * be parsed before any summing. Every field is a boxed or reference type and may be null.
 */
package cn.teldavel.symall.response.order;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 创建订单时 按商户分组的商品信息 Response
 */
public class MerchantOrderProductResponse implements Serializable {

	private static final long serialVersionUID = 4207517760037366723L;


	/**
	 * 商铺信息
	 */
	private MerchantResponse merchantResponse;

	/**
	 * 一个商户下所有商品的金额
	 */
	private BigDecimal subTotal;

	/**
	 * 一个商户下所有商品金额 总和（相当于商家小计价格）
	 */
	private BigDecimal merchantOrderAmount;

	
	/**
	 * 小计税费
	 */
	private String subTax;

	/**
	 * 小结积分
	 */
	private Long subPoint;

	/**
	 * 是否需开税
	 */
	private Boolean isNeedTax;

	/**
	 * 小结运费
	 */
	private String subFreight;

	/**
	 * 配送方式描述
	 */
	private String shippingInfo;

	/**
	 * 配送方式描述
	 */
	private String shippingDesc;

	/**
	 * 包裹
	 */
	private String packageInfo;

	/**
	 * 税费
	 */
	private String taxInfo;

	/**
	 * 商品列表
	 */
	private List<OrderProductResponse> products;

	/**
	 * 类型 1 对应普通订单,2对应预售,3对应团购,4对应限时折扣
	 */
	private Integer type;

	public MerchantResponse getMerchantResponse() {
		return merchantResponse;
	}

	public void setMerchantResponse(MerchantResponse merchantResponse) {
		this.merchantResponse = merchantResponse;
	}

	/**
	 * subTotal and merchantOrderAmount are separate BigDecimal fields set independently; compare
	 * such values with compareTo, because equals also checks scale, so 1.0 and 1.00 are not equal.
	 */
	public BigDecimal getSubTotal() {
		return subTotal;
	}

	public void setSubTotal(BigDecimal subTotal) {
		this.subTotal = subTotal;
	}

	public String getSubTax() {
		return subTax;
	}

	public void setSubTax(String subTax) {
		this.subTax = subTax;
	}

	public Long getSubPoint() {
		return subPoint;
	}

	public void setSubPoint(Long subPoint) {
		this.subPoint = subPoint;
	}

	/**
	 * The boxed Boolean may be null; using it directly in an if condition unboxes it and throws
	 * NullPointerException.
	 */
	public Boolean getIsNeedTax() {
		return isNeedTax;
	}

	public void setIsNeedTax(Boolean isNeedTax) {
		this.isNeedTax = isNeedTax;
	}

	public String getSubFreight() {
		return subFreight;
	}

	public void setSubFreight(String subFreight) {
		this.subFreight = subFreight;
	}

	public String getShippingInfo() {
		return shippingInfo;
	}

	public void setShippingInfo(String shippingInfo) {
		this.shippingInfo = shippingInfo;
	}

	public String getShippingDesc() {
		return shippingDesc;
	}

	public void setShippingDesc(String shippingDesc) {
		this.shippingDesc = shippingDesc;
	}

	public String getPackageInfo() {
		return packageInfo;
	}

	public void setPackageInfo(String packageInfo) {
		this.packageInfo = packageInfo;
	}

	public String getTaxInfo() {
		return taxInfo;
	}

	public void setTaxInfo(String taxInfo) {
		this.taxInfo = taxInfo;
	}

	/**
	 * The list reference is stored and returned as is, so callers share it with this object.
	 */
	public List<OrderProductResponse> getProducts() {
		return products;
	}

	public void setProducts(List<OrderProductResponse> products) {
		this.products = products;
	}

	/**
	 * Per the field comment the code is 1 normal, 2 presale, 3 group buy or 4 time-limited
	 * discount; other values are not rejected here.
	 */
	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public BigDecimal getMerchantOrderAmount() {
		return merchantOrderAmount;
	}

	public void setMerchantOrderAmount(BigDecimal merchantOrderAmount) {
		this.merchantOrderAmount = merchantOrderAmount;
	}

}
