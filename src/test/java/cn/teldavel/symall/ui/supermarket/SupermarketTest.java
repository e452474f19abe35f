package cn.teldavel.symall.ui.supermarket;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;

import java.time.Duration;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.HtmlActivity;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.category.CategoryActivity;
import cn.teldavel.symall.ui.home.entity.StoreSuperMarket;
import cn.teldavel.symall.ui.home.ticket.mine.MineTicketActivity;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SupermarketTest extends AppTestBase {

    /** A fresh start (the tab loads on its first showing) with a chosen address and its supermarket store. */
    @Before
    public void address() {
        SupermarketFragment.refreshDataOnLazy = true;
        ChooseAddress address = new ChooseAddress();
        address.setPlaceName("光谷广场");
        StoreSuperMarket store = new StoreSuperMarket();
        store.setStoreCode("sjmd");
        store.setStoreName("光谷店");
        address.setStoreSuperMarket(store);
        SharedPreferencesUtil.getInstance().putChooseAddress(app(), address);
    }

    @Test
    public void tabShowsSectionsAndCategoryPages() {
        launch(new Intent(app(), IndexActivity.class));
        click("cb_super_market");
        assertTrue(find("周末特惠").isShown());
        assertTrue(find("进口香蕉1kg").isShown());
        assertTrue(find("精品苹果2kg").isShown());
        assertTrue(find("粮油调味").isShown());
        assertTrue(find("休闲零食").isShown());
        assertEquals(1, StubServer.calls("mobile.special.ds.page"));
    }

    /** The sections scroll in an app bar of the page's white, not the theme's red. */
    @Test
    public void appBarIsWhite() {
        launch(new Intent(app(), IndexActivity.class));
        click("cb_super_market");
        assertEquals(Color.WHITE, ((ColorDrawable) find("appbar_supermarket").getBackground()).getColor());
    }

    /** The store name is header text: dark on the light header, not white on a grey (disabled) button. */
    @Test
    public void storeNameReadsDarkOnTheHeader() {
        launch(new Intent(app(), IndexActivity.class));
        click("cb_super_market");
        TextView store = (TextView) find("光谷店");
        assertNull(store.getBackground());
        assertEquals(0xFF333333, store.getCurrentTextColor());
    }

    @Test
    public void allCategoryEntryOpensItsPage() {
        launch(new Intent(app(), IndexActivity.class));
        click("cb_super_market");
        click("水果生鲜");
        assertEquals(HtmlActivity.class, top().getClass());
        assertTrue(top().getIntent().getStringExtra("url").startsWith("http"));
    }

    @Test
    public void categoryShowsRootChildAndProducts() {
        launch(new Intent(app(), IndexActivity.class));
        click("cb_super_market");
        click("tv_category");
        assertEquals(CategoryActivity.class, top().getClass());
        assertTrue(find("水果生鲜").isShown());
        assertTrue(find("时令水果").isShown());
        assertTrue(find("海南香蕉500g").isShown());
        assertTrue(find("新鲜蔬菜").isShown());
        assertTrue(find("山东大白菜").isShown());
    }

    /** A root row and a product row take the tap anywhere on them. */
    @Test
    public void categoryRowsTakeTheirTaps() {
        launch(new Intent(app(), IndexActivity.class));
        click("cb_super_market");
        click("tv_category");
        int children = StubServer.calls("api.store.root.child.category");
        click("粮油调味");
        assertEquals(children + 1, StubServer.calls("api.store.root.child.category"));
        click("海南香蕉500g");
        assertEquals(SyDetailActivity.class, top().getClass());
    }

    /**
     * A tap on one root and at once on another whose children then fail to come: opened again
     * (failing again), the second root is not given the first one's children from the cache.
     */
    @Test
    public void quickRootTapsCacheNoChildrenUnderTheOtherRoot() throws Exception {
        String failed = REFUSED;
        launch(new Intent(app(), IndexActivity.class));
        click("cb_super_market");
        click("tv_category");
        int children = StubServer.calls("api.store.root.child.category");
        View first = find("水果生鲜");
        while (!first.isClickable()) {
            first = (View) first.getParent();
        }
        // the first root's answer comes back but waits to be shown while the list lays out again
        StubServer.hold(true);
        first.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StubServer.hold(false);
        while (StubServer.calls("api.store.root.child.category") == children || StubServer.busy()) {
            Thread.sleep(20);
        }
        Thread.sleep(300);
        StubServer.answer("api.store.root.child.category", failed);
        click("粮油调味");
        StubServer.reset();
        StubServer.answer("api.store.root.child.category", failed);
        click("粮油调味");
        assertNotEquals("111", StubServer.seen("categoryId"));
    }

    @Test
    public void oneKeyGetReceivesTheNewMemberCoupons() {
        login();
        launch(new Intent(app(), IndexActivity.class));
        click("cb_super_market");
        assertTrue(find("满59减15").isShown());
        click("tv_one_key_get");
        assertEquals(1, StubServer.calls("mobile.reg.coupon.receive"));
        assertEquals(MineTicketActivity.class, top().getClass());
        // the tab's reload answered while my coupons covered it: back, its sections show
        back();
        assertTrue(find("周末特惠").isShown());
    }

    @Test
    public void newMemberGoodsGoToTheCart() {
        login();
        launch(new Intent(app(), IndexActivity.class));
        click("cb_super_market");
        click("tv_add_cart#1");
        assertEquals(1, StubServer.calls("mobile.merge.cart.item.add"));
    }

    /** A category product with two flavours asks for one in the spec dialog, then goes to the cart with it. */
    @Test
    public void specProductGoesToTheCartThroughItsSpecDialog() {
        login();
        launch(new Intent(app(), IndexActivity.class));
        click("cb_super_market");
        click("iv_supermarket_cart#1");
        assertTrue(((CheckBox) find("五香")).isChecked());
        click("麻辣");
        assertFalse(((CheckBox) find("五香")).isChecked());
        click("bt_commit");
        assertEquals(1, StubServer.calls("mobile.merge.cart.item.add"));
    }

    /** A gateway page instead of JSON fails the call: the error view's tap loads again. */
    @Test
    public void failedLoadOffersARetry() {
        StubServer.answer("mobile.special.store.home", "<html>502 Bad Gateway</html>");
        launch(new Intent(app(), IndexActivity.class));
        click("cb_super_market");
        StubServer.reset();
        click("加载失败");
        assertTrue(find("周末特惠").isShown());
    }

    /** The tab waits at 定位失败 while an address is chosen on the home; its store's failed load then offers a retry. */
    @Test
    public void failedLoadAfterAnAddressChosenElsewhereOffersARetry() {
        SharedPreferencesUtil.getInstance().putChooseAddress(app(), (ChooseAddress) null);
        launch(new Intent(app(), IndexActivity.class));
        click("手动选择");
        click("外滩");
        StubServer.answer("mobile.special.store.home", "<html>502 Bad Gateway</html>");
        click("cb_super_market");
        StubServer.reset();
        click("加载失败");
        assertTrue(find("周末特惠").isShown());
    }

    /** Without an address the page says 定位失败; an address chosen by hand loads its store and hides that panel. */
    @Test
    public void handChosenAddressReplacesTheLocateFailure() {
        SharedPreferencesUtil.getInstance().putChooseAddress(app(), (ChooseAddress) null);
        launch(new Intent(app(), IndexActivity.class));
        click("cb_super_market");
        View failure = find("ll_locate_failure");
        click("手动选择");
        click("外滩");
        assertTrue(find("粮油调味").isShown());
        assertFalse(failure.isShown());
    }

    /** A next page of a category answered with a failure ends in the retry row, whose tap asks for that page again. */
    @Test
    public void failedNextCategoryPageOffersARetry() throws Exception {
        answerChanged("mobile.special.ds.page", "\"hasNext\": false", "\"hasNext\": true");
        launch(new Intent(app(), IndexActivity.class));
        click("cb_super_market");
        StubServer.answer("mobile.special.ds.page", REFUSED);
        RecyclerView rv = (RecyclerView) find("rv_product");
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        settle();
        String failed = StubServer.seen("pageNo");
        StubServer.reset();
        click("加载失败，请点我重试");
        assertEquals(failed, StubServer.seen("pageNo"));
    }

    /** A pull on the tab that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedPullEnds() {
        launch(new Intent(app(), IndexActivity.class));
        click("cb_super_market");
        find("周末特惠");
        StubServer.answer("mobile.special.store.home", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        assertTrue(pullEnds(refresh));
    }

    /** A tab load the server refuses shows the error view, whose tap loads again. */
    @Test
    public void refusedLoadOffersARetry() {
        StubServer.answer("mobile.special.store.home", REFUSED);
        launch(new Intent(app(), IndexActivity.class));
        click("cb_super_market");
        StubServer.reset();
        click("加载失败");
        assertTrue(find("周末特惠").isShown());
    }

    /** A first category page the server refuses shows that page's error view, whose tap loads it again. */
    @Test
    public void refusedFirstCategoryPageOffersARetry() {
        StubServer.answer("mobile.special.ds.page", REFUSED);
        launch(new Intent(app(), IndexActivity.class));
        click("cb_super_market");
        StubServer.reset();
        click("加载失败");
        assertTrue(find("原味薯片100g").isShown());
    }

    /** Root categories the server refuses show the error view, whose tap loads them again. */
    @Test
    public void refusedRootCategoriesOfferARetry() {
        launch(new Intent(app(), IndexActivity.class));
        click("cb_super_market");
        StubServer.answer("api.store.root.category", REFUSED);
        click("tv_category");
        StubServer.reset();
        click("加载失败");
        assertTrue(find("水果生鲜").isShown());
    }

    /** A later category product page the server refuses is asked again by the next load-more. */
    @Test
    public void aRefusedLaterCategoryProductPageIsAskedAgain() throws Exception {
        answerChanged("api.store.category.product.list", "\"hasNext\": false", "\"hasNext\": true");
        launch(new Intent(app(), IndexActivity.class));
        click("cb_super_market");
        click("tv_category");
        RecyclerView list = (RecyclerView) find("rv_category_product");
        StubServer.answer("api.store.category.product.list", REFUSED);
        loadMore(list);
        String failed = StubServer.seen("pageNo");
        loadMore(list);
        assertEquals(failed, StubServer.seen("pageNo"));
    }
}
