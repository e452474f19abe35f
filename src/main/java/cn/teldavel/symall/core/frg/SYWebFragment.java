/*
 * Hosts a WebView inside a fragment, configures it, and routes every URL it loads or navigates to.
 * The WebView is created in onCreate and placed in a FrameLayout in onCreateView, with a progress
 * bar and a reconnect overlay stacked above it. URLs pass through processUrl, which rewrites
 * shop-page links with device, member, warehouse and location query parameters before loading
 * them. The WebViewClient decides per navigation whether to load in place, hand the URL to
 * processUrl, or open a new HtmlActivity. Page titles, login and pay-result URLs, and share data
 * are reported back through WebViewListener, JmlCallback and the WebInteract bridge.
 */
package cn.teldavel.symall.core.frg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.WebInteract;
import cn.teldavel.symall.ui.HtmlActivity;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.home.entity.StoreTakeOut;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.NetWorkUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * SYWebFragment
 *
 * @Description Fragment 模块加载Web展示
 */
public class SYWebFragment extends BaseFragment implements View.OnClickListener {
    private static String TAG = "SYWebFragment";
    private WebView mWebView;
    private WebInteract webInteract;
    private ProgressBar progressBar;
    private View v_disconnect;
    /**
     * Read by onPageStarted, onPageFinished and onReceivedError to decide whether the load dialog
     * is shown and cleared.
     */
    private boolean isShowLoadDialog = false;
    private boolean isShowProgressBar = true;
    private boolean webLoadUrl = true;
    /**
     * Compared with "app" and "web" in shouldOverrideUrlLoading; "app" lets the first shop-host
     * navigation load in place and then switches to "web".
     */
    private String flag;
    private WebViewListener webViewListener;
    /**
     * May stay null; both call sites check it before use.
     */
    private JmlCallback jmlCallback;
    /**
     * 正在加载的url
     */
    private String loadUrl;

    /**
     * 对外提供的接口
     */
    public interface WebViewListener {
        /**
         * Receives every page title from onReceivedTitle; onAttach installs a no-op implementation
         * when the host activity does not implement this.
         */
        public void setHeadTitle(String title);
    }

    public interface JmlCallback {
        /**
         * Called with the full login-scheme URL, and the WebView does not load that URL.
         */
        void authorizeSuccess(String url);

        /**
         * Called from onPageFinished when the finished URL contains the pay-result scheme.
         */
        void jmpPayResult(String result);
    }

    /**
     * The URL goes into the arguments bundle under "url"; nothing in this class reads it back, so
     * the caller or a subclass must pass it to loadUrl.
     */
    public static SYWebFragment newInstance(String url) {
        SYWebFragment fragment = new SYWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Destroys any WebView left from an earlier creation on the same instance before replacing
        // it.
        if (mWebView != null)
            mWebView.destroy();
        //创建WebView
        mWebView = getWebView(this.mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(this.mContext);
        // getProgressBarView assigns the progressBar field as a side effect, so it must run before
        // the setVisibility call on that field below.
        View progressBar = getProgressBarView();
        v_disconnect = getDisconnectView();
        // Order of addView sets z-order: the disconnect overlay is added last and covers both the
        // WebView and the progress bar when visible.
        frameLayout.addView(this.mWebView);
        frameLayout.addView(progressBar);
        frameLayout.addView(v_disconnect);
        this.progressBar.setVisibility(View.GONE);
        v_disconnect.setVisibility(View.GONE);
        return frameLayout;
    }

    /**
     * 获取当前的webView
     *
     * @return
     */
    public WebView getWebView() {
        return mWebView;
    }

    /**
     * 此方法给其它的Activity 或 Fragment调用， 获取webView
     */
    public WebView getWebView(Context context) {
        // Each call builds a fresh WebView and replaces the webInteract field with a new bridge
        // bound to it.
        return setParams(new WebView(context), context);
    }

    /**
     * 设置webView的相关参数
     *
     * @param webView
     * @param context
     * @return
     */
    private WebView setParams(WebView webView, Context context) {
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        // Downloads are not handled inside the WebView; MyDownLoadListener passes them to an
        // external viewer.
        webView.setDownloadListener(new MyDownLoadListener(context));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true); // 显示放大缩小 controler
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 设置缓存模式
        if (NetWorkUtil.isNetworkAvailable(context, false)) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // Before KitKat, images stay off during loading and are switched on in onPageFinished so
        // the text renders first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        } else {
            webView.getSettings().setLoadsImagesAutomatically(false);
        }
        webInteract = new WebInteract(context, getChildFragmentManager(), this);
        // 添加js交互接口类，并起别名 jsAndroid
        webView.addJavascriptInterface(webInteract, "jsAndroid");
        // Hides the on-screen zoom buttons while built-in pinch zoom, enabled above, stays on.
        setZoomControlGoneX(webView.getSettings(), new Object[]{false});
        return webView;
    }

    /**
     * 隐藏缩放控件
     */
    public void setZoomControlGoneX(WebSettings mWebSettings, Object[] parameters) {
        // Looks the setter up by name among the public methods of the runtime settings class and
        // calls it with false.
        Class cls = mWebSettings.getClass();
        Class[] parametersClasses;
        try {
            parametersClasses = new Class[parameters.length];
            for (int i = 0; i < parameters.length; i++) {
                parametersClasses[i] = parameters[i].getClass();
            }
            Method[] methods = cls.getMethods();
            for (Method method : methods) {
                if (method.getName().equals("setDisplayZoomControls")) {
                    //找到该方法
                    try {
                        method.invoke(mWebSettings, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only the first method with that name is invoked.
                    break;//跳出 for循环
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the URL-decoded value of the first "title=" parameter, or null when there is none;
     * for example "p?title=My%20Page&x=1" gives "My Page".
     */
    private String getTitle(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        String title = null;
        if (url.contains("title=")) {
            // Six is the length of "title=", so the substring starts at the value.
            title = url.substring((url.indexOf("title=") + 6));
            if (title.contains("&")) {
                title = title.substring(0, (title.indexOf("&")));
            }
            try {
                title = title = URLDecoder.decode(title, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return title;
    }

    /**
     * 清除WebView缓存
     */
    public void clearWebViewCache() {
        //清除cookie即可彻底清除缓存
        CookieManager cookieManager = CookieManager.getInstance();
        // Session cookies are removed first, then all cookies; neither callback acts on the
        // result.
        cookieManager.removeSessionCookies(b -> {

        });
        cookieManager.removeAllCookies(b -> {

        });
    }

    private View getProgressBarView() {
        View progressBarView = View.inflate(mContext, R.layout.webview_progressbar, null);
        progressBar = progressBarView.findViewById(R.id.progressbar);
        return progressBarView;
    }

    private View getDisconnectView() {
        View disconnectView = View.inflate(mContext, R.layout.disconnect, null);
        disconnectView.findViewById(R.id.btn_reconnect).setOnClickListener(this);
        return disconnectView;
    }

    /**
     * 刷新界面
     */
    public void refresh() {
        // Posts the reload to the UI thread so callers on other threads can use it; the fragment
        // must be attached or getActivity returns null.
        getActivity().runOnUiThread(() -> {
            if (mWebView != null)
                mWebView.reload();
        });
    }

    /**
     * 通过加载加载Url来实时更新会员的状态 -- 例如： 购物车信息、会员状态等
     */
    public void refreshMemberStatus() {
        if (NetWorkUtil.isNetworkAvailable(this.getActivity(), false)) {
            // Runs the page's appRefresh function with the member id, mid and token; the
            // javascript: URL goes through processUrl's last branch and is loaded as-is.
            refresh("javascript:appRefresh('" + CoreApplication.getSyMemberId() + "','" + CoreApplication.getMid() + "','" + CoreApplication.getSyToken() + "')");
        }
        // Always called; refreshWebCart does its own network check.
        refreshWebCart();
    }

    /**
     * 刷新当前购物车信息
     */
    public void refreshWebCart() {
        if (NetWorkUtil.isNetworkAvailable(this.getActivity(), false)) {
            refresh("javascript:loadShopCarForAndroid('" + CoreApplication.getSyMemberId() + "')");
        }
    }

    /**
     * 刷新加载界面
     */
    public void loadUrl(String url) {
        if (mWebView != null) {
            // Only this method and postUrl update loadUrl; refresh(String) loads without recording
            // it.
            this.loadUrl = url;
            processUrl(mWebView, url);
        }
    }

    /**
     * 刷新加载界面
     *
     * @param url
     */
    public void refresh(String url) {
        if (mWebView != null) {
            processUrl(mWebView, url);
        }
    }

    /**
     * 加载新的地址, 主要做拦截功能
     *
     * @param view
     * @param url
     */
    public void processUrl(WebView view, String url) {
        // A "func:url" anywhere in the URL takes priority over the host checks and is handed to
        // WebInteract, not loaded.
        if (url.contains("func:url")) {
            webInteract.interceptUrl(url);
        } else if (url.startsWith("http://sale.teldavel.cn/") || url.startsWith("http://m.teldavel.cn/")
                || url.startsWith("https://m.teldavel.cn/")) {
            String oldUrl = url;
            // Strips client=app so it is not duplicated; it is appended again at the end.
            // "p?client=app&id=5" becomes "p?&id=5", and the empty piece is skipped by getParams.
            if (url.contains("?client=app")) {
                url = url.replace("?client=app", "?");
            } else if (url.contains("&client=app")) {
                url = url.replace("&client=app", "");
            }
            // Existing query parameters are parsed into the map so the ones added below can
            // override them by key.
            Map<String, String> param = getParams(url);
            if (param == null) {
                param = new HashMap<String, String>();
            }

            // Rebuilds the URL from the path alone; the path never contains '?', so '?' is always
            // appended next.
            int index = url.indexOf("?");
            StringBuilder newUrl;
            if (index >= 0) {
                newUrl = new StringBuilder(url.substring(0, index));
            } else {
                newUrl = new StringBuilder(url);
            }
            if (newUrl.indexOf("?") == -1) {
                newUrl.append("?");
            }
            if (newUrl.indexOf("&") != -1) {
                newUrl.append("&");
            }
            // 终端参数
            param.put("terminal", "1");
            // These checks search the whole URL, so a value already in the query is kept as
            // parsed.
            if (!url.contains("deviceIdentify")) {
                param.put("deviceIdentify", DeviceUtil.getDeviceModel());
            }
            if (!url.contains("appVersion")) {
                param.put("appVersion", DeviceUtil.getVersionName(CoreApplication.getInstance()));
            }

            if (CoreApplication.isLogin()) {
                // requireNonNull throws if login is reported but no member id is stored.
                param.put("memberId", Objects.requireNonNull(CoreApplication.getSyMemberId()));
            } else {
                param.remove("memberId");
            }

            // Regular pages use the stored mid as warehouse and add coordinates only if an address
            // was chosen; isWm=true pages use the chosen address's store code instead.
            if (!oldUrl.contains("isWm=true")) {
                param.put("warehouse", CoreApplication.getMid());
                // 选择地址信息
                ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
                if (chooseAddress != null) {
                    String chooseAddrLat = chooseAddress.getLat();
                    String chooseAddrLng = chooseAddress.getLng();
                    param.put("lat", chooseAddrLat);
                    param.put("lng", chooseAddrLng);
                }
            } else {
                ChooseAddress chooseAddress = SharedPreferencesUtil.getChooseAddress(mContext);
                if (chooseAddress == null) {
                    // With isWm=true and no chosen address, nothing is loaded at all.
                    return;
                }
                StoreTakeOut storeTakeOut = chooseAddress.getStoreTakeOut();
                String storeCode = null;
                if (storeTakeOut != null) {
                    storeCode = storeTakeOut.getStoreCode();
                }
                String chooseAddrLat = chooseAddress.getLat();
                String chooseAddrLng = chooseAddress.getLng();
                param.put("warehouse", storeCode);
                param.put("lat", chooseAddrLat);
                param.put("lng", chooseAddrLng);
            }

            if (!param.isEmpty()) {
                // Entries come out in HashMap order, each followed by '&', so the parameter order
                // is not fixed.
                Iterator<Map.Entry<String, String>> it = param.entrySet().iterator();
                Map.Entry<String, String> entry;
                String key;
                String value;
                while (it.hasNext()) {
                    entry = it.next();
                    key = entry.getKey();
                    value = entry.getValue();
                    newUrl.append(key).append("=").append(value).append("&");
                }
            }
            // newUrl always ends with '&' or '?' here, so client=app is appended directly without
            // a separator.
            if (newUrl.indexOf("&client=app") == -1) {
                newUrl.append("client=app");
            }
            newUrl.append("&");
            // Every rewritten URL ends with "&type=android"; shouldOverrideUrlLoading uses that
            // suffix to recognise URLs already processed here.
            newUrl.append("type=android");
            url = newUrl.toString();
            // The share URL is this URL with the final "&type=android" cut off, so it ends with
            // client=app.
            shareUrl = getShareUrl(url);
            view.loadUrl(url);
        } else if (url.startsWith("tel:")) {
            //直接拨号
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } else {
            view.loadUrl(url);
        }
    }

    /**
     * 获取URL中的参数
     *
     * @param startUrl
     * @return
     */
    private Map<String, String> getParams(String startUrl) {
        // Returns null when there is no query, so callers must handle null as well as an empty
        // map.
        if (TextUtils.isEmpty(startUrl)) {
            return null;
        }
        if (!startUrl.contains("?")) {
            return null;
        }
        startUrl = startUrl.substring(startUrl.indexOf("?") + 1);
        if (startUrl.length() <= 0) {
            return null;
        }
        String[] params = startUrl.split("&");
        int len = params.length;
        if (len > 0) {
            Map<String, String> param = new HashMap<String, String>();
            String key;
            String value;
            int index;
            for (String string : params) {
                // Pieces without '=' are dropped; "a=1&b=&c" gives {a=1, b=""}. Only the first '='
                // splits, so values may contain '=', and a repeated key keeps its last value.
                if (string.contains("=")) {
                    index = string.indexOf("=");
                    if (string.length() - 1 > index) {
                        key = string.substring(0, index);
                        value = string.substring(index + 1, string.length());
                        param.put(key, value);
                    } else {
                        param.put(string.substring(0, index), "");
                    }
                }
            }
            return param;
        }
        return null;
    }

    private String shareUrl;

    /**
     * Cuts at the last '&'; for "p?id=5&client=app&type=android" the result is
     * "p?id=5&client=app".
     */
    private String getShareUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return url.substring(0, url.lastIndexOf("&"));
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * POST 请求网络
     *
     * @param url
     * @param postBody
     */
    public void postUrl(String url, String postBody) {
        if (mWebView != null) {
            loadUrl = url;
            // The body is encoded with the platform default charset; unlike loadUrl, this bypasses
            // processUrl, so no parameters are added.
            mWebView.postUrl(url, postBody.getBytes());
        }
    }

    public void setScrollBarVisibility(boolean isShow) {
        mWebView.setVerticalScrollBarEnabled(isShow);
        // Horizontal scroll bars are always disabled, whatever isShow is.
        mWebView.setHorizontalScrollBarEnabled(false);
    }

    /**
     * 设置网络加载Dialog 是否显示, false 为不显示
     */
    public void setLoadDialogVisibility(boolean isShowLoadDialog) {
        this.isShowLoadDialog = isShowLoadDialog;
    }

    /**
     * 设置展示进度条的显示 ， False -- 不显示
     *
     * @param isShowProgressBar
     */
    public void setProgressBarVisibility(boolean isShowProgressBar) {
        // Before onCreateView has created the progress bar, the call has no effect and the flag is
        // not stored either.
        if (progressBar != null) {
            this.isShowProgressBar = isShowProgressBar;
            progressBar.setVisibility(isShowProgressBar ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置断网界面的显示
     *
     * @param isShowDisconnect
     */
    public void setDisconnectVisibility(boolean isShowDisconnect) {
        if (v_disconnect != null) {
            v_disconnect.setVisibility(isShowDisconnect ? View.VISIBLE : View.GONE);
        }
    }

    public int getDisconnectVisibility() {
        // Returns a View visibility constant such as View.VISIBLE or View.GONE.
        return v_disconnect.getVisibility();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_reconnect) {
            // The overlay stays up while no network is available, so tapping reconnect offline
            // does nothing.
            if (NetWorkUtil.isNetworkAvailable(mContext)) {
                refresh();
                setDisconnectVisibility(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the fragment lifecycle so the WebView resumes with the fragment.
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
            // Child views are removed before destroy, and the field is nulled so the null-guarded
            // methods here skip work afterwards.
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            webViewListener = (WebViewListener) activity;
        } catch (ClassCastException e) {
            // A no-op listener means onReceivedTitle can call setHeadTitle without a null check.
            webViewListener = title -> {
            };
        }
    }

    /**
     * WebViewClient主要是处理各种通知事件、按键事件等，如
     * onLoadPage，onPageStart，onReceiveError等
     */
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String _url) {
            if (TextUtils.isEmpty(_url)) {
                // Returning true consumes the navigation, so an empty URL loads nothing.
                return true;
            }
            if (_url.contains("jml://login.do")) {
                if (jmlCallback != null) {
                    jmlCallback.authorizeSuccess(_url);
                }
                return true;
            }
            try {
                // A '%' not followed by two hex digits becomes "%25", and '+' becomes "%2B", so
                // decoding neither throws nor turns '+' into a space: "a%zz+b" decodes back to
                // "a%zz+b".
                _url = _url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                _url = _url.replaceAll("\\+", "%2B");
                _url = URLDecoder.decode(_url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (_url.contains("func:url")) {// 优先拦截函数
                processUrl(view, _url);
            } else if (_url.contains("http://www") || _url.contains("https://www")) {
                // 加载新以www 开头的地址请求，容许加载新网址
                return false;
            } else if (_url.contains("http://member.jmlax.com")) {
                // This and the next branch go through processUrl, which loads such URLs unchanged
                // in this WebView because they match none of its shop-host prefixes.
                processUrl(view, _url);
            } else if (_url.contains("//pay.jmlax.com")) {
                processUrl(view, _url);
            } else if (_url.startsWith("https://m.teldavel.cn/") || _url.startsWith("http://m.teldavel.cn/")) {
                // With any flag other than "app" or "web", including null, neither branch runs and
                // the navigation is consumed without loading.
                if ("app".equals(flag)) { // APP WebView Fragment，此方法不做拦截
                    setFlag("web");
                    return false;
                } else if ("web".equals(flag)) { //WebActivity 容器, 拦截
                    //判断地址中是否包含&， 如果包含， 取出末尾参数，  判断参数是 &type=android 则开始新建容器Activity
                    if (_url.contains("&")) {
                        String _url_param_key = "&type=android";
                        String last = _url.substring(_url.lastIndexOf("&"));
                        // Only a URL whose last parameter is exactly "&type=android" opens in a
                        // new HtmlActivity; anything else is rewritten by processUrl and loaded
                        // here.
                        if (_url_param_key.equals(last)) {
                            Intent intent = new Intent(mContext, HtmlActivity.class);
                            if (!TextUtils.isEmpty(getTitle(_url)))
                                intent.putExtra("title", getTitle(_url));
                            intent.putExtra("url", _url);
                            intent.putExtra("flag", "web");
                            startActivity(intent);
                        } else {
                            processUrl(view, _url);
                        }
                    } else {
                        processUrl(view, _url);
                    }
                }
            } else if (_url.startsWith("tel:")) {//调用拨号程序
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(_url));
                startActivity(intent);
            } else {

                // Every URL no branch above matched opens in a new HtmlActivity with the "web"
                // flag, passing the title parameter when present.
                Intent intent = new Intent(mContext, HtmlActivity.class);
                if (!TextUtils.isEmpty(getTitle(_url)))
                    intent.putExtra("title", getTitle(_url));
                intent.putExtra("url", _url);
                intent.putExtra("flag", "web");
                startActivity(intent);
            }
            // All intercepted cases end here, so the WebView never loads the original URL itself.
            return true;
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (isShowLoadDialog)
                showLoadDialog();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (view != null) {
                // Each script reads a page element's value and passes it to the bridge; if the
                // element is missing, the script fails in the page and no bridge method is called.
                view.loadUrl("javascript:window.jsAndroid.getWebShareTitle(document.getElementById('shareTitle').value);");
                view.loadUrl("javascript:window.jsAndroid.getWebShareContent(document.getElementById('shareContent').value);");
                view.loadUrl("javascript:window.jsAndroid.getWebShareUrl(document.getElementById('shareUrl').value);");
                view.loadUrl("javascript:window.jsAndroid.getWebShareImg(document.getElementById('shareImage').value);");
                // 在页面最后去加载图片
                if (!view.getSettings().getLoadsImagesAutomatically()) {
                    view.getSettings().setLoadsImagesAutomatically(true);
                }
            }
            if (isShowLoadDialog)
                clearLoadDialog();
            if (TextUtils.isEmpty(url))
                return;
            // The pay-result URL is reported only after it has finished loading.
            if (url.contains("jml://pay/") && jmlCallback != null) {
                jmlCallback.jmpPayResult(url);
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (isShowLoadDialog)
                clearLoadDialog();
            // Failures on the pay-result scheme are left alone, so the page is neither blanked nor
            // covered by the overlay.
            if (failingUrl.contains("jml://pay/"))
                return;
            // Blanks the page before the disconnect overlay is shown, so stale content is not
            // visible after reconnecting.
            view.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);// 先置空，以免重新请求前显示原页面内容
            setDisconnectVisibility(true);
        }
    };


    /**
     * Forwards titles to the listener and drives the progress bar.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            webViewListener.setHeadTitle(title);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (isShowProgressBar && progressBar != null) {
                // At 100 the bar hides; any lower value shows it with that progress, so each new
                // load brings it back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        }

    };

    /**
     * 处理下载事件，交给浏览器下载
     */
    public class MyDownLoadListener implements DownloadListener {
        private Context context;

        /**
         * The context given at WebView setup is the one used to start the viewer activity.
         */
        public MyDownLoadListener(Context context) {
            this.context = context;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            //用于打开默认浏览器下载
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // CATEGORY_BROWSABLE limits the resolved activities to ones that accept links, such as
            // a browser.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            context.startActivity(intent);
        }
    }

    /**
     * 返回操作
     */
    public boolean back() {
        String url = null;
        // Reads the current entry's URL from a copy of the history.
        WebBackForwardList backForwardList = mWebView.copyBackForwardList();
        if (backForwardList.getCurrentItem() != null) {
            url = backForwardList.getCurrentItem().getUrl();
        }
        // Goes back only on pages that carry client=app and have no '#'; returning false tells the
        // caller to handle back itself.
        if (mWebView !=null && mWebView.canGoBack() && url.contains("client=app") && !url.contains("#")) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public WebInteract getWebInteract() {
        return webInteract;
    }

    public String getLoadUrl() {
        return loadUrl;
    }

    public void setJmlCallback(JmlCallback jmlCallback) {
        this.jmlCallback = jmlCallback;
    }

    /**
     * Returns this so calls can be chained after construction.
     */
    public SYWebFragment setFlag(String flag) {
        this.flag = flag;
        return this;
    }

    /**
     * Returns this for chaining, like setFlag.
     */
    public SYWebFragment setWebLoadUrl(boolean webLoadUrl) {
        this.webLoadUrl = webLoadUrl;
        return this;
    }

}
