/*
 * Serializable store holder with a single mId string; its accessors are named getmId and setmId
 * after that field.
 */
package cn.teldavel.symall.response.home;

import java.io.Serializable;

/**
 * 门店
 */
public class StoreInfoResponse implements Serializable {

	private static final long serialVersionUID = 5041156555455106534L;
	private String mId;

	public String getmId() {
		return mId;
	}

	public void setmId(String mId) {
		this.mId = mId;
	}

}
