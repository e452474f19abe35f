/*
 * Opens the older member screens straight from intents and checks them against the stub server's
 * answers. It covers messages and their deletion, points and exchange, coupons with activation,
 * error toasts and deletion, and quick login setting the member in SYApplication. find throws
 * IllegalArgumentException when nothing matches, which the coupon tests use to prove that a text
 * is absent.
 */
package cn.teldavel.symall.ui.member;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.core.SYApplication;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The older (AndroidAnnotations/Volley) member screens, opened from the manifest. */
public class LegacyMemberTest extends AppTestBase {


    @Test
    public void messagesShowTheList() {
        launch(new Intent(app(), MemberMessageActivity_.class));
        assertTrue(find("订单已发货").isShown());
        assertEquals("一张10元优惠券已放入您的账户。", text("tv_content#1"));
    }

    @Test
    public void aLongPressedMessageIsDeleted() {
        launch(new Intent(app(), MemberMessageActivity_.class));
        // A long press on a message asks for confirmation; confirming sends exactly one delete
        // call.
        longClick("tv_content#1");
        click("确定");
        assertEquals(1, StubServer.calls("mobile.message.info.delete"));
    }

    @Test
    public void pointsLeadToExchangeWithTheBalance() {
        launch(new Intent(app(), MemberPointActivity_.class));
        assertEquals("320", text("tv_points"));
        // head_action opens the exchange list, whose rows come from the stub.
        click("head_action");
        assertTrue(top() instanceof MemberPointsExchangeActivity_);
        assertEquals("20元优惠券", text("tv_exchange_name#1"));
    }

    @Test
    public void couponsShow() {
        launch(new Intent(app(), CouponActivity.class));
        assertEquals("免运费", text("tv_name#1"));
    }

    @Test
    public void usableCouponsOfferNoDelete() {
        launch(new Intent(app(), CouponActivity.class));
        find("立减10元");
        // Usable coupons must offer no delete button, so finding its text must throw.
        assertThrows(IllegalArgumentException.class, () -> find("删除"));
    }

    @Test
    public void aCodeIsActivated() {
        launch(new Intent(app(), CouponActivity.class));
        text("et_code", "ABC123");
        click("btn_activate");
        assertEquals(1, StubServer.calls("mobile.coupon.code.activate"));
    }

    @Test
    public void couponListErrorIsToasted() {
        // A non-zero code on the list call shows the server's msg as a toast as soon as the screen
        // opens.
        StubServer.answer("mobile.coupon.list.get", "{\"code\":\"100001\",\"msg\":\"please log in\"}");
        launch(new Intent(app(), CouponActivity.class));
        assertEquals("please log in", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quickLoginSetsTheMember() {
        launch(new Intent(app(), QuickLoginActivity_.class));
        text("et_mobile", "13800000000");
        text("et_captcha", "123456");
        click("btn_submit");
        // SYApplication.memberId is a static set by the quick login; the expected 1 comes from the
        // stub's login answer.
        assertEquals(1, SYApplication.memberId);
        assertEquals("13800000000", SYApplication.getInstance().getMember().getMobile());
    }

    @Test
    public void quickLoginRefusesAWrongCode() {
        launch(new Intent(app(), QuickLoginActivity_.class));
        text("et_mobile", "13800000000");
        text("et_captcha", "654321");
        click("btn_submit");
        assertTrue(top() instanceof QuickLoginActivity_);
    }

    @Test
    public void deletingTheLastCouponEmptiesTheList() {
        // The first answer holds a single expired coupon, which offers delete.
        StubServer.answer("mobile.coupon.list.get", "{\"code\":\"000000\",\"msg\":\"\",\"result\":{\"items\":"
                + "[{\"id\":3,\"code\":\"C1003\",\"couponName\":\"满减5元\",\"priceExpression\":\"满50可用\",\"desc\":\"全部商品\","
                + "\"endDate\":\"2024-01-31\",\"used\":false,\"expired\":true}],\"hasNext\":false}}");
        launch(new Intent(app(), CouponActivity.class));
        // The empty answer is set before the click, so the reload after deleting sees no items.
        StubServer.answer("mobile.coupon.list.get", "{\"code\":\"000000\",\"msg\":\"\",\"result\":{\"items\":[],\"hasNext\":false}}");
        click("删除");
        // The coupon's name must be gone once the list has reloaded empty.
        assertThrows(IllegalArgumentException.class, () -> find("满减5元"));
    }
}
