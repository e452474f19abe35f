package cn.teldavel.symall.ui.auction;

import android.content.Intent;

import org.junit.Test;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.auction.bid.BidProductListActivity;
import cn.teldavel.symall.ui.auction.list.AuctionListActivity;
import cn.teldavel.symall.ui.product.upgrade.ProductDetailActivity;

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
}
