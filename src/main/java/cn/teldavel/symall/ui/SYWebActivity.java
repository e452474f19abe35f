/*
 * Base screen for pages shown in a web view. initData sets the layout, takes the WebView from the
 * SYWebFragment in it, wires the title-bar buttons and a popup menu, then calls afterViews so a
 * subclass can load content and choose which bars show. Every click from the title bar and the
 * popup goes through onClick, which dismisses the popup and then goes back, refreshes, searches,
 * opens the index or cart, or shares. A share uses the current page URL with the app's own query
 * parameters stripped. When couponId is positive and the share reports code 200, a request records
 * the coupon for the member. The BACK key and the back button both ask the fragment to step back
 * and finish the activity when it cannot.
 */
package cn.teldavel.symall.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.SYActivity;
import cn.teldavel.symall.core.SYApplication;
import cn.teldavel.symall.core.SYListener;
import cn.teldavel.symall.core.SYRequest;
import cn.teldavel.symall.core.SYVolleyError;
import cn.teldavel.symall.ui.cart.CartActivity;
import cn.teldavel.symall.ui.index.IndexActivity_;
import cn.teldavel.symall.ui.member.MemberLoginActivity_;
import cn.teldavel.symall.ui.product.search.SearchActivity;
import cn.teldavel.symall.util.SYUtil;
import cn.teldavel.symall.util.VolleyUtil;
import cn.teldavel.symall.view.SharePopupWindow;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.Map;

/**
 * Subclasses must implement afterViews; the fragment finds this activity as its WebViewListener
 * when it attaches, which is how page titles reach onReceiveTitle.
 */
public abstract class SYWebActivity extends SYActivity implements View.OnClickListener, SYWebFragment.WebViewListener {

    private static final String TAG = SYWebActivity.class.getSimpleName();

    /** 分享优惠券所用 couponId **/
    private Long couponId = 0L;

    /**
     * Cached from the fragment in initData; onClick reads it again from the fragment if it is
     * still null.
     */
    private WebView mWebView;
    /**
     * A new PopupWindow is built on each More click; the share, refresh, search and index items
     * only get listeners in showPopupWindow, so this is always set when their handlers dismiss it.
     */
    private PopupWindow mPopupWindow;
    /**
     * Inflated once in initData and reused as the content of every new PopupWindow.
     */
    private View mPopupView;
    /**
     * Visible to subclasses so afterViews can load URLs and set the fragment's bars.
     */
    protected SYWebFragment frg_web;
    private TextView tv_title;
    private View ll_webview_bar;
    private View ib_back;
    private View ib_cart;
    private View ib_more;
    private View ll_share;
    private View ll_refresh;
    private View ll_search;
    private View ll_index;

    /** 分享监听事件 **/
    private SocializeListeners.SnsPostListener listener = new SocializeListeners.SnsPostListener() {
        @Override
        public void onStart() {
            //分享开始的回调
        }

        // Only a result code of 200 is acted on, and the coupon request goes out only when the
        // last showShareDialog call had a positive id.
        @Override
        public void onComplete(SHARE_MEDIA platform, int sCode, SocializeEntity entity) {
            //分享结果的回调；分享成功且为优惠券分享时派发优惠券
            if (sCode == 200) {
                // Computed the same way as the link that was shared, from the page shown when the
                // share completes.
                String url = filterUrl(mWebView.getUrl());
                if (couponId > 0) {
                    SYRequest req_sendCoupons = new SYRequest("http://api.mall.example/router.do?service=mobile.couponCode.info.add&version=2.0", resp_sendCoupons, error_sendCoupons);
                    req_sendCoupons.put("memberId", SYApplication.memberId + "");
                    req_sendCoupons.put("couponId", "" + couponId);
                    req_sendCoupons.put("activeUrl", url);
                    req_sendCoupons.put("deviceTokens", SYApplication.deviceToken);
                    VolleyUtil.addToRequestQueue(req_sendCoupons);
                }
            }
        }
    };

    /** 派发优惠券的响应 **/
    SYListener resp_sendCoupons = new SYListener() {
        @Override
        public void onResponse(String code, String msg, Map<String, Object> result) {
            // Code 000000 and any unlisted code show the server's msg as a toast; 400000 and
            // 500000 show the server_error string instead, and log the raw code only in
            // development mode.
            if (code.equals("000000")) {
                SYUtil.showToast(msg);
            } else if (code.equals("400000") || code.equals("500000")) {
                if (SYApplication.IS_DEVELOPMENT_MODE) {
                    Log.d(TAG, "code：" + code + ", msg：" + msg);
                }
                SYUtil.showToast(R.string.server_error);
            } else {
                SYUtil.showToast(msg);
            }
        }
    };

    /**
     * Network failures of the coupon request produce no message for the user.
     */
    SYVolleyError error_sendCoupons = new SYVolleyError() {

        @Override
        public void onErrorResponse() {
        }
    };

    /**
     * Order matters: setContentView must run before the fragment lookup, and every view must be
     * found and every listener set before afterViews, because subclass code may call the
     * visibility setters, which use these fields.
     */
    @Override
    protected void initData() {
        //将根布局关联到Activity上
        setContentView(R.layout.webpage);
        //获取Fragment对象
        frg_web = (SYWebFragment) getSupportFragmentManager().findFragmentById(R.id.frg_web);
        //得到WebView
        mWebView = frg_web.getWebView();

        //关联到PopupWindow所要显示的视图
        mPopupView = LayoutInflater.from(this).inflate(R.layout.webpage_popup_window, null);
        // These items live in the detached popup view, not the activity layout, so their
        // visibility can be set before the popup is ever shown.
        ll_share = mPopupView.findViewById(R.id.ll_share);
        ll_refresh = mPopupView.findViewById(R.id.ll_refresh);
        ll_search = mPopupView.findViewById(R.id.ll_search);
        ll_index = mPopupView.findViewById(R.id.ll_index);

        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_webview_bar = findViewById(R.id.ll_webview_bar);
        ib_back = findViewById(R.id.ib_back);
        ib_cart = findViewById(R.id.ib_cart);
        ib_more = findViewById(R.id.ib_more);

        //设置监听
        ib_back.setOnClickListener(this);
        ib_cart.setOnClickListener(this);
        ib_more.setOnClickListener(this);

        afterViews();
    }

    /**
     * 当接收到Title时，将title设置到标题栏中
     */
    public void onReceiveTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * Each setter maps true to VISIBLE and false to GONE, so a hidden view takes no space; they
     * work only after initData has found the views.
     */
    public void setHeadVisibility(boolean isVisible) {
        ll_webview_bar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setCartVisibility(boolean isVisible) {
        ib_cart.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setMoreVisibility(boolean isVisible) {
        ib_more.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The next four change items in the reused popup view; the change shows the next time More is
     * pressed.
     */
    public void setShareVisibility(boolean isVisible) {
        ll_share.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setRefreshVisibility(boolean isVisible) {
        ll_refresh.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setSearchVisibility(boolean isVisible) {
        ll_search.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setIndexVisibility(boolean isVisible) {
        ll_index.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Called at the end of initData, once the WebView and all bar views exist.
     */
    public abstract void afterViews();

    /**
     * Handles the title-bar buttons and the popup items, which register this activity in
     * showPopupWindow.
     */
    public void onClick(View view) {
        if (mWebView == null) {
            mWebView = frg_web.getWebView();
        }

        switch (view.getId()) {
            case R.id.ib_back: // 顶部标题栏中的返回按钮
                // 若网页不能后退，则关闭当前页面
                if (!frg_web.back()) {
                    finish();
                }
                break;
            case R.id.ib_more: // 顶部标题栏右上方的更多按钮
                // 显示PopupWindow
                showPopupWindow(mPopupView, view);
                break;
            case R.id.tv_share:
                //分享（弹出分享框）
                mPopupWindow.dismiss();
                // 0L marks a plain share, so no coupon request follows a successful share.
                showShareDialog(0L);
                break;
            case R.id.tv_refresh:
                //重新加载
                mPopupWindow.dismiss();
                // When offline, the page is left as it is and a refresh_fail toast is shown
                // instead.
                if (!SYUtil.isNetworkAvailable(this, false)) {
                    SYUtil.showToast(R.string.refresh_fail);
                } else {
                    frg_web.refresh();
                }
                break;
            case R.id.tv_search:
                //进入到搜索界面
                mPopupWindow.dismiss();
                Intent search_intent = new Intent(this, SearchActivity.class);
                startActivity(search_intent);
                break;
            case R.id.tv_index:
                // 点击首页（跳转到默认首页）
                mPopupWindow.dismiss();
                Intent index_intent = new Intent(this, IndexActivity_.class);
                index_intent.putExtra("index", 0); // 进入到默认首页
                startActivity(index_intent);
                // Finishing removes this page, so going back from the index does not return here.
                finish();
                break;
            case R.id.ib_cart: // 顶部标题栏右方的购物车按钮
                Intent goods_intent = new Intent(this, CartActivity.class);
                startActivity(goods_intent);
                break;
        }
    }

    /**
     * Listeners are set again on the shared content view on each call; the window is focusable, so
     * the first tap outside it or BACK closes it.
     */
    private void showPopupWindow(View contentView, View view) {
        // 为各个Button设置监听
        contentView.findViewById(R.id.tv_share).setOnClickListener(this);
        contentView.findViewById(R.id.tv_refresh).setOnClickListener(this);
        contentView.findViewById(R.id.tv_search).setOnClickListener(this);
        contentView.findViewById(R.id.tv_index).setOnClickListener(this);

        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);

        // Returning false lets every touch go on to the popup's normal handling.
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // 设置透明背景，使点击外部区域或Back键时PopupWindow可以消失
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 设置好参数之后再show
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Anchors the popup under the More button passed in as view.
        mPopupWindow.showAsDropDown(view);
        mPopupWindow.update();
    }

    /**
     * The id is stored before anything else, even when login is needed. A positive id requires
     * getMemberId() > 0; otherwise a no_Login toast shows, the login screen opens and nothing is
     * shared. The title, stripped URL, share_content text and launcher icon go to SharePopupWindow
     * with the shared listener.
     */
    public void showShareDialog(Long id) {
        couponId = id;

        // 若为优惠券分享，需判断若为未登陆 则跳入登陆页面
        if (couponId > 0) {
            if (SYApplication.getInstance().getMemberId() > 0) {
                //初始化分享插件
                String title = mWebView.getTitle();
                String url = filterUrl(mWebView.getUrl());
                String content = getString(R.string.share_content);

                SharePopupWindow sharePopuWindow = new SharePopupWindow(this);
                sharePopuWindow.showSharePopupWindow(title, content, url, new UMImage(this, R.drawable.ic_launcher), listener);
            } else {
                SYUtil.showToast(R.string.no_Login);
                Intent intent = new Intent(this, MemberLoginActivity_.class);
                startActivity(intent);
            }
        } else {
            //初始化分享插件
            String title = mWebView.getTitle();
            String url = filterUrl(mWebView.getUrl());

            String content = getString(R.string.share_content);

            SharePopupWindow sharePopuWindow = new SharePopupWindow(this);
            sharePopuWindow.showSharePopupWindow(title, content, url, new UMImage(this, R.drawable.ic_launcher), listener);
        }
    }

    /**
     * 去掉App加载网页时附加的参数及 # 之后的部分
     */
    private String filterUrl(String url) {
        // Undoes what processUrl in the fragment appends, by removing each parameter as a literal
        // substring, so memberId and warehouse are removed only while they still equal the current
        // values. Example with memberId 5 and getMid() 3:
        // /p?a=1&client=app&memberId=5&warehouse=3&terminal=1#top becomes /p?a=1#top, and the #
        // cut leaves /p?a=1.
        String s = url.replace("?client=app", "").replace("&client=app", "").replace("&warehouse=" + SYApplication.getMid(), "").replace("&memberId=" + SYApplication.memberId, "").replace("&terminal=" + "1", "");
        if (s.indexOf("#") != -1) {
            s = s.substring(0, s.indexOf("#"));
        }
        return s;
    }

    /**
     * TAG is the simple name of SYWebActivity itself, so every subclass is reported as the same
     * page.
     */
    protected void onResume() {
        super.onResume();
        // 友盟统计
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);
    }

    /**
     * Ends the page started in onResume; the start and end calls must stay paired.
     */
    protected void onPause() {
        super.onPause();
        // 友盟统计
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    /**
     * 授权回调，交由友盟的SsoHandler处理
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Share logins through other apps return here; the handler registered for requestCode, if
        // there is one, completes the authorization.
        super.onActivityResult(requestCode, resultCode, data);
        //根据requestCode获取对应的SsoHandler
        UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * 按下BACK键时，网页能后退则后退，否则关闭当前页面
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK is always consumed by returning true, whether the page went back or the activity
        // finished; other keys get the default handling.
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 判断是否可以后退
            if (!frg_web.back()) finish();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
