package cn.teldavel.symall.ui.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.home.ticket.center.TicketCenterActivity;

import static org.junit.Assert.assertTrue;
import cn.teldavel.symall.ui.take_out.home.TakeOutHomeActivity;
import stubserver.StubServer;

public class TicketCenterTest extends AppTestBase {

    /** A failed receive shows 加载失败; tapping it shows the loaded coupons again. */
    @Test
    public void centerShowsCategoriesAndCoupons() {
        login();
        launch(new Intent(app(), TicketCenterActivity.class));
        assertTrue(find("全部").isShown());
        assertTrue(find("满100减20超市券").isShown());
        StubServer.answer("mobile.center.coupon.receive", "<html>busy</html>");
        click("tv_get_coupon");
        click("加载失败");
        assertTrue(find("满100减20超市券").isShown());
    }

    /** Swiping to a category whose tab is scrolled off the strip brings that tab into view. */
    @Test
    public void swipingToAnOffScreenCategoryShowsItsTab() {
        StringBuilder categories = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            categories.append(i > 1 ? "," : "").append("{\"code\":\"c" + i + "\",\"name\":\"分类" + i + "\"}");
        }
        StubServer.answer("mobile.center.coupon.home", "{\"code\":\"000000\",\"msg\":\"\",\"result\":{\"item\":{\"couponCategorys\":[" + categories + "]}}}");
        launch(new Intent(app(), TicketCenterActivity.class));
        ((ViewPager) find("vp_coupon_category")).setCurrentItem(11);
        settle();
        assertTrue(find("分类12").isShown());
    }

    /** A coupon list pull that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedCouponListRefreshEnds() {
        launch(new Intent(app(), TicketCenterActivity.class));
        find("满100减20超市券");
        StubServer.answer("mobile.center.coupon.list", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("rv_coupon").getParent();
        assertTrue(pullEnds(refresh));
    }

    @Test
    public void aReceivedTakeOutCouponLeadsToTakeOut() {
        launch(new Intent(app(), TicketCenterActivity.class));
        ((RecyclerView) find("rv_coupon")).scrollToPosition(2);
        settle();
        click("tv_use_coupon");
        assertTrue(top() instanceof TakeOutHomeActivity);
    }

    /** A coupon center home the server refuses shows the error view, whose tap loads it again. */
    @Test
    public void refusedCenterHomeOffersARetry() {
        StubServer.answer("mobile.center.coupon.home", REFUSED);
        launch(new Intent(app(), TicketCenterActivity.class));
        StubServer.reset();
        click("加载失败");
        assertTrue(find("全部").isShown());
    }

    /** A first coupon page the server refuses shows the error view, whose tap loads it again. */
    @Test
    public void refusedCenterCouponListOffersARetry() {
        StubServer.answer("mobile.center.coupon.list", REFUSED);
        launch(new Intent(app(), TicketCenterActivity.class));
        StubServer.reset();
        click("加载失败");
        assertTrue(find("满100减20超市券").isShown());
    }
}
