/*
 * Runs the older, underscore-suffixed member activities against StubServer. It covers password
 * change, registration with its protocol checkbox, member cards, info editing and the more page.
 * Tests that need a member log in either through quickLogin on the older quick-login screen or
 * through login(). The last test checks that both kinds of screen share one login state.
 */
package cn.teldavel.symall.ui.member;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.member.card.MemberBindCardActivity_;
import cn.teldavel.symall.ui.member.card.MemberCardActivity_;
import cn.teldavel.symall.ui.member.info.MemberInfoEditActivity_;
import cn.teldavel.symall.ui.member.more.MemberMoreAboutActivity_;
import cn.teldavel.symall.ui.member.more.MemberMoreActivity_;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The older account screens: password, register, cards, info, more. */
public class LegacyMemberAccountTest extends AppTestBase {

    /**
     * Logs in on the older quick-login screen with the code the server accepts; the card and info
     * tests call it before launching their screen.
     */
    private void quickLogin() {
        launch(new Intent(app(), QuickLoginActivity_.class));
        text("et_mobile", "13800000000");
        text("et_captcha", "123456");
        click("btn_submit");
    }

    @Test
    public void passwordChangeCloses() {
        launch(new Intent(app(), MemberPasswordActivity_.class));
        text("et_old_psw", "123456");
        text("et_new_psw", "654321");
        text("et_ensure_new_psw", "654321");
        click("bt_ensure_modify");
        // A successful change closes the screen, leaving nothing on top.
        assertNull(top());
    }

    @Test
    public void passwordChangeRefusesAWrongPassword() {
        launch(new Intent(app(), MemberPasswordActivity_.class));
        text("et_old_psw", "111111");
        text("et_new_psw", "654321");
        text("et_ensure_new_psw", "654321");
        click("bt_ensure_modify");
        // A wrong old password keeps the screen open.
        assertTrue(top() instanceof MemberPasswordActivity_);
    }

    @Test
    public void registerNeedsTheProtocol() {
        launch(new Intent(app(), MemberRegisterActivity_.class));
        text("et_uname", "13800000000");
        text("et_code", "123456");
        text("et_psw", "123456");
        click("btn_reg");
        // Without the protocol box ticked, the register is refused with a toast; ticking it and
        // tapping again registers and opens the index.
        assertEquals("同意用户注册协议才能注册", ShadowToast.getTextOfLatestToast());
        click("cb_protocol");
        click("btn_reg");
        assertTrue(top() instanceof IndexActivity);
    }

    @Test
    public void registerRefusesAWrongCode() {
        launch(new Intent(app(), MemberRegisterActivity_.class));
        text("et_uname", "13900000000");
        text("et_code", "654321");
        text("et_psw", "123456");
        click("cb_protocol");
        click("btn_reg");
        // With this other number and code the registration fails, and the screen stays.
        assertTrue(top() instanceof MemberRegisterActivity_);
    }

    /** The register screen asks for the code and registers over https. */
    @Test
    public void registerGoesOverHttps() {
        launch(new Intent(app(), MemberRegisterActivity_.class));
        text("et_uname", "13800000000");
        click("btn_getcode");
        text("et_code", "123456");
        text("et_psw", "123456");
        click("cb_protocol");
        click("btn_reg");
        // Both the captcha request and the register call must have gone to https addresses.
        assertTrue(StubServer.url("mobile.member.captcha.get").startsWith("https:"));
        assertTrue(StubServer.url("mobile.member.info.register").startsWith("https:"));
    }

    @Test
    public void cardsNeedAMemberAndLeadToBinding() {
        quickLogin();
        launch(new Intent(app(), MemberCardActivity_.class));
        // Checking a card number opens the bind screen.
        text("et_cid", "6200003");
        click("btn_check");
        assertTrue(top() instanceof MemberBindCardActivity_);
    }

    @Test
    public void infoEditShowsTheMember() {
        quickLogin();
        launch(new Intent(app(), MemberInfoEditActivity_.class));
        assertTrue(find("13800000000").isShown());
    }

    @Test
    public void infoEditAfterTheCurrentLoginShowsTheMemberAndSaves() {
        login();
        launch(new Intent(app(), MemberInfoEditActivity_.class));
        // After login() the edit screen fills in the email from the member info; head_action saves
        // with one update call and closes the screen.
        assertEquals("li@mall.example", text("email"));
        click("head_action");
        assertEquals(1, StubServer.calls("mobile.member.info.update"));
        assertNull(top());
    }

    @Test
    public void moreLeadsToAbout() {
        launch(new Intent(app(), MemberMoreActivity_.class));
        click("ll_more_about");
        assertTrue(top() instanceof MemberMoreAboutActivity_);
    }

    /** One login for both generations: the current login page serves the older screens, and their logout ends it. */
    @Test
    public void currentLoginServesTheOlderScreens() {
        login();
        launch(new Intent(app(), MemberCardActivity_.class));
        assertTrue(top() instanceof MemberCardActivity_);
        launch(new Intent(app(), MemberMoreActivity_.class));
        // Logging out on the older more screen ends the login started by login(), as
        // CoreApplication.isLogin shows.
        click("btn_logout");
        assertFalse(CoreApplication.isLogin());
    }
}
