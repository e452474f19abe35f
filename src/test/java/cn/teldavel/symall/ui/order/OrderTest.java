/*
 * Robolectric tests for the current order screens: confirming an order, choosing coupons,
 * invoices, times and addresses, the order lists, order detail actions, logistics, refunds and
 * reviews. Every test runs signed in, and StubServer supplies the server answers: a test can set a
 * refused, empty or unparseable answer for one call key, count calls per key, or read a parameter
 * that was sent. Many tests set a bad answer, open a screen, call StubServer.reset and then tap
 * the retry view, so the retry receives the normal answer and the screen must then show real
 * content. openConfirmWith and answerChanged edit a JSON answer by pairs of from and to strings,
 * which lets a test switch on sections such as pre-sale or pick-up that the usual answer leaves
 * hidden.
 */
package cn.teldavel.symall.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;


import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;

import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.cart.CartBaseActivity;
import cn.teldavel.symall.ui.order.comment.OrderCommentActivity;
import cn.teldavel.symall.ui.order.comment.list.OrderCommentListActivity;
import cn.teldavel.symall.ui.order.confirm.ConfirmOrderActivity;
import cn.teldavel.symall.ui.order.confirm.ConfirmOrderInvoiceActivity;
import cn.teldavel.symall.ui.order.detail.OrderDetailActivity;
import cn.teldavel.symall.ui.order.list.OrderListActivity;
import cn.teldavel.symall.ui.order.logistics.OrderLogisticsActivity;
import cn.teldavel.symall.ui.order.refund.RefundActivity;
import cn.teldavel.symall.ui.pay.channel.PaymentChannelActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import cn.teldavel.symall.ui.address.manage.ManageMyAddressActivity;

public class OrderTest extends AppTestBase {

    /**
     * Runs before every test, so each screen opens as a signed-in user.
     */
    @Before
    public void signIn() {
        login();
    }

    /**
     * Opens the detail from the common order list, the kind most tests use.
     */
    private void openDetail(String orderId) {
        launch(new Intent(app(), OrderDetailActivity.class).putExtra("orderId", orderId).putExtra("order_list_type", "common"));
    }

    /**
     * The status is always "all", so the list starts on its first tab.
     */
    private void openList(String type) {
        launch(new Intent(app(), OrderListActivity.class).putExtra("order_list_type", type).putExtra("order_status", "all"));
    }


    @Test
    public void confirmedOrderGoesToPayment() {
        launch(new Intent(app(), ConfirmOrderActivity.class).putExtra("merchantCode", "self")
                .putExtra("confirmOrderType", "normal").putExtra("cartItemIds", "501,502"));
        assertEquals("李雷", text("tv_receiver_name"));
        assertEquals("今天 18:00-19:00", text("tv_receiver_time_describe"));
        click("tv_submit_order");
        assertTrue(top() instanceof PaymentChannelActivity);
        assertEquals("202401010001", top().getIntent().getStringExtra("orderId"));
    }

    /** A pre-sale order: tapping 全款 chooses it (the reload then fails, so the screen keeps the choice). */
    @Test
    public void presellPayModeIsChosen() throws Exception {
        // Turns on the pre-sale section with two pay modes, 定金 preselected, so there is a choice
        // to change.
        openConfirmWith("\"presell\":{\"show\":false}",
                "\"presell\":{\"show\":true,\"payModes\":[{\"code\":1,\"name\":\"定金\",\"isSelect\":true},{\"code\":2,\"name\":\"全款\"}]}");
        // Set only after the screen has loaded, so the reload that tapping 全款 triggers is refused
        // and the checked boxes afterwards come from the tap alone.
        StubServer.answer("mobile.order.merge.confirm", "{\"code\":\"500000\",\"msg\":\"操作失败\"}");
        click("全款");
        assertFalse(((CheckBox) find("cb_presell")).isChecked());
        // Together with the line above this shows the choice moved, not that a second box was also
        // checked.
        assertTrue(((CheckBox) find("cb_presell#1")).isChecked());
    }

    @Test
    public void confirmCountsTheGoodsAndShowsTheChosenTime() {
        launch(new Intent(app(), ConfirmOrderActivity.class).putExtra("merchantCode", "self")
                .putExtra("confirmOrderType", "normal").putExtra("cartItemIds", "501,502"));
        assertEquals("共2件", text("tv_merchant_product_more"));
        // Picks the 19:00 slot and confirms it with tv_ensure; the slot is one hour, so the
        // summary changes from 18:00-19:00 to 19:00-20:00.
        click("tv_receiver_time_describe");
        click("19:00");
        click("tv_ensure");
        assertEquals("今天 19:00-20:00", text("tv_receiver_time_describe"));
    }

    /** The chosen order kind, status tab and delivery time stand out from the others. */
    @Test
    public void chosenTabsAndTimesLookChosen() {
        openList("common");
        // Each assertNotEquals compares a chosen and an unchosen item by text colour, so only the
        // colour marks the choice.
        assertNotEquals(((TextView) find("tv_order")).getCurrentTextColor(), ((TextView) find("tv_self_order")).getCurrentTextColor());
        assertNotEquals(((TextView) find("tv_tab_item#0")).getCurrentTextColor(), ((TextView) find("tv_tab_item#1")).getCurrentTextColor());
        launch(new Intent(app(), ConfirmOrderActivity.class).putExtra("merchantCode", "self")
                .putExtra("confirmOrderType", "normal").putExtra("cartItemIds", "501,502"));
        click("tv_receiver_time_describe");
        assertNotEquals(((TextView) find("18:00")).getCurrentTextColor(), ((TextView) find("19:00")).getCurrentTextColor());
    }

    /** Each of the five status tabs shows its label whole, on one line. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void statusTabsShowWholeLabels() {
        openList("common");
        TabLayout tabs = (TabLayout) find("tl_order_common_list");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView label = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_item);
            // The label text is the failure message, so a failing tab is named.
            assertEquals(label.getText().toString(), 1, label.getLineCount());
        }
    }

    @Test
    public void couponRowListsTheOrdersCoupons() {
        launch(new Intent(app(), ConfirmOrderActivity.class).putExtra("merchantCode", "self")
                .putExtra("confirmOrderType", "normal").putExtra("cartItemIds", "501,502"));
        click("tv_coupon");
        assertTrue(find("超市满99减10元").isShown());
        assertTrue(find("生鲜满39减5元").isShown());
    }

    /** A coupon choice the server refuses tells the user so. */
    @Test
    public void aRefusedCouponChoiceShowsTheMessage() {
        launch(new Intent(app(), ConfirmOrderActivity.class).putExtra("merchantCode", "self")
                .putExtra("confirmOrderType", "normal").putExtra("cartItemIds", "501,502"));
        click("tv_coupon");
        // Set after the sheet opened, so only the coupon choice itself is refused and the order
        // loaded normally.
        StubServer.answer("mobile.order.merge.confirm.coupon", "{\"code\":\"500000\",\"msg\":\"优惠券不可同时使用\",\"result\":{}}");
        click("ll_item");
        assertEquals("优惠券不可同时使用", ShadowToast.getTextOfLatestToast());
    }

    /** An order list answered with no result shows the error view, whose tap loads it again. */
    @Test
    public void anEmptyOrderListAnswerShowsTheErrorAndATapRetries() {
        // A success code with an empty result has to count as a failed load.
        StubServer.answer("mobile.order.list.get", "{\"code\":\"000000\",\"msg\":\"\",\"result\":{}}");
        openList("common");
        // Calls are counted from the reset here, so exactly one list request must come from the
        // tap.
        StubServer.reset();
        click("加载失败");
        assertEquals(1, StubServer.calls("mobile.order.list.get"));
    }

    @Test
    public void invoiceRowOpensTheInvoiceChoice() {
        launch(new Intent(app(), ConfirmOrderActivity.class).putExtra("merchantCode", "self")
                .putExtra("confirmOrderType", "normal").putExtra("cartItemIds", "501,502"));
        click("tv_invoice");
        assertTrue(top() instanceof ConfirmOrderInvoiceActivity);
        assertTrue(find("单位").isShown());
    }

    @Test
    public void orderListPayButtonOpensThePayment() {
        launch(new Intent(app(), OrderListActivity.class).putExtra("order_list_type", "common").putExtra("order_status", "all"));
        // The first order in the common list is awaiting payment, which is why it offers 立即支付.
        assertEquals("待付款", text("tv_order_status_name"));
        click("立即支付");
        assertTrue(top() instanceof PaymentChannelActivity);
    }

    @Test
    public void orderDetailShowsItsProductsAndCancelAsksForAReason() {
        launch(new Intent(app(), OrderDetailActivity.class).putExtra("orderId", "202401010001").putExtra("order_list_type", "common"));
        assertEquals("鲜牛奶1L", text("tv_product_name"));
        click("取消订单");
        // Opening the cancel choice fetches the reasons once, and find fails if 地址填错了 is not among
        // them.
        assertEquals(1, StubServer.calls("mobile.cancel.reason.list"));
        find("地址填错了");
    }

    @Test
    public void choosingACancelReasonCancelsTheOrderAndReloads() {
        openDetail("202401010001");
        click("取消订单");
        View reason = find("不想要了");
        // The reason row is clicked through its ListView with its real position, so the list's
        // item listener runs as it would on a tap.
        ListView list = (ListView) reason.getParent();
        list.performItemClick(reason, list.getPositionForView(reason), 0);
        settle();
        assertEquals(1, StubServer.calls("mobile.order.info.cancel"));
        // Two detail requests: the first opening plus the reload after the cancel succeeds.
        assertEquals(2, StubServer.calls("mobile.order.detail.get"));
    }

    @Test
    public void confirmingReceiptReloadsTheDetail() {
        openDetail("202312240007");
        click("确认收货");
        assertEquals(1, StubServer.calls("mobile.order.info.receipt"));
        // Confirming receipt also triggers one reload, giving two detail requests.
        assertEquals(2, StubServer.calls("mobile.order.detail.get"));
    }

    @Test
    public void deletingTheOrderClosesTheDetail() {
        openDetail("202312240007");
        click("删除订单");
        assertEquals(1, StubServer.calls("mobile.order.info.delete"));
        // After a delete the detail screen must no longer be on top.
        assertTrue(!(top() instanceof OrderDetailActivity));
    }

    @Test
    public void buyAgainOpensTheCart() {
        openDetail("202312240007");
        click("再次购买");
        assertTrue(top() instanceof CartBaseActivity);
    }

    @Test
    public void logisticsShowsTheTrackingLog() {
        openList("common");
        click("查看物流");
        assertTrue(top() instanceof OrderLogisticsActivity);
        assertEquals("运输中", text("tv_global_status"));
        find("已到达本市转运中心");
    }

    @Test
    public void refundListShowsEachRefundRecord() {
        openList("common");
        click("退款");
        assertTrue(top() instanceof RefundActivity);
        // The refund screen takes the order id as a long; a String extra would read back as the
        // default 0.
        assertEquals(202312240007L, top().getIntent().getLongExtra("orderId", 0));
        find("包装破损");
        find("已退款 ¥ 11.90");
    }

    /** Each refund step's time line runs across the step: the first step's right connector shows (turned green by the next step). */
    @Test
    public void refundTimeLineShowsItsConnectors() {
        openList("common");
        click("退款");
        // Child 2 of refund_status is the step's right connector; a positive width shows it is
        // laid out.
        assertTrue(((ViewGroup) find("refund_status")).getChildAt(2).getWidth() > 0);
    }

    /** A failed first load shows 重新加载; a good answer to it shows the list and hides the reconnect. */
    @Test
    public void reloadedRefundShowsTheListAndNoReconnect() {
        openList("common");
        // An HTML body cannot be read as JSON, which makes the first refund load fail.
        StubServer.answer("mobile.order.refund.info", "<html>busy</html>");
        click("退款");
        StubServer.reset();
        click("重新加载");
        find("包装破损");
        // find throws IllegalArgumentException when nothing matches, so this proves the reconnect
        // view is gone.
        assertThrows(IllegalArgumentException.class, () -> find("重新加载"));
    }

    @Test
    public void aRefusedOrderListKeepsItsRetry() {
        StubServer.answer("mobile.order.list.get", "{\"code\":\"500000\",\"msg\":\"busy\"}");
        openList("common");
        StubServer.reset();
        click("加载失败");
        // After the retry the list holds the usual first order.
        assertEquals("待付款", text("tv_order_status_name"));
    }

    @Test
    public void selfPickUpListOpensTheOrderForItsCode() {
        openList("self");
        assertEquals("绿茶500ml", text("tv_product_name"));
        click("提货码");
        assertTrue(top() instanceof OrderDetailActivity);
        // Orders opened from the self-pickup list keep the self list type, which the detail uses
        // for the pick-up code.
        assertEquals("self", top().getIntent().getStringExtra("order_list_type"));
        assertEquals("8602401020003", text("tv_order_detail_sn"));
    }

    @Test
    public void aRefusedPickUpListKeepsItsRetry() {
        StubServer.answer("mobile.order.list.get", "{\"code\":\"500000\",\"msg\":\"busy\"}");
        openList("self");
        StubServer.reset();
        click("加载失败");
        assertEquals("绿茶500ml", text("tv_product_name"));
    }

    /** A phone number among a virtual code's remarks dials when its link is tapped. */
    @Test
    public void remarkPhoneLinkDials() throws Exception {
        // The key includes the order id, so only this order's detail answer gets a shown virtual
        // code with one remark holding a phone number.
        answerChanged("mobile.order.detail.get#orderId=202401020003", "\"vritual\": {\"isShow\": false}",
                "\"vritual\": {\"isShow\": true, \"orderDetailVritualGoods\": [{\"status\": \"unVerify\", "
                        + "\"code\": \"123456\", \"remarks\": [{\"title\": \"客服电话\", \"content\": \"13800000000\"}]}]}");
        openDetail("202401020003");
        TextView remark = (TextView) find("13800000000");
        // Both events share one time and sit just inside the text padding, so they hit the start
        // of the remark, where the number is.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            remark.dispatchTouchEvent(MotionEvent.obtain(now, now, action, remark.getTotalPaddingLeft() + 2, remark.getTotalPaddingTop() + 2, 0));
        }
        // The link starts a dial intent whose data is the tel: form of the number.
        assertEquals("tel:13800000000", shadowOf(app()).getNextStartedActivity().getDataString());
    }

    @Test
    public void cancellingAPickUpOrderOffersToKeepIt() {
        openList("self");
        click("取消订单");
        // A pick-up order's cancel dialog offers 继续核销 as its way to keep the order.
        assertEquals("继续核销", text("tv_go_on"));
    }

    @Test
    public void aChosenCouponStaysChosen() {
        launch(new Intent(app(), ConfirmOrderActivity.class).putExtra("merchantCode", "self")
                .putExtra("confirmOrderType", "normal").putExtra("cartItemIds", "501,502"));
        click("tv_coupon");
        click("生鲜满39减5元");
        click("tv_coupon_ensure");
        click("tv_coupon");
        // Reopening the sheet after tv_coupon_ensure must show the earlier choice still checked.
        assertTrue(((CheckBox) find("cb_coupon_choice#1")).isChecked());
    }

    @Test
    public void aBrokenConfirmReplyShowsTheErrorAndATapRetries() {
        // The reply is unparseable, so the first confirm load fails and the screen shows its error
        // view.
        StubServer.answer("mobile.order.merge.confirm", "<html>busy</html>");
        launch(new Intent(app(), ConfirmOrderActivity.class).putExtra("merchantCode", "self")
                .putExtra("confirmOrderType", "normal").putExtra("cartItemIds", "501,502"));
        StubServer.reset();
        click("加载失败");
        // The receiver name shows only once the retried load has succeeded.
        assertEquals("李雷", text("tv_receiver_name"));
    }

    @Test
    public void aRefusedOrderStaysOnTheConfirmScreen() {
        // The order-creation call is refused, so no payment screen may open.
        StubServer.answer("api.order.create", "{\"code\":\"400000\",\"msg\":\"Out of stock\",\"result\":{}}");
        launch(new Intent(app(), ConfirmOrderActivity.class).putExtra("merchantCode", "self")
                .putExtra("confirmOrderType", "normal").putExtra("cartItemIds", "501,502"));
        click("tv_submit_order");
        assertTrue(top() instanceof ConfirmOrderActivity);
    }

    @Test
    public void reviewingAProductPublishesAndReloadsTheList() {
        openList("common");
        click("评价");
        assertTrue(top() instanceof OrderCommentListActivity);
        click("立即评价");
        assertTrue(top() instanceof OrderCommentActivity);
        click("发表");
        assertEquals("发表评论成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof OrderCommentListActivity);
        // Two review-list requests: the first opening plus the reload after publishing.
        assertEquals(2, StubServer.calls("mobile.order.review.list"));
    }

    @Test
    public void anotherReceiverIsTakenFromTheAddressList() {
        launch(new Intent(app(), ConfirmOrderActivity.class).putExtra("merchantCode", "self")
                .putExtra("confirmOrderType", "normal").putExtra("cartItemIds", "501,502"));
        click("ll_address");
        assertTrue(top() instanceof ManageMyAddressActivity);
        // Picking the second saved address returns to the confirm screen.
        click("layout_address_my#1");
        assertTrue(top() instanceof ConfirmOrderActivity);
        // The new receiver makes the screen ask for a confirm again, giving two requests in all.
        assertEquals(2, StubServer.calls("mobile.order.merge.confirm"));
    }

    @Test
    public void couponSheetHidesTheOrderBelowIt() {
        launch(new Intent(app(), ConfirmOrderActivity.class).putExtra("merchantCode", "self")
                .putExtra("confirmOrderType", "normal").putExtra("cartItemIds", "501,502"));
        click("tv_coupon");
        // The sheet is found as the parent of its close button.
        View sheet = (View) find("iv_close").getParent();
        assertOpaque(sheet);
    }

    @Test
    public void receiveTimeSheetHidesTheOrderBelowIt() {
        launch(new Intent(app(), ConfirmOrderActivity.class).putExtra("merchantCode", "self")
                .putExtra("confirmOrderType", "normal").putExtra("cartItemIds", "501,502"));
        click("tv_receiver_time_describe");
        View sheet = (View) find("rv_date").getParent();
        assertOpaque(sheet);
    }

    /** Opens an order whose answer is the stand-in's with each from (even places) replaced by the next. */
    private void openConfirmWith(String... fromTo) throws Exception {
        // Strings are replaced in pairs, from then to, in the order given.
        answerChanged("mobile.order.merge.confirm", fromTo);
        launch(new Intent(app(), ConfirmOrderActivity.class).putExtra("merchantCode", "self")
                .putExtra("confirmOrderType", "normal").putExtra("cartItemIds", "501,502"));
    }

    /**
     * The first pair shows the pick-up section with two stores, the first selected; the second
     * pair swaps the selected 送货上门 shipping entry for a 上门自提 one.
     */
    private void openPickUpOrder() throws Exception {
        openConfirmWith("\"pickup\":{\"show\":false}", "\"pickup\":{\"show\":true,\"selfs\":[{\"id\":1,\"name\":\"时代广场店\",\"selected\":true},{\"id\":2,\"name\":\"汉口店\"}]}",
                "{\"shippingId\":\"1\",\"shippingName\":\"送货上门\",\"selected\":true}", "{\"shippingId\":\"2\",\"shippingName\":\"上门自提\"}");
    }

    @Test
    public void freightSheetHidesTheOrderBelowIt() throws Exception {
        // Freight details are switched on with one line of text, so tv_freight_name has a sheet to
        // open.
        openConfirmWith("\"showFreightDetail\":false", "\"showFreightDetail\":true,\"freightDetailDescs\":[\"满39免运费\"]");
        click("tv_freight_name");
        View sheet = (View) find("rv_freight_detail").getParent();
        assertOpaque(sheet);
    }

    @Test
    public void pickUpStoreSheetHidesTheOrderBelowIt() throws Exception {
        openPickUpOrder();
        click("ll_pick_up_store_info");
        View sheet = (View) find("rv_pick_up_store").getParent();
        assertOpaque(sheet);
    }

    @Test
    public void pickUpTimeSheetHidesTheOrderBelowIt() throws Exception {
        openPickUpOrder();
        click("tv_pick_up_date");
        // The pick-up time sheet is found as the parent of layout_progress.
        View sheet = (View) find("layout_progress").getParent();
        assertOpaque(sheet);
    }

    @Test
    public void productListAndGiftSheetsHideTheOrderBelowThem() throws Exception {
        // Two gifts instead of one give the promotion sheet more than one row.
        openConfirmWith("\"gifts\":[\"杯子\"]", "\"gifts\":[\"杯子\",\"毛巾\"]");
        click("tv_merchant_product_more");
        assertOpaque((View) find("rv_product_list").getParent());
        back();
        // The promotion is tapped by its text, which opens the gift sheet.
        click("买2件牛奶送杯子");
        assertOpaque((View) find("rv_merchant_promotion").getParent());
    }

    /** A pull on the pick-up list that brings an empty answer ends, so the next pull can start. */
    @Test
    public void aPickUpListPullWithAnEmptyAnswerEnds() {
        openList("self");
        // Waits on the first list load so that the empty answer set next only reaches the pull.
        find("绿茶500ml");
        StubServer.answer("mobile.order.list.get", "{\"code\":\"000000\",\"msg\":\"success\",\"result\":{}}");
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("smart_refresh_layout");
        assertTrue(pullEnds(refresh));
    }

    /** A result that brings another status shows the list of that status. */
    @Test
    public void aResultWithAnotherStatusShowsThatStatusList() {
        openList("common");
        // Feeds the list the result a detail screen would return, asking for the waitPayment
        // status.
        shadowOf(top()).callOnActivityResult(OrderListActivity.request_code_detail, Activity.RESULT_OK,
                new Intent().putExtra("order_list_type", "common").putExtra("order_status", "waitPayment"));
        settle();
        // The list must then request that status, which shows in the last orderStatus parameter
        // sent.
        assertEquals("waitPayment", StubServer.seen("orderStatus"));
    }

    /** An order detail the server refuses shows the error view, whose tap loads it again. */
    @Test
    public void refusedOrderDetailOffersARetry() {
        // The detail is refused from its first load, so the error view shows before any content.
        StubServer.answer("mobile.order.detail.get", REFUSED);
        openDetail("202401010001");
        StubServer.reset();
        click("加载失败");
        // The product name appears only after the retried load succeeds.
        assertEquals("鲜牛奶1L", text("tv_product_name"));
    }

    /** Logistics the server refuses show the error view, whose tap loads them again. */
    @Test
    public void refusedLogisticsOfferARetry() {
        openList("common");
        // Set after the list loaded, so only the logistics request is refused.
        StubServer.answer("mobile.order.deliveryInfo.get", REFUSED);
        click("查看物流");
        StubServer.reset();
        click("加载失败");
        assertEquals("运输中", text("tv_global_status"));
    }

    /** Refund records the server refuses show the reconnect view, whose button loads them again. */
    @Test
    public void refusedRefundListOffersAReconnect() {
        openList("common");
        // The refund screen shows btn_reconnect rather than 加载失败 for a refused answer.
        StubServer.answer("mobile.order.refund.info", REFUSED);
        click("退款");
        StubServer.reset();
        click("btn_reconnect");
        // find fails unless the refund record is shown after the reconnect.
        find("包装破损");
    }
}
