/*
 * Hosts a single WebView in a fragment, with a progress bar and a disconnect notice stacked over
 * it in a FrameLayout. Every load, whether from loadUrl or from a link the page follows, goes
 * through processUrl. It upgrades the two mall hosts to https, hands "func:url" links to
 * WebInteract, and appends app query parameters to mall pages. The AndroidFunction bridge is kept
 * only while a mall page is loading, including on back navigation. The WebView is built in
 * onCreate, so onCreateView, the setters and the lifecycle methods all assume onCreate has already
 * run.
 */
package cn.teldavel.symall.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYFragment;
import cn.teldavel.symall.core.WebInteract;
import cn.teldavel.symall.util.SYUtil;

public class SYWebFragment extends SYFragment implements View.OnClickListener {

    /**
     * Used only for the development-mode log in processUrl.
     */
    private static String TAG = SYWebFragment.class.getSimpleName();

    /**
     * WebView
     **/
    private WebView mWebView;
    /**
     * 断网提示
     **/
    private View v_disconnect;
    /**
     * 进度加载条
     **/
    private ProgressBar progressBar;
    /**
     * JS与Android的交互类
     **/
    private WebInteract webInteract;
    /**
     * Holds the caller's choice from setProgressBarVisibility, and onProgressChanged only touches
     * the bar while it is true, so once the bar is hidden, later loads do not bring it back.
     */
    private boolean shouldProgressBarShow = true;
    /**
     * 使WebFragment与WebActivity松耦合
     **/
    private WebViewListener webViewListener;

    /**
     * 创建WebView
     **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A WebView left from an earlier onCreate on this instance is destroyed before the
        // replacement is built, so only one stays alive.
        if (mWebView != null) mWebView.destroy();
        mWebView = getWebView(mContext);
    }

    /**
     * 加载布局
     **/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 1. 创建帧布局
        FrameLayout fl_container = new FrameLayout(mContext);

        // 2. 获取进度条View
        View v_progressbar = getProgressBarView();

        // 3. 获取断网提示布局View
        v_disconnect = getDisconnectView();

        // 4. 将WebView、进度条与断网提示View依次叠加到帧布局中
        if (mWebView.getParent() != null) ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        // The order of adding sets the drawing order: the web view is at the bottom and the
        // disconnect notice is on top, so it covers the page.
        fl_container.addView(mWebView);
        fl_container.addView(v_progressbar);
        fl_container.addView(v_disconnect);

        // 5. 设置其可见性
        progressBar.setVisibility(View.GONE);
        // Both overlays start hidden; onProgressChanged reveals the bar and onReceivedError
        // reveals the notice.
        v_disconnect.setVisibility(View.GONE);
        return fl_container;
    }

    /**
     * 获取mWebView
     **/
    public WebView getWebView() {
        return mWebView;
    }

    /**
     * The view itself is built on the application instance; the passed context is used only for
     * the network check and for WebInteract.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private WebView getWebView(Context context) {
        // 1. 新建WebView
        WebView webview = new WebView(SYApplication.getInstance());

        // 2. 设置其WebChromClient与WebViewClient
        webview.setWebChromeClient(webChromeClient);
        webview.setWebViewClient(webViewClient);

        // 3. 对WebView进行一些设置，如支持JS、缓存 等
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        // The cache mode is chosen once, at creation. For example, if the device is offline then,
        // LOAD_CACHE_ELSE_NETWORK stays in force after the network returns.
        if (SYUtil.isNetworkAvailable(context, false)) {
            // 如果网络可用，则使用默认缓存模式
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // 优先使用缓存，缓存不存在时再从网络获取
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        settings.setAppCacheEnabled(true); // 启用HTML5 缓存
        settings.setDomStorageEnabled(true); // 启用DomStorage 缓存

        // 4. 为Webview添加JS与Android的交互类，名称为AndroidFunction
        webInteract = new WebInteract(context, getChildFragmentManager());
        // Attached at creation, but bindInteract later keeps or removes it for each URL that is
        // loaded.
        webview.addJavascriptInterface(webInteract, "AndroidFunction");

        // 5. 返回该WebView
        return webview;
    }

    /**
     * 获取加载进度条布局
     **/
    private View getProgressBarView() {
        View wv_progressBar = View.inflate(mContext, R.layout.webview_progressbar, null);
        // Fills the progressBar field as a side effect, so the field stays null until onCreateView
        // has run.
        progressBar = (ProgressBar) wv_progressBar.findViewById(R.id.progressbar);
        return wv_progressBar;
    }

    /**
     * 获取断网布局
     **/
    private View getDisconnectView() {
        // 1. 取出断网提示布局
        View v_disconnect = View.inflate(mContext, R.layout.disconnect, null);

        // 2. 设置重新连接的监听
        v_disconnect.findViewById(R.id.ll_disconnect).setOnClickListener(this);
        // Both the whole notice area and its button lead to onClick.
        v_disconnect.findViewById(R.id.btn_reconnect).setOnClickListener(this);

        // 3. 返回断网提示layout
        return v_disconnect;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void refresh() {
        // reload requests the current page again without passing through processUrl.
        if (mWebView != null) mWebView.reload();
    }

    /**
     * 加载一个Url
     **/
    public void loadUrl(String url) {
        if (mWebView != null) processUrl(mWebView, url);
    }

    /**
     * 处理即将要加载的Url：含 func:url 的交由JS交互类处理；
     * 商城自己的页面经 https、附加客户端、会员、仓库及终端参数后加载；其余直接加载
     **/
    private void processUrl(WebView webView, String url) {
        if (SYApplication.IS_DEVELOPMENT_MODE) {
            Log.d(TAG, "processUrl ---- " + "url = " + url);
        }
        url = url.replaceFirst("^http://(sale|m)\\.mall\\.example/", "https://$1.mall.example/");

        // "func:url" anywhere in the string takes priority over the mall handling, and such a URL
        // is never loaded in the WebView.
        if (url.indexOf("func:url") != -1) {
            webInteract.interceptJump(url);
        } else if (isMallUrl(url)) {
            bindInteract(webView, url);
            int hashIndex = url.indexOf('#');
            String fragment = hashIndex == -1 ? "" : url.substring(hashIndex);
            StringBuffer loadUrl = new StringBuffer(hashIndex == -1 ? url : url.substring(0, hashIndex));
            // A URL with no "?" gets "?client=app" here, so the next check finds client=app and
            // adds nothing.
            if (loadUrl.indexOf("?") == -1) loadUrl.append("?client=app");
            if (loadUrl.indexOf("client=app") == -1) loadUrl.append("&client=app");
            // Checks are plain substring tests, so a parameter already present is never added
            // twice.
            if (loadUrl.indexOf("memberId=") == -1) loadUrl.append("&memberId=").append(SYApplication.memberId);
            if (loadUrl.indexOf("warehouse=") == -1) loadUrl.append("&warehouse=").append(SYApplication.getMid());
            if (loadUrl.indexOf("terminal=") == -1) loadUrl.append("&terminal=").append("1");
            loadUrl.append(fragment);
            webView.loadUrl(loadUrl.toString());
        } else {
            bindInteract(webView, url);
            webView.loadUrl(url);
        }
    }

    /**
     * 是否为经 https 加载的商城自己的页面
     **/
    private static boolean isMallUrl(String url) {
        // Needs the exact https prefix with a trailing slash; a null URL gives false.
        return url != null && (url.startsWith("https://sale.mall.example/") || url.startsWith("https://m.mall.example/"));
    }

    /**
     * 仅为商城自己的页面提供JS与Android的交互类
     **/
    @SuppressLint({"JavascriptInterface", "NewApi"})
    private void bindInteract(WebView webView, String url) {
        // Called before every load, so whether the bridge exists follows the page about to load.
        if (isMallUrl(url)) {
            webView.addJavascriptInterface(webInteract, "AndroidFunction");
        } else {
            webView.removeJavascriptInterface("AndroidFunction");
        }
    }

    /**
     * 设置滚动条的可见性
     **/
    public void setScrollBarVisibility(boolean isVisible) {
        mWebView.setVerticalScrollBarEnabled(isVisible);
    }

    /**
     * 设置进度条的可见性
     **/
    public void setProgressBarVisibility(boolean isVisible) {
        this.shouldProgressBarShow = isVisible;
        // Needs onCreateView to have filled progressBar.
        progressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置断网提示的可见性
     **/
    public void setDisconnectVisibility(boolean isVisible) {
        v_disconnect.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    // 点击断网提示或重新连接按钮时，网络可用则重新加载
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_disconnect:
            case R.id.btn_reconnect:
                // If the network is still down, the notice stays up and nothing reloads.
                if (SYUtil.isNetworkAvailable(mContext)) {
                    refresh();
                    setDisconnectVisibility(false);
                }
                break;
        }
    }

    /**
     * WebViewClient 对象
     **/
    private WebViewClient webViewClient = new WebViewClient() {

        /**
         * 每次加载一个新的url时都会回调该方法
         **/
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returning true tells the WebView the app has taken over the link. processUrl then
            // starts its own load, so every followed link gets the same rewriting and bridge
            // rules.
            processUrl(webView, url);
            return true;
        }

        /**
         * 当加载错误时进行的回调
         **/
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Any load error shows the disconnect notice, and the user clears it through onClick.
            setDisconnectVisibility(true);
        }
    };
    /**
     * WebChromeClient 对象
     **/
    private WebChromeClient webChromeClient = new WebChromeClient() {

        /**
         * 当接收到页面的标题时回调
         **/
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // onAttach always sets the listener, so it needs no null check here.
            webViewListener.onReceiveTitle(title);
        }

        /**
         * alert 交由默认处理
         **/
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult jsResult) {
            return super.onJsAlert(view, url, message, jsResult);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if ((shouldProgressBarShow) && (progressBar != null)) {
                // At 100 the bar hides; any lower value shows it and sets its progress.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Passes the fragment's resume to the WebView so its page processing restarts along with
        // the fragment.
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
            // Setting the field to null makes loadUrl and refresh do nothing after destruction.
            mWebView = null;
        }
    }

    /**
     * Lets the host activity receive page titles without the fragment depending on its class.
     */
    public interface WebViewListener {
        abstract void onReceiveTitle(String title);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host activity that does not implement the interface gets a no-op listener, so
            // title callbacks still run without effect.
            webViewListener = (WebViewListener) activity;
        } catch (ClassCastException e) {
            webViewListener = new WebViewListener() {

                @Override
                public void onReceiveTitle(String title) {
                }
            };
        }
    }

    // 可后退、当前页带 client=app 且不含 # 时后退并返回true，否则返回false
    public boolean back() {
        // Returns true only when it has gone back itself: history allows it, and the current URL
        // contains "client=app" and no "#". Otherwise it returns false so the caller handles the
        // back press. Before goBack, the bridge is rebound for the previous entry; for example, a
        // previous page outside the mall has its bridge removed.
        WebBackForwardList backForwardList = mWebView.copyBackForwardList();
        String cUrl = null;

        if (backForwardList.getCurrentItem() != null) cUrl = backForwardList.getCurrentItem().getUrl();
        if (mWebView.canGoBack()) {
            if (cUrl.contains("client=app")) {
                if (cUrl != null && cUrl.contains("#") == false) {
                    int prevIndex = backForwardList.getCurrentIndex() - 1;
                    if (prevIndex >= 0 && backForwardList.getItemAtIndex(prevIndex) != null) {
                        bindInteract(mWebView, backForwardList.getItemAtIndex(prevIndex).getUrl());
                    }
                    mWebView.goBack();
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return false;
    }
}
