/*
 * Drives the home-tab delivery-address chooser against stubbed server answers, with a logged-in
 * member and a fresh chooser opened before each test. The tests pick a saved address, which closes
 * the chooser and stores its place name in shared preferences. Others search places by typed text,
 * make a round trip through the city picker, and check an answer that lists nothing.
 */
package cn.teldavel.symall.ui.address;

import android.content.Intent;
import android.widget.TextView;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.address.choose.IndexChooseAddressActivity;
import cn.teldavel.symall.ui.address.city.CityChooseActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.widget.popup_window.LoadingPopupWindow;
import stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The delivery-address chooser of the home tabs (flag 10001) and its city picker. */
public class ChooseAddressTest extends AppTestBase {

    @Before
    public void openChooser() {
        login();
        // Setup already puts a chooser on screen, so a test that needs a different server answer
        // must swap the stub and launch again, as emptyAnswerClosesTheLoading does.
        launch(new Intent(app(), IndexChooseAddressActivity.class).putExtra("flag", 10001));
    }

    @Test
    public void pickingMyAddressSavesIt() {
        find("人民广场");
        click("李雷");
        // Tapping the 李雷 entry must close the chooser, leaving nothing on top, and the stored
        // choice then carries that address's place name.
        assertNull(top());
        assertEquals("南京东路1号", SharedPreferencesUtil.getChooseAddress(app()).getPlaceName());
    }

    /**
     * Native graphics mode gives real text measurement, which the check that the search field fits
     * depends on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void searchListsPlaces() {
        assertTrue(((TextView) find("请输入地址")).isSingleLine());
        assertFits(find("cet_search_city"));
        click("cet_search_city");
        text("cet_search_city", "来福");
        find("来福广场");
    }

    @Test
    public void searchListsAPlaceWithoutAName() throws Exception {
        // The suggestion answer is changed: its placeName text becomes empty and ${query} becomes
        // 来福, so a suggestion arrives without a name and both 来福广场 and 静安区延安中路 must still be
        // listed.
        answerChanged("mobile.receiver.search.sug", "\"placeName\": \"${query}大厦\", ", "", "${query}", "来福");
        click("cet_search_city");
        text("cet_search_city", "来福");
        find("来福广场");
        find("静安区延安中路");
    }

    @Test
    public void cityPickerReturnsTheCity() {
        // The city label opens the picker, and choosing 杭州 must return to the chooser with the
        // label showing the new city.
        click("tv_location_city");
        assertTrue(top() instanceof CityChooseActivity);
        click("杭州");
        assertTrue(top() instanceof IndexChooseAddressActivity);
        assertEquals("杭州", ((TextView) find("tv_location_city")).getText().toString());
    }

    /** An answer with nothing to list still closes the loading pop-up. */
    @Test
    public void emptyAnswerClosesTheLoading() {
        // This answer has a success code but no result field.
        StubServer.answer("mobile.home.receiver.select", "{\"code\":\"000000\",\"msg\":\"\"}");
        launch(new Intent(app(), IndexChooseAddressActivity.class).putExtra("flag", 10001));
        // The loading pop-up lives in a static field, read by reflection, and must be closed once
        // the empty answer is handled.
        LoadingPopupWindow loading = ReflectionHelpers.getStaticField(LoadingPopupWindow.class, "mLoadingPopupWindow");
        assertFalse(loading.isShowing());
    }
}
