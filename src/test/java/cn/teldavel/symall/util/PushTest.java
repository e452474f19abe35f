/*
 * Checks how the app handles push messages from JPush and Xiaomi push. It sends broadcasts
 * straight to each receiver, lets queued work run with settle(), and then looks at the top
 * activity and the extras it was started with. Tapped JPush notifications carry a pushJumpType
 * whose value is itself a JSON string, so it is escaped twice inside EXTRA_EXTRA. Other tests
 * check that a Xiaomi register command stores its id in the preferences, that the index registers
 * the JPush id with the server, and that an order push sent while logged out opens the login page.
 */
package cn.teldavel.symall.util;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Test;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;
import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.mi_push.MiPushReceiver;
import cn.teldavel.symall.ui.HtmlActivity;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.member.login.LoginActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.util.ji_guang_push.MyJPushMessageReceiver;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTestBase {

    /** A tapped JPush notification with a url opens the page (the splash first: the app is not running). */
    @Test
    public void jpushUrlOpensPage() {
        // The inner object sets type url and value, the page address. The receiver is expected to
        // pass that address to HtmlActivity as its url extra.
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setClass(app(), MyJPushMessageReceiver.class)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"pushJumpType\":\"{\\\"type\\\":\\\"url\\\",\\\"value\\\":\\\"http://m.mall.example/p.html\\\"}\"}");
        app().sendBroadcast(intent);
        // Runs the queued work, so the receiver and any activity start it triggers have finished
        // before the assertions.
        settle();
        assertEquals(HtmlActivity.class, top().getClass());
        assertEquals("http://m.mall.example/p.html", top().getIntent().getStringExtra("url"));
    }

    /** A tapped JPush open_wxmini hands the mini program to WeChat (not installed here) and opens no screen. */
    @Test
    public void jpushWxMiniOpensNoScreen() {
        // Here value is an object holding originalID and path, not a string. No screen should open
        // for it.
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setClass(app(), MyJPushMessageReceiver.class)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"pushJumpType\":\"{\\\"type\\\":\\\"open_wxmini\\\",\\\"value\\\":{\\\"originalID\\\":\\\"gh_1\\\",\\\"path\\\":\\\"/pages/index\\\"}}\"}");
        app().sendBroadcast(intent);
        settle();
        assertNull(top());
    }

    /** A tapped JPush without a jump type opens no screen. */
    @Test
    public void jpushWithoutJumpTypeOpensNoScreen() {
        // The extras have no pushJumpType, only another key, so there is no jump to act on.
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setClass(app(), MyJPushMessageReceiver.class)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"orderSn\":\"V1\"}");
        app().sendBroadcast(intent);
        settle();
        assertNull(top());
    }

    @Test
    public void miPushProductOpensDetail() {
        MiPushMessage message = new MiPushMessage();
        // The message is marked as notified, so it takes the receiver's tapped-notification path
        // with its jump extra.
        message.setNotified(true);
        // The jump type prodcut with value p1 is expected to open the product detail with
        // productId p1.
        message.setExtra(Collections.singletonMap("pushJumpType", "{\"type\":\"prodcut\",\"value\":\"p1\"}"));
        // The receiver reads the message from the PushMessageReceiver.KEY_MESSAGE extra.
        app().sendBroadcast(new Intent().setClass(app(), MiPushReceiver.class).putExtra(PushMessageReceiver.KEY_MESSAGE, message));
        settle();
        assertEquals(SyDetailActivity.class, top().getClass());
        assertEquals("p1", top().getIntent().getStringExtra("productId"));
    }

    @Test
    public void miPushRegisterStoresRegId() {
        MiPushCommandMessage message = new MiPushCommandMessage();
        // A register command whose first argument is the registration id. The receiver must store
        // it under pushRegId.
        message.setCommand("register");
        message.setCommandArguments(Collections.singletonList("mi-1"));
        app().sendBroadcast(new Intent().setClass(app(), MiPushReceiver.class).putExtra(PushMessageReceiver.KEY_MESSAGE, message));
        settle();
        assertEquals("mi-1", SharedPreferencesUtil.getInstance().get("pushRegId", ""));
    }

    /** After the notice is agreed to, the JPush id is kept and the index registers it for the member. */
    @Test
    public void jpushIdIsRegisteredForMember() {
        // The registration id comes from this system property. It is cleared at the end of the
        // flow so it cannot affect other tests.
        System.setProperty("jpush.registrationId", "jp-1");
        login();
        // The phone-state permission is granted before launch, so the splash flow is not stopped
        // at a permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        launch(new Intent(app(), cn.teldavel.symall.ui.index.splash.SplashActivity.class));
        // Agreeing to the notice, then skipping the guide, takes the splash through to the index.
        click("tv_agree");
        click("tv_guide_skip");
        System.clearProperty("jpush.registrationId");
        assertEquals(IndexActivity.class, top().getClass());
        // The index must call the push registration service exactly once for the logged-in member.
        assertEquals(1, StubServer.calls("mobile.member.push.reg"));
    }

    /** An order push while logged out, the app running: the receiver opens the login page. */
    @Test
    public void jpushOrderLoggedOutOpensLogin() {
        // A single running task with IndexActivity as both its base and top activity, so the
        // receiver sees the app as running.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = task.baseActivity = new ComponentName(app(), IndexActivity.class);
        shadowOf(app().getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        app().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setClass(app(), MyJPushMessageReceiver.class)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"pushJumpType\":\"{\\\"type\\\":\\\"order\\\",\\\"value\\\":\\\"11\\\"}\"}"));
        settle();
        // Nothing logged in before the broadcast, so the order jump ends on the login page rather
        // than on the order.
        assertEquals(LoginActivity.class, top().getClass());
    }
}
