/*
 * Tests the older home screens against the stub server: seckill, shake, the area and city lists,
 * and the home fragment. host() puts a tab fragment into a plain FragmentActivity, and other test
 * classes call it too. Choosing a city stores a "warehouse" value in the "SY_SharedPreferences"
 * file, and the home tests save that value first to skip the city choice. Location is faked by
 * calling the city screen's listener with a BDLocation subclass. The banner tests count the ticker
 * work still queued after the screen closes.
 */
package cn.teldavel.symall.ui.home;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;

import com.baidu.location.BDLocation;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.home.area.AreaLocationActivity;
import cn.teldavel.symall.ui.home.area.CityLocationActivity;
import cn.teldavel.symall.ui.home.seckill.SeckillActivity;
import cn.teldavel.symall.ui.home.shake.ShakeActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older home screens, opened from the manifest. */
public class LegacyHomeTest extends AppTestBase {

    @Test
    public void seckillShowsTheGoods() {
        launch(new Intent(app(), SeckillActivity.class));
        assertEquals("￥9.90", ((TextView) find("tv_price")).getText().toString());
        assertTrue(find("绿茶250g").isShown());
    }

    @Test
    public void seckillCountsDownTheHourLeft() {
        launch(new Intent(app(), SeckillActivity.class));
        // With the stubbed seckill goods, the countdown shows 00 hours and 59 minutes.
        assertEquals("00", text("tv_hour"));
        assertEquals("59", text("tv_minute"));
    }

    @Test
    public void shakeShowsTheWinners() {
        launch(new Intent(app(), ShakeActivity.class));
        // All winners are written into one TextView, so the test checks for a substring.
        assertTrue(((TextView) find("tv_list")).getText().toString().contains("获得20积分"));
    }

    @Test
    public void areaListShows() {
        launch(new Intent(app(), AreaLocationActivity.class));
        assertTrue(find("徐汇区").isShown());
    }

    /** Hosts a legacy tab fragment in a plain FragmentActivity, as its missing tab host did. */
    public static void host(AppTestBase t, Fragment f) {
        // Registers FragmentActivity with the shadow package manager only if it is absent, so the
        // launch can resolve it and repeated calls add nothing.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(new ComponentName(app(), FragmentActivity.class));
        FragmentActivity a = (FragmentActivity) t.launch(new Intent(app(), FragmentActivity.class));
        // commitNow attaches the fragment at once, so its views exist before settle runs the
        // pending work.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        t.settle();
    }

    @Test
    public void homeWithoutACityAsksForOne() {
        // No warehouse is saved here, so the home fragment sends the user to the city list.
        host(this, new HomeMainFragment_());
        assertTrue(top() instanceof CityLocationActivity);
        ListView cities = (ListView) find("lv_city");
        // Clicks row 0, 上海, the way the ListView would, with its view, position and id.
        cities.performItemClick(find("上海"), 0, cities.getItemIdAtPosition(0));
        settle();
        assertEquals(FragmentActivity.class, top().getClass());
        // Choosing 上海 stores warehouse "7" from the stubbed store answer.
        assertEquals("7", app().getSharedPreferences("SY_SharedPreferences", 0).getString("warehouse", null));
    }

    @Test
    public void cityWithAreaLookupAndNoLocationGetsItsStore() throws Exception {
        // Rewrites the stubbed city list so 上海 carries cityId 1894. With no location known, that
        // id is sent as areaId and the location lookup is never called.
        answerChanged("mobile.city.list.get@2.0", "\"cityId\":3101", "\"cityId\":1894");
        host(this, new HomeMainFragment_());
        ListView cities = (ListView) find("lv_city");
        cities.performItemClick(find("上海"), 0, cities.getItemIdAtPosition(0));
        settle();
        assertEquals(0, StubServer.calls("mobile.area.location.get"));
        assertEquals("1894", StubServer.seen("areaId"));
        assertEquals(FragmentActivity.class, top().getClass());
        assertEquals("7", app().getSharedPreferences("SY_SharedPreferences", 0).getString("warehouse", null));
    }

    @Test
    public void locatedCityAfterTheAreaLookupCityGetsTheLocatedStore() throws Exception {
        answerChanged("mobile.city.list.get@2.0", "\"cityId\":3101", "\"cityId\":1894");
        host(this, new HomeMainFragment_());
        CityLocationActivity a = (CityLocationActivity) top();
        // MyLocationListener is an inner class, so it is created on the activity and given a fake
        // GPS fix in 杭州.
        a.new MyLocationListener().onReceiveLocation(new BDLocation() {
            public int getLocType() { return TypeGpsLocation; }
            public double getLatitude() { return 30.2; }
            public double getLongitude() { return 120.1; }
            public String getCity() { return "杭州"; }
        });
        ListView cities = (ListView) find("lv_city");
        cities.performItemClick(find("上海"), 0, cities.getItemIdAtPosition(0));
        settle();
        // Once a location is known, choosing 上海 opens the area list instead of returning home.
        assertTrue(top() instanceof AreaLocationActivity);
        back();
        // Clears the call counts, then stubs an area lookup that answers with an empty areaId.
        StubServer.reset();
        StubServer.answer("mobile.area.location.get", "{\"code\":\"000000\",\"msg\":\"\",\"result\":{\"areaId\":\"\"}}");
        click("ll_location_city");
        assertEquals(1, StubServer.calls("mobile.store.info.get"));
        // With the empty areaId from the lookup, the single store request is sent without an
        // areaId.
        assertNull(StubServer.seen("areaId"));
        assertEquals("杭州", app().getSharedPreferences("SY_SharedPreferences", 0).getString("cityName", null));
    }

    /** The located coordinates go to the area lookup over https. */
    @Test
    public void areaLookupSendsTheLocationOverHttps() {
        host(this, new HomeMainFragment_());
        ((CityLocationActivity) top()).new MyLocationListener().onReceiveLocation(new BDLocation() {
            public int getLocType() { return TypeGpsLocation; }
            public double getLatitude() { return 30.2; }
            public double getLongitude() { return 120.1; }
            public String getCity() { return "杭州"; }
        });
        click("ll_location_city");
        assertEquals(1, StubServer.calls("mobile.area.location.get"));
        // The stub records the URL of the request, which must use the https scheme.
        assertTrue(StubServer.url("mobile.area.location.get").startsWith("https:"));
    }

    @Test
    public void homeShowsItsSectionsAndTheWindow() {
        // A saved warehouse skips the city choice, so the home fragment loads its sections
        // directly.
        app().getSharedPreferences("SY_SharedPreferences", 0).edit().putString("warehouse", "3101").commit();
        host(this, new HomeMainFragment_());
        assertTrue(top() instanceof HomeWindowActivity_);
        // More than one window may be stacked, so each one is closed until none is on top.
        while (top() instanceof HomeWindowActivity_) {
            click("btn_close");
        }
        assertTrue(find("本周满99免运费").isShown());
        assertTrue(find("ib_navigation_4").isShown());
    }

    @Test
    public void homeBannerTickerEndsWithTheScreen() {
        app().getSharedPreferences("SY_SharedPreferences", 0).edit().putString("warehouse", "3101").commit();
        // The only container in this answer is a type 2 banner with one image.
        StubServer.answer("mobile.home.info.get", "{\"code\":\"000000\",\"msg\":\"\",\"result\":{\"containers\":"
                + "[{\"id\":\"p2\",\"type\":2,\"items\":[{\"imgUrl\":\"http://m.mall.example/img/a.png\"}]}]}}");
        host(this, new HomeMainFragment_());
        while (top() instanceof HomeWindowActivity_) {
            click("btn_close");
        }
        // the first answer's banner, removed by the second, has stopped: one ticker runs
        assertEquals(1, queued(HomeBannerFragment.class.getName()));
        // After the host closes and five seconds pass, nothing queued under the banner fragment's
        // name means its ticker did not reschedule.
        back();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, queued(HomeBannerFragment.class.getName()));
    }

    @Test
    public void homeWithAnEmptyBannerShowsItsOtherSections() {
        app().getSharedPreferences("SY_SharedPreferences", 0).edit().putString("warehouse", "3101").commit();
        // A banner with no items must still let the next container's title show.
        StubServer.answer("mobile.home.info.get", "{\"code\":\"000000\",\"msg\":\"\",\"result\":{\"containers\":"
                + "[{\"id\":\"p2\",\"type\":2,\"items\":[]},{\"id\":\"p1\",\"type\":1,\"title\":\"本周满99免运费\",\"items\":[]}]}}");
        host(this, new HomeMainFragment_());
        assertTrue(find("本周满99免运费").isShown());
    }

    @Test
    public void homeBottomLoadsTheSuggestions() {
        app().getSharedPreferences("SY_SharedPreferences", 0).edit().putString("warehouse", "3101").commit();
        host(this, new HomeMainFragment_());
        while (top() instanceof HomeWindowActivity_) {
            click("btn_close");
        }
        // Settling after the windows close lets the bottom suggestions finish loading.
        settle();
        assertTrue(find("专属推荐").isShown());
        assertTrue(find("红苹果1kg").isShown());
    }
}
