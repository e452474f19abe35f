/*
 * Drives the scan-and-go screens under Robolectric against StubServer. Most tests first pick a
 * store through store(), then walk through scanning, the cart, order confirmation, coupons or the
 * album picker, finding views by id or visible text. They check the top activity, the shown text
 * or how often a server method was called. The refused-request tests follow one order: register
 * REFUSED for a method, trigger the screen, call StubServer.reset(), then tap the error text.
 * Reset has to come after the failing load and before the tap, so the retry gets the usual answers
 * and the screen fills.
 */
package cn.teldavel.symall.ui.auto_pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayWarehouse;
import cn.teldavel.symall.ui.auto_pay.order_confirm.ConfirmOrderActivity;
import cn.teldavel.symall.ui.auto_pay.scan.AutoPayCaptureActivity;
import cn.teldavel.symall.ui.auto_pay.shopping_cart.ShoppingCartActivity;
import cn.teldavel.symall.ui.pay.channel.PaymentChannelActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AutoPayTest extends AppTestBase {

    /**
     * Runs before every test, so each screen below starts with the same member id and token in the
     * app's preferences.
     */
    @Before
    public void member() {
        SharedPreferencesUtil.getInstance().put("memberId", "1001");
        SharedPreferencesUtil.getInstance().put("token", "tk1001");
    }


    /** Scan-and-go home with the first store chosen (no location under the host). */
    private void store() {
        launch(new Intent(app(), AutoPayActivity.class));
        // Opens the store chooser from the home. The tap on a store name row then picks the store,
        // and the home shows it.
        click("tv_warehouse");
        click("tv_name");
    }

    @Test
    public void choosesStore() {
        store();
        assertEquals(AutoPayActivity.class, top().getClass());
        // The store name appearing on the home is the proof that the pick reached AutoPayActivity.
        assertTrue(find("中心店").isShown());
    }

    /** A coupon for another store, opened as the coupon screens open it, offers to switch to that store. */
    @Test
    public void couponOffersItsStore() {
        store();
        // Stores a location under locateInfo through the second preferences helper (utils, not
        // util.sp) before the coupon launch. store() ran with none.
        cn.teldavel.symall.utils.SharedPreferencesUtil.put("locateInfo", "{\"lat\":\"31.23\",\"lng\":\"121.47\"}");
        AutoPayWarehouse couponStore = new AutoPayWarehouse();
        couponStore.setMid("s2");
        couponStore.setName("东区店");
        // Relaunches the home with isUseCoupon and the coupon's own store object, s2, which
        // differs from the store picked by store().
        launch(new Intent(app(), AutoPayActivity.class).putExtra("isUseCoupon", true).putExtra("autoPayWarehouse", couponStore));
        // find is used only for its throw when nothing matches, so the switch prompt naming the
        // coupon's store has to appear.
        find("当前门店不能使用此优惠券,是否切换到'东区店'?");
        click("是");
        // Answering yes makes the coupon's store the current one, and the store label follows it.
        assertEquals("东区店", text("tv_warehouse"));
    }

    @Test
    public void typedCodeIsLookedUpAndAdded() {
        store();
        click("layout_scan");
        assertEquals(AutoPayCaptureActivity.class, top().getClass());
        // The code is typed rather than scanned. tv_look_for_code sends it to the product lookup,
        // and the screen shows the product name and price from the reply.
        text("et_bar_code", "6901");
        click("tv_look_for_code");
        assertEquals("矿泉水550ml", text("tv_name"));
        assertEquals("2.50", text("tv_price"));
        click("tv_ensure");
        // One tap of tv_ensure must make exactly one cart.add call. A repeated submit would make
        // this 2.
        assertEquals(1, StubServer.calls("mobile.self.cart.add"));
        assertEquals("3", text("tv_cart_count"));
    }

    @Test
    public void decodedCodeShowsProduct() {
        store();
        click("layout_scan");
        ((AutoPayCaptureActivity) top()).handleDecode(new Result("6902", null, null, BarcodeFormat.EAN_13), null);
        // handleDecode is not driven through click, so settle() runs before the product name is
        // read.
        settle();
        assertEquals("矿泉水550ml", text("tv_name"));
    }

    @Test
    public void unknownCodeShowsServerMessage() {
        // Registered before store() so the override is in place before any lookup. The non-success
        // code's msg is expected to surface as the toast.
        StubServer.answer("mobile.self.product.get", "{\"code\":\"300001\",\"msg\":\"no such product\"}");
        store();
        click("layout_scan");
        text("et_bar_code", "0000");
        click("tv_look_for_code");
        assertEquals("no such product", ShadowToast.getTextOfLatestToast());
        // A failed lookup keeps the user on the capture screen to try another code.
        assertEquals(AutoPayCaptureActivity.class, top().getClass());
    }

    @Test
    public void cartConfirmAndPay() {
        store();
        click("iv_cart");
        assertEquals(ShoppingCartActivity.class, top().getClass());
        assertTrue(find("矿泉水550ml").isShown());
        click("tv_balance");
        assertEquals(ConfirmOrderActivity.class, top().getClass());
        // The confirm screen shows the payable total for the stub order, prefixed with the ¥ sign
        // and given to two decimals.
        assertEquals("实付金额 ¥ 16.50", text("tv_total_message"));
        click("tv_submit_order");
        assertEquals(PaymentChannelActivity.class, top().getClass());
    }

    @Test
    public void clearedCartShowsTheEmptyHintAndNoTotalOrCheckout() {
        store();
        click("iv_cart");
        // Clearing asks for a confirmation, so both taps are needed before the cart is emptied.
        click("清空");
        click("确定");
        assertTrue(find("购物车还是空的，快去扫码购物吧").isShown());
        // find throws IllegalArgumentException when no view matches. These two lines prove the
        // total and checkout views are absent from the empty cart, not merely blank.
        assertThrows(IllegalArgumentException.class, () -> find("tv_total_price"));
        assertThrows(IllegalArgumentException.class, () -> find("tv_balance"));
        // The empty hint's button leads back to the capture screen.
        click("继续扫码");
        assertEquals(AutoPayCaptureActivity.class, top().getClass());
    }

    /** A store that offers no bags still lets the cart be cleared. */
    @Test
    public void cartWithoutBagsCanBeCleared() {
        // A one-item cart of 2.50 with isShowBags false and an empty bags array. The clear request
        // must still go out for it.
        StubServer.answer("mobile.self.cart.list", "{\"code\":\"000000\",\"msg\":\"\",\"result\":{\"item\":{\"id\":\"5001\",\"cartTotalPrice\":\"2.50\",\"cartItemCount\":\"1\",\"isShowBags\":false,\"isSuperLimitQuantity\":false,\"isVipPrice\":false,"
                + "\"cartItems\":[{\"id\":9001,\"fullName\":\"矿泉水550ml\",\"price\":\"2.50\",\"marketPrice\":\"3.00\",\"subTotal\":\"2.50\",\"quantity\":1,\"addQuantity\":true}],\"bags\":[]}}}");
        store();
        click("iv_cart");
        click("清空");
        click("确定");
        assertEquals(1, StubServer.calls("mobile.self.cart.clear"));
    }

    @Test
    public void confirmOffersCouponsAndCards() {
        store();
        click("iv_cart");
        click("tv_balance");
        click("layout_coupon");
        assertTrue(find("不使用优惠券").isShown());
        // back() closes the coupon picker so the member card row on the confirm screen can be
        // tapped next.
        back();
        click("layout_member_card");
        assertTrue(find("示例会员卡(8800002)").isShown());
    }

    @Test
    public void confirmKeepsThePointsAndCouponChosen() {
        store();
        click("iv_cart");
        click("tv_balance");
        // Points are chosen before the coupon picker opens. The asserts below check that picking a
        // coupon does not undo that choice.
        click("cb_selected_point");
        click("layout_coupon");
        click("cb_coupon_used#1"); // the box shows the state; the row takes the tap
        // The coupon list is gone after the pick, which shows the picker closed.
        assertThrows(IllegalArgumentException.class, () -> find("rv_couponCode"));
        assertTrue(((CheckBox) find("cb_selected_point")).isChecked());
        // The picked row is the same no-coupon entry shown in confirmOffersCouponsAndCards, and
        // its text carries over to the coupon description line.
        assertEquals("不使用优惠券", text("tv_coupon_describe"));
    }

    /** The points box reads chosen: a light box whose fill changes when checked, not one red block. */
    @Test
    public void pointsBoxLooksCheckedWhenChosen() {
        store();
        click("iv_cart");
        click("tv_balance");
        CheckBox box = (CheckBox) find("cb_selected_point");
        // The fill is read before and after the tap. Equal values would mean the box looks the
        // same checked and unchecked.
        int unchecked = fill(box);
        click("cb_selected_point");
        assertTrue(box.isChecked());
        assertNotEquals(unchecked, fill(box));
    }

    @Test
    public void storeCouponsShow() {
        store();
        click("tv_ticket");
        assertTrue(find("满50减5").isShown());
    }

    /** A coupon list the server refuses shows the error page, whose retry loads the coupons. */
    @Test
    public void refusedStoreCouponsOfferARetry() {
        store();
        // Set after store() so that only the coupon list request fails, not the store load.
        StubServer.answer("mobile.self.coupon.list", REFUSED);
        click("tv_ticket");
        // Reset before the retry tap, so the retry gets the normal coupon list.
        StubServer.reset();
        click("加载失败");
        assertTrue(find("满50减5").isShown());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void albumPictureIsDecoded() throws Exception {
        store();
        click("layout_scan");
        Activity capture = top();
        click("iv_chose_picture");
        // the album hands back a picture; the crop tool then writes it where the screen asked
        BitMatrix m = new QRCodeWriter().encode("6902", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap qr = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        // Copies the matrix into the bitmap pixel by pixel: set cells become black and all others
        // white.
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                qr.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // Written to the app cache dir and returned as a file Uri, in the form an album result
        // takes.
        File picture = new File(app().getCacheDir(), "qr.png");
        qr.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picture));
        // Request code 1 plays the album result. The screen answers by starting the crop intent
        // that is read next.
        shadowOf(capture).callOnActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(capture).getNextStartedActivity();
        // The crop intent names its output Uri in EXTRA_OUTPUT. Writing the same QR picture there
        // plays the crop tool's part.
        Uri out = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        qr.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(out.getPath()));
        // Request code 2 reports the crop done with no data Intent, so the picture can only be
        // read from the output path the screen chose.
        shadowOf(capture).callOnActivityResult(2, Activity.RESULT_OK, null);
        settle();
        assertEquals("矿泉水550ml", text("tv_name"));
    }

    /** A store list the server refuses shows the error page, whose retry loads the stores. */
    @Test
    public void refusedStoreListOffersARetry() {
        launch(new Intent(app(), AutoPayActivity.class));
        // Set after the home launches and before the chooser opens, so the chooser's store list
        // request is the one refused.
        StubServer.answer("mobile.self.store.list", REFUSED);
        click("tv_warehouse");
        StubServer.reset();
        click("加载失败");
        assertTrue(find("tv_name").isShown());
    }

    /** A cart the server refuses shows the error page, whose retry loads the cart. */
    @Test
    public void refusedCartOffersARetry() {
        store();
        // Set after store() so only the cart load meets the refusal.
        StubServer.answer("mobile.self.cart.list", REFUSED);
        click("iv_cart");
        StubServer.reset();
        click("加载失败");
        assertTrue(find("矿泉水550ml").isShown());
    }

    /** An order confirmation the server refuses shows the error page, whose retry loads the order. */
    @Test
    public void refusedOrderConfirmationOffersARetry() {
        store();
        click("iv_cart");
        // Set after the cart has loaded, so only the confirm request from tv_balance is refused.
        StubServer.answer("mobile.self.order.confirm", REFUSED);
        click("tv_balance");
        StubServer.reset();
        click("加载失败");
        assertEquals("实付金额 ¥ 16.50", text("tv_total_message"));
    }
}
