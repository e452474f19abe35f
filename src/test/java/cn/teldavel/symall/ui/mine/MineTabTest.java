/*
 * Checks the Mine tab of the index screen for a logged-in member: the header and menu rows, the
 * address, collection and settings tools, failure pages and their retry, logging out, and
 * restarting an update download. The @Before step logs in, launches IndexActivity and taps
 * cb_member, so every test starts on that tab. Failures are made by answering a stub method with a
 * non-JSON body or REFUSED. StubServer.reset() restores the usual answers before a retry is
 * tapped.
 */
package cn.teldavel.symall.ui.mine;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.address.manage.ManageMyAddressActivity;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.mine.collection.CollectionActivity;
import cn.teldavel.symall.ui.mine.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MineTabTest extends AppTestBase {

    @Before
    public void openMineTab() {
        login();
        launch(new Intent(app(), IndexActivity.class));
        click("cb_member");
    }

    @Test
    public void showsMemberHeaderAndMenus() {
        // 138****0000 is the member's mobile as the header shows it, masked.
        find("小明");
        find("138****0000");
        find("待收货");
    }

    @Test
    public void addressToolOpensMyAddresses() {
        click("收货地址");
        assertTrue(top() instanceof ManageMyAddressActivity);
        find("李雷");
    }

    /** The next page fails on both tabs (加载失败); tapping it shows the rows already loaded again. */
    @Test
    public void collectionToolShowsGoods() {
        click("商品收藏");
        assertTrue(top() instanceof CollectionActivity);
        find("有机牛奶 1L");
        // Both lists' later pages are answered with HTML, which cannot be parsed. Each list is
        // then scrolled to its last row so that its next page is requested.
        StubServer.answer("mobile.favorite.list.get", "<html>busy</html>");
        StubServer.answer("mobile.merchant.favorite.list", "<html>busy</html>");
        for (String list : new String[] {"rv_collection_good", "rv_collection_merchant"}) {
            RecyclerView rv = (RecyclerView) find(list);
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        }
        settle();
        // The stub is reset before the error rows are tapped, so each retry can succeed. The first
        // 加载失败 is on the goods tab and the second appears after switching to 店铺.
        StubServer.reset();
        click("加载失败");
        click("店铺");
        click("加载失败");
        // The test expects find to throw once no error row is left. Rows from both tabs, loaded
        // before the failure, must show again.
        assertThrows(IllegalArgumentException.class, () -> find("加载失败"));
        assertTrue(find("鲜榨橙汁 1L").isShown());
        assertTrue(find("花样烘焙").isShown());
    }

    @Test
    public void settingOpensSettings() {
        click("iv_setting");
        assertTrue(top() instanceof SettingActivity);
        find("注销账户");
    }

    @Test
    public void homeFailureShowsRetryThatReloads() {
        // The home request gets a non-JSON body. After opening 积分 and coming back, a retry while
        // the stub still fails must leave the error page showing. Only after reset() does the
        // retry reload the header with 小明.
        StubServer.answer("api.member.home", "not json");
        click("积分");
        back();
        click("加载失败");
        assertTrue(find("加载失败").isShown());
        StubServer.reset();
        click("加载失败");
        find("小明");
    }

    /**
     * After logout the guest view ll_not_login shows, and the counters read 0 and 0.00.
     */
    @Test
    public void loggingOutShowsTheGuestsTab() {
        click("iv_setting");
        click("tv_login_out");
        find("ll_not_login");
        assertEquals("0", text("tv_function_count"));
        assertEquals("0.00", text("tv_wallet_value"));
    }

    /** An update whose download broke (its host is not there) can be started again. */
    @Test
    public void aBrokenUpdateDownloadStartsAgain() {
        // Storage is granted up front for the download. The stub offers a far higher, forced
        // version whose download host is not there, and after the first 立即更新 breaks, a second one
        // must again bring up a ProgressDialog.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StubServer.answer("mobile.version.update.get", "{\"code\":\"000000\",\"msg\":\"ok\",\"result\":{\"item\":"
                + "{\"versionCode\":99999999,\"isForceUpdate\":1,\"description\":\"a;b\",\"downloadUrl\":\"http://down.mall.example/a.apk\"}}}");
        click("iv_setting");
        click("检查更新");
        click("立即更新");
        click("检查更新");
        click("立即更新");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    /** The settings the server refuses show the error view with its retry. */
    @Test
    public void refusedSettingsShowTheRetry() {
        // The settings screen is opened on its own, with its home request refused from the start.
        StubServer.answer("api.member.settle.home", REFUSED);
        open(SettingActivity.class);
        assertTrue(find("加载失败").isShown());
    }
}
