/*
 * Covers the path from a mall H5 page into the partner's pages. A check call decides whether the
 * member registers first or goes straight to the partner home. Registration and H5 authorization
 * both end at JmlHtmlActivity. Tests override the check, captcha or register reply with
 * StubServer.answer before calling openJml, then follow the screen it opens.
 */
package cn.teldavel.symall.ui.jml;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.core.WebInteract;
import cn.teldavel.symall.ui.HtmlActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

public class JmlTest extends AppTestBase {

    /**
     * Gives each test a member id and token in shared preferences without going through the login
     * flow.
     */
    @Before
    public void member() {
        SharedPreferencesUtil.getInstance().put("memberId", "1001");
        SharedPreferencesUtil.getInstance().put("token", "tk1001");
    }

    /** An H5 page of the mall asks for the partner's pages (func=openJml). */
    private void openJml() {
        launch(new Intent(app(), HtmlActivity.class).putExtra("url", "http://m.mall.example/jml.html"));
        // Hands the H5 command straight to WebInteract for the current page; settle lets the check
        // call answer and the next activity open.
        new WebInteract(top()).interceptUrl("func=openJml");
        settle();
    }

    @Test
    public void memberWithoutPartnerAccountRegisters() {
        openJml();
        // With the default check answer the member has no partner account, so the register screen
        // opens.
        assertEquals(JmlRegisterAuthorizeActivity.class, top().getClass());
        text("et_mobile", "13800000000");
        click("tv_send_captcha");
        text("et_captcha", "123456");
        click("tv_register");
        assertEquals(1, StubServer.calls("mobile.member.jml.reg"));
        assertEquals(JmlHtmlActivity.class, top().getClass());
    }

    /** A captcha the server refuses to send tells the user so. */
    @Test
    public void aRefusedCaptchaIsToasted() {
        StubServer.answer("mobile.member.captcha.get", "{\"code\":\"100001\",\"msg\":\"发送过于频繁\",\"result\":{}}");
        openJml();
        text("et_mobile", "13800000000");
        click("tv_send_captcha");
        assertEquals("发送过于频繁", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memberWithPartnerAccountGoesHome() {
        // A non-null value in the check result counts as an existing partner account, so the
        // partner home opens with flag jmlHome.
        StubServer.answer("mobile.member.jml.check", "{\"code\":\"000000\",\"msg\":\"\",\"result\":{\"value\":\"u88\"}}");
        openJml();
        assertEquals(JmlHtmlActivity.class, top().getClass());
        assertEquals("jmlHome", top().getIntent().getStringExtra("flag"));
    }

    @Test
    public void memberWithNoPartnerIdRegisters() {
        // A null value is treated the same as having no account.
        StubServer.answer("mobile.member.jml.check", "{\"code\":\"000000\",\"msg\":\"\",\"result\":{\"value\":null}}");
        openJml();
        assertEquals(JmlRegisterAuthorizeActivity.class, top().getClass());
    }

    @Test
    public void partnerLoginAuthorizesAndGoesHome() {
        openJml();
        click("tv_authorize");
        // The authorize tap opens a web activity flagged jmlLogin; the test returns the callback
        // URL as that activity's result, as its page would.
        Activity web = top();
        assertEquals("jmlLogin", web.getIntent().getStringExtra("flag"));
        // the partner's H5 login answers through the page's callback with the signed-in user
        web.setResult(Activity.RESULT_OK, new Intent().putExtra("heartLoginUrl", "http://app.partner.example/cb?returnCode=000&userId=u9&nickName=Ann"));
        web.finish();
        settle();
        // On that result the app calls the auth method once and opens the partner pages with no
        // flag.
        assertEquals(1, StubServer.calls("mobile.member.jml.auth"));
        assertEquals(JmlHtmlActivity.class, top().getClass());
        assertEquals(null, top().getIntent().getStringExtra("flag"));
    }

    @Test
    public void failedRegisterStays() {
        // A non-success code keeps the register screen open and toasts the server's msg.
        StubServer.answer("mobile.member.jml.reg", "{\"code\":\"300001\",\"msg\":\"wrong captcha\"}");
        openJml();
        text("et_mobile", "13800000000");
        text("et_captcha", "000000");
        click("tv_register");
        assertEquals(JmlRegisterAuthorizeActivity.class, top().getClass());
        assertEquals("wrong captcha", ShadowToast.getTextOfLatestToast());
    }
}
