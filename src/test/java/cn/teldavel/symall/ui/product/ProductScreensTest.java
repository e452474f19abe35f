/*
 * Exercises the product screens with Robolectric against the stub server: the category list,
 * second kill, postage rules, promotions, search, group instructions and auction detail. Tests
 * open a screen with its intent extras and act by view id or visible text. They then check the top
 * activity, view state, toasts, or the call counts and parameters the stub server recorded.
 * Several tests rewrite a default answer with answerChanged, either before launching or before a
 * reload, to reach their case. The refusal tests answer REFUSED for one method, reset the stub
 * after launch and tap the retry, so only the first load fails.
 */
package cn.teldavel.symall.ui.product;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import stubserver.StubServer;
import cn.teldavel.symall.ui.product.detail.GroupInstructionActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.product.list.ProductListActivity;
import cn.teldavel.symall.ui.product.postage.PostageActivity;
import cn.teldavel.symall.ui.product.promotion.ProductPromotionActivity;
import cn.teldavel.symall.ui.product.second_kill.SecondKillActivity;
import cn.teldavel.symall.ui.product.search.SearchListActivity;
import cn.teldavel.symall.ui.product.upgrade.ProductDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ProductScreensTest extends AppTestBase {

    @Test
    public void productListOpensDetail() {
        launch(new Intent(app(), ProductListActivity.class).putExtra("categoryId", "12").putExtra("categoryName", "粮油"));
        // Tapping a product name in the list for category 12 must open that product's detail
        // screen.
        click("压榨花生油 5L");
        assertTrue(top() instanceof SyDetailActivity);
    }

    @Test
    public void secondKillOpensDetail() {
        launch(new Intent(app(), SecondKillActivity.class).putExtra("title", "秒杀"));
        click("有机大米 5kg");
        assertTrue(top() instanceof SyDetailActivity);
    }

    @Test
    public void postageShowsRules() {
        launch(new Intent(app(), PostageActivity.class));
        // The test has no assert; it holds by finding the free postage rule text alone.
        find("满99元包邮");
    }

    @Test
    public void promotionOpensDetail() {
        launch(new Intent(app(), ProductPromotionActivity.class).putExtra("title", "推广"));
        // On opening, the sale and combined sort tabs must differ in text colour, so one of them
        // reads as the active tab.
        assertNotEquals(((TextView) find("tv_sale")).getCurrentTextColor(), ((TextView) find("tv_combine")).getCurrentTextColor());
        click("花生油 一级压榨");
        assertTrue(top() instanceof SyDetailActivity);
    }

    @Test
    public void productListAddsToCart() {
        // The member id and token are written straight into preferences rather than through
        // login(). With them set, tapping the buy icon must send exactly one add-to-cart request.
        SharedPreferencesUtil.getInstance().put("memberId", "10086");
        SharedPreferencesUtil.getInstance().put("token", "t1");
        launch(new Intent(app(), ProductListActivity.class).putExtra("categoryId", "12"));
        click("iv_buy");
        assertEquals(1, StubServer.calls("mobile.merge.cart.item.add"));
    }

    @Test
    public void filterByBrandReloadsList() {
        launch(new Intent(app(), ProductListActivity.class).putExtra("categoryId", "12"));
        click("filter_cb");
        find("东北");
        click("鲁花");
        // Picking 鲁花 must colour it apart from 东北 and show it as a chip without a tick box.
        assertNotEquals(((TextView) find("东北")).getCurrentTextColor(), ((TextView) find("鲁花")).getCurrentTextColor());
        assertNull(((CheckBox) find("鲁花")).getButtonDrawable()); // a chip, no tick box
        click("filter_complete");
        assertTrue(find("filter_cb").isSelected());
        // The two list calls are the first load and the reload after the filter is completed.
        assertEquals(2, StubServer.calls("mobile.product.list.get"));
    }

    /** The reloaded list puts a type "7" product in the row that showed labels: no label is left in it. */
    @Test
    public void typeSevenProductInALabelledRowShowsNoLabels() throws Exception {
        // rice matches the first product's activeType and stock in the list answer. The first
        // rewrite appends a 新品 label card, so the row shows a label when it first loads.
        String rice = "\"activeType\": \"0\", \"stock\": \"120\"";
        answerChanged("mobile.product.list.get", rice, rice + ", \"productIdCards\": [{\"name\": \"新品\", \"color\": \"FF6600\"}]");
        launch(new Intent(app(), ProductListActivity.class).putExtra("categoryId", "12"));
        find("新品");
        // The second rewrite changes the activeType to 7. The filter is used only to reload the
        // list into the same row, and the label layout must then be empty.
        answerChanged("mobile.product.list.get", rice, "\"activeType\": \"7\", \"stock\": \"120\"");
        click("filter_cb");
        click("鲁花");
        click("filter_complete");
        assertEquals(0, ((ViewGroup) find("layout_product_labels")).getChildCount());
    }

    /** The reloaded list has the row's product not showing its market price: the earlier product's price is not left. */
    @Test
    public void marketPriceHiddenByTheServerLeavesNoEarlierPrice() throws Exception {
        launch(new Intent(app(), ProductListActivity.class).putExtra("categoryId", "12"));
        // The first load shows the 79.00 market price with a leading space and a yen sign.
        assertEquals(" ¥ 79.00", text("product_market_price"));
        // The rewrite changes the price to 99.00 and turns isShowSavePrice off. After the filtered
        // reload, the market price view must not be shown at all.
        answerChanged("mobile.product.list.get", "\"marketPrice\": \"79.00\", \"isShowSavePrice\": true", "\"marketPrice\": \"99.00\", \"isShowSavePrice\": false");
        click("filter_cb");
        click("鲁花");
        click("filter_complete");
        assertFalse(top().findViewById(cn.teldavel.symall.R.id.product_market_price).isShown());
    }

    @Test
    public void groupInstructionsCloseOnBack() {
        launch(new Intent(app(), GroupInstructionActivity.class));
        find("拼团说明");
        click("head_back");
        // Back must close the only screen launched, and top() is then expected to be null.
        assertTrue(top() == null);
    }

    @Test
    public void deselectedBrandLeavesTheQuery() {
        launch(new Intent(app(), ProductListActivity.class).putExtra("categoryId", "12"));
        click("filter_cb");
        click("鲁花");
        click("filter_complete");
        // Completing the filter with 鲁花 chosen sends brandId 22.
        assertEquals("22", StubServer.seen("brandId"));
        StubServer.reset();
        click("filter_cb");
        click("鲁花");
        click("东北");
        click("filter_complete");
        // The reset zeroes the counters, so the single list call counted is the second filtered
        // reload. Once 鲁花 has been tapped off, that call must carry no brandId.
        assertEquals(1, StubServer.calls("mobile.product.list.get"));
        assertNull(StubServer.seen("brandId"));
    }

    @Test
    public void sortBeforeCategoriesSendsNothing() {
        // The category answer has an empty result. Tapping the sale tab must still select it but
        // must send no product list request.
        StubServer.answer("api.promoter.product.category.list", "{\"code\":\"000000\",\"msg\":\"\",\"result\":{}}");
        launch(new Intent(app(), ProductPromotionActivity.class).putExtra("title", "推广"));
        click("tv_sale");
        assertTrue(find("tv_sale").isSelected());
        assertEquals(0, StubServer.calls("api.promoter.product.list"));
    }

    @Test
    public void searchTitleShowsTheKeywordAsTyped() {
        // The keyword holds '+' and '%', which URL decoding would change: '+' into a space, and
        // '%' read as the start of an escape. The title must show them as typed.
        launch(new Intent(app(), SearchListActivity.class).putExtra("keyword", "C++ 100%"));
        assertEquals("C++ 100%", text("tv_title"));
    }

    /** The default 5L + 桶 is in no group (say sold out): the dialog asks for a spec instead of adding. */
    @Test
    public void specDefaultsOutsideEveryGroupAskForASpec() {
        SharedPreferencesUtil.getInstance().put("memberId", "10086");
        SharedPreferencesUtil.getInstance().put("token", "t1");
        // The default values are 5L (id 11) and 桶 (id 22). The groups -11-21- and -12-22- pair 5L
        // with 瓶 and 1.8L with 桶, so the default pair 11 and 22 matches neither group.
        StubServer.answer("mobile.product.list.get", "{\"code\":\"000000\",\"msg\":\"\",\"result\":{\"hasNext\":false,\"items\":["
                + "{\"id\":1002,\"name\":\"压榨花生油\",\"price\":\"39.90\",\"marketPrice\":\"39.90\",\"isBuy\":true,\"isCanAddCart\":true,\"merchantCode\":\"S001\",\"activeType\":\"0\",\"stock\":\"80\","
                + "\"productSpecifications\":[{\"name\":\"容量\",\"productSpecValues\":[{\"id\":11,\"specificationId\":1,\"isDefault\":true,\"name\":\"5L\"},"
                + "{\"id\":12,\"specificationId\":1,\"isDefault\":false,\"name\":\"1.8L\"}]},{\"name\":\"包装\",\"productSpecValues\":["
                + "{\"id\":21,\"specificationId\":2,\"isDefault\":false,\"name\":\"瓶\"},{\"id\":22,\"specificationId\":2,\"isDefault\":true,\"name\":\"桶\"}]}],"
                + "\"specificationGroup\":[\"-11-21-\",\"-12-22-\"]}]}}");
        launch(new Intent(app(), ProductListActivity.class).putExtra("categoryId", "12"));
        click("iv_buy");
        click("bt_commit");
        // Committing must keep the dialog open and send no add-to-cart request.
        assertTrue(find("bt_commit").isShown());
        assertEquals(0, StubServer.calls("mobile.merge.cart.item.add"));
    }

    /** An add to cart on the promotion page whose answer does not come through tells the user so. */
    @Test
    public void promotionAddToCartThatFailsSaysSo() {
        login();
        // A 502 HTML page replaces the JSON answer. The test checks only that the request went out
        // once and that some toast was shown, not the toast's text.
        StubServer.answer("mobile.merge.cart.item.add", "<html>502 Bad Gateway</html>");
        launch(new Intent(app(), ProductPromotionActivity.class).putExtra("title", "推广"));
        click("iv_add_cart");
        assertEquals(1, StubServer.calls("mobile.merge.cart.item.add"));
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    /** An add to cart on the promotion page that the server refuses shows the server's message. */
    @Test
    public void promotionAddToCartRefusedShowsTheMessage() {
        login();
        // The answer is well-formed JSON with a non-success code, and its msg must appear in the
        // toast exactly as sent.
        StubServer.answer("mobile.merge.cart.item.add", "{\"code\":\"500000\",\"msg\":\"库存不足\",\"result\":{}}");
        launch(new Intent(app(), ProductPromotionActivity.class).putExtra("title", "推广"));
        click("iv_add_cart");
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
    }

    /** A "check more" of an auction's bidders that fails on the network: the next tap asks for the same page. */
    @Test
    public void auctionBiddersPageThatFailsIsAskedAgain() throws Exception {
        // hasNext true makes the first bidders page offer a second one, so the check-more row can
        // be tapped.
        answerChanged("mobile.bit.product.price.list", "\"hasNext\": false", "\"hasNext\": true");
        launch(new Intent(app(), ProductDetailActivity.class).putExtra("productId", "2001").putExtra("auctionActivityId", "31"));
        StubServer.answer("mobile.bit.product.price.list", "<html>502 Bad Gateway</html>");
        click("ll_check_more");
        // The answer is rewritten back to hasNext true after the failing tap. The second tap must
        // still ask for page 2, showing the failure did not advance the page number.
        answerChanged("mobile.bit.product.price.list", "\"hasNext\": false", "\"hasNext\": true");
        click("ll_check_more");
        assertEquals("2", StubServer.seen("pageNo"));
    }

    /** A "check more" of an auction's bidders that the server refuses: the next tap asks for the same page. */
    @Test
    public void auctionBiddersPageRefusedIsAskedAgain() throws Exception {
        answerChanged("mobile.bit.product.price.list", "\"hasNext\": false", "\"hasNext\": true");
        launch(new Intent(app(), ProductDetailActivity.class).putExtra("productId", "2001").putExtra("auctionActivityId", "31"));
        // The steps are the same as in the network failure test, but the failure is a refused JSON
        // answer rather than an unparsable page.
        StubServer.answer("mobile.bit.product.price.list", REFUSED);
        click("ll_check_more");
        answerChanged("mobile.bit.product.price.list", "\"hasNext\": false", "\"hasNext\": true");
        click("ll_check_more");
        assertEquals("2", StubServer.seen("pageNo"));
    }

    /** A product list the server refuses shows the error view, whose retry shows the list. */
    @Test
    public void refusedProductListOffersARetry() {
        StubServer.answer("mobile.product.list.get", REFUSED);
        launch(new Intent(app(), ProductListActivity.class).putExtra("categoryId", "12"));
        // The product list has its own error view and a try button, unlike the 加载失败 text the other
        // screens offer as their retry.
        assertTrue(find("layout_product_list_error_view").isShown());
        StubServer.reset();
        click("btn_try");
        assertTrue(find("压榨花生油 5L").isShown());
    }

    /** A second kill list the server refuses shows the error page, whose retry shows the list. */
    @Test
    public void refusedSecondKillOffersARetry() {
        StubServer.answer("mobile.home.secKill.get", REFUSED);
        launch(new Intent(app(), SecondKillActivity.class).putExtra("title", "秒杀"));
        StubServer.reset();
        click("加载失败");
        // After the retry, the second kill list must show its stubbed product.
        assertTrue(find("有机大米 5kg").isShown());
    }

    /** Postage rules the server refuses show the error page, whose retry shows the rules. */
    @Test
    public void refusedPostageOffersARetry() {
        StubServer.answer("mobile.product.postage.detail", REFUSED);
        launch(new Intent(app(), PostageActivity.class));
        StubServer.reset();
        click("加载失败");
        // After the retry, the postage page must show the free postage rule.
        assertTrue(find("满99元包邮").isShown());
    }

    /** An auction product the server refuses shows the error page, whose retry shows the product. */
    @Test
    public void refusedAuctionProductOffersARetry() {
        StubServer.answer("mobile.bit.product.detail", REFUSED);
        // The product is opened with both a productId and an auctionActivityId, and only the
        // auction detail request is refused.
        launch(new Intent(app(), ProductDetailActivity.class).putExtra("productId", "2001").putExtra("auctionActivityId", "31"));
        StubServer.reset();
        click("加载失败");
        assertTrue(find("景德镇青花瓷瓶").isShown());
    }

    /** Promotion categories the server refuses show the error page, whose retry shows the products. */
    @Test
    public void refusedPromotionCategoriesOfferARetry() {
        // Only the category request is refused here; after the retry, the promotion page must show
        // its first product.
        StubServer.answer("api.promoter.product.category.list", REFUSED);
        launch(new Intent(app(), ProductPromotionActivity.class).putExtra("title", "推广"));
        StubServer.reset();
        click("加载失败");
        assertTrue(find("花生油 一级压榨").isShown());
    }

    /** A promotion product page the server refuses shows the error page, whose retry shows the products. */
    @Test
    public void refusedPromotionProductsOfferARetry() {
        // The categories load normally here, and only the product page is refused; the retried
        // page must show 压榨花生油 5L.
        StubServer.answer("api.promoter.product.list", REFUSED);
        launch(new Intent(app(), ProductPromotionActivity.class).putExtra("title", "推广"));
        StubServer.reset();
        click("加载失败");
        assertTrue(find("压榨花生油 5L").isShown());
    }
}
