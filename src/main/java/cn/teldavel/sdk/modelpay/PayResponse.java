/*
 * A payment result that fills errCode from the given Bundle as soon as it is constructed.
 */
package cn.teldavel.sdk.modelpay;

import android.os.Bundle;

import cn.teldavel.sdk.modelbase.BaseResponse;

/**
 * 支付结果，从生源支付返回的 Bundle 读取
 */
public class PayResponse extends BaseResponse {

	/**
	 * Calls the inherited fromBundle, so errCode is set before the constructor returns.
	 */
	public PayResponse(Bundle bundle) {
		fromBundle(bundle);
	}
}
