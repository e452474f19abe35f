/*
 * Drives the my-coupons screens against StubServer answers: the coupon list, a coupon's detail,
 * its product list and code activation. Each test launches one activity by Intent, follows clicks,
 * and checks which activity is on top or which text is shown. The failure tests follow a fixed
 * order: set REFUSED for one method, trigger the call that uses it, call StubServer.reset(), then
 * tap the error view. Resetting before that tap is what lets the retry get the normal answer.
 */
package cn.teldavel.symall.ui.home;

import android.content.Intent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.home.ticket.activate.TicketActivateActivity;
import cn.teldavel.symall.ui.home.ticket.detail.TicketDetailActivity;
import cn.teldavel.symall.ui.home.ticket.mine.MineTicketActivity;
import cn.teldavel.symall.ui.home.ticket.product_list.CouponProductListActivity;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My coupons and the screens they lead to, for the stand-in's logged-in member. */
public class MineTicketTest extends AppTestBase {

    /**
     * Runs before every test, so each screen below opens for a member who is already logged in.
     */
    @Before
    public void logIn() {
        login();
    }

    @Test
    public void mineCouponsOpenTheDetail() {
        launch(new Intent(app(), MineTicketActivity.class));
        // The state label comes from the coupon-home answer and the coupon title from the list
        // answer, as the two retry tests below rely on, so both calls have been rendered.
        assertTrue(find("未使用").isShown());
        assertTrue(find("满50减5通用券").isShown());
        // Tapping a listed coupon by its title opens the detail, which shows the coupon code and
        // the store from the detail answer.
        click("满100减20超市券");
        assertEquals(TicketDetailActivity.class, top().getClass());
        assertTrue(find("8800123456").isShown());
        assertTrue(find("汉街店").isShown());
    }

    @Test
    public void usingACouponListsItsProductsAndAddsToCart() {
        // The detail takes both ids as string extras; every detail test in this file reuses the
        // same pair.
        launch(new Intent(app(), TicketDetailActivity.class).putExtra("couponId", "301").putExtra("couponCodeId", "9001"));
        click("tv_use_coupon");
        assertEquals(CouponProductListActivity.class, top().getClass());
        assertTrue(find("精品苹果2kg").isShown());
        assertTrue(find("再买80元可减20元").isShown());
        click("iv_add_cart");
        // Counts requests to the cart-add method, so the single tap must send exactly one.
        assertEquals(1, StubServer.calls("mobile.merge.cart.item.add"));
    }

    /** A pull on my coupons that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedMineCouponRefreshEnds() {
        launch(new Intent(app(), MineTicketActivity.class));
        // Finding a coupon first lets the initial list load with the normal answer; the refusal
        // set next then hits only the pull.
        find("满50减5通用券");
        StubServer.answer("mobile.member.coupon.list", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        // pullEnds reports whether the pull on this layout finished; a refused list must still end
        // it.
        assertTrue(pullEnds(refresh));
    }

    @Test
    public void activatingACodeOpensItsCoupon() {
        launch(new Intent(app(), TicketActivateActivity.class));
        text("view_coupon_code", "8800123456");
        click("tv_activate");
        assertEquals(TicketDetailActivity.class, top().getClass());
        assertTrue(find("满100减20超市券").isShown());
    }

    @Test
    public void stateListHidesTheCouponsBelowIt() {
        launch(new Intent(app(), MineTicketActivity.class));
        click("tv_coupon_state");
        // The sheet is reached as the parent of the state list, and it must cover the coupons
        // beneath.
        View sheet = (View) find("rv_state").getParent();
        assertOpaque(sheet);
    }

    @Test
    public void categoryListHidesTheCouponsBelowIt() {
        launch(new Intent(app(), MineTicketActivity.class));
        click("tv_coupon_category");
        View sheet = (View) find("rv_coupon_category").getParent();
        assertOpaque(sheet);
    }

    @Test
    public void stateAndCategoryListsKeepTheirOwnChoice() {
        launch(new Intent(app(), MineTicketActivity.class));
        click("tv_coupon_category");
        // Picks the second category by name, then opens the state list: the first state row must
        // stay selected and the row addressed by '#1' must not, so the category choice left the
        // state choice alone.
        click("超市券");
        click("tv_coupon_state");
        assertTrue(find("tv_state_name").isSelected());
        assertFalse(find("tv_state_name#1").isSelected());
        // Choosing the first state and reopening the category list must still show the category
        // picked earlier as selected.
        click("tv_state_name");
        click("tv_coupon_category");
        assertTrue(find("tv_coupon_category_name#1").isSelected());
    }

    @Test
    public void productFilterHidesTheProductsBelowIt() {
        launch(new Intent(app(), TicketDetailActivity.class).putExtra("couponId", "301").putExtra("couponCodeId", "9001"));
        click("tv_use_coupon");
        click("ll_filter");
        // The filter sheet is reached through the parent of the progress layout inside it.
        View sheet = (View) find("layout_progress").getParent();
        assertOpaque(sheet);
    }

    /** My coupon home the server refuses shows the error view, whose tap loads it again. */
    @Test
    public void refusedMineCouponHomeOffersARetry() {
        StubServer.answer("mobile.coupon.home.get", REFUSED);
        launch(new Intent(app(), MineTicketActivity.class));
        // The refused answer has already been used by the first load, so resetting here gives the
        // retry tap the default answer.
        StubServer.reset();
        click("加载失败");
        assertTrue(find("未使用").isShown());
    }

    /** A first page of my coupons the server refuses shows the error view, whose tap loads it again. */
    @Test
    public void refusedMineCouponListOffersARetry() {
        StubServer.answer("mobile.member.coupon.list", REFUSED);
        launch(new Intent(app(), MineTicketActivity.class));
        StubServer.reset();
        click("加载失败");
        assertTrue(find("满50减5通用券").isShown());
    }

    /** A coupon detail reload (on coming back) the server refuses shows the error view, whose tap loads it again. */
    @Test
    public void refusedCouponDetailReloadOffersARetry() {
        launch(new Intent(app(), TicketDetailActivity.class).putExtra("couponId", "301").putExtra("couponCodeId", "9001"));
        click("tv_use_coupon");
        // The refusal is set after leaving the detail, so only the reload on coming back to it
        // fails.
        StubServer.answer("api.member.coupon.detail", REFUSED);
        back();
        StubServer.reset();
        click("加载失败");
        assertTrue(find("8800123456").isShown());
    }

    /** A coupon's product list the server refuses shows the error view, whose tap loads it again. */
    @Test
    public void refusedCouponProductListOffersARetry() {
        launch(new Intent(app(), TicketDetailActivity.class).putExtra("couponId", "301").putExtra("couponCodeId", "9001"));
        // Here the refusal comes before the tap, because the product list loads as its screen
        // opens.
        StubServer.answer("api.member.coupon.product.list", REFUSED);
        click("tv_use_coupon");
        StubServer.reset();
        click("加载失败");
        assertTrue(find("精品苹果2kg").isShown());
    }
}
