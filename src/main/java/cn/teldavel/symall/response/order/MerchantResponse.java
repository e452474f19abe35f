/*
 * Serializable merchant type that declares no data fields.
 */
package cn.teldavel.symall.response.order;

import java.io.Serializable;

/**
 * 商户
 */
public class MerchantResponse implements Serializable {

	private static final long serialVersionUID = 3584769811521577123L;

}
