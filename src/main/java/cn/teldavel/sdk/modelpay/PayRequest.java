/*
 * Carries a payment order's fields and turns them into a Bundle, and back, for transfer between
 * apps. checkArgs requires appId, prepayId, noncestr, partner and signature to be non-empty and
 * stops at the first one that is not. extData is optional. toBundle writes the fields after the
 * base class entries, and fromBundle fills every field from keys of its own.
 */
package cn.teldavel.sdk.modelpay;

import android.os.Bundle;
import android.util.Log;

import cn.teldavel.sdk.modelbase.BaseRequest;
import cn.teldavel.sdk.util.BundleParseUtil;

public class PayRequest extends BaseRequest {

	//商户号
	public String partner;
	
	//订单号
	public String prepayId;
	
	//随机串
	public String noncestr;
	
	//签名
	public String signature;
	
	//扩展数据
	public String extData; 

	public String appId;
	
	public PayRequest() {}
	
	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	/**
	 * Checks run in the order appId, prepayId, noncestr, partner, signature. For example, with
	 * appId set and prepayId empty, only the prepayId error is logged and false is returned.
	 */
	@Override
	public boolean checkArgs() {
		if(appId == null || appId.length() == 0) {
			Log.e("Teldavel.PaySdk.PayReq", "checkArgs fail, invalid appId");
			return false;
		}
		else if (prepayId == null || prepayId.length() == 0) {
			Log.e("Teldavel.PaySdk.PayReq", "checkArgs fail, invalid prepayId");
			return false;
		}
		else if (noncestr == null || noncestr.length() == 0) {
			Log.e("Teldavel.PaySdk.PayReq", "checkArgs fail, invalid noncestr");
			return false;
		}
		else if (partner == null || partner.length() == 0) {
			Log.e("Teldavel.PaySdk.PayReq", "checkArgs fail, invalid partner");
			return false;
		}
		else if (signature == null || signature.length() == 0) {
			Log.e("Teldavel.PaySdk.PayReq", "checkArgs fail, invalid signature");
			return false;
		}
		
		return true;
	}
	@Override
	public void toBundle(Bundle bundle) {
		// The superclass entries go in first, so any keys written below with the same name replace
		// them.
		super.toBundle(bundle);
		
		bundle.putString("_syapi_payreq_appid", appId);
		bundle.putString("_syapi_payreq_partner", partner);
		bundle.putString("_syapi_payreq_prepayid", prepayId);
		bundle.putString("_syapi_payreq_noncestr", noncestr);
		bundle.putString("_syapi_payreq_signature", signature);
		// extData is written only when it is non-null, so otherwise the key is absent rather than
		// mapped to null.
		if (extData != null) {
            bundle.putString("_wxapi_payreq_extdata", extData);
        }
	}
	
	@Override
	public void fromBundle(Bundle bundle) {
		super.fromBundle(bundle);
		// Every field is reassigned here, so values set before fromBundle are not kept.
		appId = BundleParseUtil.getString(bundle, "_syapi_payoptions_callback_appid");
		partner = BundleParseUtil.getString(bundle, "_syapi_payoptions_callback_partner");
		prepayId = BundleParseUtil.getString(bundle, "_syapi_payoptions_callback_prepayId");
		signature = BundleParseUtil.getString(bundle, "_syapi_payoptions_callback_signature");
		noncestr = BundleParseUtil.getString(bundle, "_syapi_payoptions_callback_noncestr");
		extData = BundleParseUtil.getString(bundle, "_syapi_payoptions_callback_extData");
	}
}
