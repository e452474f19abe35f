/*
 * Base class for SDK responses. fromBundle reads errCode from the Bundle through
 * BundleParseUtil.getInt.
 */
package cn.teldavel.sdk.modelbase;

import android.os.Bundle;

import cn.teldavel.sdk.util.BundleParseUtil;

/**
 * SDK 响应基类
 */
public class BaseResponse {

	//结果码：0 成功，-1 失败，-2 取消（没有结果时为 -1）
	public int errCode;

	public void fromBundle(Bundle bundle) {
		errCode = BundleParseUtil.getInt(bundle, "_syapi_baseresp_errcode");
	}
}
