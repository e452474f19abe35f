/*
 * Opens each time-square screen straight by Intent as a logged-in member and checks what it shows
 * from StubServer answers: the food list and its filter, merchant sales, flash-sale groups and
 * bargains, and event registration lists and details. The success tests tap through to the screens
 * they lead to and count the calls StubServer got. The refused tests set one method to REFUSED
 * before launch and expect the 加载失败 error page, while two of them refuse only a side summary and
 * expect the list to show anyway. The pull tests check that a refused or offline refresh ends so
 * that another pull can start.
 */
package cn.teldavel.symall.ui.time_square;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.product.detail.SyDetailActivity;
import cn.teldavel.symall.ui.time_square.activity_registration.detail.TimeSquareRegistrationDetailActivity;
import cn.teldavel.symall.ui.time_square.activity_registration.list.TimeSquareRegistrationListActivity;
import cn.teldavel.symall.ui.time_square.activity_registration.mine.TimeSquareRegistrationMineActivity;
import cn.teldavel.symall.ui.time_square.delicious_food.TimeSquareDeliciousFoodActivity;
import cn.teldavel.symall.ui.time_square.limit.TimeSquareLimitActivity;
import cn.teldavel.symall.ui.time_square.limit.bargain.BargainDetailActivity;
import cn.teldavel.symall.ui.time_square.limit.group.GroupDetailActivity;
import cn.teldavel.symall.ui.time_square.merchant_sale.TimeSquareMerchantSaleActivity;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The time-square screens that the square's links open (nothing in the code starts them). */
public class TimeSquareScreensTest extends AppTestBase {

    @Before
    public void logIn() {
        // Runs before every test, so each screen loads as a member, which my registrations and my
        // group need.
        login();
    }

    @Test
    public void deliciousFoodFilterListsTheMerchants() {
        launch(new Intent(app(), TimeSquareDeliciousFoodActivity.class));
        assertTrue(find("芒果奶茶").isShown());
        // The sales and newest tabs must differ in text colour, showing which sort is chosen at
        // launch.
        assertNotEquals(((TextView) find("销量")).getCurrentTextColor(), ((TextView) find("上新")).getCurrentTextColor());
        click("tv_filter");
        assertTrue(find("商家").isShown());
        click("茶饮小站");
        // getCurrent gives the state drawable now drawn; after 茶饮小站 is picked its background must
        // differ from 老字号面馆's.
        assertNotEquals(find("老字号面馆").getBackground().getCurrent(), find("茶饮小站").getBackground().getCurrent());
    }

    @Test
    public void merchantSaleOpensTheProduct() {
        launch(new Intent(app(), TimeSquareMerchantSaleActivity.class));
        click("柠檬茶买一送一");
        assertEquals(SyDetailActivity.class, top().getClass());
    }

    @Test
    public void limitOpensMyGroup() {
        // The groupon channel extra opens the group list; tapping tv_name opens the group detail
        // with its remaining count.
        launch(new Intent(app(), TimeSquareLimitActivity.class).putExtra("channel", "groupon"));
        assertTrue(find("奶茶砍到6元").isShown());
        click("tv_name");
        assertEquals(GroupDetailActivity.class, top().getClass());
        assertTrue(find("还差1人").isShown());
        assertTrue(find("芒果奶茶两人团").isShown());
    }

    @Test
    public void limitRefreshRunsOneCountdownARow() {
        launch(new Intent(app(), TimeSquareLimitActivity.class));
        ((SmartRefreshLayout) find("refreshLayout")).autoRefresh();
        settle();
        // Two queued TimeCountDownUtil tasks after the refresh, one for each row, show that the
        // refresh does not add countdowns on top of those of the first load.
        assertEquals(2, queued("cn.teldavel.symall.util.time.TimeCountDownUtil"));
        back();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bargainCutsAndShowsTheResult() {
        launch(new Intent(app(), BargainDetailActivity.class).putExtra("bargainId", "802"));
        assertTrue(find("砍掉1.00元").isShown());
        click("tv_bargain_action");
        // One tap on the action sends exactly one cut, and the answer's 1.50元 must then show and
        // fit in tv_bargain.
        assertEquals(1, StubServer.calls("api.bargain.home.bargain"));
        assertTrue(find("1.50元").isShown());
        assertFits(find("tv_bargain"));
    }

    @Test
    public void registrationListDetailAndEnrol() {
        launch(new Intent(app(), TimeSquareRegistrationListActivity.class));
        assertTrue(find("已报名2场").isShown());
        click("圣诞手工集市");
        assertEquals(TimeSquareRegistrationDetailActivity.class, top().getClass());
        assertTrue(find("材料由商家提供").isShown());
        click("tv_registration");
        // The enrol request only goes out after the confirm dialog's 确定 is tapped.
        click("确定");
        assertEquals(1, StubServer.calls("api.market.activity.enroll"));
    }

    @Test
    public void myRegistrationsList() {
        launch(new Intent(app(), TimeSquareRegistrationMineActivity.class));
        assertTrue(find("BM0002").isShown());
        click("亲子烘焙课");
        assertEquals(TimeSquareRegistrationDetailActivity.class, top().getClass());
    }

    @Test
    public void deliciousFoodFilterHidesTheListBelowIt() {
        launch(new Intent(app(), TimeSquareDeliciousFoodActivity.class));
        click("tv_filter");
        // The filter sheet is taken as the parent of its price title and must be opaque so the
        // list under it does not show through.
        View sheet = (View) find("tv_filter_price_title").getParent();
        assertOpaque(sheet);
    }
    /** A merchant sale list the server refuses leaves the error page with its retry. */
    @Test
    public void refusedMerchantSaleShowsTheErrorPage() {
        // REFUSED is set before launch, so the first load fails and the error page is all that
        // shows.
        StubServer.answer("api.market.sale.list", REFUSED);
        launch(new Intent(app(), TimeSquareMerchantSaleActivity.class));
        assertTrue(find("加载失败").isShown());
    }

    @Test
    public void refusedDeliciousFoodListShowsTheErrorPage() {
        StubServer.answer("api.market.food.list", REFUSED);
        launch(new Intent(app(), TimeSquareDeliciousFoodActivity.class));
        assertTrue(find("加载失败").isShown());
    }

    @Test
    public void refusedRegistrationDetailShowsTheErrorPage() {
        StubServer.answer("api.market.activity.detail", REFUSED);
        launch(new Intent(app(), TimeSquareRegistrationDetailActivity.class).putExtra("activityId", "1"));
        assertTrue(find("加载失败").isShown());
    }

    @Test
    public void refusedRegistrationListShowsTheErrorPage() {
        StubServer.answer("api.market.activity.list", REFUSED);
        launch(new Intent(app(), TimeSquareRegistrationListActivity.class));
        assertTrue(find("加载失败").isShown());
    }

    @Test
    public void refusedMyRegistrationsShowTheErrorPage() {
        StubServer.answer("api.market.activity.my.list", REFUSED);
        launch(new Intent(app(), TimeSquareRegistrationMineActivity.class));
        assertTrue(find("加载失败").isShown());
    }

    @Test
    public void refusedGroupDetailShowsTheErrorPage() {
        StubServer.answer("api.groupon.home.get", REFUSED);
        launch(new Intent(app(), GroupDetailActivity.class).putExtra("groupId", "801"));
        assertTrue(find("加载失败").isShown());
    }

    @Test
    public void refusedLimitListShowsTheErrorPage() {
        StubServer.answer("api.market.promotion.list", REFUSED);
        launch(new Intent(app(), TimeSquareLimitActivity.class));
        assertTrue(find("加载失败").isShown());
    }

    @Test
    public void refusedBargainDetailShowsTheErrorPage() {
        StubServer.answer("api.bargain.home.get", REFUSED);
        launch(new Intent(app(), BargainDetailActivity.class).putExtra("bargainId", "802"));
        assertTrue(find("加载失败").isShown());
    }

    @Test
    public void registrationListShowsWhenMySummaryFails() {
        // Only the member summary is refused; the list from api.market.activity.list still loads,
        // so 亲子烘焙课 shows.
        StubServer.answer("api.market.activity.home", REFUSED);
        launch(new Intent(app(), TimeSquareRegistrationListActivity.class));
        assertTrue(find("亲子烘焙课").isShown());
    }

    @Test
    public void limitListShowsWhenMyActivitiesFail() {
        // Only the member's own activities are refused; the promotion list still loads and shows
        // its row.
        StubServer.answer("api.market.promotion.home", REFUSED);
        launch(new Intent(app(), TimeSquareLimitActivity.class));
        assertTrue(find("奶茶砍到6元").isShown());
    }

    @Test
    public void groupWithoutMembersShowsTheGroup() throws Exception {
        // The members array and remainPeople 1 are swapped for remainPeople 0, so the group answer
        // has no members field at all.
        answerChanged("api.groupon.home.get", "\"members\": [{\"portrait\": \"http://m.mall.example/img/u1.png\", \"main\": true}, {\"portrait\": \"\", \"main\": false}], \"remainPeople\": 1", "\"remainPeople\": 0");
        launch(new Intent(app(), GroupDetailActivity.class).putExtra("groupId", "801"));
        assertTrue(find("芒果奶茶两人团").isShown());
    }

    @Test
    public void bargainWithoutProductHomeButtonOpensTheLimitPage() throws Exception {
        // answerChanged gets pairs of old and new text: the product object is cut out, and the
        // action changes from join with 砍一刀 to home with 去逛逛.
        answerChanged("api.bargain.home.get", "\"product\": {\"id\": 702, \"name\": \"芒果奶茶\", \"image\": \"http://m.mall.example/img/fd2.png\", \"rmb\": \"¥\", \"price\": \"6.00\", \"marketPrice\": \"12.00\", \"showMarketPrice\": true, \"merchantCode\": \"m02\", \"merchantName\": \"茶饮小站\"}, ", "",
                "\"code\": \"join\", \"word\": \"砍一刀\"", "\"code\": \"home\", \"word\": \"去逛逛\"");
        launch(new Intent(app(), BargainDetailActivity.class).putExtra("bargainId", "802"));
        click("ll_product");
        // With no product in the answer, tapping the product area must leave the bargain screen on
        // top.
        assertEquals(BargainDetailActivity.class, top().getClass());
        click("去逛逛");
        // The home action button must open the flash-sale page.
        assertEquals(TimeSquareLimitActivity.class, top().getClass());
    }

    @Test
    public void deliciousFoodFilterKeepsThePriceWhenTheMerchantChanges() {
        launch(new Intent(app(), TimeSquareDeliciousFoodActivity.class));
        click("tv_filter");
        // 20-50 is picked and completed first; choosing a merchant later must keep startPrice 20
        // in the request beside merchantCode m02.
        click("20-50");
        click("tv_complete");
        click("tv_filter");
        click("茶饮小站");
        click("tv_complete");
        assertEquals("m02", StubServer.seen("merchantCode"));
        assertEquals("20", StubServer.seen("startPrice"));
    }

    /** A pull on the merchant sale that the server refuses ends, so the next pull can start. */
    @Test
    public void aRefusedMerchantSalePullEnds() {
        launch(new Intent(app(), TimeSquareMerchantSaleActivity.class));
        // find fails early if the sale list never loaded, so the refusal only hits the pull.
        find("柠檬茶买一送一");
        StubServer.answer("api.market.sale.list", REFUSED);
        SmartRefreshLayout refresh = (SmartRefreshLayout) find("refreshLayout");
        assertTrue(pullEnds(refresh));
    }

    /** A pull on the merchant sale while offline ends, so the next pull can start. */
    @Test
    public void merchantSalePullWhileOfflineEnds() {
        launch(new Intent(app(), TimeSquareMerchantSaleActivity.class));
        find("柠檬茶买一送一");
        // Going offline after the first load makes only the pull's request fail.
        offline();
        assertTrue(pullEnds((SmartRefreshLayout) find("refreshLayout")));
    }

    /** A pull on the registration list while offline ends, so the next pull can start. */
    @Test
    public void registrationListPullWhileOfflineEnds() {
        launch(new Intent(app(), TimeSquareRegistrationListActivity.class));
        find("亲子烘焙课");
        // The list must have loaded before going offline, so only the pull is cut off.
        offline();
        assertTrue(pullEnds((SmartRefreshLayout) find("refreshLayout")));
    }

    /** A pull on my registrations while offline ends, so the next pull can start. */
    @Test
    public void myRegistrationsPullWhileOfflineEnds() {
        launch(new Intent(app(), TimeSquareRegistrationMineActivity.class));
        // BM0002 must show first, so the offline state set next only hits the pull.
        find("BM0002");
        offline();
        assertTrue(pullEnds((SmartRefreshLayout) find("refreshLayout")));
    }
}
