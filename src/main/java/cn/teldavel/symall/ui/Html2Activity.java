/*
 * Sets up one WebView with JavaScript and DOM storage enabled and a default WebViewClient, then
 * loads the url extra if one is present.
 */
package cn.teldavel.symall.ui;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;

/**
 * Plain web page: loads the "url" extra in one WebView, following links in place. Back goes back
 * in the page history first.
 */
public class Html2Activity extends BaseActivity {

    WebView webViewHtml2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html2;
    }

    @Override
    protected void initDataAndEvent() {
        super.initDataAndEvent();
        WebSettings settings = webViewHtml2.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webViewHtml2.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a url extra the WebView stays blank, and no error is shown.
        if (url != null) {
            webViewHtml2.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webViewHtml2.canGoBack()) {
            webViewHtml2.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
