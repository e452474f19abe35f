package cn.teldavel.symall.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.home.entity.StoreSuperMarket;
import cn.teldavel.symall.ui.home.groupurchase.GroupPurchaseActivity;
import cn.teldavel.symall.ui.home.guide_talk.GuideTalkActivity;
import cn.teldavel.symall.ui.home.guide_talk.adapter.GuideContentAdapter;
import cn.teldavel.symall.ui.home.news.list.NewsListActivity;
import cn.teldavel.symall.ui.home.sale_special.SaleSpecialActivity;
import cn.teldavel.symall.ui.home.ticket.activate.TicketActivateActivity;
import cn.teldavel.symall.ui.home.ticket.discount.DiscountFragment;
import cn.teldavel.symall.ui.home.ticket.mine.MineTicketActivity;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home marketing pages (opened by H5 links) and the home fragments no tab hosts. */
public class HomeScreensTest extends AppTestBase {

    @Test
    public void saleSpecialOpensTheProduct() {
        launch(new Intent(app(), SaleSpecialActivity.class));
        assertTrue(find("即将开始").isShown());
        // the row's own "特价¥" prefix gets no second ¥, and the size span still takes the yuan after the ¥
        Spanned price = (Spanned) ((TextView) find("特价¥19.90")).getText();
        RelativeSizeSpan yuan = price.getSpans(0, price.length(), RelativeSizeSpan.class)[0];
        assertEquals("19", price.subSequence(price.getSpanStart(yuan), price.getSpanEnd(yuan)).toString());
        click("马上抢");
        assertEquals(SyDetailActivity.class, top().getClass());
    }

    /** Sharing the sale page as a mini program while the server is slow to send its banner leaves the screen answering. */
    @Test
    public void saleSpecialShareDoesNotWaitForTheBanner() {
        launch(new Intent(app(), SaleSpecialActivity.class));
        click("iv_more");
        StubServer.hold(true);
        try {
            long start = System.currentTimeMillis();
            find("ll_share").performClick();
            assertTrue(System.currentTimeMillis() - start < 1000);
        } finally {
            StubServer.hold(false);
        }
        settle();
    }

    @Test
    public void groupPurchaseOpensTheProduct() {
        launch(new Intent(app(), GroupPurchaseActivity.class));
        assertTrue(find("3人团").isShown());
        click("拼团土鸡蛋30枚");
        assertEquals(SyDetailActivity.class, top().getClass());
    }

    /** A sale page the server refuses shows the error page, whose retry loads the sale. */
    @Test
    public void refusedSaleSpecialOffersARetry() {
        StubServer.answer("mobile.home.day.sale", REFUSED);
        launch(new Intent(app(), SaleSpecialActivity.class));
        StubServer.reset();
        click("加载失败");
        assertTrue(find("即将开始").isShown());
    }

    /** A later group purchase page the server refuses shows the error page, whose retry shows the rows loaded. */
    @Test
    public void refusedLaterGroupPurchasePageRetryShowsTheRows() {
        launch(new Intent(app(), GroupPurchaseActivity.class));
        RecyclerView list = (RecyclerView) find("rv_group_purchase_product");
        loadMore(list);
        StubServer.answer("mobile.spellgroup.list.get", REFUSED);
        loadMore(list);
        click("加载失败");
        assertTrue(find("3人团").isShown());
    }

    /** Fails the next page of the guide talk list, then taps its 加载失败 with the server answering again. */
    private RecyclerView retryAFailedNextGuideTalkPage() {
        StubServer.answer("mobile.sale.diary.list", "<html>busy</html>");
        RecyclerView list = (RecyclerView) find("rv_guide_talk_content");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        StubServer.reset();
        click("加载失败");
        return list;
    }

    /** After a failed next page, 加载失败 shows the rows loaded. */
    @Test
    public void guideTalkShowsTheGuideAndLikes() {
        login();
        launch(new Intent(app(), GuideTalkActivity.class).putExtra("saleId", "7"));
        assertTrue(find("导购小李").isShown());
        assertTrue(find("周末全场满减").isShown());
        click("iv_praise");
        assertEquals(1, StubServer.calls("mobile.sale.do.like"));
        retryAFailedNextGuideTalkPage();
        assertTrue(find("周末全场满减").isShown());
    }

    /** After a failed next page and the retry, the next page is asked again and its rows show once. */
    @Test
    public void guideTalkRetriedPageShowsOnce() {
        launch(new Intent(app(), GuideTalkActivity.class).putExtra("saleId", "7"));
        RecyclerView list = retryAFailedNextGuideTalkPage();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        assertEquals("2", StubServer.seen("pageNo"));
        assertEquals(3, ((GuideContentAdapter) list.getAdapter()).getData().size());
    }

    @Test
    public void discountTabLeadsToMineAndActivate() {
        login();
        LegacyHomeTest.host(this, new DiscountFragment());
        assertTrue(find("满100减20超市券").isShown());
        click("tv_activate_coupon");
        assertEquals(TicketActivateActivity.class, top().getClass());
        back();
        click("tv_mine_ticket");
        assertEquals(MineTicketActivity.class, top().getClass());
    }

    /** A later news page the server refuses ends its load-more, and the next one asks for that page again. */
    @Test
    public void aRefusedLaterNewsPageIsAskedAgain() throws Exception {
        answerChanged("api.jade.article.list", "\"hasNext\": false", "\"hasNext\": true");
        launch(new Intent(app(), NewsListActivity.class));
        StubServer.answer("api.jade.article.list", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        loadMore(refresh);
        int calls = StubServer.calls("api.jade.article.list");
        loadMore(refresh);
        assertEquals(calls + 1, StubServer.calls("api.jade.article.list"));
        assertEquals("2", StubServer.seen("pageNo"));
    }

    /** The older home tab, put over the index screen: its adapters and presenter read IndexActivity. */
    @Test
    public void olderHomeShowsSectionsAndRecommendList() {
        openOlderHome();
        assertTrue(find("拼团购").isShown());
        assertTrue(find("周末生鲜半价").isShown());
        assertTrue(((RecyclerView) find("rv_new_recommend")).getChildCount() > 0);
        assertEquals(Color.WHITE, ((ColorDrawable) find("appbar_home").getBackground()).getColor());
    }

    /** The cart button of a product that only sells from its page opens that page for the product's own merchant. */
    @Test
    public void olderHomeCartButtonOpensTheProductOfItsMerchant() {
        login();
        StubServer.answer("api.home.product.list", "{\"code\":\"000000\",\"msg\":\"success\",\"result\":{\"hasNext\": false, \"items\": ["
                + "{\"id\": 303, \"name\": \"外卖套餐\", \"price\": \"19.90\", \"marketPrice\": \"19.90\", \"merchantCode\": \"wm01\","
                + " \"productType\": \"1\", \"buy\": true, \"canAddCart\": false}]}}");
        openOlderHome();
        click("iv_buy");
        assertEquals(SyDetailActivity.class, top().getClass());
        assertEquals("wm01", top().getIntent().getStringExtra("merchantCode"));
    }

    /** The recommend list reloaded on coming back puts a type "7" product in the row that showed labels: no label is left in it. */
    @Test
    public void olderHomeTypeSevenProductInALabelledRowShowsNoLabels() throws Exception {
        String rice = "\"productType\": \"common\", \"buy\": true, \"canAddCart\": true}";
        answerChanged("api.home.product.list", rice, "\"productIdCards\": [{\"name\": \"新品\", \"color\": \"FF6600\"}], " + rice);
        openOlderHome();
        find("新品");
        answerChanged("api.home.product.list", rice, "\"activeType\": \"7\", " + rice);
        HomeFragment.refreshDataOnResume = true;
        click("有机大米5kg");
        back();
        assertEquals(0, ((ViewGroup) find("layout_product_labels")).getChildCount());
    }

    /** The recommend list reloaded on coming back has the row's product not showing its market price: the earlier product's price is not left. */
    @Test
    public void olderHomeMarketPriceHiddenByTheServerLeavesNoEarlierPrice() throws Exception {
        openOlderHome();
        assertEquals(" ¥ 69.90", text("product_market_price"));
        answerChanged("api.home.product.list", "\"showSavePrice\": true", "\"showSavePrice\": false");
        HomeFragment.refreshDataOnResume = true;
        click("有机大米5kg");
        back();
        assertFalse(top().findViewById(cn.teldavel.symall.R.id.product_market_price).isShown());
    }

    /** The older home tab, put over the index screen for a chosen store: its adapters and presenter read IndexActivity. */
    private void openOlderHome() {
        ChooseAddress address = new ChooseAddress();
        address.setPlaceName("光谷广场");
        StoreSuperMarket store = new StoreSuperMarket();
        store.setStoreCode("sjmd");
        store.setStoreName("光谷店");
        address.setStoreSuperMarket(store);
        SharedPreferencesUtil.getInstance().putChooseAddress(app(), address);
        HomeFragment.refreshDataOnLazy = true;
        FragmentActivity index = (FragmentActivity) launch(new Intent(app(), IndexActivity.class));
        index.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        settle();
    }

    /** A later guide talk page the server refuses shows 加载失败; after its retry the next load-more asks that page again. */
    @Test
    public void aRefusedLaterGuideTalkPageIsAskedAgain() {
        launch(new Intent(app(), GuideTalkActivity.class).putExtra("saleId", "7"));
        StubServer.answer("mobile.sale.diary.list", REFUSED);
        RecyclerView list = (RecyclerView) find("rv_guide_talk_content");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        StubServer.reset();
        click("加载失败");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        assertEquals("2", StubServer.seen("pageNo"));
    }

    /** The older home's sections the server refuses show the error view, whose tap loads them again. */
    @Test
    public void olderHomeRefusedSectionsOfferARetry() {
        StubServer.answer("mobile.home.info.get", REFUSED);
        openOlderHome();
        StubServer.reset();
        click("加载失败");
        assertTrue(find("拼团购").isShown());
    }

    /** A later recommend page of the older home the server refuses ends in the error view, not a pending load-more. */
    @Test
    public void olderHomeRefusedLaterRecommendPageShowsTheError() throws Exception {
        answerChanged("api.home.product.list", "\"hasNext\": false", "\"hasNext\": true");
        openOlderHome();
        StubServer.answer("api.home.product.list", REFUSED);
        RecyclerView list = (RecyclerView) find("rv_new_recommend");
        loadMore(list);
        assertTrue(find("加载失败").isShown());
    }
}
