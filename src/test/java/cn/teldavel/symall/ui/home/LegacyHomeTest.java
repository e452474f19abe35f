package cn.teldavel.symall.ui.home;

import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import org.junit.Test;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.home.area.AreaLocationActivity;
import cn.teldavel.symall.ui.home.area.CityLocationActivity;
import cn.teldavel.symall.ui.home.seckill.SeckillActivity;
import cn.teldavel.symall.ui.home.shake.ShakeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older home screens, opened from the manifest. */
public class LegacyHomeTest extends AppTestBase {

    @Test
    public void seckillShowsTheGoods() {
        launch(new Intent(app(), SeckillActivity.class));
        assertEquals("￥9.90", ((TextView) find("tv_price")).getText().toString());
        assertTrue(find("Green tea 250g").isShown());
    }

    @Test
    public void shakeShowsTheWinners() {
        launch(new Intent(app(), ShakeActivity.class));
        assertTrue(((TextView) find("tv_list")).getText().toString().contains("won 20 points"));
    }

    @Test
    public void areaListShows() {
        launch(new Intent(app(), AreaLocationActivity.class));
        assertTrue(find("Xuhui").isShown());
    }

    /** Hosts a legacy tab fragment in a plain FragmentActivity, as its missing tab host did. */
    static void host(AppTestBase t, Fragment f) {
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(new ComponentName(app(), FragmentActivity.class));
        FragmentActivity a = (FragmentActivity) t.launch(new Intent(app(), FragmentActivity.class));
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        t.settle();
    }

    @Test
    public void homeWithoutACityAsksForOne() {
        host(this, new HomeMainFragment_());
        assertTrue(top() instanceof CityLocationActivity);
        click("Shanghai");
        assertTrue(top() instanceof FragmentActivity);
        System.out.println("H9 top=" + top() + " " + app().getSharedPreferences("SY_SharedPreferences", 0).getAll());
        assertEquals("7", app().getSharedPreferences("SY_SharedPreferences", 0).getString("warehouse", null));
    }

    @Test
    public void homeShowsItsSectionsAndTheWindow() {
        app().getSharedPreferences("SY_SharedPreferences", 0).edit().putString("warehouse", "3101").commit();
        host(this, new HomeMainFragment_());
        assertTrue(top() instanceof HomeWindowActivity_);
        back();
        dump(top().getWindow().getDecorView(), "");
        assertTrue(find("Exclusive picks").isShown());
        assertTrue(find("Green tea 250g").isShown());
    }

    static void dump(android.view.View v, String p) {
        System.out.println("H9 " + p + v.getClass().getSimpleName() + " " + idName(v) + " " + v.isShown() + (v instanceof TextView ? " " + ((TextView) v).getText() : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), p + " ");
    }
}
