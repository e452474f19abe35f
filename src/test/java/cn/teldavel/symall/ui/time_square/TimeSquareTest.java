package cn.teldavel.symall.ui.time_square;

import android.content.Intent;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.address.entity.ChooseAddress;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.time_square.brand_guide.TimeSquareBrandGuideActivity;
import cn.teldavel.symall.ui.time_square.home.TimeSquareHomeActivity;
import cn.teldavel.symall.ui.time_square.limit.TimeSquareLimitActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import cn.teldavel.symall.ui.HtmlActivity;

public class TimeSquareTest extends AppTestBase {

    @Before
    public void address() {
        ChooseAddress address = new ChooseAddress();
        address.setLat("30.5");
        address.setLng("114.3");
        SharedPreferencesUtil.getInstance().putChooseAddress(app(), address);
    }

    @Test
    public void tabShowsSelectedSquareAndItsSections() {
        launch(new Intent(app(), IndexActivity.class));
        click("cb_square");
        assertTrue(find("时代广场光谷店").isShown());
        assertTrue(find("老字号面馆").isShown());
        assertTrue(find("茶饮小站").isShown());
        assertTrue(find("美食").isShown());
        assertTrue(find("芒果奶茶").isShown());
    }

    @Test
    public void pickerRowChoosesTheSquare() {
        launch(new Intent(app(), IndexActivity.class));
        click("cb_square");
        click("tv_square_name");
        click("时代广场汉口店");
        assertEquals("时代广场汉口店", text("tv_square_name"));
    }

    @Test
    public void goodShopTitleOpensBrandGuide() {
        launch(new Intent(app(), IndexActivity.class));
        click("cb_square");
        click("ll_good_shop_title");
        assertEquals(TimeSquareBrandGuideActivity.class, top().getClass());
        assertTrue(find("餐饮美食").isShown());
        assertTrue(find("优衣精品").isShown());
    }

    /** Each merchant's first product shows its name and price whole beside the others. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // Chinese text measured as drawn
    public void brandGuideProductsShowNameAndPriceWhole() {
        launch(new Intent(app(), IndexActivity.class));
        click("cb_square");
        click("ll_good_shop_title");
        for (String text : new String[]{"纯棉T恤", "¥79.00", "卫衣", "¥159.00"}) {
            TextView tv = (TextView) find(text);
            assertEquals(text, tv.getLayout().getHeight() + tv.getTotalPaddingTop() + tv.getTotalPaddingBottom(), tv.getHeight());
        }
    }

    @Test
    public void brandGuideTagWhoseListFailsLeavesNoLoadingPopUp() {
        launch(new Intent(app(), IndexActivity.class));
        click("cb_square");
        click("ll_good_shop_title");
        find("优衣精品");
        StubServer.answer("api.market.category.query", "<html>502 Bad Gateway</html>");
        click("男装");
        assertEquals(1, windows().size());
    }

    /** A pull on the square tab that brings an empty list ends, so the next pull can start. */
    @Test
    public void tabPullWithAnEmptyListEnds() {
        launch(new Intent(app(), IndexActivity.class));
        click("cb_square");
        find("老字号面馆");
        StubServer.answer("api.market.home.data", "{\"code\":\"000000\",\"msg\":\"success\",\"result\":{\"item\":{\"items\":[]}}}");
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("ns_time_square_home").getParent();
        refresh.autoRefresh();
        settle();
        assertTrue(find("老字号面馆").isShown());
        assertTrue(refresh.autoRefresh());
    }

    /** A square home the server refuses leaves the tab's error page with its retry. */
    @Test
    public void refusedSquareHomeShowsTheErrorPage() {
        StubServer.answer("api.market.home.data", REFUSED);
        launch(new Intent(app(), IndexActivity.class));
        click("cb_square");
        assertTrue(find("加载失败").isShown());
    }

    @Test
    public void squareHomeScreenShowsTheSelectedSquareAndItsSections() {
        open(TimeSquareHomeActivity.class);
        assertTrue(find("时代广场光谷店").isShown());
        assertTrue(find("老字号面馆").isShown());
    }

    /** A pull on the square home that brings an empty list ends, so the next pull can start. */
    @Test
    public void squareHomeScreenPullWithAnEmptyListEnds() {
        open(TimeSquareHomeActivity.class);
        find("老字号面馆");
        StubServer.answer("api.market.home.data", "{\"code\":\"000000\",\"msg\":\"success\",\"result\":{\"item\":{\"items\":[]}}}");
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        refresh.autoRefresh();
        settle();
        assertTrue(find("老字号面馆").isShown());
        assertTrue(refresh.autoRefresh());
    }

    @Test
    public void squareHomeScreenNavigationEntryOpensItsPage() {
        open(TimeSquareHomeActivity.class);
        click("潮玩广场");
        assertTrue(top() instanceof HtmlActivity);
        assertEquals("http://m.mall.example/h5/brand-guide.html", top().getIntent().getStringExtra("url"));
    }

    @Test
    public void navigationEntryOpensItsPage() {
        launch(new Intent(app(), IndexActivity.class));
        click("cb_square");
        click("美食");
        assertTrue(top() instanceof HtmlActivity);
        assertEquals("http://m.mall.example/h5/food.html", top().getIntent().getStringExtra("url"));
    }

    /** A guest's pull on the flash-sale list that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedLimitPullEnds() {
        launch(new Intent(app(), TimeSquareLimitActivity.class));
        find("奶茶砍到6元");
        StubServer.answer("api.market.promotion.list", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        assertTrue(pullEnds(refresh));
    }

    /** A pull on the square tab while offline ends, so the next pull can start. */
    @Test
    public void tabPullWhileOfflineEnds() {
        launch(new Intent(app(), IndexActivity.class));
        click("cb_square");
        find("老字号面馆");
        offline();
        assertTrue(pullEnds((SmartRefreshLayout) find("ns_time_square_home").getParent()));
    }

    /** A pull on the square home while offline ends, so the next pull can start. */
    @Test
    public void squareHomeScreenPullWhileOfflineEnds() {
        open(TimeSquareHomeActivity.class);
        find("老字号面馆");
        offline();
        assertTrue(pullEnds((SmartRefreshLayout) find("refreshLayout")));
    }

    /** A pull on the square tab when no square is marked selected ends, so the next pull can start. */
    @Test
    public void tabPullWithNoSelectedSquareEnds() throws Exception {
        answerChanged("api.market.address.list", "\"selected\": true", "\"selected\": false");
        launch(new Intent(app(), IndexActivity.class));
        click("cb_square");
        assertTrue(pullEnds((SmartRefreshLayout) find("ns_time_square_home").getParent()));
    }

    /** A pull on the square home when no square is marked selected ends, so the next pull can start. */
    @Test
    public void squareHomeScreenPullWithNoSelectedSquareEnds() throws Exception {
        answerChanged("api.market.address.list", "\"selected\": true", "\"selected\": false");
        open(TimeSquareHomeActivity.class);
        assertTrue(pullEnds((SmartRefreshLayout) find("refreshLayout")));
    }
}
