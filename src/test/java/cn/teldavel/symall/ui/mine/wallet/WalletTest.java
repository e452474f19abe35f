/*
 * Exercises the wallet home, balance, recharge, pay code and store value card screens against the
 * stubbed backend, with each test logged in first. Stub answers set before a screen opens shape
 * its first load, while answers set later or a StubServer.reset() shape only the next request.
 * Assertions read the shown text, toasts, checkbox states, the top activity, and the stub's call
 * counts and recorded URLs.
 */
package cn.teldavel.symall.ui.mine.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import android.widget.CheckBox;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.mine.wallet.balance.mine.BalanceMineActivity;
import cn.teldavel.symall.ui.mine.wallet.home.WalletHomeActivity;
import cn.teldavel.symall.ui.mine.wallet.pay_code.WalletPayCodeActivity;
import cn.teldavel.symall.ui.mine.wallet.recharge.WalletRechargeActivity;
import cn.teldavel.symall.ui.mine.wallet.store_value_card.detail.StoreValueCardDetailActivity;
import cn.teldavel.symall.ui.mine.wallet.store_value_card.home.StoreValueCardActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;

public class WalletTest extends AppTestBase {

    @Before
    public void logIn() {
        login();
    }



    /** The balance list fails first; 加载失败 retries and the balance and its rows show. */
    @Test
    public void walletHomeShowsAssetsAndOpensBalance() {
        open(WalletHomeActivity.class);
        assertEquals("128.50", text("tv_value"));
        // The HTML answer makes the balance list fail when BalanceMineActivity opens from 余额.
        // Resetting before 加载失败 lets the retry get the normal list, after which 128.50 and the
        // 余额充值 row appear.
        StubServer.answer("mobile.member.money.balance.list", "<html>busy</html>");
        click("余额");
        assertTrue(top() instanceof BalanceMineActivity);
        StubServer.reset();
        click("加载失败");
        assertEquals("128.50", text("tv_amount"));
        find("余额充值");
    }

    @Test
    public void rechargeByAlipayFindsNoAlipayApp() {
        open(WalletRechargeActivity.class);
        click("100元");
        click("支付宝");
        click("tv_recharge");
        // The recharge order is requested exactly once before the app looks for Alipay. The toast
        // follows because no Alipay app is installed under Robolectric.
        assertEquals(1, StubServer.calls("mobile.member.money.balance.recharge.order.pay"));
        assertEquals("未发现支付宝App,请先进行安装!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payCodeShowsTheScannedOrderToConfirm() {
        // With notPassword false and initPassword true, the order needs the pay password. The
        // order block's rmb ¥ and orderAmount 20.00 join into the ¥20.00 asserted below.
        StubServer.answer("mobile.member.money.balance.code.check", "{\"code\":\"000000\",\"msg\":\"操作成功\",\"result\":{\"item\":"
                + "{\"show\":true,\"notPassword\":false,\"partner\":\"P1\",\"prepayId\":\"PRE1\",\"assetType\":\"0\",\"assetNo\":\"1001\",\"order\":{\"title\":\"一楼咖啡\","
                + "\"rmb\":\"¥\",\"orderAmount\":\"20.00\",\"initPassword\":true,\"buttonWord\":\"确认付款\",\"show\":true,\"items\":[{\"name\":\"商户\",\"value\":\"一楼咖啡\"}]}}}}");
        open(WalletPayCodeActivity.class);
        assertEquals("6688001122334455", text("tv_pay_code"));
        settle(); // the screen asks each second whether a till has scanned the code
        assertEquals("¥20.00", text("tv_pay_code_order_amount"));
        // the order sheet hides the code below it
        View sheet = (View) find("tv_pay_code_title").getParent();
        // The order sheet is found through the parent of its title and must be opaque over the
        // code.
        assertOpaque(sheet);
    }

    @Test
    public void payCodeOrderPaidWithThePayPasswordSendsItInTheBodyNotTheUrl() {
        StubServer.answer("mobile.member.money.balance.code.check", "{\"code\":\"000000\",\"msg\":\"操作成功\",\"result\":{\"item\":"
                + "{\"show\":true,\"notPassword\":false,\"partner\":\"P1\",\"prepayId\":\"PRE1\",\"assetType\":\"0\",\"assetNo\":\"1001\",\"order\":{\"title\":\"一楼咖啡\","
                + "\"rmb\":\"¥\",\"orderAmount\":\"20.00\",\"initPassword\":true,\"buttonWord\":\"确认付款\",\"show\":true,\"items\":[{\"name\":\"商户\",\"value\":\"一楼咖啡\"}]}}}}");
        open(WalletPayCodeActivity.class);
        settle();
        click("tv_order_action");
        text("view_pay_password", "123456");
        assertEquals(1, StubServer.calls("mobile.member.money.balance.code.pay"));
        // Both the password check and the pay request are inspected, and neither recorded URL may
        // carry the password parameter name.
        assertFalse(StubServer.url("mobile.member.money.pwd.check").contains("password"));
        assertFalse(StubServer.url("mobile.member.money.balance.code.pay").contains("payPassword"));
    }

    @Test
    public void payCodeChangesToTheChosenCard() {
        open(WalletPayCodeActivity.class);
        click("tv_change_pay_method");
        click("易卡通");
        // The chosen card's name replaces the pay method label, so the code is then tied to 易卡通.
        assertEquals("易卡通", text("tv_pay_method"));
    }

    @Test
    public void storeValueCardOpensItsDetail() {
        open(StoreValueCardActivity.class);
        click("超市储值卡");
        assertTrue(top() instanceof StoreValueCardDetailActivity);
        assertEquals("8800001", text("tv_no"));
    }

    @Test
    public void walletHomeServerErrorIsToldToTheUser() {
        StubServer.answer("api.money.asset.home", "{\"code\":\"500000\",\"msg\":\"busy\",\"result\":{}}");
        open(WalletHomeActivity.class);
        // A code other than 000000 shows the app's own server_error string, not the stub's msg
        // busy.
        assertEquals(app().getString(cn.teldavel.symall.R.string.server_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChosenAmountKeepsItsTip() {
        open(WalletRechargeActivity.class);
        click("200元");
        assertEquals("实付200元", text("tv_promotion_tip"));
        // The chosen 200元 and the unchosen 100元 must differ in text colour, so the selection stays
        // visible next to its tip.
        assertNotEquals(((TextView) find("100元")).getCurrentTextColor(), ((TextView) find("200元")).getCurrentTextColor());
    }

    @Test
    public void tappingAPluginsBoxChoosesThatPlugin() {
        open(WalletRechargeActivity.class);
        click("cb_plugin#1");
        // Ticking the second box unchecks the first, so the plugins behave as a single choice.
        assertFalse(((CheckBox) find("cb_plugin")).isChecked());
        assertTrue(((CheckBox) find("cb_plugin#1")).isChecked());
    }

    @Test
    public void payCodeCardSheetHidesTheCodeBelowIt() {
        open(WalletPayCodeActivity.class);
        click("tv_change_pay_method");
        View sheet = (View) find("rv_pay_code_card").getParent();
        assertOpaque(sheet);
    }

    @Test
    public void rechargeInstructionHidesTheScreenBelowIt() {
        open(WalletRechargeActivity.class);
        click("tv_instruction");
        View sheet = (View) find("tv_title").getParent();
        assertOpaque(sheet);
    }

    @Test
    public void rechargeRuleHidesTheScreenBelowIt() {
        open(WalletRechargeActivity.class);
        click("tv_promotion_name");
        View sheet = (View) find("rv_recharge_rule").getParent();
        assertOpaque(sheet);
    }

    @Test
    public void tappingACardsBoxChoosesItAndClosesTheSheet() {
        open(WalletPayCodeActivity.class);
        click("tv_change_pay_method");
        click("cb_choice#1");
        // find throwing for rv_pay_code_card shows the card sheet is gone after the tap.
        assertThrows(IllegalArgumentException.class, () -> find("rv_pay_code_card"));
    }

    @Test
    public void unbindingACardWhoseDetailLacksItsNumberNamesTheCard() {
        // The detail answer has no card number field, so the unbind prompt must fall back to the
        // cardNo extra 8800001.
        StubServer.answer("api.money.card.detail", "{\"code\":\"000000\",\"msg\":\"ok\",\"result\":{\"item\":"
                + "{\"syncTime\":\"2024-05-01 10:00\",\"balance\":{\"name\":\"卡内余额\",\"value\":\"200.00\"}}}}");
        launch(new Intent(app(), StoreValueCardDetailActivity.class).putExtra("cardNo", "8800001"));
        click("tv_unbind");
        find("您正在操作解绑卡号为:\n8800001");
    }
}
