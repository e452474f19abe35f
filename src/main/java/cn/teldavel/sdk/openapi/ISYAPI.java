/*
 * Entry points a caller app uses to send a pay request, check that the pay app is installed and
 * new enough, and pass a returned intent to a handler.
 */
package cn.teldavel.sdk.openapi;

import android.content.Intent;

import cn.teldavel.sdk.modelpay.PayRequest;
import cn.teldavel.sdk.modelpay.PayResponse;

public interface ISYAPI {

	boolean sendReq(PayRequest req);

	boolean sendResp(PayResponse resp);
	
	boolean isSYAppInstalled();	
	
	boolean isSYAppSupportAPI();

	boolean handleIntent(Intent intent, ISYAPIEventHandler handler);
}
