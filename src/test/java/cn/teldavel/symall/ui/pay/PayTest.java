/*
 * Drives the payment screens with Robolectric against a stub server: the cashier that the @Before
 * hook opens after logging in, the pay-success page, the WeChat callback, the web pay pages and
 * the face to face payment flow. Each test acts through view ids or visible text, then checks the
 * top activity, the latest toast, the intent extras handed back, or the requests the stub server
 * recorded. Stub answers set before an action choose the case under test. Where a load is refused,
 * StubServer.reset comes after the failing load and before the retry, so only the first load sees
 * the refusal.
 */
package cn.teldavel.symall.ui.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.mine.wallet.pay_code.detail.TradeDetailActivity;
import cn.teldavel.symall.ui.pay.channel.PaymentChannelActivity;
import cn.teldavel.symall.ui.pay.face_2_face.PayFace2FaceActivity;
import cn.teldavel.symall.ui.pay.success.PaySuccessActivity;
import cn.teldavel.symall.ui.pay.web.AlipayPayWapActivity;
import cn.teldavel.symall.ui.pay.web.SYCardPayWapActivity;
import cn.teldavel.symall.wxapi.WXPayEntryActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayTest extends AppTestBase {

    /**
     * Runs before every test, so each one starts logged in on the cashier for order 202401010001
     * with the "common" order list type; tests that need another screen launch it on top of this
     * one.
     */
    @Before
    public void openCashier() {
        login();
        launch(new Intent(app(), PaymentChannelActivity.class).putExtra("orderId", "202401010001")
                .putExtra("order_list_type", "common"));
    }

    @Test
    public void balanceRowShowsTheBalance() {
        // The test has no assert of its own; it stands on the lookup of the balance text alone.
        find("余额¥100.00");
    }

    /**
     * These are the shared balance payment steps: tap go-pay, then type the six-digit password. A
     * test that expects success must set its stub answers before calling this.
     */
    private void payWithBalance() {
        click("btn_go_pay");
        text("view_pay_password", "123456");
    }

    @Test
    public void balancePaymentTheWalletDoesNotConfirmFails() {
        payWithBalance();
        assertEquals("余额支付失败", ShadowToast.getTextOfLatestToast());
        // Besides the failure toast and the cashier staying on top, neither the password check
        // request nor the pay parameter request may carry the password in its URL.
        assertFalse(StubServer.url("mobile.member.money.pwd.check").contains("password"));
        assertFalse(StubServer.url("mobile.pay.parameters.get").contains("payPassword"));
        assertTrue(top() instanceof PaymentChannelActivity);
    }

    @Test
    public void balancePaymentConfirmedByWalletAndOrderCheckShowsSuccess() {
        // Both answers are set before paying: the wallet's order query returns returnCode 000 and
        // the order check returns value true. settle then lets the queued work finish, so the
        // success page is on top when the assert runs.
        StubServer.answer("/payment/queryOrder", "{\"returnCode\":\"000\"}");
        StubServer.answer("mobile.pay.order.check", "{\"code\":\"000000\",\"msg\":\"ok\",\"result\":{\"value\":true}}");
        payWithBalance();
        settle();
        assertTrue(top() instanceof PaySuccessActivity);
        find("查看订单");
    }

    /** A pay result the server refuses shows the error page, whose retry loads the result. */
    @Test
    public void refusedPayResultOffersARetry() {
        StubServer.answer("mobile.pay.success.get", REFUSED);
        launch(new Intent(app(), PaySuccessActivity.class).putExtra(PaySuccessActivity.param_order_id, "202401010001"));
        // The reset comes only after launch, so the first load is refused and the tapped retry is
        // the load that gets the normal answer.
        StubServer.reset();
        click("加载失败");
        assertTrue(find("查看订单").isShown());
    }

    @Test
    public void syPayWithoutThePayAppFails() {
        // The SY wallet is only listed once the more-plugins row is opened. Paying with it must
        // end at once in the failure toast.
        click("ll_more_plugin");
        click("SY钱包");
        click("btn_go_pay");
        assertEquals("SY钱包支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatReturnHandsTheResultToThePayingScreen() {
        // The error code -2 must reach the cashier's intent unchanged as errorCode. The read uses
        // 0 as its default, so a missing extra would also fail the assert.
        weChatPayReturns(-2);
        assertTrue(top() instanceof PaymentChannelActivity);
        assertEquals(-2, top().getIntent().getIntExtra("errorCode", 0));
    }

    /** Another app starting the WeChat callback itself, a success code in its extras, reports no payment. */
    @Test
    public void aWeChatResultTheSdkDidNotVerifyIsNotReported() {
        // Error code 0 arrives only as a plain extra here. The check reads pay_result with a
        // default of false, so it passes whether the extra is absent or false, and fails only if a
        // success was reported.
        launch(new Intent(app(), WXPayEntryActivity.class).putExtra("_wxapi_baseresp_errcode", 0));
        assertTrue(top() instanceof PaymentChannelActivity);
        assertFalse(top().getIntent().getBooleanExtra("pay_result", false));
    }

    /** The card page gets each pay parameter whole, '=' and '&' inside a value included. */
    @Test
    public void cardPayPageGetsEachParameterWhole() {
        click("ll_more_plugin");
        click("SY卡");
        click("btn_go_pay");
        assertTrue(top() instanceof SYCardPayWapActivity);
        // Uri.getQueryParameter decodes each value, so the two asserts hold only if the values,
        // which contain '=' and '&', were percent-encoded into wap_url rather than split apart.
        Uri payUrl = Uri.parse(top().getIntent().getStringExtra("wap_url"));
        assertEquals("partner=p01&out_trade_no=SN01", payUrl.getQueryParameter("alipayAppPayStr"));
        assertEquals("Sign=WXPay", payUrl.getQueryParameter("package"));
    }

    @Test
    public void unionPayLeftUnpaidShowsTheCancel() {
        click("ll_more_plugin");
        click("银联");
        click("btn_go_pay");
        // After the cancel toast, windows().size() of 1 and an enabled go-pay button show that no
        // leftover window stays open and that the cashier can pay again.
        assertEquals("您取消了银联", ShadowToast.getTextOfLatestToast());
        assertEquals(1, windows().size());
        assertTrue(find("btn_go_pay").isEnabled());
    }

    /**
     * Opens a web pay page for the fixed order and start URL. It then hands url straight to the
     * page's WebViewClient, as if the page had navigated there, and settles the work that follows.
     */
    private void webPayReturns(Class<? extends Activity> page, String url) {
        launch(new Intent(app(), page).putExtra("orderId", "202401010001").putExtra("wap_url", "http://m.mall.example/pay/wap.html"));
        WebView web = (WebView) find("wv_pay_wap");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
        settle();
    }

    @Test
    public void alipayWapReturnAsksTheServerAndGoesBackToTheCashier() {
        webPayReturns(AlipayPayWapActivity.class, "teldavel://pay/SN202401010001.do?trade_status=TRADE_SUCCESS");
        // The pay return link must trigger exactly one sync query. pay_result is read with a
        // default of true, so the assert passes only if the extra was set to false.
        assertEquals(1, StubServer.calls("mobile.pay.sync.get"));
        assertTrue(top() instanceof PaymentChannelActivity);
        assertFalse(top().getIntent().getBooleanExtra("pay_result", true));
    }

    @Test
    public void cardWapCloseWindowStaysAndItsPayReturnReportsTheFailure() {
        webPayReturns(SYCardPayWapActivity.class, "teldavel://closeWindow/");
        // The closeWindow link must leave the card page open; the pay link with status=1 that
        // follows must end in the failure toast and hand errorCode -1 back to the cashier.
        assertTrue(top() instanceof SYCardPayWapActivity);
        WebView web = (WebView) find("wv_pay_wap");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "teldavel://pay/SN202401010001.do?status=1");
        settle();
        assertTrue(ShadowToast.showedToast("支付失败"));
        assertTrue(top() instanceof PaymentChannelActivity);
        assertEquals(-1, top().getIntent().getIntExtra("errorCode", 0));
    }

    @Test
    public void faceToFacePaymentWithThePasswordShowsTheTrade() {
        // The stub's face to face home for QR code Q88 names the merchant 街角咖啡. After entering 25
        // and confirming, the confirm sheet titles itself with that name, and tv_action then asks
        // for the password.
        launch(new Intent(app(), PayFace2FaceActivity.class).putExtra("qrCode", "Q88"));
        assertEquals("街角咖啡", ((TextView) find("tv_merchant_name")).getText().toString());
        text("et_amount", "25");
        click("tv_confirm_pay");
        assertEquals("向街角咖啡付款", ((TextView) find("tv_title")).getText().toString());
        click("tv_action");
        text("view_pay_password", "123456");
        assertTrue(top() instanceof TradeDetailActivity);
        // The trade number checked here comes from the stubbed confirm answer and is passed to the
        // trade detail as tradeNo.
        assertEquals("T202401010009", top().getIntent().getStringExtra("tradeNo"));
    }

    @Test
    public void faceToFacePaymentTakesTheChosenAsset() {
        launch(new Intent(app(), PayFace2FaceActivity.class).putExtra("qrCode", "Q88"));
        text("et_amount", "25");
        click("tv_confirm_pay");
        click("ll_pay_choice");
        click("红包");
        // Choosing 红包 must leave the row's label as 付款方式 and change only its value.
        assertEquals("付款方式", text("tv_pay_name"));
        assertEquals("红包", text("tv_pay_value"));
    }

    @Test
    public void faceToFacePaymentWithAWrongPasswordIsRefused() {
        launch(new Intent(app(), PayFace2FaceActivity.class).putExtra("qrCode", "Q88"));
        text("et_amount", "25");
        click("tv_confirm_pay");
        click("tv_action");
        // 987654 differs from the 123456 that succeeds in the other face to face test. The confirm
        // request must be sent exactly once without the password in its URL, and the page must
        // stay on top.
        text("view_pay_password", "987654");
        assertEquals(1, StubServer.calls("api.money.face.confirm"));
        assertFalse(StubServer.url("api.money.face.confirm").contains("payPassword"));
        assertTrue(top() instanceof PayFace2FaceActivity);
    }

    @Test
    public void tappingAPayTypesBoxChoosesIt() {
        launch(new Intent(app(), PayFace2FaceActivity.class).putExtra("qrCode", "Q88"));
        text("et_amount", "25");
        click("tv_confirm_pay");
        click("ll_pay_choice");
        // The check box of a row is tapped rather than its text, and the pay value must still
        // change to 红包.
        click("cb_choice#1");
        assertEquals("红包", ((TextView) find("tv_pay_value")).getText().toString());
    }

    @Test
    public void payTypeSheetHidesTheConfirmSheetBelowIt() {
        launch(new Intent(app(), PayFace2FaceActivity.class).putExtra("qrCode", "Q88"));
        text("et_amount", "25");
        click("tv_confirm_pay");
        click("ll_pay_choice");
        // The pay type sheet is reached as the parent of its close icon.
        View sheet = (View) find("iv_close").getParent();
        assertOpaque(sheet);
    }

    @Test
    public void confirmSheetHidesTheScreenBelowIt() {
        launch(new Intent(app(), PayFace2FaceActivity.class).putExtra("qrCode", "Q88"));
        text("et_amount", "25");
        click("tv_confirm_pay");
        // The confirm sheet is reached as the parent of its order description list.
        View sheet = (View) find("rv_order_desc").getParent();
        assertOpaque(sheet);
    }

    @Test
    public void goPayWithNoChosenPluginStaysOnTheCashier() throws Exception {
        // Removes the selected flag from the pay list answer, so no plugin starts out chosen.
        answerChanged("mobile.pay.list.get", "\"selected\":true,\"gray\"", "\"gray\"");
        // The cashier from @Before already loaded the old list, so it is finished and settled
        // before a fresh cashier loads the changed one.
        top().finish();
        settle();
        launch(new Intent(app(), PaymentChannelActivity.class).putExtra("orderId", "202401010001"));
        click("btn_go_pay");
        assertTrue(top() instanceof PaymentChannelActivity);
    }

    /**
     * These shared steps open the face to face confirm sheet for QR code Q88 with an amount of 25.
     */
    private void confirmFacePay() {
        launch(new Intent(app(), PayFace2FaceActivity.class).putExtra("qrCode", "Q88"));
        text("et_amount", "25");
        click("tv_confirm_pay");
    }

    @Test
    public void anOrderWithoutAPayTypeStillOpensTheConfirmSheet() throws Exception {
        // Removes the whole payType object from the face pay answer; the confirm sheet must still
        // open with its title.
        answerChanged("api.money.face.pay", "\"payType\": {\"code\": \"20240101\", \"name\": \"付款方式\", \"value\": \"余额\"},", "");
        confirmFacePay();
        assertEquals("向街角咖啡付款", text("tv_title"));
    }

    @Test
    public void aPayTypeWithoutACodeStillListsTheAssets() throws Exception {
        // Drops only the pay type's code, keeping its name and value; the asset list must still
        // open and accept a choice.
        answerChanged("api.money.face.pay", "\"code\": \"20240101\", ", "");
        confirmFacePay();
        click("ll_pay_choice");
        click("红包");
        assertEquals("红包", text("tv_pay_value"));
    }

    /** A face to face page whose merchant the server refuses shows the error view with its retry. */
    @Test
    public void refusedFaceToFaceShowsTheRetry() {
        StubServer.answer("api.money.face.home", REFUSED);
        launch(new Intent(app(), PayFace2FaceActivity.class).putExtra("qrCode", "Q88"));
        assertTrue(find("加载失败").isShown());
    }
}
