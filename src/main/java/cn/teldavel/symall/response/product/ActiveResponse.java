/*
 * Serializable type with no fields, so instances carry no data.
 */
package cn.teldavel.symall.response.product;

import java.io.Serializable;

/**
 * 商品营销活动
 */
public class ActiveResponse implements Serializable {

	private static final long serialVersionUID = 2686307271532299008L;

}
