/*
 * Hosts a web payment page in a WebView and turns its final redirect into a server sync call. The
 * page URL and the order id arrive as intent extras, and the page loads once the views are bound.
 * When the page navigates to the app's pay scheme, the serial number and any query parameters are
 * posted to a sync service. The response opens the result activity with a pay_result flag, then
 * this screen finishes.
 */
package cn.teldavel.symall.ui.order.payment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.core.SYVolleyError;
import cn.teldavel.symall.util.JsonUtil;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.StringUtils;
import cn.teldavel.symall.util.VolleyUtil;

import com.android.volley.Request.Method;

import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.order_checkstand_payment_wap)
public class AlipayPayWrapActivity extends SYActivity{
	
	private final static String TAG = AlipayPayWrapActivity.class.getSimpleName();

	@Extra("orderId")
	String orderId;
	@Extra("wap_url")
	String wap_url;
	@ViewById(R.id.wv_pay_wap)
	WebView wv_pay_wap;

	private WebViewClient webViewClient = new WebViewClient() {
		public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
			return false;
		}

		// Every URL is handled here and true is returned, so the WebView never navigates on its
		// own; URLs outside the pay scheme are loaded again into the same view.
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// 2' teldavel:
			// teldavel://pay/3APP04ORDER10259.do
			// teldavel://pay/3APP04ORDER10259.do?syncParameters
			// 3' alipay:
			// alipay:...
			// http://... (optional)redirect
			if (url.startsWith("teldavel://pay/")) {
				// getSubContent is asked for the text between the scheme prefix and ".do"; for the
				// sample above that is "3APP04ORDER10259".
				String sn = StringUtils.getSubContent(url, "teldavel://pay/", ".do");
				String syncParameters = StringUtils.getSubContent(url, ".do", null);
				// Only when something follows ".do" is the part after ".do?" split on "&" into a
				// map and re-encoded as JSON before it is sent.
				if (!StringUtils.isNull(syncParameters)) {
					syncParameters = StringUtils.getSubContent(url, ".do?", null);
					Map<String, Object> map = StringUtils.splitToMap(syncParameters, "&");
					syncParameters = JsonUtil.toJson(map);
				}
				SYRequest req_paySync = new SYRequest(Method.POST,
						"http://api.mall.example/router.do?service=mobile.pay.sync.get&version=2.0", resp_paySync, error_paySync);
				req_paySync.put("sn", sn);
				req_paySync.put("syncParameters", syncParameters);
				VolleyUtil.addToRequestQueue(req_paySync);
			} else {
				view.loadUrl(url);
			}
			return true;
		}

		public void onPageStarted(WebView view, String url, Bitmap favicon) {
		}

		public void onPageFinished(WebView view, String url) {
			// Focus is requested after each page finishes loading, so the loaded page can take
			// input.
			view.requestFocus();
		}

		public void onReceivedSslError(WebView view, SslErrorHandler sslerr, SslError error) {
			// Any SSL error cancels the load instead of proceeding.
			sslerr.cancel();
		}
	};

	SYListener resp_paySync = new SYListener() {

		@Override
		public void onResponse(String code, String msg, Map<String, Object> result) {
			// Every response branch opens the result screen with orderId and then finishes this
			// activity.
			Intent intent = new Intent(AlipayPayWrapActivity.this, PaymentOnlineActivity_.class);
			intent.putExtra("orderId", orderId);
			//      syncNofityFlag 是否同步成功          true表示是    false表示否
			if (code.equals("000000")) {
				boolean syncNofityFlag = JsonUtil.getData(result.get("syncNofityFlag"),Boolean.class);
				if (syncNofityFlag) {
					intent.putExtra("pay_result", true);
				} else {
					intent.putExtra("pay_result", false);
				}
			}else if(code.equals("400000") || code.equals("500000")){
				if(SYApplication.IS_DEVELOPMENT_MODE) Log.d(TAG, "code："+code+", msg："+msg);
				intent.putExtra("pay_result", false);
			}else {
				SYUtil.showToast(msg);
				intent.putExtra("pay_result", false);
			}
			startActivity(intent);
			finish();
		}
	};

	SYVolleyError error_paySync = new SYVolleyError() {

		@Override
		public void onErrorResponse() {

		}
	};

	@Override
	protected void initData() {
	}
	
	@AfterViews
	public void afterViewProcess(){
		// The client is set before loadUrl, so redirects from the first page already pass through
		// shouldOverrideUrlLoading.
		wv_pay_wap.getSettings().setJavaScriptEnabled(true);
		wv_pay_wap.setWebViewClient(webViewClient);
		wv_pay_wap.loadUrl(wap_url);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the WebView history while it can. Back with no history left opens
		// the result screen with pay_result false and finishes.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_pay_wap.canGoBack()) {
			wv_pay_wap.goBack();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this, PaymentOnlineActivity_.class);
			intent.putExtra("orderId", orderId);
			intent.putExtra("pay_result", false);
			startActivity(intent);
			finish();
		}
		// Keys other than Back, and Back after the fallback branch, still go on to the default
		// handling.
		return super.onKeyDown(keyCode, event);
	}
	
}
