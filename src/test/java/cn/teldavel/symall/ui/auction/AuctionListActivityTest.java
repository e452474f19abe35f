package cn.teldavel.symall.ui.auction;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import stubserver.StubServer;
import cn.teldavel.symall.ui.auction.bid.BidProductListActivity;
import cn.teldavel.symall.ui.auction.list.AuctionListActivity;
import cn.teldavel.symall.ui.product.upgrade.ProductDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class AuctionListActivityTest extends AppTestBase {

    @Test
    public void auctionOpensProductDetail() {
        launch(new Intent(app(), AuctionListActivity.class));
        click("景德镇青花瓷瓶");
        assertTrue(top() instanceof ProductDetailActivity);
        find("江西景德镇");
    }

    @Test
    public void myBidsOpenProductDetail() {
        launch(new Intent(app(), BidProductListActivity.class));
        click("黄花梨手串");
        assertTrue(top() instanceof ProductDetailActivity);
    }

    @Test
    public void bidOnAuctionProduct() {
        SharedPreferencesUtil.getInstance().put("memberId", "10086");
        SharedPreferencesUtil.getInstance().put("token", "t1");
        launch(new Intent(app(), ProductDetailActivity.class).putExtra("productId", "2001").putExtra("auctionActivityId", "31"));
        click("tv_auction_behavior");
        click("tv_ensure_bid");
        assertEquals(1, StubServer.calls("mobile.bit.product.price"));
    }

    @Test
    public void bidDialogHidesTheScreenBelow() {
        SharedPreferencesUtil.getInstance().put("memberId", "10086");
        SharedPreferencesUtil.getInstance().put("token", "t1");
        launch(new Intent(app(), ProductDetailActivity.class).putExtra("productId", "2001").putExtra("auctionActivityId", "31"));
        click("tv_auction_behavior");
        assertNotNull(((View) find("tv_auction_title").getParent()).getBackground());
    }
}
