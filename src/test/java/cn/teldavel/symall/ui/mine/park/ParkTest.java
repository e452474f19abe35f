package cn.teldavel.symall.ui.mine.park;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import android.widget.CheckBox;
import org.junit.Before;
import org.junit.Test;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.mine.park.car_bind.ParkBindCarActivity;
import cn.teldavel.symall.ui.mine.park.car_coupon.ParkCarCouponActivity;
import cn.teldavel.symall.ui.mine.park.car_list.ParkCarListActivity;
import cn.teldavel.symall.ui.mine.park.navigation.ParkNavigationActivity;
import cn.teldavel.symall.ui.mine.park.order.confirm.ParkOrderConfirmActivity;
import cn.teldavel.symall.ui.mine.park.order.detail.ParkOrderDetailActivity;
import cn.teldavel.symall.ui.mine.park.order.list.ParkOrderListActivity;
import org.robolectric.shadows.ShadowToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ParkTest extends AppTestBase {

    @Before
    public void logIn() {
        login();
    }

    @Test
    public void homePaysForTheParkedCar() {
        launch(new Intent(app(), ParkHomeActivity.class));
        click("去缴费");
        assertTrue(top() instanceof ParkOrderConfirmActivity);
        assertEquals("粤A12345", ((TextView) find("tv_park_car_no")).getText().toString());
        find("2小时10分");
    }

    @Test
    public void couponInstructionsShowTheHints() {
        launch(new Intent(app(), ParkHomeActivity.class));
        click("去缴费");
        click("tv_use_coupon");
        click("tv_instruction");
        find("可用购物小票抵扣");
    }

    /** Below two coupons the coupon sheet scrolls to its paper-coupon field and 使用说明, which show whole. */
    @Test
    public void couponSheetScrollsToItsLastLine() {
        launch(new Intent(app(), ParkHomeActivity.class));
        click("去缴费");
        click("tv_use_coupon");
        View last = find("tv_instruction");
        last.requestRectangleOnScreen(new Rect(0, 0, last.getWidth(), last.getHeight()), true);
        settle();
        Rect r = new Rect();
        assertTrue(last.getHeight() > 0 && last.getGlobalVisibleRect(r) && r.height() == last.getHeight());
    }

    @Test
    public void navigationWithoutLocationListsLotsAfterCancel() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        launch(new Intent(app(), ParkNavigationActivity.class));
        click(app().getString(cn.teldavel.symall.R.string.cancel));
        find("天河停车场");
    }

    /** Types 粤C12345 on the bind screen and binds it; a touch on the plate field brings up the app's own plate keyboard. */
    private void bindPlate() {
        find("view_old_car_no").dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        text("view_old_car_no", "粤C12345");
        click("tv_bind");
    }

    @Test
    public void carListBindsANewPlate() {
        launch(new Intent(app(), ParkHomeActivity.class));
        click("我的车辆");
        assertTrue(top() instanceof ParkCarListActivity);
        find("粤B67890");
        click("tv_bind_car");
        assertTrue(top() instanceof ParkBindCarActivity);
        bindPlate();
        assertEquals(1, StubServer.calls("mobile.park.car.bind"));
        assertTrue(top() instanceof ParkCarListActivity);
    }

    @Test
    public void carListIsNotLeftUnderTheLoadingAfterABind() {
        launch(new Intent(app(), ParkCarListActivity.class));
        click("tv_bind_car");
        bindPlate();
        assertTrue(top() instanceof ParkCarListActivity);
        // the list's own window alone, no loading pop-up over it
        assertEquals(1, windows().size());
    }

    @Test
    public void couponsListTheUnusedOnes() {
        launch(new Intent(app(), ParkHomeActivity.class));
        click("停车券");
        assertTrue(top() instanceof ParkCarCouponActivity);
        find("购物停车券");
    }

    @Test
    public void payRecordOpensItsDetail() {
        launch(new Intent(app(), ParkHomeActivity.class));
        click("缴费记录");
        assertTrue(top() instanceof ParkOrderListActivity);
        click("¥5.00");
        assertTrue(top() instanceof ParkOrderDetailActivity);
        find("缴费后15分钟内离场");
    }

    @Test
    public void aCouponAskedFirstIsUsedAndTheOrdersShow() {
        launch(new Intent(app(), ParkHomeActivity.class));
        click("去缴费");
        click("tv_use_coupon");
        // the coupon sheet, and the alert over it, hide what is below them
        assertNotNull(((View) find("ll_card_coupon").getParent()).getBackground());
        click("tv_use_ticket#1");
        assertOpaque((View) find("tv_ensure").getParent());
        click("tv_ensure");
        assertEquals(1, StubServer.calls("mobile.park.coupon.use"));
        assertTrue(top() instanceof ParkOrderListActivity);
    }

    @Test
    public void theSecondCarShowsAboveTheFunctions() {
        launch(new Intent(app(), ParkHomeActivity.class));
        View car = find("粤B67890");
        int[] at = new int[2], grid = new int[2];
        car.getLocationOnScreen(at);
        find("rv_park_function").getLocationOnScreen(grid);
        assertTrue(at[1] + car.getHeight() <= grid[1]);
    }

    @Test
    public void tappingAPaymentBoxChoosesThatPayment() {
        launch(new Intent(app(), ParkHomeActivity.class));
        click("去缴费");
        click("tv_pay");
        assertOpaque((View) find("iv_close").getParent()); // the payment sheet hides the order below it
        click("cb_check_status#1");
        assertFalse(((CheckBox) find("cb_check_status")).isChecked());
        assertTrue(((CheckBox) find("cb_check_status#1")).isChecked());
    }

    @Test
    public void unbindDialogHidesTheCarsBelowIt() {
        launch(new Intent(app(), ParkHomeActivity.class));
        click("我的车辆");
        click("解绑");
        View sheet = (View) find("tv_content").getParent();
        assertOpaque(sheet);
    }

    /** A home the server refuses keeps its 加载失败, whose tap loads the home again. */
    @Test
    public void refusedHomeShowsTheRetry() {
        StubServer.answer("mobile.park.home.get", "{\"code\":\"500000\",\"msg\":\"busy\",\"result\":{}}");
        launch(new Intent(app(), ParkHomeActivity.class));
        StubServer.reset();
        click("加载失败");
        find("去缴费");
    }

    @Test
    public void aBindAcceptedWithoutAMessageReturnsToTheCars() {
        StubServer.answer("mobile.park.car.bind", "{\"code\":\"000000\",\"msg\":\"\",\"result\":{}}");
        launch(new Intent(app(), ParkCarListActivity.class));
        click("tv_bind_car");
        bindPlate();
        assertTrue(top() instanceof ParkCarListActivity);
    }

    /** A WeChat cancel reaching a confirm screen that holds no chosen payment (rebuilt meanwhile) is told. */
    @Test
    public void aPayCancelWithoutAChosenPaymentIsTold() {
        launch(new Intent(app(), ParkHomeActivity.class));
        click("去缴费");
        weChatPayReturns(-2);
        assertTrue(top() instanceof ParkOrderConfirmActivity);
        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
    }

    /** A pull on the park home that brings an empty answer ends, so the next pull can start. */
    @Test
    public void anEmptyParkHomeRefreshEnds() {
        launch(new Intent(app(), ParkHomeActivity.class));
        find("去缴费");
        StubServer.answer("mobile.park.home.get", "{\"code\":\"000000\",\"msg\":\"ok\",\"result\":{}}");
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("smart_refresh_layout");
        assertTrue(pullEnds(refresh));
    }

    /** A pull on the pay records that brings an empty answer ends, so the next pull can start. */
    @Test
    public void anEmptyPayRecordRefreshEnds() {
        launch(new Intent(app(), ParkOrderListActivity.class));
        find("¥5.00");
        StubServer.answer("mobile.park.order.list", "{\"code\":\"000000\",\"msg\":\"ok\",\"result\":{}}");
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("smart_refresh_layout");
        assertTrue(pullEnds(refresh));
    }

    /** A pull on the pay confirmation that brings an empty answer ends, so the next pull can start. */
    @Test
    public void anEmptyPayConfirmRefreshEnds() {
        launch(new Intent(app(), ParkHomeActivity.class));
        click("去缴费");
        find("2小时10分");
        StubServer.answer("mobile.park.order.confirm", "{\"code\":\"000000\",\"msg\":\"ok\",\"result\":{}}");
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("smart_refresh_layout");
        assertTrue(pullEnds(refresh));
    }

    /** A pull on the park coupons that brings an empty answer ends, so the next pull can start. */
    @Test
    public void anEmptyParkCouponRefreshEnds() {
        launch(new Intent(app(), ParkHomeActivity.class));
        click("停车券");
        View row = find("购物停车券");
        StubServer.answer("mobile.park.coupon.list", "{\"code\":\"000000\",\"msg\":\"ok\",\"result\":{}}");
        while (!(row instanceof SmartRefreshLayout)) row = (View) row.getParent();
        SmartRefreshLayout refresh = (SmartRefreshLayout) row;
        assertTrue(pullEnds(refresh));
    }

    /** A pull on the bound cars that brings an empty answer ends, so the next pull can start. */
    @Test
    public void anEmptyCarListRefreshEnds() {
        launch(new Intent(app(), ParkCarListActivity.class));
        find("粤B67890");
        StubServer.answer("mobile.park.car.list", "{\"code\":\"000000\",\"msg\":\"ok\",\"result\":{}}");
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("smart_refresh_layout");
        assertTrue(pullEnds(refresh));
    }

    /** A broadcast other than the park's own leaves no loading pop-up over the home. */
    @Test
    public void anotherBroadcastLeavesNoLoadingOverTheHome() {
        launch(new Intent(app(), ParkHomeActivity.class));
        ListenerManager.getInstance().sendBroadCast("paySuccess");
        settle();
        assertEquals(1, windows().size());
    }

    /** Offline, the reload after a park flag closes the loading pop-up it showed. */
    @Test
    public void anOfflineReloadLeavesNoLoadingOverTheHome() throws Exception {
        launch(new Intent(app(), ParkHomeActivity.class));
        offline();
        ListenerManager.getInstance().sendBroadCast("carPaySuccess");
        // the reload waits 3 s on its own thread
        Thread.sleep(3500);
        settle();
        assertEquals(1, windows().size());
    }

    /** Offline, the car list's reload after a bind elsewhere closes the loading pop-up it showed. */
    @Test
    public void anOfflineCarListReloadLeavesNoLoadingOverIt() {
        launch(new Intent(app(), ParkCarListActivity.class));
        offline();
        ListenerManager.getInstance().sendBroadCast("carBindSuccess");
        settle();
        assertEquals(1, windows().size());
    }
}
