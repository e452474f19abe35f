/*
 * Serializable type with no fields, so instances carry no data.
 */
package cn.teldavel.symall.response.product;

import java.io.Serializable;

/**
 * 商品规格
 */
public class ProductSpecificationResponse implements Serializable {

	private static final long serialVersionUID = 2837050318971673543L;

}
