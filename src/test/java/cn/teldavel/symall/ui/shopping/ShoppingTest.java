package cn.teldavel.symall.ui.shopping;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.home.ticket.mine.MineTicketActivity;
import cn.teldavel.symall.ui.home.news.list.NewsListActivity;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.view.HomeHeadlineView;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShoppingTest extends AppTestBase {

    @Before
    public void allowLocation() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The location fails (no location service), so the home page loads for the default store. */
    @Test
    public void homeShowsSectionsAndRecommendList() {
        launch(new Intent(app(), IndexActivity.class));
        assertTrue(find("超市特惠").isShown());
        assertTrue(find("有机大米5kg").isShown());
        assertEquals("定位失败", ((TextView) find("tv_address")).getText().toString());
    }

    @Test
    public void headlinesOpenTheNewsList() {
        launch(new Intent(app(), IndexActivity.class));
        click("ll_notice");
        assertEquals(NewsListActivity.class, top().getClass());
        assertTrue(find("新店开业满100减20").isShown());
    }

    /** A failed first load of the news shows the error page; its retry loads them. */
    @Test
    public void failedNewsListOffersARetry() {
        StubServer.answer("api.jade.article.list", "<html>busy</html>");
        launch(new Intent(app(), NewsListActivity.class));
        StubServer.reset();
        click("加载失败");
        assertTrue(find("新店开业满100减20").isShown());
    }

    /** A pull on the news that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedNewsRefreshEnds() {
        launch(new Intent(app(), NewsListActivity.class));
        find("新店开业满100减20");
        StubServer.answer("api.jade.article.list", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        assertTrue(pullEnds(refresh));
    }

    @Test
    public void recommendedGoodsGoToTheCart() {
        login();
        launch(new Intent(app(), IndexActivity.class));
        click("iv_basket_cart");
        assertEquals(1, StubServer.calls("mobile.merge.cart.item.add"));
    }

    /** A new-member pop-up: its image receives the register coupons and opens my coupons. */
    @Test
    public void popUpReceivesTheRegisterCoupons() throws Exception {
        answerChanged("api.home.index.get", "\"pops\": []",
                "\"pops\": [{\"image\": \"http://m.mall.example/img/pop.png\", \"url\": \"func:url=receiveRegCoupon\"}]");
        login();
        launch(new Intent(app(), IndexActivity.class));
        click("iv_home_window");
        assertEquals(1, StubServer.calls("mobile.reg.coupon.receive"));
        assertEquals(MineTicketActivity.class, top().getClass());
    }

    /** Back from the first pop-up's page, the second pop-up shows. */
    @Test
    public void secondPopUpShowsAfterTheFirstOnesPage() throws Exception {
        answerChanged("api.home.index.get", "\"pops\": []",
                "\"pops\": [{\"image\": \"http://m.mall.example/img/pop1.png\", \"url\": \"http://m.mall.example/h5/a1.html\"},"
                        + " {\"image\": \"http://m.mall.example/img/pop2.png\", \"url\": \"http://m.mall.example/h5/a2.html\"}]");
        launch(new Intent(app(), IndexActivity.class));
        click("iv_home_window");
        back();
        assertEquals(IndexActivity.class, top().getClass());
        assertTrue(find("iv_home_window").isShown());
    }

    /** Logged in from a screen above the home: its reload answers while covered; back, the home and its pop-up show. */
    @Test
    public void loginFromAScreenAboveReloadsTheHomeWithItsPopUp() throws Exception {
        answerChanged("api.home.index.get", "\"pops\": []",
                "\"pops\": [{\"image\": \"http://m.mall.example/img/pop.png\", \"url\": \"http://m.mall.example/h5/a1.html\"}]");
        launch(new Intent(app(), IndexActivity.class));
        click("iv_window_close");
        click("ll_notice");
        login();
        back(); // the home's location pop-up
        back();
        assertEquals(IndexActivity.class, top().getClass());
        assertTrue(find("iv_home_window").isShown());
        assertTrue(find("超市特惠").isShown());
    }

    /** A headline titled with nothing after its "--" shows the home instead of crashing it. */
    @Test
    public void headlineEndingInItsSeparatorShowsTheHome() throws Exception {
        answerChanged("api.home.index.get", "商城五一营业时间调整", "公告--");
        launch(new Intent(app(), IndexActivity.class));
        assertTrue(find("超市特惠").isShown());
    }

    /** The home sections' service answers an error: no sections, the recommend list still shows. */
    @Test
    public void homeErrorStillListsRecommendations() {
        StubServer.answer("api.home.index.get", "{\"code\":\"500000\",\"msg\":\"busy\",\"result\":{}}");
        launch(new Intent(app(), IndexActivity.class));
        assertThrows(IllegalArgumentException.class, () -> find("超市特惠"));
        assertTrue(find("有机大米5kg").isShown());
    }

    /** A pulled refresh hands the headline bar its items again; the bar keeps one rotation instead of adding one per reload. */
    @Test
    public void refreshedHomeRotatesItsHeadlinesOnce() {
        launch(new Intent(app(), IndexActivity.class));
        ((SmartRefreshLayout) find("refreshLayout")).autoRefresh();
        settle();
        int rotations = 0;
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
            rotations += m.getCallback() != null && m.getCallback().getClass().getName().startsWith(HomeHeadlineView.class.getName()) ? 1 : 0;
        }
        assertEquals(1, rotations);
    }

    /** With an address chosen earlier, the failed location (its label comes 2 s later) leaves that address in the header. */
    @Test
    public void failedLocationKeepsTheChosenAddress() {
        ChooseAddress address = new ChooseAddress();
        address.setPlaceName("外滩");
        SharedPreferencesUtil.getInstance().putChooseAddress(app(), address);
        launch(new Intent(app(), IndexActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("外滩", text("tv_address"));
    }

    /** A pull on the home that brings an empty home index ends, so the next pull can start. */
    @Test
    public void aPullWithAnEmptyHomeEnds() {
        launch(new Intent(app(), IndexActivity.class));
        find("超市特惠");
        StubServer.answer("api.home.index.get", "{\"code\":\"000000\",\"msg\":\"success\",\"result\":{}}");
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        assertTrue(pullEnds(refresh));
    }
}
