package cn.teldavel.symall.ui.product;

import android.content.Intent;

import org.junit.Test;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.product.info.GoodsActivity;
import cn.teldavel.symall.ui.product.search.HistoryActivity;

import static org.junit.Assert.assertTrue;

/** The older product screens. */
public class LegacyProductTest extends AppTestBase {

    @Test
    public void historyListsTheGoodsAndOpensOne() {
        launch(new Intent(app(), HistoryActivity.class));
        assertTrue(find("Green tea 250g").isShown());
        click("Red apples 1kg");
        assertTrue(top() instanceof GoodsActivity);
        assertTrue(find("frg_web").isShown());
    }
}
