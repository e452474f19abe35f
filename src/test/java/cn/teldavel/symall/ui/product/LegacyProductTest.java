/*
 * Exercises the older product screens under ui.product: history, detail tabs, search, the photo
 * pager and the image pager. Each test launches one activity with the extras it reads, then checks
 * views by id or by shown text through the AppTestBase helpers. The data comes from the stub
 * server, except in imgsPagesTheImages, which builds the response object itself and passes it in
 * as an extra.
 */
package cn.teldavel.symall.ui.product;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.R;
import cn.teldavel.symall.response.product.DetailImg;
import cn.teldavel.symall.response.product.ProductDetailResponse;
import cn.teldavel.symall.ui.product.detail.DetailActivity;
import cn.teldavel.symall.ui.product.info.GoodsActivity;
import cn.teldavel.symall.ui.product.info.ImgsActivity;
import cn.teldavel.symall.ui.product.info.PhotoActivity;
import cn.teldavel.symall.ui.product.search.HistoryActivity;
import cn.teldavel.symall.ui.product.search.SearchActivity;
import cn.teldavel.symall.ui.product.search.SearchListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The older product screens. */
public class LegacyProductTest extends AppTestBase {

    @Test
    public void historyListsTheGoodsAndOpensOne() {
        launch(new Intent(app(), HistoryActivity.class));
        assertTrue(find("绿茶250g").isShown());
        click("红苹果1kg");
        assertTrue(top() instanceof GoodsActivity);
        assertTrue(find("frg_web").isShown());
    }

    @Test
    public void detailTabsSwapTheContent() {
        // select takes a radio button id, so the image tab starts checked. The comment extra of 2
        // appears in the tab label as 评论(2).
        launch(new Intent(app(), DetailActivity.class).putExtra("productId", 1L)
                .putExtra("select", R.id.rb_img).putExtra("comment", 2));
        assertTrue(find("tv_img").isEnabled());
        assertEquals("评论(2)", ((TextView) find("tv_comment")).getText().toString());
        click("rb_comment");
        // Switching to the comments tab disables tv_img and shows the stubbed comment text.
        assertFalse(find("tv_img").isEnabled());
        assertTrue(find("新鲜又甜。").isShown());
    }

    @Test
    public void searchLeadsToTheResultList() {
        launch(new Intent(app(), SearchActivity.class));
        text("et_search", "tea");
        click("bt_searchGoods");
        assertTrue(top() instanceof SearchListActivity);
        assertEquals("tea", top().getIntent().getStringExtra("keyword"));
    }

    @Test
    public void photoShowsItsPageNumber() {
        // Index 1 with two comma-separated URLs shows "2/2", so the counter displays the index
        // plus one over the URL count. The index goes in as a long.
        launch(new Intent(app(), PhotoActivity.class).putExtra("index", 1L)
                .putExtra("images", "http://m.mall.example/img/a.png,http://m.mall.example/img/b.png"));
        assertEquals("2/2", ((TextView) find("tv_number")).getText().toString());
    }

    @Test
    public void imgsPagesTheImages() {
        // Only thumbnails are set. The pager's page count must equal the list size, here 2.
        DetailImg a = new DetailImg(), b = new DetailImg();
        a.setThumbnail("http://m.mall.example/img/a.png");
        b.setThumbnail("http://m.mall.example/img/b.png");
        ProductDetailResponse goods = new ProductDetailResponse();
        goods.setImages(Arrays.asList(a, b));
        launch(new Intent(app(), ImgsActivity.class).putExtra("ProductDetailResponse", goods));
        assertEquals(2, ((ViewPager) find("vp_container")).getAdapter().getCount());
    }
}
