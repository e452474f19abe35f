package cn.teldavel.symall.ui.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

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

    @Test
    public void aReceivedTakeOutCouponLeadsToTakeOut() {
        launch(new Intent(app(), TicketCenterActivity.class));
        ((RecyclerView) find("rv_coupon")).scrollToPosition(2);
        settle();
        click("tv_use_coupon");
        assertTrue(top() instanceof TakeOutHomeActivity);
    }
}
