/*
 * One product parameter as a name and value pair of plain strings, with no checks on either and
 * both null until set.
 */
package cn.teldavel.symall.response.product;

import java.io.Serializable;

/**
 * 商品参数
 */
public class ProductParameterValueResponse implements Serializable {

	private static final long serialVersionUID = 2686174522290819966L;
	private String parameterName;
	private String parameterValue;

	public String getParameterName() {
		return parameterName;
	}

	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}

	public String getParameterValue() {
		return parameterValue;
	}

	public void setParameterValue(String parameterValue) {
		this.parameterValue = parameterValue;
	}

}
