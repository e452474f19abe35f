package cn.teldavel.symall.ui.shopping;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.home.news.list.NewsListActivity;
import cn.teldavel.symall.ui.index.IndexActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShoppingTest extends AppTestBase {

    @Before
    public void allowLocation() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The location fails (no location service), so the home page loads for the default store. */
    @Test
    public void homeShowsSectionsAndRecommendList() {
        launch(new Intent(app(), IndexActivity.class));
        assertTrue(find("超市特惠").isShown());
        assertTrue(find("有机大米5kg").isShown());
        assertEquals("定位失败", ((TextView) find("tv_address")).getText().toString());
    }

    @Test
    public void headlinesOpenTheNewsList() {
        launch(new Intent(app(), IndexActivity.class));
        click("ll_notice");
        assertEquals(NewsListActivity.class, top().getClass());
        assertTrue(find("新店开业满100减20").isShown());
    }
}
