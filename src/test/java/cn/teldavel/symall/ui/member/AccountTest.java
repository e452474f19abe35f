/*
 * Exercises the settings screen's account entries: login and pay passwords, password-free pay,
 * mobile rebinding, third-party accounts and account cancellation. Each test taps an entry by its
 * label, then checks the activity on top, the latest toast, or how many times StubServer saw a
 * method. The SMS code decides the outcome: 123456 goes through, while the other codes used here
 * keep the screen open with the toast 操作失败.
 */
package cn.teldavel.symall.ui.member;

import android.content.Intent;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.member.account_cancel.captcha.CaptchaCheckActivity;
import cn.teldavel.symall.ui.member.account_cancel.home.CancelHomeActivity;
import cn.teldavel.symall.ui.member.account_cancel.success.CancelSuccessActivity;
import cn.teldavel.symall.ui.member.info.bind_mobile.BindMobileActivity;
import cn.teldavel.symall.ui.member.info.bind_third.BindThirdActivity;
import cn.teldavel.symall.ui.member.password.modify.ModifyPasswordActivity;
import cn.teldavel.symall.ui.member.password.pay.PayPasswordActivity;
import cn.teldavel.symall.ui.mine.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AccountTest extends AppTestBase {

    /**
     * Runs before each test, so every tap starts from the settings screen of a logged-in member.
     */
    @Before
    public void openSettings() {
        login();
        launch(new Intent(app(), SettingActivity.class).putExtra("mobile", "13800000000"));
    }

    @Test
    public void loginPasswordOpensModify() {
        click("登录密码");
        assertTrue(top() instanceof ModifyPasswordActivity);
    }

    /** A login password change goes over https. */
    @Test
    public void loginPasswordChangeGoesOverHttps() {
        click("登录密码");
        text("et_old_psw", "123456");
        text("et_new_psw", "654321");
        text("et_ensure_new_psw", "654321");
        click("bt_ensure_modify");
        assertEquals(1, StubServer.calls("mobile.member.password.update"));
        // StubServer.url returns the address the method was sent to; its scheme must be https.
        assertTrue(StubServer.url("mobile.member.password.update").startsWith("https:"));
    }

    @Test
    public void payPasswordAsksStatus() {
        click("支付密码");
        assertTrue(top() instanceof PayPasswordActivity);
        // Opening the pay-password screen asks the server exactly once whether a pay password
        // exists.
        assertEquals(1, StubServer.calls("mobile.member.money.pwd.has"));
    }

    @Test
    public void noPasswordPayTurnsOnWithThePayPassword() {
        click("switch_no_password");
        // Six digits in the pay-password view are enough to submit it; the toast confirms
        // password-free pay was switched on.
        text("view_pay_password", "123456");
        assertEquals("您开启了免密支付!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeMobileWithSmsCode() {
        click("手机号");
        assertTrue(top() instanceof BindMobileActivity);
        text("et_mobile", "13900000000");
        click("tv_get_captcha");
        text("et_captcha", "123456");
        // A correct code sends the bind once and returns to settings.
        click("tv_action");
        assertTrue(top() instanceof SettingActivity);
        assertEquals(1, StubServer.calls("mobile.member.bind.mobile"));
    }

    @Test
    public void aWrongSmsCodeIsRefusedInChinese() {
        click("手机号");
        text("et_mobile", "13900000000");
        click("tv_get_captcha");
        text("et_captcha", "654321");
        click("tv_action");
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof BindMobileActivity);
    }

    @Test
    public void thirdAccountsListed() {
        click("第三方账号绑定");
        assertTrue(top() instanceof BindThirdActivity);
        find("已绑定 微信小明");
    }

    @Test
    public void cancelAccountWithSmsCode() {
        click("注销账户");
        assertTrue(top() instanceof CancelHomeActivity);
        find("账户内无未完成的订单");
        click("tv_apply");
        assertTrue(top() instanceof CaptchaCheckActivity);
        // split("") yields one string per digit, so each click taps the keypad key with that
        // label; once the sixth key is tapped the code is checked.
        for (String key : "123456".split("")) {
            click(key);
        }
        assertTrue(top() instanceof CancelSuccessActivity);
        find("注销成功");
    }

    @Test
    public void aWrongCancelCodeIsRefusedInChinese() {
        click("注销账户");
        click("tv_apply");
        for (String key : "987654".split("")) {
            click(key);
        }
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof CaptchaCheckActivity);
    }

    @Test
    public void aRefusedCancelApplyShowsTheError() {
        // A refused apply keeps CancelHomeActivity and shows the error view instead of opening the
        // code screen.
        StubServer.answer("api.member.cancel.apply", REFUSED);
        click("注销账户");
        click("tv_apply");
        find("加载失败");
        assertTrue(top() instanceof CancelHomeActivity);
    }

    /** A send that the server confirms with an empty msg opens the code screen once, not twice. */
    @Test
    public void cancelCaptchaScreenOpensOnce() {
        // A success code with an empty msg must open the code screen only once. If a second copy
        // had been stacked, the single back would land on CaptchaCheckActivity instead of
        // CancelHomeActivity.
        StubServer.answer("mobile.member.captcha.get", "{\"code\":\"000000\",\"msg\":\"\",\"result\":{}}");
        click("注销账户");
        click("tv_apply");
        assertTrue(top() instanceof CaptchaCheckActivity);
        back();
        assertTrue(top() instanceof CancelHomeActivity);
    }
}
