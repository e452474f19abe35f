/*
 * Tests the in-app web page screen (HtmlActivity): the parameters added to its URL, how links and
 * "func:url=" routes are handled, the JavaScript bridge, and the toolbar title. Most tests open a
 * page through page() and then call the WebView's own client directly, as if the page had followed
 * a link. After each call, settle lets any activity that was started come to the top before the
 * test checks it.
 */
package cn.teldavel.symall.core;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.HtmlActivity;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.member.login.LoginActivity;

import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HtmlTest extends AppTestBase {

    /**
     * Opens the page with the title "活动" and the flag "app", and returns the WebView of the
     * activity now on top. The title given here is what pageTitleReachesTheToolbar expects to
     * stay.
     */
    private WebView page(String url) {
        Intent intent = new Intent(app(), HtmlActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "活动");
        intent.putExtra("flag", "app");
        launch(intent);
        return ((SYWebActivity) top()).frg_web.getWebView();
    }

    /** A mall page is loaded with the terminal, app and store parameters (seen before onResume's script calls). */
    @Test
    public void mallPageLoadsWithAppParams() {
        Intent intent = new Intent(app(), HtmlActivity.class).putExtra("url", "http://m.teldavel.cn/act/a.html?id=7");
        // The activity is only created and never resumed, so the last URL loaded is the first one
        // the page got.
        HtmlActivity page = Robolectric.buildActivity(HtmlActivity.class, intent).create().get();
        String loaded = shadowOf(page.frg_web.getWebView()).getLastLoadedUrl();
        // The id=7 that was already in the URL must survive, and the page must end with
        // client=app&type=android, so those two parameters are added last and in that order.
        assertTrue(loaded, loaded.startsWith("http://m.teldavel.cn/act/a.html?") && loaded.contains("id=7")
                && loaded.contains("terminal=1") && loaded.endsWith("client=app&type=android"));
    }

    /** A link to another site opens a new page; func:url names route to their screens. */
    @Test
    public void linksRouteAsTheCodeSays() {
        launch(new Intent(app(), IndexActivity.class));
        WebView web = page("http://m.mall.example/a.html");
        // Calling the client directly stands in for a link tap; the URL is on the same site as the
        // page, but it still opens a new page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.mall.example/b.html");
        settle();
        assertEquals("http://m.mall.example/b.html", top().getIntent().getStringExtra("url"));
        // A page opened from a link carries the flag "web", while page() opens with "app".
        assertEquals("web", top().getIntent().getStringExtra("flag"));
        // The WebView is fetched again because the route now comes from the page opened by the
        // link.
        web = ((SYWebActivity) top()).frg_web.getWebView();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "func:url=openStoreHome");
        settle();
        assertEquals(IndexActivity.class, top().getClass());
        // The store home route opens the index screen with the cb_super_market tab checked.
        assertTrue(((CheckBox) find("cb_super_market")).isChecked());
    }

    @Test
    public void hotlineAndBridgeLogin() {
        WebView web = page("http://m.mall.example/a.html");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "func:url=hotline");
        settle();
        assertEquals("服务热线", ((TextView) find("tv_title")).getText().toString());
        // The bridge is the object the page registered under the name "jsAndroid", and it is
        // called the same way the page's script would call it.
        WebInteract js = (WebInteract) shadowOf(((SYWebActivity) top()).frg_web.getWebView()).getJavascriptInterface("jsAndroid");
        js.toLogin();
        settle();
        assertEquals(LoginActivity.class, top().getClass());
    }

    /** openWxMin hands the page's mini program to WeChat (not installed here); the page stays. */
    @Test
    public void openWxMinKeepsThePage() {
        WebView web = page("http://m.mall.example/a.html");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "func:url=openWxMin?path=/pages/index&appid=gh_1");
        settle();
        assertEquals(HtmlActivity.class, top().getClass());
    }

    /** receiveCoupon tells the server's answer and reloads the page. */
    @Test
    public void receiveCouponToastsAndReloads() {
        login();
        WebView web = page("http://m.mall.example/a.html");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "func:url=receiveCoupon?actId=11");
        settle();
        // StubServer counts calls by method name, so this checks that exactly one receive request
        // was sent.
        assertEquals(1, StubServer.calls("mobile.center.coupon.receive"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The reload count must be exactly 1, so the page reloads once after the answer.
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }

    /** A page's own title fills the toolbar when the caller gave none; a given title stays. */
    @Test
    public void pageTitleReachesTheToolbar() {
        launch(new Intent(app(), HtmlActivity.class).putExtra("url", "http://m.mall.example/a.html"));
        WebView web = ((SYWebActivity) top()).frg_web.getWebView();
        // No title extra was given at this launch, so the title the page reports fills the
        // toolbar.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Page");
        assertEquals("Page", ((TextView) find("tv_title")).getText().toString());
        web = page("http://m.mall.example/a.html");
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Page");
        assertEquals("活动", ((TextView) find("tv_title")).getText().toString());
    }
}
