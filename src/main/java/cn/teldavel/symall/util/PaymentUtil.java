/*
 * Starts payments through the Alipay, UnionPay and WeChat SDKs and reports outcomes to the hosting
 * context, which must implement PayResultListener. goAliApp runs the pay call on a background
 * thread and posts its result string to mHandler, which passes it to aliPayCallback. A result code
 * of 9000 triggers a sync POST, and the server's reply decides between success and failure.
 * UnionPay and WeChat parse a comma-space separated key=value string with strToMap and launch
 * their SDK; here they only report cancellation.
 */
package cn.teldavel.symall.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.core.SYVolleyError;
import cn.teldavel.symall.ui.order.payment.AlipayPaymentResult;
import cn.teldavel.symall.wxapi.WXPayEntryActivity;

import com.alipay.android.app.sdk.AliPay;
import com.android.volley.Request.Method;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付工具类
 */
public class PaymentUtil {

	private static final String TAG = PaymentUtil.class.getSimpleName();

	// 支付宝支付
	public static final String ALIPAY = "mobileAlipaySecure";
	public static final String ALIPAY_WEB = "mobileAlipayWap";
	// 银联支付
	public static final String UNION = "mobileUnionPay";
	// 货到付款
	public static final String CASH_DELIVERY = "cashDelivery";
	// 微信支付
	public static final String WEIXIN = "weixinPayPlugin";
    // 返回链接
    public static final String RETURN_URL = "mallapp://pay/";

	/**
	 * The Message.what code that routes the Alipay result through mHandler.
	 */
	private static final int ALIYPAY = 1;

	private Context context;
	private PayResultListener listener;
	private IWXAPI wxApi;

	/**
	 * 支付结果监听 
	 */
	public interface PayResultListener {
		public void onPaySucceed();
		public void onPayFailed();
		public void onPayCancel();
	}

	public PaymentUtil(Context context) {
		this.context = context;
		// The cast throws ClassCastException if the context does not implement PayResultListener.
		listener = (PayResultListener) context;
	}

	/**
	 * A no-argument Handler binds to the Looper of the thread that creates this instance, so
	 * aliPayCallback and the listener calls run on that thread.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case ALIYPAY:
				// 调支付宝回调接口
				aliPayCallback((String) msg.obj);
				break;
			default:
				break;
			}
		};
	};

	/**
	 * ***************************支付宝跳转********************************
	 */
	public void goAliApp(final String payParameter) {
		// alipay.pay returns its result string synchronously, so it runs off the calling thread
		// and the result is posted back through mHandler.
		new Thread() {
			public void run() {
				// 支付宝手机支付控件
				AliPay alipay = new AliPay((Activity) context, mHandler);
				// 调用pay方法，返回字符串数据
				String result = alipay.pay(payParameter);
				Message msg = new Message();
				msg.what = ALIYPAY;
				msg.obj = result;
				mHandler.sendMessage(msg);
			};
		}.start();
	}

	private void aliPayCallback(String result) {
		if (SYApplication.IS_DEVELOPMENT_MODE) {
			Log.d(TAG, "aliPayCallback ------ " + result);
		}
		// A null result is ignored, and the listener is not called.
		if (result != null) {
			AlipayPaymentResult rst = new AlipayPaymentResult(result);
			String resultCode = rst.getResultCode();
			String resultContent = rst.getResultContent();

			// Only code 9000 goes on to the server-side sync; any other code reports failure
			// immediately.
			if ("9000".equals(resultCode)) {
				// 返回的支付同步信息
				Map<String, Object> map = StringUtils.splitToMap(resultContent.replace("\"", ""), "&");
				// The order number becomes the sn parameter; if out_trade_no is missing, map.get
				// returns null and toString throws.
				String sn = map.get("out_trade_no").toString().replace("\"", "");
				// The whole parsed result map is re-encoded as JSON for the syncParameters field.
				String syncParameters = JsonUtil.toJson(map);
				// 请求同步接口
				SYRequest req_paySync = new SYRequest(Method.POST,
						"https://api.mall.example/router.do?service=mobile.pay.sync.get&version=2.0", resp_paySync,
						error_paySync);
				req_paySync.put("sn", sn);
				req_paySync.put("syncParameters", syncParameters);
				VolleyUtil.addToRequestQueue(req_paySync);
			} else {
				// 调回调接口的支付失败
				listener.onPayFailed();
			}
		}
	}

	/**
	 * For 000000, syncNofityFlag picks success or failure. For 400000 and 500000, only a
	 * server-error toast is shown and the listener is not notified. Any other code shows the
	 * message and reports failure.
	 */
	SYListener resp_paySync = new SYListener() {
		// 支付宝支付后回调接口
		@Override
		public void onResponse(String code, String msg, Map<String, Object> map) {
			if (code.equals("000000")) {
				boolean syncNofityFlag = JsonUtil.getData(map.get("syncNofityFlag"), Boolean.class);
				if (syncNofityFlag) {
					// 调回调接口的支付成功
					listener.onPaySucceed();
				} else {
					listener.onPayFailed();
				}
			} else if (code.equals("400000") || code.equals("500000")) {
				if (SYApplication.IS_DEVELOPMENT_MODE) {
					Log.d(TAG, "code：" + code + ", msg：" + msg);
				}
				SYUtil.showToast(R.string.server_error);
			} else {
				SYUtil.showToast(msg);
				listener.onPayFailed();
			}
		}
	};

	/**
	 * A transport error in the sync request counts as a payment failure.
	 */
	SYVolleyError error_paySync = new SYVolleyError() {
		@Override
		public void onErrorResponse() {
			listener.onPayFailed();
		}
	};

	/**
	 * ***************************银联支付跳转********************************
	 */
	public void goUnionPay(String payParameter) {
		// payParameter is expected as comma-space separated key=value pairs that carry tn and
		// mode.
		Map<String, String> map = strToMap(payParameter, ", ");
		
		// Only a return of -1 is handled, by offering to install the plugin; other return values
		// are not examined here.
		int ret = UPPayAssistEx.startPay((Activity)context, null, null, map.get("tn"), map.get("mode"));
		if(ret == -1){       //控件未安装
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(R.string.msg);
			builder.setMessage(R.string.payment_union_control);
			//监听控件安装
			builder.setNegativeButton(R.string.okay, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					SYUtil.clearLoadDialog();
					UPPayAssistEx.installUPPayPlugin(context);
				}
			});
			// The positive button carries the cancel label and the negative one the okay label, so
			// okay installs the plugin and cancel reports onPayCancel.
			builder.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					listener.onPayCancel();
				}
			});
			builder.create().show();
		}
	}

	/**
	 * ***************************微信支付********************************
	 */
	public void goWeixinPay(String payParameter) {
		// Removing the braces lets a map-style string such as {appid=wx1, sign=ab} parse into the
		// entries appid=wx1 and sign=ab.
		payParameter = payParameter.replace("{", "").replace("}", "");
		Map<String, String> map = strToMap(payParameter, ", ");

		if (map != null) {
			// 通过WXAPIFactory工厂获取IWXAPI的实例
			wxApi = WXAPIFactory.createWXAPI(context, map.get("appid"));

			// 微信客户端支持支付的最低API版本
			boolean isPaySupported = wxApi.getWXAppSupportAPI() >= 570425345;
			// If the client reports too low an API level, the user gets a toast and the listener a
			// cancel callback, and no request is sent.
			if (isPaySupported) {
				sendPayReq(map);
			} else {
				SYUtil.showToast(R.string.payment_wx_level);
				listener.onPayCancel();
			}
		}
	}

	// 开启微信支付
	private void sendPayReq(Map<String, String> map) {
		PayReq req = new PayReq();

		// appid
		String appid = map.get("appid");
		//将该app注册到微信
		wxApi.registerApp(appid);

		req.appId = appid;
		req.sign = map.get("sign");                    // 签名
		req.partnerId = map.get("partnerid");          // 商家ID
		req.prepayId = map.get("prepayid");            // 支付流水号
		req.nonceStr = map.get("noncestr");            // 随机字符串
		req.timeStamp = map.get("timestamp");          // 微信时间戳
		req.packageValue = map.get("package");

		// The app id goes into the static APP_ID of WXPayEntryActivity before the request is sent.
		WXPayEntryActivity.APP_ID = appid;

		// 在支付之前，如果应用没有注册到微信，应该先调用IWXAPI.registerApp将应用注册到微信
		boolean isSent = wxApi.sendReq(req);
		// A failed send only shows a toast; the listener is not called.
		if (!isSent) {
			SYUtil.showToast(R.string.payment_wx_error);
		}
	}

	/**
	 * 字符串转map
	 */
	private Map<String, String> strToMap(String str, String match) {
		// Null input yields null rather than an empty map.
		if (str == null) {
			return null;
		}
		String[] data = str.split(match);
		Map<String, String> rmap = new HashMap<String, String>();
		for (String s : data) {
			// Pieces without '=' are dropped. The key ends at the first '=', so a=b=c gives key a
			// and value b=c. A repeated key keeps its last value.
			if (s.indexOf("=") >= 0) {
				rmap.put(s.substring(0, s.indexOf("=")), s.substring(s.indexOf("=") + 1));
			}
		}
		return rmap;
	}

}
