/*
 * Walks the app's start path from the splash screen: the agreement notice, the phone-permission
 * explanation, the guide, and the index with its tabs. It also covers the version-update dialog
 * and its storage-permission flow. First-run state is kept in SharedPreferencesUtil under
 * agreeAgreement and versionCode. Tests that preset both values and grant the phone-state
 * permission go straight to IndexActivity. Permission requests reach the overridden answer hook,
 * which grants them only when a test has set allow.
 */
package cn.teldavel.symall.ui.index;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.index.entity.FestivalInfo;
import cn.teldavel.symall.ui.index.splash.SplashActivity;
import cn.teldavel.symall.ui.member.register.UserAgreementActivity;
import cn.teldavel.symall.ui.mine.setting.privacy_policy.PrivacyPolicyActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.DeviceUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    /**
     * Set by the update tests before launching, so the storage request made by 立即更新 is granted;
     * JUnit makes a new instance per test, so it starts false each time.
     */
    private boolean allow;

    /**
     * Receives the permissions the app requested and grants them through the Robolectric shadow
     * application; when allow is false nothing is granted.
     */
    @Override
    protected void answer(String[] permissions) {
        if (allow) {
            shadowOf(app()).grantPermissions(permissions);
        }
    }

    /**
     * Starts the app as a user would, at SplashActivity.
     */
    private void splash() {
        launch(new Intent(app(), SplashActivity.class));
    }

    /** First start: notice, agree, phone permission, guide, skip, then the home tab. */
    @Test
    public void firstStartGoesThroughNoticePermissionAndGuide() {
        splash();
        // On a fresh install the notice shows; agreeing leads to the permission reason, and
        // tv_apply continues to the guide.
        assertTrue(find("tv_notice_pre").isShown());
        click("tv_agree");
        assertTrue(find("tv_permission_reason").isShown());
        click("tv_apply");
        assertEquals(GuideActivity.class, top().getClass());
        click("tv_guide_skip");
        assertEquals(IndexActivity.class, top().getClass());
        assertTrue(((CheckBox) find("cb_home")).isChecked());
        // Finishing the first run stores the current version code and the agreement flag. These
        // are the two values the later-start tests preset to skip the notice and guide.
        assertEquals(DeviceUtil.getVersionCode(app()), SharedPreferencesUtil.getInstance().get("versionCode", 0));
        assertEquals(true, SharedPreferencesUtil.getInstance().get("agreeAgreement", false));
    }

    @Test
    public void disagreeClosesTheApp() {
        splash();
        click("tv_disagree");
        // Disagreeing leaves no activity on top.
        assertNull(top());
    }

    @Test
    public void noticeLinksOpenAgreementAndPolicy() {
        splash();
        TextView pre = (TextView) find("tv_notice_pre");
        // The notice text carries clickable spans, and the test relies on their order: the first
        // opens the user agreement and the second the privacy policy.
        ClickableSpan[] links = ((Spanned) pre.getText()).getSpans(0, pre.length(), ClickableSpan.class);
        links[0].onClick(pre);
        settle();
        assertEquals(UserAgreementActivity.class, top().getClass());
        // The agreement page is finished so that the policy page can become top after the second
        // span is clicked.
        top().finish();
        settle();
        links[1].onClick(pre);
        settle();
        assertEquals(PrivacyPolicyActivity.class, top().getClass());
    }

    /** Later starts go straight to the index; it keeps the festival state and shows the cart count. */
    @Test
    public void laterStartOpensIndexWithCartCount() {
        login();
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        sp.put("agreeAgreement", true);
        sp.put("versionCode", DeviceUtil.getVersionCode(app()));
        // Together with the two stored values, this grant leaves splash nothing to ask, so it
        // opens the index.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The cart count is answered as the string 3 and must appear unchanged in the cart badge.
        StubServer.answer("mobile.merge.cart.item.count", "{\"code\":\"000000\",\"msg\":\"ok\",\"result\":{\"value\":\"3\"}}");
        splash();
        assertEquals(IndexActivity.class, top().getClass());
        assertEquals("3", ((TextView) find("tv_cart_num")).getText().toString());
        // The index keeps the festival info in shared preferences under festivalInfo as a stored
        // object; reading it back checks that it was kept.
        FestivalInfo festival = (FestivalInfo) SharedPreferencesUtil.getObjectFromShare(app(), "festivalInfo");
        assertEquals("http://m.mall.example/img/festival_list.png", festival.getListImage());
    }

    @Test
    public void laterStartOfflineOpensIndex() {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        sp.put("agreeAgreement", true);
        sp.put("versionCode", DeviceUtil.getVersionCode(app()));
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // With offline() set, the start must still reach the index.
        offline();
        splash();
        assertEquals(IndexActivity.class, top().getClass());
    }

    @Test
    public void tabsSwitchAndBackReturnsHome() {
        // Both location permissions are granted before the index is launched directly, without
        // splash.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        launch(new Intent(app(), IndexActivity.class));
        click("cb_cart");
        assertTrue(((CheckBox) find("cb_cart")).isChecked());
        // The cart tab reports index 3. The first back returns to the home tab (0) instead of
        // leaving, and a second back still leaves IndexActivity on top.
        assertEquals(3, ((IndexActivity) top()).getLastIndex());
        back();
        assertEquals(0, ((IndexActivity) top()).getLastIndex());
        back();
        assertEquals(IndexActivity.class, top().getClass());
    }

    @Test
    public void newerVersionAsksToUpdate() {
        // The app treats versionCode 99999999 as newer, so the dialog appears. The description's
        // ';' becomes a line break, so a;b is shown as the message a newline b.
        StubServer.answer("mobile.version.update.get", "{\"code\":\"000000\",\"msg\":\"ok\",\"result\":{\"item\":"
                + "{\"versionCode\":99999999,\"isForceUpdate\":1,\"description\":\"a;b\",\"downloadUrl\":\"http://m.mall.example/a.apk\"}}}");
        launch(new Intent(app(), IndexActivity.class));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("a\nb", shadowOf(dialog).getMessage().toString());
    }

    /** 立即更新 asks for storage; once the user allows it, the download starts (its host is not there: it then stops). */
    @Test
    public void updateDownloadsOnceStorageIsAllowed() {
        allow = true;
        StubServer.answer("mobile.version.update.get", "{\"code\":\"000000\",\"msg\":\"ok\",\"result\":{\"item\":"
                + "{\"versionCode\":99999999,\"isForceUpdate\":1,\"description\":\"a;b\",\"downloadUrl\":\"http://down.mall.example/a.apk\"}}}");
        launch(new Intent(app(), IndexActivity.class));
        click("立即更新");
        // A ProgressDialog as the latest dialog shows that the download began, whatever happens to
        // it afterwards.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    /** After an earlier refusal, 立即更新 explains first; its 确定 asks again and the download starts. */
    @Test
    public void updateAfterARefusalExplainsThenDownloads() {
        allow = true;
        StubServer.answer("mobile.version.update.get", "{\"code\":\"000000\",\"msg\":\"ok\",\"result\":{\"item\":"
                + "{\"versionCode\":99999999,\"isForceUpdate\":1,\"description\":\"a;b\",\"downloadUrl\":\"http://down.mall.example/a.apk\"}}}");
        launch(new Intent(app(), IndexActivity.class));
        // Setting the rationale flag for storage before the click that requests it is how an
        // earlier refusal is simulated.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        click("立即更新");
        click("确定");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }
}
