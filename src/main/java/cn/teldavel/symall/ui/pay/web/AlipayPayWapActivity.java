/*
 * Loads a WAP payment page in a WebView and watches its navigations for the app's pay callback
 * scheme. When the page redirects to that scheme, the activity takes the sn and query parameters
 * from the URL and asks the gateway to verify the payment. The reply handler then opens
 * PaymentChannelActivity with the orderId and a pay_result flag and finishes. Pressing back steps
 * through the WebView history first and, once that is empty, opens the same activity with
 * pay_result false.
 */
package cn.teldavel.symall.ui.pay.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.core.SYVolleyError;
import cn.teldavel.symall.ui.pay.channel.PaymentChannelActivity;
import cn.teldavel.symall.util.VolleyUtil;
import cn.teldavel.symall.utils.JsonUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.StringUtil;

import java.util.Map;

/**
 * 支付宝支付-WAP支付
 */
public class AlipayPayWapActivity extends BaseActivity {
    private static final String TAG = "AlipayPayWapActivity";

    /**
     * Filled in by AlipayPayWapActivity_ViewBinding and set back to null by its unbind.
     */
    WebView wv_pay_wap;

    private String orderId;
    private String wap_url;

    /**
     * Set on the WebView in initDataAndEvent; for each navigation it either loads the URL or
     * starts payment verification.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Callback URLs are never loaded in the page; they only trigger verification.
            if (url.startsWith("teldavel://pay/")) {
                // 获取回调参数
                String sn = StringUtil.getSubContent(url, "teldavel://pay/", ".do");
                String syncParameters = StringUtil.getSubContent(url, ".do?", null);
                // Only a non-empty query is split on & into a map and turned into JSON; otherwise
                // the value is sent as it is.
                if (StringUtil.isNotEmpty(syncParameters)) {
                    syncParameters = JsonUtil.toJson(StringUtil.splitToMap(StringUtil.getSubContent(url, ".do?", null), "&"));
                }
                // 从网关验证支付结果
                SYRequest request = new SYRequest("https://api.mall.example/router.do?service=mobile.pay.sync.get&version=2.0",
                        resp_paySync, error_paySync);
                // The reply arrives in resp_paySync, which decides pay_result.
                request.put("sn", sn);
                request.put("syncParameters", syncParameters);
                VolleyUtil.addToRequestQueue(request);
            } else {
                // Other URLs load in this same WebView, and returning true tells the WebView the
                // navigation was handled here.
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.requestFocus();
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view,
                                              KeyEvent event) {

            return false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();//证书有误时不加载页面
        }
    };

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);

        this.orderId = getIntent().getStringExtra("orderId");
        this.wap_url = getIntent().getStringExtra("wap_url");

        // The client is set before loadUrl so redirects from the first page already pass through
        // shouldOverrideUrlLoading.
        wv_pay_wap.setWebViewClient(webViewClient);
        wv_pay_wap.getSettings().setJavaScriptEnabled(true);

        wv_pay_wap.loadUrl(wap_url);
    }

    /**
     * Whatever status comes back, this handler returns to PaymentChannelActivity and finishes this
     * activity; only pay_result and the toast differ.
     */
    SYListener resp_paySync = new SYListener() {
        @Override
        public void onResponse(String statusCode, String resultMsg, Map<String, Object> result) {

            Intent intent = new Intent(AlipayPayWapActivity.this, PaymentChannelActivity.class);
            intent.putExtra("orderId", orderId);

            if (statusCode.equals("000000")) {
                boolean asyncFlag = JsonUtil.getData(result.get("syncNofityFlag"), Boolean.class);
                // pay_result mirrors syncNofityFlag, so it is true only when the gateway reports
                // that flag as true.
                if (asyncFlag) {
                    // 支付成功
                    intent.putExtra("pay_result", true);
                } else {
                    intent.putExtra("pay_result", false);
                }
            } else if (statusCode.equals("400000") || statusCode.equals("500000")) {
                // 400000 and 500000 report failure without a toast; any other non-success code
                // also shows resultMsg.
                intent.putExtra("pay_result", false);
            } else {
                MyUtil.showToast(resultMsg);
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps back within the payment page's history; only when there is none does it
        // leave for the channel screen with pay_result false.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_pay_wap.canGoBack()) {
            wv_pay_wap.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, PaymentChannelActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("pay_result", false);
            startActivity(intent);
            finish();
        }
        // After the leave branch, back still reaches the default handling; other keys go straight
        // to it.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_checkstand_payment_wap;
    }
}
