/*
 * Drives the take-out screens in Robolectric against StubServer answers: the home merchant list,
 * the search and search-result screens, the merchant page with its cart, coupons, comments and
 * product search, and the bottom fragment's arguments. Each test starts from the member and
 * address stored in address(), launches a screen by Intent, lets pending work run with settle,
 * then taps views found by id name or shown text and checks the top activity, shown texts, or how
 * many times StubServer got a method. Failure tests make StubServer answer one method with an HTML
 * body or REFUSED, and each test that taps a 加载失败 retry resets StubServer first, relying on the
 * reset to bring back the normal answer.
 */
package cn.teldavel.symall.ui.take_out;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.home.entity.StoreTakeOut;
import cn.teldavel.symall.ui.product.upgrade.frg.bottom.takeout.TakeOutBottomFragment;
import cn.teldavel.symall.ui.take_out.home.TakeOutHomeActivity;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity;
import cn.teldavel.symall.ui.order.confirm.ConfirmOrderActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantCartInfo;
import cn.teldavel.symall.ui.take_out.search.TakeOutSearchActivity;
import cn.teldavel.symall.ui.take_out.search.product_result.TakeOutSearchProductResultActivity;
import cn.teldavel.symall.ui.take_out.search.result.TakeOutSearchResultActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.FastJsonUtil;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * Gets launch, settle, find, click, text, enter, back, top, assertFits, assertOpaque, pullEnds,
 * loadMore, answerChanged and REFUSED from AppTestBase.
 */
public class TakeOutTest extends AppTestBase {

    /** A logged-in member whose chosen address has a take-out store. */
    @Before
    public void address() {
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        sp.put("memberId", "1001");
        sp.put("token", "tk1001");
        ChooseAddress address = new ChooseAddress();
        address.setLat("30.5");
        address.setLng("114.3");
        StoreTakeOut store = new StoreTakeOut();
        store.setStoreCode("w1");
        store.setSupportShipping(true);
        address.setStoreTakeOut(store);
        // The address and its store are saved before any launch, so each screen a test opens finds
        // them already chosen.
        sp.putChooseAddress(app(), address);
    }


    @Test
    public void homeListsMerchantsAndOpensOne() {
        launch(new Intent(app(), TakeOutHomeActivity.class));
        settle(); // the merchant list is asked for two seconds after the categories show
        assertTrue(find("面馆").isShown());
        // Tapping a merchant row must open the merchant page; 牛肉面 and the ¥18 in tv_amount come
        // from that merchant's stubbed answers.
        click("layout_merchant_list_item");
        assertEquals(TakeOutMerchantActivity.class, top().getClass());
        assertTrue(find("牛肉面").isShown());
        assertEquals("¥18", text("tv_amount"));
    }

    /** Each merchant row's suggested product shows its whole name (牛肉面), not cut to its 48dp picture's width. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // Chinese text measured as drawn
    public void suggestedProductNameShowsWhole() {
        launch(new Intent(app(), TakeOutHomeActivity.class));
        settle();
        // The suggested product name is only there once settle has let the delayed merchant list
        // load.
        assertFits(find("tv_product_name"));
    }

    /** A next page of merchants that fails shows its failure row, whose tap asks for that page again. */
    @Test
    public void failedNextMerchantPageOffersARetry() throws Exception {
        // With hasNext turned to true in the list answer, the home has a further page to ask for
        // when the list reaches its end.
        answerChanged("wm.home.info.list", "\"hasNext\":false", "\"hasNext\":true");
        launch(new Intent(app(), TakeOutHomeActivity.class));
        settle();
        // The HTML body is set only after the first page has shown, so it is the next page's
        // request that fails, not the first one.
        StubServer.answer("wm.home.info.list", "<html>busy</html>");
        RecyclerView rv = (RecyclerView) find("rv_take_out_merchant");
        // Scrolling to the last adapter position is what sets off the request for the next page.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        settle();
        // The failed request's pageNo is kept and compared with the pageNo the retry sends; equal
        // values show the retry asks for the same page again, not the one after it.
        String page = StubServer.seen("pageNo");
        StubServer.reset();
        click("加载失败，请点我重试");
        assertEquals(page, StubServer.seen("pageNo"));
    }

    /** The sort headers and categories sit on white, where the chosen one's red shows. */
    @Test
    public void appBarIsWhite() {
        launch(new Intent(app(), TakeOutHomeActivity.class));
        // The background must be a ColorDrawable; any other drawable type fails here with a
        // ClassCastException instead of an assertion message.
        assertEquals(Color.WHITE, ((ColorDrawable) find("appbar_take_out").getBackground()).getColor());
    }

    /**
     * Opens the page of merchant m1; each merchant test below starts here, so its checks rest on
     * the stubbed answers for m1.
     */
    private void merchant() {
        launch(new Intent(app(), TakeOutMerchantActivity.class).putExtra("merchantCode", "m1"));
    }

    @Test
    public void searchFindsMerchants() {
        // as TakeOutSearchActivity starts it for a typed word
        launch(new Intent(app(), TakeOutSearchResultActivity.class).putExtra("key", "noodle"));
        // A count of exactly one shows that launching the result screen with a key sends the
        // merchant search once.
        assertEquals(1, StubServer.calls("wm.search.info.get"));
        assertTrue(find("面馆").isShown());
        click("layout_merchant_list_item");
        assertEquals(TakeOutMerchantActivity.class, top().getClass());
    }

    @Test
    public void resultsShowNoGoHomeLink() {
        launch(new Intent(app(), TakeOutSearchResultActivity.class).putExtra("key", "noodle"));
        assertTrue(find("面馆").isShown());
        // The assertion expects find to throw IllegalArgumentException when no view shows the
        // text, so this checks that the go-home link is absent.
        assertThrows(IllegalArgumentException.class, () -> find("去首页逛逛"));
    }

    @Test
    public void searchKeySearchesTheWordWithoutANewLine() {
        launch(new Intent(app(), TakeOutSearchActivity.class));
        text("et_search", "noodle");
        click("tv_search");
        // Back on the search screen, noodle is still in the box; Enter must then search again
        // without putting a line break into the word.
        back();
        enter("et_search");
        assertEquals(TakeOutSearchResultActivity.class, top().getClass());
        // The box on the results screen holds exactly noodle, so no newline got into the text.
        assertEquals("noodle", text("et_search"));
    }

    @Test
    public void merchantSearchKeyWritesNoNewLine() {
        merchant();
        // The search icon opens TakeOutSearchProductResultActivity, as merchantSearchFindsProducts
        // checks, and that screen holds the product search box.
        click("iv_search");
        text("et_search", "noodles");
        enter("et_search");
        // Text equal to noodles shows Enter searched without adding a newline, and 牛肉面 shows the
        // search ran.
        assertEquals("noodles", text("et_search"));
        assertTrue(find("牛肉面").isShown());
    }

    @Test
    public void merchantListsShowEveryRow() {
        merchant();
        // 凉面 is expected among the menu rows, so every row of the stubbed menu has to be shown.
        assertTrue(find("凉面").isShown());
    }

    @Test
    public void merchantSearchFindsProducts() {
        merchant();
        click("iv_search");
        assertEquals(TakeOutSearchProductResultActivity.class, top().getClass());
        text("et_search", "noodles");
        // A raw ACTION_DOWN Enter event is dispatched straight to the box; settle then lets the
        // search answer arrive before the checks.
        find("et_search").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
        assertEquals(1, StubServer.calls("mobile.merchant.search.info.get"));
        assertTrue(find("牛肉面").isShown());
    }

    @Test
    public void merchantSearchRowOpensTheDetail() {
        merchant();
        click("iv_search");
        text("et_search", "noodles");
        find("et_search").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
        click("牛肉面");
        assertEquals(SyDetailActivity.class, top().getClass());
    }

    @Test
    public void searchedProductGoesToTheCart() {
        merchant();
        click("iv_search");
        text("et_search", "noodles");
        find("et_search").dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
        // The add button on the found product row must send exactly one cart add request.
        click("iv_add");
        assertEquals(1, StubServer.calls("mobile.merge.cart.item.add"));
    }

    @Test
    public void merchantCartOffersCheckout() {
        merchant();
        assertEquals("去结算", text("tv_go_pay"));
        click("layout_cart"); // the white cart panel and pager draw over the page below
        // Both the cart panel and the parent of the tab layout must be opaque.
        assertOpaque(find("ll_cart_info_content"));
        assertOpaque((View) find("tabLayout").getParent());
    }

    @Test
    public void collectsMerchant() {
        merchant();
        click("iv_collected_status");
        // Tapping the collect icon must send exactly one favourite request.
        assertEquals(1, StubServer.calls("mobile.merchant.favorite.get"));
    }

    @Test
    public void sortsResultsByStartingPrice() {
        launch(new Intent(app(), TakeOutSearchResultActivity.class).putExtra("key", "noodle"));
        click("tv_comprehensive_sort");
        click("起送价最高");
        // Two calls: the search sent on launch and the one sent again for the 起送价最高 order.
        assertEquals(2, StubServer.calls("wm.search.info.get"));
        assertTrue(find("tv_comprehensive_sort").isSelected());
        // The chosen sort header is selected and its text colour differs from the sales header's,
        // which keeps the unchosen colour.
        assertNotEquals(((TextView) find("tv_take_out_sale")).getCurrentTextColor(), ((TextView) find("tv_comprehensive_sort")).getCurrentTextColor());
        assertTrue(find("面馆").isShown());
    }

    @Test
    public void cartGoesToOrderConfirm() {
        merchant();
        click("tv_go_pay");
        assertEquals(ConfirmOrderActivity.class, top().getClass());
    }

    @Test
    public void keyboardSearchesOnceHistoryExists() {
        launch(new Intent(app(), TakeOutSearchActivity.class));
        text("et_search", "noodle");
        click("tv_search");
        // The tv_search tap saves noodle, which then shows as history once back returns to this
        // screen.
        assertEquals(TakeOutSearchResultActivity.class, top().getClass());
        back();
        assertTrue(find("noodle").isShown());
        ((android.widget.TextView) find("et_search")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(TakeOutSearchResultActivity.class, top().getClass());
        // Two calls: one from the tv_search tap and one from the keyboard search action after
        // history exists.
        assertEquals(2, StubServer.calls("wm.search.info.get"));
    }

    @Test
    public void keyboardSearchesWithoutHistory() {
        launch(new Intent(app(), TakeOutSearchActivity.class));
        text("et_search", "noodle");
        ((android.widget.TextView) find("et_search")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // Even with no history saved yet, the IME search action alone has to open the results.
        assertEquals(TakeOutSearchResultActivity.class, top().getClass());
    }

    @Test
    public void picksMerchantCoupon() {
        merchant();
        click("rv_coupon_min"); // the merchant's details slide open with the coupons
        click("领取");
        assertEquals(1, StubServer.calls("mobile.merchant.coupon.receive"));
        // Receiving a coupon reloads the merchant home, so it is called twice: once on launch and
        // once after the receive.
        assertEquals(2, StubServer.calls("mobile.merchant.home"));
    }

    /** The coupon strip's 领取 / 已领取 sit above the pager; opened, each coupon shows its whole texts. */
    @Test
    public void couponStripFitsAboveThePagerAndOpenedCouponsShowWhole() {
        merchant();
        // getLocationOnScreen fills at with x then y; each label's bottom, y plus height, must not
        // pass the pager's top, e.g. a label at y 300 with height 40 fits above a pager starting
        // at 340.
        int[] at = new int[2];
        find("view_pager").getLocationOnScreen(at);
        int pagerTop = at[1];
        for (String get : new String[] {"领取", "已领取"}) {
            View v = find(get);
            v.getLocationOnScreen(at);
            assertTrue(get, at[1] + v.getHeight() <= pagerTop);
        }
        click("rv_coupon_min");
        // After the strip is opened, each coupon's amount and condition text has to fit its view
        // uncut.
        for (String text : new String[] {"减10元", "满60可用"}) {
            assertFits(find(text));
        }
    }

    /** After a failed load, an address out of take-out's reach shows its note without the load's error over it. */
    @Test
    public void noServiceAddressAfterAFailedLoadShowsNoError() {
        // The home info load fails first; picking 外滩, an address out of reach, must then show only
        // the no-service note.
        StubServer.answer("wm.home.info.get", "<html>502 Bad Gateway</html>");
        launch(new Intent(app(), TakeOutHomeActivity.class));
        click("tv_choose_address");
        click("外滩");
        assertTrue(find("当前地址不在外卖配送范围内").isShown());
        assertThrows(IllegalArgumentException.class, () -> find("加载失败"));
    }

    /** A merchant without discounts still shows its coupons. */
    @Test
    public void merchantWithoutDiscountsShowsItsCoupons() throws Exception {
        // Reads the stubbed merchant home, puts m1 in place of ${merchantCode}, removes each line
        // that starts with "discount" ((?m) makes ^ match at every line start), and wraps the rest
        // in the same envelope shape the stub uses.
        String home = new String(Files.readAllBytes(Paths.get("stubs/server/data/mobile.merchant.home.json")), "UTF-8");
        StubServer.answer("mobile.merchant.home", "{\"code\":\"000000\",\"msg\":\"success\",\"result\":"
                + home.replace("${merchantCode}", "m1").replaceAll("(?m)^\"discount\".*\n", "") + "}");
        merchant();
        assertTrue(find("领取").isShown());
    }

    /** Each coupon row of the merchant shows its amount. */
    @Test
    public void merchantCouponRowsShowTheirAmounts() {
        merchant();
        click("rv_coupon_min");
        // tv_coupon_amount is looked up inside the parent of the 减10元 text, so the ￥10 checked
        // belongs to that same coupon row.
        View row = (View) find("减10元").getParent();
        assertEquals("￥10", String.valueOf(((TextView) row.findViewById(R.id.tv_coupon_amount)).getText()));
    }

    /** Each discount label keeps its own colour (满50减10 red, 新客 orange). */
    @Test
    public void discountLabelsKeepTheirOwnColours() {
        merchant();
        click("rv_coupon_min");
        // Each background must be a GradientDrawable; its ColorStateList's default colour is
        // compared as ARGB with full alpha.
        assertEquals(0xFFFF0000, ((GradientDrawable) find("减").getBackground()).getColor().getDefaultColor());
        assertEquals(0xFFFF8800, ((GradientDrawable) find("新客").getBackground()).getColor().getDefaultColor());
    }

    /** A pull on the merchant list that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedMerchantListPullEnds() {
        launch(new Intent(app(), TakeOutHomeActivity.class));
        settle();
        // find on 面馆 fails the test early if the first page never loaded, so the refusal set next
        // only hits the pull.
        find("面馆");
        StubServer.answer("wm.home.info.list", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        assertTrue(pullEnds(refresh));
    }

    /** A cart with its merchant section goes into the take-out bar's arguments, which are written out whole. */
    @Test
    public void cartWithItsMerchantIsWrittenOutWithTheBarsArguments() throws Exception {
        String cart = new String(Files.readAllBytes(Paths.get("stubs/server/data/mobile.merchant.cart.json")), "UTF-8");
        // The item object of the cart file is taken from the parsed map, turned back into JSON and
        // bound to MerchantCartInfo.
        MerchantCartInfo cartInfo = FastJsonUtil.toBean(FastJsonUtil.toJSONString(FastJsonUtil.stringToMap(cart).get("item")), MerchantCartInfo.class);
        Parcel parcel = Parcel.obtain();
        TakeOutBottomFragment.newInstance(cartInfo).getArguments().writeToParcel(parcel, 0);
        // Rewinding to 0 makes readBundle start at the written data rather than after it.
        parcel.setDataPosition(0);
        Bundle back = parcel.readBundle(getClass().getClassLoader());
        // The packing text read back, 餐盒, shows the merchant section and its packing came through
        // the parcel round trip.
        assertEquals("餐盒", ((MerchantCartInfo) back.getSerializable("merchantCartInfo")).getMerchant().getPacking().getPacking());
    }

    /** A merchant search the server refuses shows the error page, whose retry searches again. */
    @Test
    public void refusedMerchantSearchOffersARetry() {
        StubServer.answer("wm.search.info.get", REFUSED);
        launch(new Intent(app(), TakeOutSearchResultActivity.class).putExtra("key", "noodle"));
        // The first search has already failed by here; after reset the tap on 加载失败 must search
        // again and list 面馆.
        StubServer.reset();
        click("加载失败");
        assertTrue(find("面馆").isShown());
    }

    /** A product search in a merchant the server refuses shows the error page, whose retry searches again. */
    @Test
    public void refusedProductSearchOffersARetry() {
        merchant();
        click("iv_search");
        // The refusal is set after the search screen opens and before Enter, so only the product
        // search fails.
        StubServer.answer("mobile.merchant.search.info.get", REFUSED);
        text("et_search", "noodles");
        enter("et_search");
        StubServer.reset();
        click("加载失败");
        assertTrue(find("牛肉面").isShown());
    }

    /** A take-out home the server refuses shows the error page, whose retry loads the home. */
    @Test
    public void refusedTakeOutHomeOffersARetry() {
        StubServer.answer("wm.home.info.get", REFUSED);
        launch(new Intent(app(), TakeOutHomeActivity.class));
        StubServer.reset();
        click("加载失败");
        // settle is needed because the merchant list is asked for after a delay once the home has
        // loaded.
        settle();
        assertTrue(find("面馆").isShown());
    }

    /** Merchant scores the server refuses show the comment tab's error page, whose retry loads them. */
    @Test
    public void refusedMerchantScoresOfferARetry() {
        StubServer.answer("mobile.merchant.comment", REFUSED);
        merchant();
        click("评价");
        settle();
        StubServer.reset();
        click("加载失败");
        // After mobile.merchant.comment is refused, the retry on the comment tab must ask for the
        // comment list exactly once.
        assertEquals(1, StubServer.calls("mobile.merchant.comment.query"));
    }

    /** A later comment page of the merchant the server refuses is asked again on the next load-more. */
    @Test
    public void aRefusedLaterMerchantCommentPageIsAskedAgain() throws Exception {
        // hasNext set to true lets load-more ask for a next page of comments.
        answerChanged("mobile.merchant.comment.query", "\"hasNext\":false", "\"hasNext\":true");
        merchant();
        click("评价");
        settle();
        // find on 好吃 checks that the first comment page has shown before the refusal is set.
        find("好吃");
        StubServer.answer("mobile.merchant.comment.query", REFUSED);
        RecyclerView list = (RecyclerView) find("rv_comment_list");
        loadMore(list);
        String page = StubServer.seen("pageNo");
        loadMore(list);
        // The second load-more must send the same pageNo as the refused one, so the failed page is
        // asked again instead of skipped.
        assertEquals(page, StubServer.seen("pageNo"));
    }
}
