/*
 * Runs the sign-in paths against the stub server: password login, SMS-code quick login, first-time
 * password setting, password retrieval, registration, and a third-party heart login that must then
 * bind a mobile. Each test moves through the screens by view id or shown text. It then checks
 * CoreApplication's login state and member id, the activity left on top, and what the stub server
 * recorded: call counts, request URLs and the last value seen for a parameter.
 */
package cn.teldavel.symall.ui.member;

import android.content.Intent;
import android.widget.TextView;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.member.login.LoginActivity;
import cn.teldavel.symall.ui.member.login.quick.QuickLoginActivity;
import cn.teldavel.symall.ui.member.login.quick.captcha.CaptchaActivity;
import cn.teldavel.symall.ui.member.password.retrieve.PasswordRetrieveActivity;
import cn.teldavel.symall.ui.member.password.setting.PasswordSettingActivity;
import cn.teldavel.symall.ui.member.register.RegisterActivity;
import cn.teldavel.symall.ui.member.info.bind_mobile.BindMobileActivity;
import cn.teldavel.symall.utils.RandomCheckCode;

import org.junit.Test;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {

    /**
     * The stub's member id 10086 must be stored, and no activity is left on top, so the login
     * screen closed itself.
     */
    @Test
    public void passwordLoginStoresTheMember() {
        login();
        assertTrue(CoreApplication.isLogin());
        assertEquals("10086", CoreApplication.getSyMemberId());
        assertNull(top());
    }

    /**
     * The stub keeps the request URL of the login call, and the password must not appear in it.
     */
    @Test
    public void passwordLoginSendsThePasswordInTheBodyNotTheUrl() {
        login();
        assertTrue(CoreApplication.isLogin());
        assertFalse(StubServer.url("mobile.member.do.login").contains("password"));
    }

    /**
     * 654321 is refused for this number while the agreement box is ticked as in a normal login.
     * The member stays logged out and the login screen stays on top.
     */
    @Test
    public void wrongPasswordKeepsTheLoginScreen() {
        launch(new Intent(app(), LoginActivity.class));
        text("et_username", "13800000000");
        text("et_password", "654321");
        click("cb_agree");
        click("btn_login_commit");
        assertFalse(CoreApplication.isLogin());
        assertTrue(top() instanceof LoginActivity);
    }

    /**
     * The flow goes from the login screen to quick login, then to the captcha screen once a number
     * is given. The code 123456 signs the member in with no password.
     */
    @Test
    public void quickLoginWithSmsCode() {
        launch(new Intent(app(), LoginActivity.class));
        click("btn_quick_login");
        assertTrue(top() instanceof QuickLoginActivity);
        text("et_phone_number", "13800000000");
        click("tv_get_captcha");
        assertTrue(top() instanceof CaptchaActivity);
        text("et_captcha", "123456");
        click("tv_login");
        assertTrue(CoreApplication.isLogin());
    }

    @Test
    public void newMemberSetsPasswordThenIsLoggedIn() {
        // With verifyType 3 and this number, the accepted code leads to password setting, and the
        // member is still logged out there. Only after both password fields are sent does login
        // happen, with the new member id 10087.
        launch(new Intent(app(), CaptchaActivity.class).putExtra("mobile", "13900000000").putExtra("verifyType", "3"));
        text("et_captcha", "123456");
        click("tv_login");
        assertTrue(top() instanceof PasswordSettingActivity);
        assertFalse(CoreApplication.isLogin());
        text("et_set_password", "123456");
        text("et_ensure_password", "123456");
        click("tv_login");
        assertTrue(CoreApplication.isLogin());
        assertEquals("10087", CoreApplication.getSyMemberId());
    }

    /**
     * The first captcha is the app's own check code, read back from RandomCheckCode so the typed
     * value matches the one in use. The SMS code follows on the next screen.
     */
    @Test
    public void forgottenPasswordLeadsToNewPassword() {
        launch(new Intent(app(), LoginActivity.class));
        click("btn_forget_password");
        assertTrue(top() instanceof PasswordRetrieveActivity);
        text("et_username", "13800000000");
        text("et_captcha", RandomCheckCode.getInstance().getCode());
        click("tv_next");
        assertTrue(top() instanceof CaptchaActivity);
        text("et_captcha", "123456");
        click("tv_next");
        assertTrue(top() instanceof PasswordSettingActivity);
        text("et_set_password", "654321");
        text("et_ensure_password", "12345");
        click("tv_login");
        assertTrue(top() instanceof PasswordSettingActivity); // the pair differs: refused
        text("et_ensure_password", "654321");
        click("tv_login");
        // Once the pair matches, the setting screen closes, and the password.set request must have
        // gone over https.
        assertFalse(top() instanceof PasswordSettingActivity);
        assertTrue(StubServer.url("mobile.member.password.set").startsWith("https:"));
    }

    @Test
    public void registerOpensFromLogin() {
        launch(new Intent(app(), LoginActivity.class));
        click("tv_register");
        assertTrue(top() instanceof RegisterActivity);
    }

    /** A heart member (channel 4) with no mobile binds one on the third-party bind screen, which names channel 4. */
    @Test
    public void heartMemberBindsMobileUnderItsChannel() {
        // The stub's third-party login answers member 10087 with setMobile true, and the test
        // expects that answer to lead to the bind screen.
        StubServer.answer("mobile.member.third.login", "{\"code\":\"000000\",\"msg\":\"success\",\"result\":"
                + "{\"item\": {\"memberId\": 10087, \"token\": \"tk-10087\", \"setMobile\": true}}}");
        launch(new Intent(app(), LoginActivity.class));
        click("btn_aixin");
        // The heart login screen is not driven. Its result is set by hand with a callback URL
        // carrying returnCode 000, and finishing it hands that result back to the login screen
        // before settle() and the checks.
        top().setResult(android.app.Activity.RESULT_OK, new Intent()
                .putExtra("heartLoginUrl", "jml://login.do?returnCode=000&userId=u77&nickName=heart&mobile=A001"));
        top().finish();
        settle();
        // Channel 4 must be the type sent with the third-party login.
        assertEquals("4", StubServer.seen("type"));
        assertTrue(top() instanceof BindMobileActivity);
        text("et_mobile", "13900000000");
        click("tv_get_captcha");
        // The prompt showing 确定 is confirmed before the SMS code is typed.
        click("确定");
        text("et_captcha", "123456");
        click("tv_action");
        assertEquals(1, StubServer.calls("mobile.member.bind.mobile"));
        // The bind call must run once and carry memberType 4, the same channel as the login.
        assertEquals("4", StubServer.seen("memberType"));
    }

    /** Back on the quick login within two minutes of a sent code, another number gets a code of its own. */
    @Test
    public void quickLoginSendsACodeToAnotherNumber() {
        // The two back() calls leave the captcha screen and then the quick login screen. After
        // relaunching, a code request for 13900000000 must reach the stub a second time, and that
        // number must be the last mobile seen.
        launch(new Intent(app(), QuickLoginActivity.class));
        text("et_phone_number", "13800000000");
        click("tv_get_captcha");
        assertTrue(top() instanceof CaptchaActivity);
        back();
        back();
        launch(new Intent(app(), QuickLoginActivity.class));
        text("et_phone_number", "13900000000");
        click("tv_get_captcha");
        assertEquals(2, StubServer.calls("mobile.member.captcha.get"));
        assertEquals("13900000000", StubServer.seen("mobile"));
    }
}
