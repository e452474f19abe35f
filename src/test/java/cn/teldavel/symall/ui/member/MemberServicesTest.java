/*
 * Tests the pay password and account security flows reached from the Mine tab of IndexActivity
 * after login. keys taps one on-screen key per digit, so a six-digit string fills one password
 * entry. The tests check which panel or activity is shown, the toasts and the stub's call counts.
 * For the camera, they check the path CameraUtil2 keeps for the photo.
 */
package cn.teldavel.symall.ui.member;

import android.Manifest;
import android.content.Intent;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.member.info.MemberAccountSecurityActivity;
import cn.teldavel.symall.ui.member.info.MemberCompleteInfoActivity;
import cn.teldavel.symall.ui.member.info.MemberInfoActivity;
import cn.teldavel.symall.ui.member.info.MemberUpdateUsernameActivity;
import cn.teldavel.symall.ui.member.info.bind_mobile.BindMobileActivity;
import cn.teldavel.symall.ui.member.login.LoginActivity;
import cn.teldavel.symall.ui.member.password.pay.PayPasswordActivity;
import cn.teldavel.symall.ui.member.password.pay.reset.PayPasswordResetActivity;
import cn.teldavel.symall.ui.mine.setting.SettingActivity;
import cn.teldavel.symall.utils.CameraUtil2;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pay password and account security, reached from the Mine tab. */
public class MemberServicesTest extends AppTestBase {

    /**
     * Runs before each test, so every test begins on the Mine tab with a logged-in member.
     */
    @Before
    public void openMineTab() {
        login();
        launch(new Intent(app(), IndexActivity.class));
        click("cb_member");
    }

    /**
     * split("") gives one string per character, and each is clicked by its visible label, so the
     * digits must match the key labels.
     */
    private void keys(String digits) {
        for (String key : digits.split("")) {
            click(key);
        }
    }

    @Test
    public void changePayPasswordRefusesAWrongOneAndPassesTheRightOne() {
        click("iv_setting");
        click("支付密码");
        assertTrue(top() instanceof PayPasswordActivity);
        // A wrong current pay password is checked once with the server, and the original-password
        // panel stays shown.
        keys("987654");
        assertEquals(1, StubServer.calls("mobile.member.money.pwd.check"));
        assertTrue(find("ll_original_password").isShown());
        // The right password moves on to the set panel. Two equal entries set the new password and
        // return to settings with one set call.
        keys("123456");
        assertTrue(find("ll_set_password").isShown());
        keys("654321");
        keys("654321");
        assertTrue(top() instanceof SettingActivity);
        assertEquals(1, StubServer.calls("mobile.member.money.pwd.set"));
    }

    @Test
    public void resetPayPasswordWithSmsCode() {
        click("iv_setting");
        click("忘记支付密码");
        assertTrue(top() instanceof PayPasswordResetActivity);
        // The code is requested before it is typed; next leads to the keys for the new pay
        // password, which is entered twice.
        click("tv_get_captcha");
        text("et_captcha", "123456");
        click("tv_next");
        keys("246810");
        keys("246810");
        assertTrue(top() instanceof SettingActivity);
        assertEquals(1, StubServer.calls("mobile.member.money.pwd.reset"));
    }

    @Test
    public void completeLoginAccountFromSecurity() {
        // accountComplete false is what lets the complete-info entry lead to its form; the answer
        // is set before ll_member_info loads the member.
        StubServer.answer("mobile.member.info.get", "{\"code\":\"000000\",\"msg\":\"ok\",\"result\":{\"item\":{\"id\":1,"
                + "\"username\":\"lilei\",\"mobile\":\"13800000000\",\"accountComplete\":false}}}");
        click("ll_member_info");
        assertTrue(top() instanceof MemberInfoActivity);
        click("rl_secure");
        assertTrue(top() instanceof MemberAccountSecurityActivity);
        click("rl_complete_info");
        // The entry first asks for confirmation in a dialog whose button text is the ensure
        // string.
        click(app().getString(R.string.ensure));
        assertTrue(top() instanceof MemberCompleteInfoActivity);
        text("et_set_username", "lilei01");
        text("et_set_password", "abc123");
        text("et_ensure_password", "abc123");
        click("complete_btn");
        // the account changed: the member logs in again
        assertTrue(top() instanceof LoginActivity);
        assertEquals("完善登录账号信息成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeMobileFromSecurity() {
        click("ll_member_info");
        click("rl_secure");
        click("rl_mobile_verify");
        assertTrue(top() instanceof BindMobileActivity);
        // Reached from security, the bind screen shows its change title, and a successful bind
        // returns to security.
        assertEquals("修改手机号码", text("tv_operate_mobile"));
        text("et_mobile", "13900000000");
        click("tv_get_captcha");
        text("et_captcha", "123456");
        click("tv_action");
        assertTrue(top() instanceof MemberAccountSecurityActivity);
        assertEquals(1, StubServer.calls("mobile.member.bind.mobile"));
    }

    @Test
    public void portraitFromCameraAsksForThePhoto() {
        // Camera permission is granted up front so choosing the camera goes ahead without a
        // permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        click("ll_member_info");
        click("rl_portraits");
        // the photo's file is handed to the camera through the app's FileProvider
        click("tv_camera");
        // No camera app runs: the screen stays on top, and only the path stored for the photo is
        // checked.
        assertTrue(top() instanceof MemberInfoActivity);
        assertTrue(CameraUtil2.oriCameraImagePath.endsWith("portrait.jpg"));
    }

    @Test
    public void changeUsernameFromSecurity() {
        click("ll_member_info");
        click("rl_secure");
        click("rl_modify_name");
        // As with completing the account, changing the username asks for confirmation first.
        click(app().getString(R.string.ensure));
        assertTrue(top() instanceof MemberUpdateUsernameActivity);
        text("et_username", "hanmeimei");
        click("tv_commit");
        // A username change ends on the login screen with a success toast, the same as completing
        // the account.
        assertTrue(top() instanceof LoginActivity);
        assertEquals("修改用户名成功", ShadowToast.getTextOfLatestToast());
    }
}
