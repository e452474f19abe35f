/*
 * Loads a card WAP payment page in a WebView and turns navigations to the app's own schemes into
 * actions. A pay callback carrying a .do? query is verified with the gateway using the sn and
 * URL-encoded JSON parameters. A pay callback without a query goes straight back to
 * PaymentChannelActivity as a failure, and a close-window callback steps back in the page history.
 * On status 000000 the reply handler sends pay_result and an errorCode to PaymentChannelActivity
 * and finishes; other statuses keep the page open.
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * SY卡支付-Wap支付
 */
public class SYCardPayWapActivity extends BaseActivity {

    private static final String TAG = "SYCardPayWapActivity";
    WebView wv_pay_wap;

    private String orderId;
    private String wap_url;
    private String type;

    /**
     * 初始化数据
     */
    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);

        // Without an intent, orderId and wap_url stay null and loadUrl receives null.
        if (getIntent() != null) {
            this.orderId = getIntent().getStringExtra("orderId");
            this.wap_url = getIntent().getStringExtra("wap_url");
        }

        // The client is set before the first load so redirects from the start page already reach
        // shouldOverrideUrlLoading.
        wv_pay_wap.setWebViewClient(webViewClient);
        wv_pay_wap.getSettings().setJavaScriptEnabled(true);
        wv_pay_wap.setVerticalScrollBarEnabled(false); //垂直滚动条不显示
        wv_pay_wap.setHorizontalScrollBarEnabled(false); //水平滚动条不显示
        wv_pay_wap.loadUrl(wap_url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is left entirely to the default handling; there is no WebView history step here.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_checkstand_payment_wap;
    }

    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("teldavel://pay/")) {
                // The .do? check decides between verifying a result with the gateway and reporting
                // failure at once.
                if (url.contains(".do?")) {
                    // 获取回调参数
                    String sn = StringUtil.getSubContent(url, "teldavel://pay/", ".do");

                    //参数
                    String syncParameters = JsonUtil.toJson(StringUtil.splitToMap(StringUtil.getSubContent(url, ".do?", null), "&"));

                    try {
                        // URL-encodes the JSON as UTF-8; if the encoding is refused,
                        // syncParameters keeps the unencoded JSON.
                        String encode = URLEncoder.encode(syncParameters, "UTF-8");
                        syncParameters = encode;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    // 从网关验证支付结果
                    SYRequest request = new SYRequest("https://api.mall.example/router.do?service=mobile.pay.sync.get&version=2.0",
                            resp_paySync, error_paySync);
                    // The reply arrives in resp_paySync, which alone decides whether the activity
                    // leaves.
                    request.put("sn", sn);
                    request.put("syncParameters", syncParameters);
                    VolleyUtil.addToRequestQueue(request);
                } else {
                    // A pay callback with no query counts as a failed payment and leaves the page
                    // immediately.
                    Intent intent = new Intent(SYCardPayWapActivity.this, PaymentChannelActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("pay_result", false);
                    startActivity(intent);
                    finish();
                }
            } else if (url.startsWith("teldavel://closeWindow/")) {
                //支付取消
                if (wv_pay_wap.canGoBack()) {
                    wv_pay_wap.goBack();
                }
            } else {
                // Other URLs load in this same WebView; returning true marks each navigation as
                // handled here.
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            view.requestFocus();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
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


    SYListener resp_paySync = new SYListener() {
        @Override
        public void onResponse(String statusCode, String resultMsg, Map<String, Object> result) {

            // Only status 000000 leaves this activity; every other status keeps the payment page
            // open.
            if (statusCode.equals("000000")) {
                boolean asyncFlag = JsonUtil.getData(result.get("syncNofityFlag"), Boolean.class);
                String amountStr =JsonUtil.getData(result.get("amout"), String.class);
                Intent intent = new Intent(SYCardPayWapActivity.this, PaymentChannelActivity.class);
                intent.putExtra("orderId", orderId);

                // Success sends pay_result true with errorCode 0; failure shows a toast and sends
                // false with errorCode -1.
                if (asyncFlag) {
                    // 支付成功
                    intent.putExtra("pay_result", true);
                    intent.putExtra("errorCode",0);
                } else {
                    //支付失败
                    MyUtil.showToast("支付失败");
                    intent.putExtra("pay_result", false);
                    intent.putExtra("errorCode", -1);
                }
                startActivity(intent);
                finish();
            } else if (statusCode.equals("400000") || statusCode.equals("500000")) {

            } else {
                // Codes other than 000000, 400000 and 500000 only show the gateway's message;
                // 400000 and 500000 do nothing at all.
                MyUtil.showToast(resultMsg);
            }
        }
    };

    SYVolleyError error_paySync = new SYVolleyError() {
        @Override
        public void onErrorResponse() {
        }
    };

}
