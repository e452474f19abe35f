/*
 * Base class for SDK requests. Subclasses check their fields in checkArgs. toBundle and fromBundle
 * carry the transaction tag through a Bundle under one shared key, so the caller gets the same
 * value back.
 */
package cn.teldavel.sdk.modelbase;

import android.os.Bundle;

import cn.teldavel.sdk.util.BundleParseUtil;

/**
 * SDK 请求基类
 */
public abstract class BaseRequest {

	//请求标识，原样带回
	public String transaction;

	public abstract boolean checkArgs();

	public void toBundle(Bundle bundle) {
		bundle.putString("_syapi_basereq_transaction", transaction);
	}

	public void fromBundle(Bundle bundle) {
		transaction = BundleParseUtil.getString(bundle, "_syapi_basereq_transaction");
	}
}
