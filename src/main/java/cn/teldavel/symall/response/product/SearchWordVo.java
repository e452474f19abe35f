/*
 * One search suggestion word, carried as a single name string that is null until set.
 */
package cn.teldavel.symall.response.product;

import java.io.Serializable;

/**
 * 搜索联想词
 */
public class SearchWordVo implements Serializable {

	private static final long serialVersionUID = 6000286234557502089L;
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
