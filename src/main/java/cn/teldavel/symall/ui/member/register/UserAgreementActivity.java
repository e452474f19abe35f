/*
 * Loads the user agreement page from a fixed address into a WebView once the layout is bound. The
 * back key steps back through the page history before it leaves the screen.
 */
package cn.teldavel.symall.ui.member.register;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;

/**
 * 用户协议: shows the user-agreement page in a WebView.
 */
public class UserAgreementActivity extends BaseActivity {

    private static final String USER_AGREEMENT_URL = "http://m.mall.example/user-agreement.html";

    private WebView webViewUserAgreement;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        webViewUserAgreement = findViewById(R.id.webView_user_agreement);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        webViewUserAgreement.setWebViewClient(new WebViewClient());
        webViewUserAgreement.loadUrl(USER_AGREEMENT_URL);
    }

    @Override
    public void onBackPressed() {
        if (webViewUserAgreement.canGoBack()) {
            webViewUserAgreement.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
