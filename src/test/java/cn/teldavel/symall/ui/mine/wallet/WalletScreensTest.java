/*
 * Drives the wallet screens through a stubbed backend. Each test logs in, opens a screen, then
 * clicks by visible text or view id, and asserts on the top activity, the shown text, and the
 * requests the stub received. StubServer answers are shared state between steps. An answer set
 * before open() shapes the first load, while one set after the first rows appear affects only the
 * later pull or load-more. StubServer.reset() between a failed load and the retry click brings
 * back the normal answers so the retry can succeed.
 */
package cn.teldavel.symall.ui.mine.wallet;

import android.content.Intent;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.mine.wallet.balance.WalletBalanceActivity;
import cn.teldavel.symall.ui.mine.wallet.balance.mine.BalanceMineActivity;
import cn.teldavel.symall.ui.mine.wallet.balance.bill_detail.BalanceBillDetailActivity;
import cn.teldavel.symall.ui.mine.wallet.balance.retreat.BalanceRetreatActivity;
import cn.teldavel.symall.ui.mine.wallet.bill.WalletBillActivity;
import cn.teldavel.symall.ui.mine.wallet.home.WalletHomeActivity;
import cn.teldavel.symall.ui.mine.wallet.merchant.detail.WalletMerchantDetailActivity;
import cn.teldavel.symall.ui.mine.wallet.merchant.list.WalletMerchantListActivity;
import cn.teldavel.symall.ui.mine.wallet.pay_code.WalletPayCodeActivity;
import cn.teldavel.symall.ui.mine.wallet.pay_code.detail.TradeDetailActivity;
import cn.teldavel.symall.ui.mine.wallet.recharge.WalletRechargeActivity;
import cn.teldavel.symall.ui.mine.wallet.recharge.detail.WalletRechargeDetailActivity;
import cn.teldavel.symall.ui.mine.wallet.red_packet.WalletRedPacketActivity;
import cn.teldavel.symall.ui.mine.card.account_bill.AccountBillActivity;
import cn.teldavel.symall.ui.mine.wallet.store_value_card.bind.StoreValueCardBindActivity;
import cn.teldavel.symall.ui.mine.wallet.store_value_card.detail.StoreValueCardDetailActivity;
import cn.teldavel.symall.ui.mine.wallet.store_value_card.home.StoreValueCardActivity;
import cn.teldavel.symall.ui.mine.wallet.store_value_card.transfer_to_balance.StoreValueCardTransferToBalanceActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class WalletScreensTest extends AppTestBase {

    /**
     * Runs before every test, so each one starts from a logged-in session and the wallet requests
     * below are made as that member.
     */
    @Before
    public void logIn() {
        login();
    }


    @Test
    public void balanceShowsRecordsAndOpensRecharge() {
        // open(Class) is used for screens that need no extras; screens that need an order number,
        // card number or merchant id are started with launch and an explicit Intent instead.
        open(WalletBalanceActivity.class);
        find("-20.00");
        click("充值");
        assertTrue(top() instanceof WalletRechargeActivity);
    }

    @Test
    public void balanceRecordOpensItsDetail() {
        open(WalletBalanceActivity.class);
        // Clicking the amount text of a record opens that record's detail; P2002 is the order
        // number in the stubbed detail answer, unlike R1001 reached from the bill list below.
        click("-20.00");
        assertTrue(top() instanceof BalanceBillDetailActivity);
        find("P2002");
    }

    @Test
    public void billListFromWalletHomeOpensBillDetail() {
        open(WalletHomeActivity.class);
        // iv_more on the wallet home is the way into the full bill list, so the test checks both
        // the list and the detail it leads to.
        click("iv_more");
        assertTrue(top() instanceof WalletBillActivity);
        find("¥-20.00");
        click("tv_go_detail");
        assertTrue(top() instanceof BalanceBillDetailActivity);
        find("R1001");
    }

    /** A pull on the bills that fails ends: the bills stay and the next pull refreshes them. */
    @Test
    public void aFailedBillRefreshEnds() {
        open(WalletBillActivity.class);
        // The answer is HTML rather than JSON, so this refresh fails while reading the reply, not
        // through a server code. It is set after open, so the first load still fills the list.
        StubServer.answer("api.money.bill.list", "<html>busy</html>");
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        // autoRefresh() returns whether a refresh actually began. The final assertTrue therefore
        // proves the failed refresh was finished and the layout is idle again, and finding ¥-20.00
        // first proves the failure did not clear the rows already shown.
        refresh.autoRefresh();
        settle();
        find("¥-20.00");
        assertTrue(refresh.autoRefresh());
    }

    /** A pull on the bills that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedBillRefreshEnds() {
        open(WalletBillActivity.class);
        find("¥-20.00");
        // REFUSED is swapped in only after ¥-20.00 is found, so the first load succeeds and only
        // the pull sees the refusal.
        StubServer.answer("api.money.bill.list", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        assertTrue(pullEnds(refresh));
    }

    /** A later bill page the server refuses ends its load-more, and the next one asks for that page again. */
    @Test
    public void aRefusedLaterBillPageIsAskedAgain() throws Exception {
        // The replaced text makes the first page report hasNext true. Without that, the first page
        // would be the last and the load-mores below would send no request.
        answerChanged("api.money.bill.list", "\"hasNext\":false", "\"hasNext\":true");
        open(WalletBillActivity.class);
        StubServer.answer("api.money.bill.list", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        // The first load-more asks for page 2 and is refused. The call count is read between the
        // two load-mores, so the difference counts only the second one.
        loadMore(refresh);
        int calls = StubServer.calls("api.money.bill.list");
        loadMore(refresh);
        assertEquals(calls + 1, StubServer.calls("api.money.bill.list"));
        // Worked case: page 1 loads, the request for page 2 is refused, and the next request must
        // again carry pageNo 2, not 3. This shows a refused page does not advance the page
        // counter.
        assertEquals("2", StubServer.seen("pageNo"));
    }

    /** A pull on the balance whose home the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedBalanceRefreshEnds() {
        open(WalletBalanceActivity.class);
        find("-20.00");
        // The balance screen's pull goes to the balance home answer, not the record list, so that
        // is the answer refused here.
        StubServer.answer("mobile.member.money.balance.home", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        assertTrue(pullEnds(refresh));
    }

    @Test
    public void rechargeDetailShowsTheOrder() {
        // The detail is given orderSn R1001 as its extra. 100.00 and 微信 are the amount and pay
        // method in the stub's answer for that order.
        launch(new Intent(app(), WalletRechargeDetailActivity.class).putExtra("orderSn", "R1001"));
        find("100.00");
        find("微信");
    }

    @Test
    public void finishedPayCodeTradeOpensTradeDetail() {
        // The check answer reports a finished trade with notPassword true, so no password sheet is
        // expected and the screen moves on to the trade detail.
        StubServer.answer("mobile.member.money.balance.code.check", "{\"code\":\"000000\",\"msg\":\"success\",\"result\":{\"item\":"
                + "{\"show\":true,\"notPassword\":true,\"tradeStatus\":\"finish\",\"tradeStatusName\":\"支付成功\",\"tradeNo\":\"T1001\"}}}");
        open(WalletPayCodeActivity.class);
        // settle() lets the pending check reply be handled before top() is read; without it the
        // pay code screen would still be on top.
        settle();
        assertTrue(top() instanceof TradeDetailActivity);
        find("20.00");
    }

    @Test
    public void redPacketFromWalletHomeGoesToPayCode() {
        open(WalletHomeActivity.class);
        // Tapping the 红包 label on the wallet home opens the red packet list, and tv_look_up on a
        // packet leads to the pay code where it can be spent.
        click("红包");
        assertTrue(top() instanceof WalletRedPacketActivity);
        find("新人红包");
        click("tv_look_up");
        assertTrue(top() instanceof WalletPayCodeActivity);
    }

    @Test
    public void redPacketShowsTwoTabs() {
        open(WalletHomeActivity.class);
        click("红包");
        // #1 is the second tab; find throwing IllegalArgumentException for #2 is how the test
        // proves there is no third tab.
        assertEquals("已失效", text("tv_tab_item#1"));
        assertThrows(IllegalArgumentException.class, () -> find("tv_tab_item#2"));
    }

    /** A pull on the red packets that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedRedPacketRefreshEnds() {
        open(WalletRedPacketActivity.class);
        find("新人红包");
        StubServer.answer("mobile.member.money.red.list", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        assertTrue(pullEnds(refresh));
    }

    /** A later balance page the server refuses ends its load-more, and the next one asks for that page again. */
    @Test
    public void aRefusedLaterBalancePageIsAskedAgain() throws Exception {
        // Same page-retry pattern as the bill list, here on the member balance records opened from
        // BalanceMineActivity.
        answerChanged("mobile.member.money.balance.list", "\"hasNext\":false", "\"hasNext\":true");
        open(BalanceMineActivity.class);
        StubServer.answer("mobile.member.money.balance.list", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        loadMore(refresh);
        int calls = StubServer.calls("mobile.member.money.balance.list");
        loadMore(refresh);
        assertEquals(calls + 1, StubServer.calls("mobile.member.money.balance.list"));
        assertEquals("2", StubServer.seen("pageNo"));
    }

    @Test
    public void expiredRedPacketsHaveTheirTab() {
        open(WalletRedPacketActivity.class);
        // Switching to the 已失效 tab loads the expired list, whose stubbed row is 节日红包, rather than
        // 新人红包 from the first tab.
        click("已失效");
        find("节日红包");
    }

    @Test
    public void merchantListOpensMerchantDetail() {
        open(WalletHomeActivity.class);
        click("tv_all_merchant");
        assertTrue(top() instanceof WalletMerchantListActivity);
        click("tv_merchant_name");
        assertTrue(top() instanceof WalletMerchantDetailActivity);
        find("商场一楼101");
    }

    /** A pull on the merchants that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedMerchantListRefreshEnds() {
        open(WalletMerchantListActivity.class);
        find("tv_merchant_name");
        StubServer.answer("api.money.merchant.list", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        assertTrue(pullEnds(refresh));
    }

    @Test
    public void retreatFromRechargeMovesCardBalanceToWallet() {
        open(WalletRechargeActivity.class);
        // The retreat screen is reached from the recharge screen, not from the card screens, yet
        // it moves a card's balance into the wallet.
        click("iv_retreat");
        assertTrue(top() instanceof BalanceRetreatActivity);
        text("et_card_no", "8800001");
        text("et_captcha", "1234");
        click("tv_ensure");
        // 确认 confirms the dialog raised by tv_ensure. The store card change is sent only after it,
        // once, and the screen then goes back to the wallet home.
        click("确认");
        assertEquals(1, StubServer.calls("mobile.store.card.change"));
        assertTrue(top() instanceof WalletHomeActivity);
    }

    @Test
    public void cardBindByPasswordReturnsToCards() {
        open(StoreValueCardActivity.class);
        click("ll_bind_card");
        assertTrue(top() instanceof StoreValueCardBindActivity);
        // Binding here uses card number and card password, sent to the password bind endpoint;
        // success returns to the card list rather than staying on the bind form.
        text("et_card_no", "8800002");
        text("et_pwd", "654321");
        click("tv_ensure");
        assertEquals(1, StubServer.calls("api.money.card.pwd.bind"));
        assertTrue(top() instanceof StoreValueCardActivity);
    }

    @Test
    public void cardTransferToBalanceAsksForPayPassword() {
        open(StoreValueCardActivity.class);
        click("超市储值卡");
        assertTrue(top() instanceof StoreValueCardDetailActivity);
        click("tv_transfer_to_balance");
        assertTrue(top() instanceof StoreValueCardTransferToBalanceActivity);
        text("et_transfer_amount", "50");
        click("tv_transfer_into");
        // Typing six digits into the pay password view is what sends the transfer; no separate
        // confirm button is clicked after it.
        text("view_pay_password", "123456");
        assertEquals(1, StubServer.calls("api.money.card.transfer"));
    }

    @Test
    public void cardTransferSendsThePayPasswordInTheBodyNotTheUrl() {
        open(StoreValueCardActivity.class);
        click("超市储值卡");
        click("tv_transfer_to_balance");
        text("et_transfer_amount", "50");
        click("tv_transfer_into");
        text("view_pay_password", "123456");
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // url() gives the recorded request URL. The check is only that the payPassword parameter
        // name is absent from it, after the 操作成功 toast shows the transfer went through.
        assertFalse(StubServer.url("api.money.card.transfer").contains("payPassword"));
    }

    @Test
    public void tappingACardsBoxChoosesThatCard() {
        open(StoreValueCardActivity.class);
        click("超市储值卡");
        click("tv_transfer_to_balance");
        click("ll_transfer_card");
        click("cb_choice#1");
        // Ticking the second card's box writes that card's name with its number in brackets into
        // tv_name, so the transfer source follows the tap.
        assertEquals("商场储值卡(8800002)", text("tv_name"));
    }

    @Test
    public void mapSheetHidesTheMerchantBelowIt() {
        open(WalletHomeActivity.class);
        click("tv_all_merchant");
        click("tv_merchant_name");
        click("tv_merchant_map");
        // The parent of a view inside the sheet is taken as the sheet container, and the opacity
        // check is made on that container.
        View sheet = (View) find("rv_navigation_map").getParent();
        assertOpaque(sheet);
    }

    @Test
    public void transferCardSheetHidesTheScreenBelowIt() {
        open(StoreValueCardActivity.class);
        click("超市储值卡");
        click("tv_transfer_to_balance");
        click("ll_transfer_card");
        View sheet = (View) find("rv_card_list").getParent();
        assertOpaque(sheet);
    }

    @Test
    public void payChoiceAndPayPasswordSheetsHideTheScreenBelowThem() {
        open(WalletHomeActivity.class);
        click("tv_go_pay");
        assertOpaque((View) find("ll_go_scan_pay").getParent());
        // The second screen is opened on top of the wallet home in the same test, so the password
        // sheet check below runs against the transfer screen.
        open(StoreValueCardActivity.class);
        click("超市储值卡");
        click("tv_transfer_to_balance");
        text("et_transfer_amount", "50");
        click("tv_transfer_into");
        assertOpaque((View) find("view_pay_password").getParent());
    }

    /** A favourite merchant's icon (home, list, detail) shows its chosen box: the image sits inside its padding. */
    @Test
    public void favouriteIconsShowTheirChosenBox() {
        open(WalletHomeActivity.class);
        assertBoxShows(find("iv_merchant_collect"));
        click("tv_all_merchant");
        assertBoxShows(find("iv_merchant_collect#1"));
        click("tv_merchant_name");
        assertBoxShows(find("iv_merchant_collect"));
    }

    /**
     * Both conditions must hold for each icon. An icon that is selected but has zero left or top
     * padding fails, as does a padded icon that is not selected.
     */
    private static void assertBoxShows(View icon) {
        assertTrue(icon.isSelected());
        assertTrue(icon.getPaddingLeft() > 0 && icon.getPaddingTop() > 0);
    }

    @Test
    public void mapOfAMerchantWithoutCoordinatesKeepsTheMerchant() {
        // Longitude and latitude are empty strings here, so the map tap must keep the merchant
        // detail on top with its address still shown.
        StubServer.answer("api.money.merchant.detail", "{\"code\":\"000000\",\"msg\":\"ok\",\"result\":{\"item\":{\"info\":"
                + "{\"id\":11,\"name\":\"一楼咖啡\",\"address\":\"商场一楼101\",\"longitude\":\"\",\"latitude\":\"\"}}}}");
        launch(new Intent(app(), WalletMerchantDetailActivity.class).putExtra("merchantId", "11"));
        click("tv_merchant_map");
        assertTrue(top() instanceof WalletMerchantDetailActivity);
        find("商场一楼101");
    }

    /** A pull on the store value cards that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedStoreValueCardRefreshEnds() {
        open(StoreValueCardActivity.class);
        find("超市储值卡");
        StubServer.answer("api.money.card.home", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        assertTrue(pullEnds(refresh));
    }

    /** A pull on a card's account bill that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedCardAccountBillRefreshEnds() {
        // AccountBillActivity lives in the card package but is checked here. It is launched with
        // both cardId and cardNo extras, and 超市购物消费 is the row from its first load.
        launch(new Intent(app(), AccountBillActivity.class).putExtra("cardId", "1").putExtra("cardNo", "8800001"));
        find("超市购物消费");
        StubServer.answer("mobile.card.balance.list.get", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        assertTrue(pullEnds(refresh));
    }

    /** A pull on a store value card's records that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedStoreValueCardRecordRefreshEnds() {
        // The card detail screen carries the card's records, so its pull goes to the card balance
        // list answer, not the card detail answer.
        launch(new Intent(app(), StoreValueCardDetailActivity.class).putExtra("cardNo", "8800001"));
        find("超市消费");
        StubServer.answer("api.money.card.balance.list", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        assertTrue(pullEnds(refresh));
    }

    /** Red packets the server refuses show the error page, whose retry loads them. */
    @Test
    public void refusedRedPacketsOfferARetry() {
        // REFUSED stays in place for the first load, then reset() restores the normal answers
        // before the retry. isShown proves the row is visible, not just present under the error
        // view.
        StubServer.answer("mobile.member.money.red.list", REFUSED);
        open(WalletRedPacketActivity.class);
        StubServer.reset();
        click("加载失败");
        assertTrue(find("新人红包").isShown());
    }

    /** A later record page of a store value card the server refuses ends its load-more, and the next one asks for that page again. */
    @Test
    public void aRefusedLaterStoreValueCardRecordPageIsAskedAgain() throws Exception {
        answerChanged("api.money.card.balance.list", "\"hasNext\":false", "\"hasNext\":true");
        launch(new Intent(app(), StoreValueCardDetailActivity.class).putExtra("cardNo", "8800001"));
        StubServer.answer("api.money.card.balance.list", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        loadMore(refresh);
        int calls = StubServer.calls("api.money.card.balance.list");
        loadMore(refresh);
        assertEquals(calls + 1, StubServer.calls("api.money.card.balance.list"));
        assertEquals("2", StubServer.seen("pageNo"));
    }

    /** The wallet pay code the server refuses shows the error view with its retry. */
    @Test
    public void refusedWalletPayCodeShowsTheRetry() {
        // Set before open, so the very first load of the code is refused and the error view
        // replaces it.
        StubServer.answer("mobile.member.money.balance.code", REFUSED);
        open(WalletPayCodeActivity.class);
        assertTrue(find("加载失败").isShown());
    }

    /** A store value card whose detail the server refuses shows the error view with its retry. */
    @Test
    public void refusedStoreValueCardDetailShowsTheRetry() {
        StubServer.answer("api.money.card.detail", REFUSED);
        launch(new Intent(app(), StoreValueCardDetailActivity.class).putExtra("cardNo", "8800001"));
        assertTrue(find("加载失败").isShown());
    }
}
