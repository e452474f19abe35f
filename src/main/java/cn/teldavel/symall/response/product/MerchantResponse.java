/*
 * Serializable type with no fields, so instances carry no data.
 */
package cn.teldavel.symall.response.product;

import java.io.Serializable;

/**
 * 商户
 */
public class MerchantResponse implements Serializable {

	private static final long serialVersionUID = 3846915714978501410L;

}
