package cn.teldavel.symall.ui.product;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.R;
import cn.teldavel.symall.listener.ListenerManager;
import cn.teldavel.symall.ui.extension_function.village.home.VillageHomeActivity;
import cn.teldavel.symall.ui.member.login.LoginActivity;
import cn.teldavel.symall.ui.order.confirm.ConfirmOrderActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import android.support.v7.widget.RecyclerView;
import org.robolectric.util.ReflectionHelpers;
import cn.teldavel.symall.ui.product.detail.frg.info.ProductInfoFragment;
import cn.teldavel.symall.widget.SlideDetailLayout;
import cn.teldavel.symall.widget.popup_window.LoadingPopupWindow;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SyDetailActivityTest extends AppTestBase {

    @Before
    public void signIn() {
        SharedPreferencesUtil.getInstance().put("memberId", "m1");
        SharedPreferencesUtil.getInstance().put("token", "t1");
    }

    private void open() {
        launch(new Intent(app(), SyDetailActivity.class).putExtra(SyDetailActivity.param_product_id, "1001"));
    }


    @Test
    public void showsProductFromServer() {
        open();
        assertEquals("有机大米 5kg", text("product_detail_name_tv"));
        assertEquals("立即购买", text("立即购买"));
    }

    @Test
    public void addToCartThroughSpecificationDialog() {
        open();
        click("加入购物车");
        assertEquals("有机大米 5kg", text("tv_name"));
        click("tv_ensure");
        assertEquals(1, StubServer.calls("mobile.merge.cart.item.add"));
        assertEquals("1", text("tv_cart_num"));
    }

    /** The chosen count goes out as the quantity and the chosen spec as the specifics. */
    @Test
    public void addToCartSendsCountAndSpec() {
        open();
        click("加入购物车");
        click("tv_plus");
        click("tv_ensure");
        assertEquals("2", text("tv_cart_num"));
    }

    /** Another spec is another product: the detail reloads and the dialog shows its price and stock. */
    @Test
    public void choosingSpecReloadsItsPriceAndStock() {
        open();
        click("加入购物车");
        click("10kg");
        assertEquals("库存:60", text("tv_stock"));
        assertEquals("有机大米 10kg", text("tv_name"));
    }

    /** A spec reload that the server refuses closes its loading pop-up over the error page. */
    @Test
    public void refusedSpecReloadClosesTheLoading() {
        open();
        click("加入购物车");
        StubServer.answer("api.product.detail.get", REFUSED);
        click("10kg");
        LoadingPopupWindow loading = ReflectionHelpers.getStaticField(LoadingPopupWindow.class, "mLoadingPopupWindow");
        assertFalse(loading.isShowing());
    }

    /** The chosen spec chip looks chosen (box and text colour) apart from the other, and no chip shows a tick box. */
    @Test
    public void chosenSpecChipLooksChosen() {
        open();
        click("加入购物车");
        CheckBox chosen = (CheckBox) find("5kg"), other = (CheckBox) find("10kg");
        assertTrue(chosen.isChecked());
        assertNotEquals(fill(chosen), fill(other));
        assertNotEquals(chosen.getCurrentTextColor(), other.getCurrentTextColor());
        assertNull(chosen.getButtonDrawable());
        assertNull(other.getButtonDrawable());
    }

    /** The detail reloaded for another spec shows one price block, the new one. */
    @Test
    public void reloadedDetailShowsOnePriceBlock() {
        open();
        click("加入购物车");
        click("10kg");
        back();
        assertEquals(1, ((ViewGroup) top().findViewById(R.id.layout_type_content)).getChildCount());
        assertTrue(text("detail_current_price_tv").contains("109.00"));
    }

    @Test
    public void buyNowOpensOrderConfirmation() {
        open();
        click("立即购买");
        click("tv_ensure");
        assertTrue(top() instanceof ConfirmOrderActivity);
    }

    @Test
    public void loggedOutBuyOpensLogin() {
        SharedPreferencesUtil.getInstance().put("token", "");
        open();
        click("立即购买");
        assertTrue(top() instanceof LoginActivity);
    }

    @Test
    public void favouriteShareAndComments() {
        open();
        click("tv_detail_is_collected");
        assertTrue(find("tv_detail_is_collected").isSelected());
        assertEquals(0xFFFF2741, ((TextView) find("tv_detail_is_collected")).getCurrentTextColor());
        click("product_detail_share_tv");
        assertEquals("有机大米 5kg", text("tv_name"));
        back();
        click("detail_load_more_comment_btn");
        find("发货很快。");
    }

    /** A comment list pull that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedCommentListRefreshEnds() {
        open();
        click("detail_load_more_comment_btn");
        find("发货很快。");
        StubServer.answer("mobile.productReview.list.get", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("rv_comment").getParent();
        assertTrue(pullEnds(refresh));
    }

    @Test
    public void serverErrorShowsNoBuyButtons() {
        StubServer.answer("api.product.detail.get", "{\"code\":\"500000\",\"msg\":\"系统繁忙\"}");
        open();
        assertEquals(0, ((android.view.ViewGroup) top().findViewById(cn.teldavel.symall.R.id.layout_bottom_buttons)).getChildCount());
    }

    @Test
    public void bannerOpensPhotoPager() {
        open();
        click("iv_banner_item");
        assertTrue(top() instanceof PhotoActivity);
        assertEquals("2", text("tv_count_number"));
    }

    /** With 满减 + 满赠 the promotions pop-up scrolls to the gift's whole name and price. */
    @Test
    public void promotionsPopupScrollsToTheGift() {
        launch(new Intent(app(), SyDetailActivity.class).putExtra(SyDetailActivity.param_product_id, "1005"));
        click("layout_sales_promotion");
        android.graphics.Rect r = new android.graphics.Rect();
        for (String name : new String[] {"promotions_gift_name_tv", "promotions_gift_price_tv"}) {
            android.view.View v = find(name);
            v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
            settle();
            assertTrue(name, v.getGlobalVisibleRect(r) && r.height() == v.getHeight());
        }
    }

    @Test
    public void anotherProductShowsItsOwnDetail() {
        launch(new Intent(app(), SyDetailActivity.class).putExtra(SyDetailActivity.param_product_id, "1002"));
        assertEquals("花生油 5L", text("product_detail_name_tv"));
    }

    /** A pick-up point chosen at the village home earlier: a village cart update leaves a regular product's buy bar. */
    @Test
    public void villageCartUpdateKeepsTheBuyBar() {
        VillageHomeActivity.selfId = 32;
        try {
            open();
            ListenerManager.getInstance().sendBroadCast("villageCartUpdate");
            settle();
            assertTrue(find("ll_detail_bottom").isShown());
            assertTrue(find("iv_cart").isShown());
            assertFalse(top().findViewById(R.id.ll_village_cart).isShown());
        } finally {
            VillageHomeActivity.selfId = 0;
        }
    }

    /** A product whose answer carries no spec combinations: confirming the dialog asks for a spec instead of crashing. */
    @Test
    public void specWithoutCombinationsAsksForASpec() throws Exception {
        answerChanged("api.product.detail.get", "\"specificationGroup\": [\"-11-\", \"-12-\"], ", "");
        open();
        click("加入购物车");
        click("tv_ensure");
        assertEquals(0, StubServer.calls("mobile.merge.cart.item.add"));
    }

    /** A pre-sell product: its end time, send time, bookings, deposit, total and merchant show in the fragment's own views. */
    @Test
    public void preSellProductShowsItsTermsInItsOwnViews() throws Exception {
        answerChanged("api.product.detail.get", "\"productPresell\": {\"show\": false}", "\"productPresell\": {\"show\": true, \"deposit\": \"10.00\", \"price\": \"99.00\","
                + " \"payEndTime\": \"12-20 截止\", \"sendTime\": \"12-25 发货\", \"buyCount\": \"已预订 8 件\", \"shownEnd\": true, \"supportDeposit\": true}");
        open();
        assertEquals("12-20 截止", text("tv_pre_sell_end_time"));
        assertEquals("12-25 发货", text("tv_pre_sell_send_time"));
        assertEquals("已预订 8 件", text("tv_detail_pre_sell_book"));
        assertEquals(" ¥ 10.00", text("tv_product_pre_sell_deposit"));
        assertEquals(" ¥ 99.00", text("tv_product_pre_sell_total"));
        assertEquals("绿源生鲜", text("tv_detail_fare_merchant_name"));
    }

    /** A group-buy product's join rows rebound keep one countdown a row, and closing the screen ends them. */
    @Test
    public void groupJoinCountdownsOneARowEndWithTheScreen() throws Exception {
        answerChanged("api.product.detail.get", "\"productGroup\": {\"show\": false}", "\"productGroup\": {\"show\": true, \"join\": {\"show\": true, \"title\": \"2人在拼团\", \"items\": ["
                + "{\"id\": 1, \"memberName\": \"张**\", \"remainTime\": 3600}, {\"id\": 2, \"memberName\": \"李**\", \"remainTime\": 7200}]}}");
        open();
        ((RecyclerView) find("rv_group_join")).getAdapter().notifyDataSetChanged();
        settle();
        assertEquals(2, queued("cn.teldavel.symall.util.time.TimeCountDownUtil"));
        back();
        assertEquals(0, queued("cn.teldavel.symall.util.time.TimeCountDownUtil"));
    }

    /** A product detail the server refuses shows the error page, whose retry shows the product. */
    @Test
    public void refusedDetailOffersARetry() {
        StubServer.answer("api.product.detail.get", REFUSED);
        open();
        StubServer.reset();
        click("加载失败");
        assertEquals("有机大米 5kg", text("product_detail_name_tv"));
    }

    /** A village product detail the server refuses shows the error page, whose retry shows the product. */
    @Test
    public void refusedVillageDetailOffersARetry() {
        StubServer.answer("api.product.detail.get", REFUSED);
        launch(new Intent(app(), SyDetailActivity.class).putExtra(SyDetailActivity.param_product_id, "1001")
                .putExtra(SyDetailActivity.param_flag, SyDetailActivity.flag_product_village));
        StubServer.reset();
        click("加载失败");
        assertEquals("有机大米 5kg", text("product_detail_name_tv"));
    }

    /** A later comment page the server refuses is asked again by the next load-more. */
    @Test
    public void aRefusedLaterCommentPageIsAskedAgain() throws Exception {
        answerChanged("mobile.productReview.list.get@2.0", "\"hasNext\": false", "\"hasNext\": true");
        open();
        click("detail_load_more_comment_btn");
        find("发货很快。");
        StubServer.answer("mobile.productReview.list.get", REFUSED);
        RecyclerView list = (RecyclerView) find("rv_comment");
        loadMore(list);
        loadMore(list);
        assertEquals("2", StubServer.seen("pageNo"));
    }

    /** A picture detail the server refuses shows the error page, whose retry asks again. */
    @Test
    public void refusedPictureDetailOffersARetry() {
        open();
        StubServer.answer("mobile.product.introduce.get", REFUSED);
        click("rb_detail_top_bar_right");
        StubServer.reset();
        click("加载失败");
        assertEquals(1, StubServer.calls("mobile.product.introduce.get"));
    }

    /** A pulled-up picture detail the server refuses is asked again the next time it is pulled up. */
    @Test
    public void refusedPulledUpDetailIsAskedAgain() {
        open();
        ProductInfoFragment info = ReflectionHelpers.getField(top(), "infoFragment");
        StubServer.answer("mobile.product.introduce.get", REFUSED);
        info.onStatusChanged(SlideDetailLayout.Status.OPEN);
        settle();
        info.onStatusChanged(SlideDetailLayout.Status.CLOSE);
        StubServer.reset();
        info.onStatusChanged(SlideDetailLayout.Status.OPEN);
        settle();
        assertEquals(1, StubServer.calls("mobile.product.introduce.get"));
    }
}
