/*
 * Shows a fixed page in a WebView, letting back step through its history before the screen closes.
 */
package cn.teldavel.symall.ui.mine.setting.privacy_policy;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;

/**
 * 隐私政策：shows the privacy-policy page in a WebView.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    private static final String PRIVACY_POLICY_URL = "http://m.mall.example/privacy-policy.html";

    WebView webViewPrivacyPolicy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        // A plain WebViewClient makes links load inside this WebView instead of being handed to an
        // external browser.
        webViewPrivacyPolicy.setWebViewClient(new WebViewClient());
        webViewPrivacyPolicy.loadUrl(PRIVACY_POLICY_URL);
    }

    @Override
    public void onBackPressed() {
        // Only an empty WebView history lets back close the activity.
        if (webViewPrivacyPolicy.canGoBack()) {
            webViewPrivacyPolicy.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
