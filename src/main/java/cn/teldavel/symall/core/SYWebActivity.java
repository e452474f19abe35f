/*
 * Hosts a web page fragment under a toolbar and a drop-down "more" menu, and leaves initView to
 * subclasses. initDataAndEvent finds the fragment, inflates the menu view and wires the toolbar
 * buttons, then calls initView, so subclasses can already use the visibility setters there.
 * onClick routes toolbar and menu taps to back navigation, the cart, home, refresh, search or
 * sharing. The share paths take a title, description and link from the current page or the
 * fragment, append referral or groupon parameters, and open a ShareFragment. QQ share results come
 * back through qqShareListener, both directly and via onActivityResult.
 */
package cn.teldavel.symall.core;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.frg.SYWebFragment;
import cn.teldavel.symall.ui.cart.CartBaseActivity;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.mine.share.ShareFragment;
import cn.teldavel.symall.ui.search.SearchActivity;
import cn.teldavel.symall.ui.take_out.search.TakeOutSearchActivity;
import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.LogUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.StringUtil;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

@SuppressWarnings("FieldCanBeLocal")
public abstract class SYWebActivity extends BaseActivity implements View.OnClickListener, SYWebFragment.WebViewListener {
    private static final String TAG = "SYWebActivity";

    public static final String param_web_load_url = "webLoadUrl";

    protected SYWebFragment frg_web;
    /**
     * Cached from the fragment in initDataAndEvent, and onClick looks it up again while it is
     * null; share() reads its current URL and the share methods read its title.
     */
    private WebView mWebView;
    //toolbar
    private TextView tv_title;
    private View ll_webview_bar;
    private View ib_more, ib_cart, ib_back;
    //popupWindow
    private View mPopupView, ll_index, ll_search, ll_cart, ll_share, ll_refresh;
    private PopupWindow mPopupWindow;
    //wx share
    private Long couponId = 0L;
    private boolean isGroupon = false;

    public boolean webLoadUrl;
    public static final String URL = "url";
    public static final String TITLE = "title";
    public static final String SUB_TITLE = "subTitle";
    public static final String FLAG = "flag";
    public static final String flag_web = "web";
    public static final String flag_app = "app";
    public static final String FLAG_HEART_HOME = "jmlHome";
    public static final String FLAG_HEART_LOGIN = "jmlLogin";
    public static final String FLAG_HEART_PAY = "heartPay";

    /**
     * Chooses which search screen the menu's search entry opens; it is set through setWm.
     */
    private boolean isWm;

    @Override
    protected int getLayoutId() {
        return R.layout.webpage;
    }

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);
        // 1 find fragment
        frg_web = (SYWebFragment) getSupportFragmentManager().findFragmentById(R.id.frg_web);
        mWebView = frg_web.getWebView();
        // 2 setup view
        // in popup window views
        mPopupView = LayoutInflater.from(this).inflate(R.layout.popup_window_more, null);
        ll_index = mPopupView.findViewById(R.id.ll_index);
        ll_search = mPopupView.findViewById(R.id.ll_search);
        ll_cart = mPopupView.findViewById(R.id.ll_cart);
        ll_share = mPopupView.findViewById(R.id.ll_share);
        ll_refresh = mPopupView.findViewById(R.id.ll_refresh);
        // toolbar views
        tv_title = this.findViewById(R.id.tv_title);
        ll_webview_bar = this.findViewById(R.id.ll_webview_bar);
        ib_back = this.findViewById(R.id.ib_back);
        ib_cart = this.findViewById(R.id.ib_cart);
        ib_more = this.findViewById(R.id.ib_more);
        ib_back.setOnClickListener(this);
        ib_cart.setOnClickListener(this);
        ib_more.setOnClickListener(this);

        initView();
    }

    @Override
    public void setHeadTitle(String title) {
        // Only the first non-empty title sticks: if the fragment reports "Cart" and then "Detail",
        // the toolbar keeps "Cart".
        if (TextUtils.isEmpty(tv_title.getText())) {
            tv_title.setText(title);
        }
    }

    public void setHeadVisibility(boolean visibility) {
        ll_webview_bar.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setCartVisibility(boolean visibility) {
        // Controls the cart entry inside the menu, while setTopCartVisibility controls the cart
        // button on the toolbar.
        ll_cart.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setTopCartVisibility(boolean visibility) {
        ib_cart.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setMoreVisibility(boolean visibility) {
        ib_more.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setShareVisibility(boolean visibility) {
        ll_share.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setRefreshVisibility(boolean visibility) {
        ll_refresh.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setSearchVisibility(boolean visibility) {
        ll_search.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setIndexVisibility(boolean visibility) {
        ll_index.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Repeats the lookup from initDataAndEvent so that share() and the other paths have a
        // WebView reference.
        if (mWebView == null) {
            mWebView = frg_web.getWebView();
        }
        switch (view.getId()) {
            case R.id.ib_back:
                // Toolbar back follows the same rule as onKeyDown: the fragment handles it first,
                // and the activity finishes only when back() reports false.
                if (!frg_web.back()) {
                    finish();
                }
                break;
            case R.id.ib_cart:
            case R.id.ll_cart:
                // Nothing opens unless the user is logged in; the static flag is set before the
                // cart screen is launched.
                if (CoreApplication.isLogin(mContext)) {
                    CartBaseActivity.isFromCartActivity = true;
                    startActivity(new Intent(this, CartBaseActivity.class));
                }
                break;
            case R.id.ib_more:
                showPopupWindow(mPopupView, view);
                break;
            case R.id.ll_index:
                // Menu entries get their listeners only inside showPopupWindow, which also creates
                // mPopupWindow, so it is non-null when these cases run.
                mPopupWindow.dismiss();
                Intent intent = new Intent(this, IndexActivity.class);
                intent.putExtra("index", 0);
                startActivity(intent);
                // The web screen finishes after it opens home at index 0, so it does not stay
                // behind home.
                finish();
                break;
            case R.id.ll_refresh:
                mPopupWindow.dismiss();
                // With no network, the page is not refreshed and a failure toast appears instead.
                if (!NetWorkUtil.isNetworkAvailable(this, false)) {
                    MyUtil.showToast(R.string.refresh_fail);
                } else {
                    frg_web.refresh();
                }
                break;
            case R.id.ll_share:
                mPopupWindow.dismiss();
                share();
                break;
            case R.id.ll_search:
                // Goes through dismissDialog, which checks isShowing, rather than dismissing the
                // popup directly.
                dismissDialog();
                if (isWm) {
                    startActivity(new Intent(mContext, TakeOutSearchActivity.class));
                } else {
                    startActivity(new Intent(this, SearchActivity.class));
                }
                break;
            default:
                break;
        }
    }
    /**
     * @Title: share
     * @Description: TODO(分享)
     * @return void
     */
    private void share() {
        // 商品详情页分享商品
        if (mWebView.getUrl().contains("http://m.shop.example/product-detail.html")) {
            // Product detail pages share the product id taken from the URL; every other page
            // shares the fragment's title, content and image together with the cleaned load URL.
            String url = mWebView.getUrl();
            // Trace: for a URL ending in "?productId=42&x=1", start points at "productId=", end
            // points at the next "&", the substring is "productId=42" and the split yields "42";
            // with no "&" after it, the substring runs to the end of the URL.
            int start = url.indexOf("productId=");
            int end = url.indexOf("&", start);
            String str = url.substring(start, end < 0 ? url.length() : end);
            String productId = str.split("=")[1];
            // This goes to the four-argument showShareDialog with isExternal false, so the title
            // is "1", the description carries the product id and the link is empty.
            showShareDialog(0L, "1", productId, false);
        } else {
            String title = frg_web.getWebInteract().getShareTitle();
            String contents = frg_web.getWebInteract().getShareContent();
            String cover = frg_web.getWebInteract().getShareImage();
            String url = frg_web.getLoadUrl();
            // couponId and isGroupon come from the fields, that is, from whatever the last
            // shareToWXCircle or showShareDialog call stored.
            showShareDialog(couponId, title, contents, getShareUrl(url), cover, isGroupon);
        }
    }

    /**
     * @Title: getShareUrl
     * @Description: TODO(获取分享的url，去掉url中的client=app参数)
     * @param url
     * @return String
     */
    private String getShareUrl(String url) {
        // Null or empty input yields null; otherwise at most one of the patterns below is
        // replaced.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // This is checked before the bare "?client=app" case so that the "?" survives when more
        // parameters follow: "a?client=app&b=1" becomes "a?b=1", while "a?client=app" becomes "a".
        if (url.contains("?client=app&")) {
            return url.replace("?client=app&", "?");
        }
        if (url.contains("?client=app")) {
            return url.replace("?client=app", "");
        }
        if (url.contains("&client=app")) {
            return url.replace("&client=app", "");
        }
        return url;
    }

    /**
     * @Title: showPopupWindow
     * @Description: TODO(显示pop)
     * @return void
     */
    private void showPopupWindow(View mPopupView, View anchor) {
        // Listeners are attached to the shared menu view each time the menu is shown.
        mPopupView.findViewById(R.id.ll_index).setOnClickListener(this);
        mPopupView.findViewById(R.id.ll_search).setOnClickListener(this);
        mPopupView.findViewById(R.id.ll_cart).setOnClickListener(this);
        mPopupView.findViewById(R.id.ll_share).setOnClickListener(this);
        mPopupView.findViewById(R.id.ll_refresh).setOnClickListener(this);

        TextView tv_search = (TextView) mPopupView.findViewById(R.id.tv_search);

        // A new PopupWindow is built on every tap of the more button and replaces the previous
        // reference; the final true makes it focusable.
        mPopupWindow = new PopupWindow(mPopupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets touches reach the popup's own views as usual.
                return false;
            }
        });
        // A background drawable, together with outside-touchable, lets a tap outside the popup
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(anchor);
        // 刷新状态
        mPopupWindow.update();
    }

    private ShareFragment shareFragment;

    public void showShareFragment(final String title, final String description, final String url) {
        // Any visible share sheet is dismissed first, so only one is shown at a time.
        dismissShareFragment();
        shareFragment = ShareFragment.newInstance(title, description, url, true);
        shareFragment.setQqShareListener(qqShareListener);
        shareFragment.show(getSupportFragmentManager(), "ShareFragment");
    }

    public void showShareFragment(final String title, final String description, final String url, String image) {
        // path is only used for the warehouse test, and pathBuilder holds the same webview page
        // path plus the link. When the link lacks "warehouse", "&warehouse=" and getMid() are
        // appended, so a link "p?a=1" ends as the page path, "p?a=1&warehouse=", and then the mid.
        String path = "/pages/webview/webview?url=" + url;
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append("/pages/webview/webview?url=");
        pathBuilder.append(url);
        if (!path.contains("warehouse")) {
            pathBuilder.append("&warehouse=");
            pathBuilder.append(CoreApplication.getMid());
        }

        dismissShareFragment();

        // This overload passes the built path and false to newInstance, whereas the three-argument
        // overload passes true and no image.
        shareFragment = ShareFragment.newInstance(title, description, url, image, pathBuilder.toString(), false);
        shareFragment.setQqShareListener(qqShareListener);
        shareFragment.show(getSupportFragmentManager(), "ShareFragment");
    }

    private void dismissShareFragment() {
        // Only a visible fragment is dismissed and cleared; a hidden one keeps its reference until
        // the next show replaces it.
        if (shareFragment != null && shareFragment.isVisible()) {
            shareFragment.dismiss();
            shareFragment = null;
        }
    }

    /**
     * After the login check it stores the coupon id and groupon flag, then reuses share(), which
     * builds its own title, description and link from the page.
     */
    public void shareToWXCircle(Long couponId, String title, String description, boolean isGroupon) {
        if (!CoreApplication.isLogin(this)) {
            return;
        }
        this.couponId = couponId;
        this.isGroupon = isGroupon;
        share();
    }

    /**
     * Follows the same steps as the six-argument showShareDialog: it fills a missing link, title
     * and description from the fragment, the WebView and a string resource, then tags the link.
     */
    public void shareToWXCircle(Long couponId, String title, String description, String url, String image, boolean isGroupon) {
        if (!CoreApplication.isLogin(this)) {
            return;
        }
        this.couponId = couponId;
        // Null or empty values fall back to the defaults below.
        if (!StringUtil.isNotEmpty(url)) {
            url = frg_web.getLoadUrl();
        }
        if (!StringUtil.isNotEmpty(title)) {
            title = mWebView.getTitle();
        }
        if (!StringUtil.isNotEmpty(description)) {
            description = getString(R.string.share_content);
        }

        // Groupon links get grouponId, joined with "&" or "?" depending on whether a query already
        // exists; for example, link "p" with id 7 gives "p?grouponId=7".
        if (isGroupon) {
            if (url.contains("?")) {
                url += "&grouponId=" + this.couponId;
            } else {
                url += "?grouponId=" + this.couponId;
            }
        } else {
            // Other links get friendId at most once: "p" becomes "p?friendId=M", which the second
            // check then finds, and "p?a=1" becomes "p?a=1&friendId=M", where M is the member id.
            if (!url.contains("?")) {
                url += "?friendId=" + CoreApplication.getSyMemberId();
            }
            if (!url.contains("friendId=" + CoreApplication.getSyMemberId())) {
                url += "&friendId=" + CoreApplication.getSyMemberId();
            }
        }

        showShareFragment(title, description, url, image);
    }

    /**
     * After the login check, isExternal chooses the link: the coupon id as text when true, an
     * empty string otherwise.
     */
    public void showShareDialog(Long couponId, String title, String description, boolean isExternal) {
        if (!CoreApplication.isLogin(this)) {
            return;
        }
        showShareFragment(title, description, isExternal ? String.valueOf(couponId) : "");
    }

    public void showShareDialog(Long couponId, String title, String description, String url, String image, boolean isGroupon) {
        if (!CoreApplication.isLogin(this)) {
            return;
        }
        // couponId is kept in the field so later menu shares reuse it, while isGroupon is used
        // only for this call.
        this.couponId = couponId;
        if (!StringUtil.isNotEmpty(url)) {
            url = frg_web.getLoadUrl();
        }
        if (!StringUtil.isNotEmpty(title)) {
            title = mWebView.getTitle();
        }
        if (!StringUtil.isNotEmpty(description)) {
            description = getString(R.string.share_content);
        }

        if (isGroupon) {
            if (url.contains("?")) {
                url += "&grouponId=" + this.couponId;
            } else {
                url += "?grouponId=" + this.couponId;
            }
        } else {
            // Same friendId rule as in shareToWXCircle.
            if (!url.contains("?")) {
                url += "?friendId=" + CoreApplication.getSyMemberId();
            }
            if (!url.contains("friendId=" + CoreApplication.getSyMemberId())) {
                url += "&friendId=" + CoreApplication.getSyMemberId();
            }
        }

        showShareFragment(title, description, url, image);
    }

    /**
     * @Title: filterUrl
     * @Description: TODO(分享url 特殊处理)
     * @return String
     */
    private String filterUrl(String url) {
        // Strips the parameters added for the current member, warehouse, terminal, app version and
        // device model; each replace removes every occurrence of its exact text. Empty input
        // yields null.
        String url_String = url;
        if (StringUtil.isEmpty(url_String)) {
            return null;
        }
        url_String = url_String.replace("?client=app", "");
        url_String = url_String.replace("&client=app", "");
        url_String = url_String.replace("&memberId=" + CoreApplication.getSyMemberId(), "");
        url_String = url_String.replace("&warehouse=" + CoreApplication.getMid(), "");
        url_String = url_String.replace("&terminal=1", "");
        url_String = url_String.replace("&appVersion=" + DeviceUtil.getVersionName(CoreApplication.getInstance()), "");
        url_String = url_String.replace("&deviceIdentify=" + DeviceUtil.getDeviceModel(), "");

        // Cuts everything from the first "#", so "p?a=1#top" becomes "p?a=1".
        if (url_String.contains("#")) {
            url_String = url_String.substring(0, url_String.indexOf("#"));
        }
        return url_String;
    }

    /**
     * @Title: dismissDialog
     * @Description: TODO(取消)
     * @return void
     */
    public void dismissDialog() {
        // Does nothing when no popup has been created yet or it is already hidden.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    // QQ
    private IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(final Object response) {
            // Tencent SDK callbacks for QQ shares: each outcome shows a toast, and the response or
            // error detail is logged when present.
            if (response != null) {
                LogUtil.e(TAG, response.toString());
            }
            MyUtil.showToast("分享成功!");
        }

        @Override
        public void onError(final UiError e) {
            MyUtil.showToast("分享失败!");
            if (e != null) {
                LogUtil.e(TAG, e.errorDetail);
            }
        }

        @Override
        public void onCancel() {
            MyUtil.showToast("取消分享!");
        }

        @Override
        public void onWarning(int i) {
        }
    };


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //腾讯
        Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        // Besides the general onActivityResultData hand-off, results for request code 10100 that
        // carry one of the three listed result codes are also passed to handleResultData with the
        // same listener.
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 11103 ||
                    resultCode == 10104) {
                Tencent.handleResultData(data, qqShareListener);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back uses the same rule as the toolbar back button and always consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!frg_web.back()) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * onClick reads isWm at tap time, so a change applies to the next search tap.
     */
    public void setWm(boolean wm) {
        isWm = wm;
    }

    /**
     * Called at the end of initDataAndEvent, when every view field is already bound.
     */
    public abstract void initView();
}
