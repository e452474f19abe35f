/*
 * Walks the gift card screens for a logged-in member. It covers buying from the home screen into
 * order confirmation, the order list and detail with invoicing and copying, the member's own
 * cards, and the dialogs and sheets laid over these screens. @Before logs in for each test. Each
 * test then launches its starting activity and moves on by order number, card number or shown text
 * from the stub's data. The checks look at the activity on top, values in views, what the stub
 * server received, the clipboard, and that failed or refused list loads show one error and end
 * their pull.
 */
package cn.teldavel.symall.ui.mine.gift_card;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import android.widget.CheckBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.R;
import stubserver.StubServer;
import cn.teldavel.symall.ui.mine.gift_card.home.GiftCardBuyHomeActivity;
import cn.teldavel.symall.ui.mine.gift_card.mine.GiftCardMineActivity;
import cn.teldavel.symall.ui.mine.gift_card.mine.detail.GiftCardMineDetailActivity;
import cn.teldavel.symall.ui.mine.gift_card.order.confirm.GiftCardOrderConfirmActivity;
import cn.teldavel.symall.ui.mine.gift_card.order.detail.GiftCardOrderDetailActivity;
import cn.teldavel.symall.ui.mine.gift_card.order.invoice.GiftCardOrderInvoiceActivity;
import cn.teldavel.symall.ui.mine.gift_card.order.list.GiftCardOrderListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GiftCardTest extends AppTestBase {

    @Before
    public void logIn() {
        login();
    }

    /**
     * Tapping 中秋礼品卡 opens confirmation, which must show ¥200 and offer 微信支付.
     */
    @Test
    public void buyHomeOpensOrderConfirm() {
        launch(new Intent(app(), GiftCardBuyHomeActivity.class));
        click("中秋礼品卡");
        assertTrue(top() instanceof GiftCardOrderConfirmActivity);
        find("¥200");
        find("微信支付");
    }

    /**
     * One tap on plus must make the quantity read 2.
     */
    @Test
    public void plusAddsACard() {
        launch(new Intent(app(), GiftCardBuyHomeActivity.class));
        click("中秋礼品卡");
        click("iv_plus");
        assertEquals("2", text("tv_quantity"));
    }

    /**
     * The detail of order G1001 must leave the give-to-friend view GONE, which is read through its
     * R.id on the top activity.
     */
    @Test
    public void orderDetailOffersNoGiftToAFriend() {
        launch(new Intent(app(), GiftCardOrderListActivity.class).putExtra("queryType", "all"));
        click("G1001");
        assertEquals(View.GONE, top().findViewById(R.id.tv_give_to_friend).getVisibility());
    }

    /**
     * Opening card NO.GC0041 shows its detail, with 来自好友的礼品卡 as the notice text.
     */
    @Test
    public void mineCardOpensItsDetail() {
        launch(new Intent(app(), GiftCardMineActivity.class));
        click("NO.GC0041");
        assertTrue(top() instanceof GiftCardMineDetailActivity);
        assertEquals("来自好友的礼品卡", ((TextView) find("tv_notice")).getText().toString());
    }

    /** A paid order opens the list with no query type: it shows all orders. */
    @Test
    public void orderListWithNoQueryTypeShowsAll() {
        // No queryType extra is passed here, unlike the other list tests, and order G1001 must
        // still be shown.
        launch(new Intent(app(), GiftCardOrderListActivity.class));
        assertTrue(find("G1001").isShown());
    }

    /**
     * 去支付 on an order waiting for payment brings up the payment choice, where 支付宝 must be listed.
     */
    @Test
    public void orderListWaitPayAsksForPaymentMethod() {
        launch(new Intent(app(), GiftCardOrderListActivity.class).putExtra("queryType", "all"));
        click("去支付");
        find("支付宝");
    }

    /** The invoice asks for the type that was picked, and the detail shows again. */
    @Test
    public void orderDetailOpensInvoiceThatReturnsWhenSent() {
        launch(new Intent(app(), GiftCardOrderListActivity.class).putExtra("queryType", "all"));
        click("G1001");
        assertTrue(top() instanceof GiftCardOrderDetailActivity);
        find("已领取1/2");
        click("开发票");
        assertTrue(top() instanceof GiftCardOrderInvoiceActivity);
        // 增值税专用发票 is picked, and the stub must see it as invoiceType 2. The number typed into
        // et_invoice_id goes out as invoiceNumber. After exactly one invoice call the detail is
        // back on top.
        click("增值税专用发票");
        text("et_company_header", "某某有限公司");
        text("et_invoice_id", "91310000XX");
        text("et_email", "fin@example.com");
        click("tv_ensure");
        assertEquals(1, StubServer.calls("mobile.gift.card.order.invoice"));
        assertEquals("2", StubServer.seen("invoiceType"));
        assertEquals("91310000XX", StubServer.seen("invoiceNumber"));
        assertTrue(top() instanceof GiftCardOrderDetailActivity);
    }

    /**
     * tv_copy must put the order number G1001 as the first item of the primary clip.
     */
    @Test
    public void copyPutsTheOrderNumberOnTheClipboard() {
        launch(new Intent(app(), GiftCardOrderListActivity.class).putExtra("queryType", "all"));
        click("G1001");
        click("tv_copy");
        ClipboardManager cm = (ClipboardManager) top().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("G1001", String.valueOf(cm.getPrimaryClip().getItemAt(0).getText()));
    }

    /** With no invoice type offered, sending does nothing and the screen stays. */
    @Test
    public void invoiceWithNoTypesIsNotSent() {
        // The invoice home answer has an empty invoiceTypes list, so no type can be picked. With
        // only the email filled in, tv_ensure sends no invoice call and the invoice screen stays.
        StubServer.answer("mobile.gift.card.order.invoice.home",
                "{\"code\":\"000000\",\"msg\":\"ok\",\"result\":{\"item\":{\"giftCardOrderId\":51,\"invoiceTypes\":[]}}}");
        launch(new Intent(app(), GiftCardOrderListActivity.class).putExtra("queryType", "all"));
        click("G1001");
        click("开发票");
        text("et_email", "fin@example.com");
        click("tv_ensure");
        assertEquals(0, StubServer.calls("mobile.gift.card.order.invoice"));
        assertTrue(top() instanceof GiftCardOrderInvoiceActivity);
    }

    /**
     * The '#1' suffix names a second cb_plugin box. Tapping it must check it and leave the first
     * box unchecked.
     */
    @Test
    public void tappingAPluginsBoxChoosesThatPlugin() {
        launch(new Intent(app(), GiftCardBuyHomeActivity.class));
        click("中秋礼品卡");
        click("cb_plugin#1");
        assertFalse(((CheckBox) find("cb_plugin")).isChecked());
        assertTrue(((CheckBox) find("cb_plugin#1")).isChecked());
    }

    /**
     * The quantity dialog is found through its et_quantity input, and that input's parent must be
     * opaque so the order screen cannot show through.
     */
    @Test
    public void quantityDialogHidesTheOrderBelowIt() {
        launch(new Intent(app(), GiftCardBuyHomeActivity.class));
        click("中秋礼品卡");
        click("tv_quantity");
        View sheet = (View) find("et_quantity").getParent();
        assertOpaque(sheet);
    }

    /**
     * The same opacity check applies to the amount dialog, whose container is the parent of
     * et_amount.
     */
    @Test
    public void amountDialogHidesTheOrderBelowIt() {
        launch(new Intent(app(), GiftCardBuyHomeActivity.class));
        click("中秋礼品卡");
        click("tv_amount_name");
        View sheet = (View) find("et_amount").getParent();
        assertOpaque(sheet);
    }

    @Test
    public void paySheetHidesTheOrdersBelowIt() {
        // On the order list, the pay sheet is located as the parent of layout_progress.
        launch(new Intent(app(), GiftCardOrderListActivity.class).putExtra("queryType", "all"));
        click("去支付");
        View sheet = (View) find("layout_progress").getParent();
        assertOpaque(sheet);
    }

    @Test
    public void aFailedCardListShowsOneError() {
        // An HTML body for the card list must give the 加载失败 view. The test expects find to throw
        // for 网络出错了, so that second error message must not appear as well.
        StubServer.answer("mobile.gift.card.receive.list", "<html>busy</html>");
        launch(new Intent(app(), GiftCardMineActivity.class));
        find("加载失败");
        assertThrows(IllegalArgumentException.class, () -> find("网络出错了"));
    }

    /** A pull on the order list that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedOrderListPullEnds() {
        // The list loads normally first, so only the pull made after the refusal fails.
        launch(new Intent(app(), GiftCardOrderListActivity.class).putExtra("queryType", "all"));
        find("G1001");
        StubServer.answer("mobile.gift.card.order.list", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        assertTrue(pullEnds(refresh));
    }

    /** A pull on my cards that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedCardListPullEnds() {
        // This screen's refresh view has the id smart_refresh_layout, not refreshLayout as on the
        // order list.
        launch(new Intent(app(), GiftCardMineActivity.class));
        find("NO.GC0041");
        StubServer.answer("mobile.gift.card.receive.list", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("smart_refresh_layout");
        assertTrue(pullEnds(refresh));
    }
}
