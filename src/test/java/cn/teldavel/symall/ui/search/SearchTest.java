/*
 * Robolectric tests drive the app's search screens through the base class's helpers: launch an
 * activity, tap or type into views by id or text, then check the top activity and what is shown.
 * Server replies come from StubServer, where answer() swaps one method's reply and reset() goes
 * back to the usual replies. The failure tests therefore set the bad reply before the load and
 * reset before tapping the retry. A view that must be absent is checked by find throwing
 * IllegalArgumentException.
 */
package cn.teldavel.symall.ui.search;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.search.list.SearchProductListActivity;
import cn.teldavel.symall.ui.search.merchant.SearchMerchantActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class SearchTest extends AppTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void hotWordOpensProductResults() {
        launch(new Intent(app(), SearchActivity.class));
        click("大米");
        assertEquals(SearchProductListActivity.class, top().getClass());
        assertTrue(find("纯牛奶250ml*12").isShown());
        // Opening the filter panel must leave its reset and complete buttons passing assertFits.
        click("filter_cb");
        assertFits(find("tv_reset"));
        assertFits(find("tv_complete"));
    }

    @Test
    public void typingSuggestsWordsAndMerchantSearch() {
        launch(new Intent(app(), SearchActivity.class));
        text("view_search", "苹果");
        assertTrue(find("绿茶").isShown());
        click("tv_search_merchant");
        assertEquals(SearchMerchantActivity.class, top().getClass());
        assertTrue(find("茶饮小站").isShown());
    }

    @Test
    public void eachSearchScreenShowsOnlyItsOwnViews() {
        launch(new Intent(app(), SearchActivity.class));
        // Two activities share the simple name SearchActivity; each must lack the other's search
        // view id.
        assertThrows(IllegalArgumentException.class, () -> find("bt_searchGoods"));
        launch(new Intent(app(), cn.teldavel.symall.ui.product.search.SearchActivity.class));
        assertThrows(IllegalArgumentException.class, () -> find("view_search"));
    }

    /** The hot words fail to load; a typed word's suggestions then show without the error over them. */
    @Test
    public void suggestionsAfterAFailedLoadShowNoError() {
        // An HTML page where JSON is expected makes the hot-word load fail before any typing.
        stubserver.StubServer.answer("mobile.keyword.list.get", "<html>502 Bad Gateway</html>");
        launch(new Intent(app(), SearchActivity.class));
        text("view_search", "苹果");
        assertTrue(find("绿茶").isShown());
        // The error view must be gone once suggestions replace the failed hot words.
        assertThrows(IllegalArgumentException.class, () -> find("加载失败"));
    }

    /** A product under a found merchant opens that merchant's page at the product. */
    @Test
    public void merchantProductOpensMerchantAtThatProduct() {
        launch(new Intent(app(), SearchMerchantActivity.class).putExtra("keyword", "tea"));
        click("ll_product#1");
        assertEquals(cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantActivity.class, top().getClass());
        // The merchant page must be asked for the tapped product's id.
        assertEquals("704", stubserver.StubServer.seen("productId"));
    }

    /** The merchant search fails; a tap on its error view searches again. */
    @Test
    public void failedMerchantSearchOffersARetry() {
        stubserver.StubServer.answer("mobile.merchant.search", "<html>502 Bad Gateway</html>");
        launch(new Intent(app(), SearchMerchantActivity.class).putExtra("keyword", "tea"));
        // The reset comes after launch so only the first search fails and the retry gets the usual
        // answer.
        stubserver.StubServer.reset();
        click("加载失败");
        assertTrue(find("茶饮小站").isShown());
    }

    /** A product search the server refuses shows the error view, whose retry searches again. */
    @Test
    public void refusedProductSearchOffersARetry() {
        stubserver.StubServer.answer("mobile.product.search.get", REFUSED);
        launch(new Intent(app(), SearchActivity.class));
        click("大米");
        // The reset waits until the 大米 search has been refused, leaving the retry to succeed.
        stubserver.StubServer.reset();
        click("btn_try");
        assertTrue(find("纯牛奶250ml*12").isShown());
    }

    /** A merchant search the server refuses shows the error view, whose tap searches again. */
    @Test
    public void refusedMerchantSearchOffersARetry() {
        stubserver.StubServer.answer("mobile.merchant.search", REFUSED);
        launch(new Intent(app(), SearchMerchantActivity.class).putExtra("keyword", "tea"));
        stubserver.StubServer.reset();
        click("加载失败");
        assertTrue(find("茶饮小站").isShown());
    }
}
