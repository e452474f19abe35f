/*
 * Covers the auction screens: the auction list and its countdowns, the member's bid list, and
 * product detail opened in auction mode. Auction mode is chosen by passing a productId together
 * with an auctionActivityId. Tests run against stub answers, and some are replaced with REFUSED to
 * reach the error view before reset restores them. openBidDialog makes the member look logged in
 * by writing memberId and token straight into shared preferences, opens product 2001 in auction 31
 * and taps the bid button. Three bid tests share it.
 */
package cn.teldavel.symall.ui.auction;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.R;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import stubserver.StubServer;
import cn.teldavel.symall.ui.auction.bid.BidProductListActivity;
import cn.teldavel.symall.ui.auction.list.AuctionListActivity;
import cn.teldavel.symall.ui.product.upgrade.ProductDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class AuctionListActivityTest extends AppTestBase {

    @Test
    public void auctionOpensProductDetail() {
        launch(new Intent(app(), AuctionListActivity.class));
        click("景德镇青花瓷瓶");
        assertTrue(top() instanceof ProductDetailActivity);
        find("江西景德镇");
        // open for bids: the bid bar leaves the price in view, the tabs head the page alone
        assertTrue(find("tv_auction_price").getGlobalVisibleRect(new Rect()));
        assertFalse(top().findViewById(R.id.tv_no_buy_reason).isShown());
        assertFalse(top().findViewById(R.id.tv_detail_title).isShown());
        assertFalse(top().findViewById(R.id.iv_to_top).isShown());
        assertEquals(find("viewpager_media").getHeight(), find("banner_product").getHeight()); // the image fills its square
    }

    @Test
    public void refreshedCountdownsEndWithTheScreen() {
        launch(new Intent(app(), AuctionListActivity.class));
        ((SmartRefreshLayout) find("refreshLayout")).autoRefresh();
        settle();
        // A refresh leaves two countdown timers queued, and going back must cancel both so none
        // outlive the screen.
        assertEquals(2, queued("android.os.CountDownTimer"));
        back();
        assertEquals(0, queued("android.os.CountDownTimer"));
    }

    @Test
    public void myBidsOpenProductDetail() {
        launch(new Intent(app(), BidProductListActivity.class));
        click("黄花梨手串");
        assertTrue(top() instanceof ProductDetailActivity);
    }

    /** A refused list shows the error view, whose retry loads the list. */
    @Test
    public void refusedBidListShowsTheErrorAndATapRetries() {
        // The bid list request is refused only for this launch, and resetting the stub lets the
        // tap on the loading_failed text load the real list.
        StubServer.answer("mobile.bit.product.list.join", REFUSED);
        launch(new Intent(app(), BidProductListActivity.class));
        StubServer.reset();
        click(app().getString(R.string.loading_failed));
        find("黄花梨手串");
    }

    @Test
    public void bidOnAuctionProduct() {
        openBidDialog();
        click("tv_ensure_bid");
        // Confirming sends exactly one price request.
        assertEquals(1, StubServer.calls("mobile.bit.product.price"));
        // the detail reloaded after the bid keeps one bid bar
        assertEquals(1, ((ViewGroup) top().findViewById(R.id.fl_bottom_type)).getChildCount());
    }

    @Test
    public void bidsRiseFromTheCurrentPrice() {
        openBidDialog();
        click("ll_bid_add");
        // One tap on the add control lifts the offer from the current price to ¥1350.
        assertEquals("¥1350", text("tv_bid_price"));
    }

    @Test
    public void bidDialogHidesTheScreenBelow() {
        openBidDialog();
        // The dialog panel behind the title must carry a background so the detail page does not
        // show through.
        assertNotNull(((View) find("tv_auction_title").getParent()).getBackground());
    }

    /** The member opens an auction detail and taps 出价. */
    private void openBidDialog() {
        // Writing memberId and token directly stands in for login() here, so the detail treats the
        // member as logged in for bidding.
        SharedPreferencesUtil.getInstance().put("memberId", "10086");
        SharedPreferencesUtil.getInstance().put("token", "t1");
        launch(new Intent(app(), ProductDetailActivity.class).putExtra("productId", "2001").putExtra("auctionActivityId", "31"));
        click("tv_auction_behavior");
    }

    @Test
    public void statementSheetHidesTheScreenBelowIt() {
        // No login is needed to open the statement, and the sheet is the parent of its list, which
        // must draw opaque over the page.
        launch(new Intent(app(), ProductDetailActivity.class).putExtra("productId", "2001").putExtra("auctionActivityId", "31"));
        click("ll_statement");
        View sheet = (View) find("rv_auction_statement").getParent();
        assertOpaque(sheet);
    }
}
