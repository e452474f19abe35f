package cn.teldavel.symall.ui.pay;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.pay.channel.PaymentChannelActivity;
import cn.teldavel.symall.ui.pay.success.PaySuccessActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.wxapi.WXPayEntryActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PayTest extends AppTestBase {

    @Before
    public void openCashier() {
        SharedPreferencesUtil.getInstance().put("memberId", "1001");
        SharedPreferencesUtil.getInstance().put("token", "tk");
        launch(new Intent(app(), PaymentChannelActivity.class).putExtra("orderId", "202401010001")
                .putExtra("order_list_type", "common"));
    }

    private void payWithBalance() {
        click("btn_go_pay");
        text("view_pay_password", "123456");
    }

    @Test
    public void balancePaymentTheWalletDoesNotConfirmFails() {
        payWithBalance();
        assertEquals("Balance支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof PaymentChannelActivity);
    }

    @Test
    public void balancePaymentConfirmedByWalletAndOrderCheckShowsSuccess() {
        StubServer.answer("/payment/queryOrder", "{\"returnCode\":\"000\"}");
        StubServer.answer("mobile.pay.order.check", "{\"code\":\"000000\",\"msg\":\"ok\",\"result\":{\"value\":true}}");
        payWithBalance();
        settle();
        assertTrue(top() instanceof PaySuccessActivity);
        find("View order");
    }

    @Test
    public void syPayWithoutThePayAppFails() {
        click("ll_more_plugin");
        click("SYPay");
        click("btn_go_pay");
        assertEquals("SYPay支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatReturnHandsTheResultToThePayingScreen() {
        launch(new Intent(app(), WXPayEntryActivity.class).putExtra("_wxapi_baseresp_errcode", -2));
        assertTrue(top() instanceof PaymentChannelActivity);
        assertEquals(-2, top().getIntent().getIntExtra("errorCode", 0));
    }
}
