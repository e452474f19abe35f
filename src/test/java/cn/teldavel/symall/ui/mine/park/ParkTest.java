package cn.teldavel.symall.ui.mine.park;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.ui.mine.park.navigation.ParkNavigationActivity;
import cn.teldavel.symall.ui.mine.park.order.confirm.ParkOrderConfirmActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ParkTest extends AppTestBase {

    @Before
    public void logIn() {
        login();
    }

    @Test
    public void homePaysForTheParkedCar() {
        launch(new Intent(app(), ParkHomeActivity.class));
        click("去缴费");
        assertTrue(top() instanceof ParkOrderConfirmActivity);
        assertEquals("粤A12345", ((TextView) find("tv_park_car_no")).getText().toString());
        find("2小时10分");
    }

    @Test
    public void navigationWithoutLocationListsLotsAfterCancel() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        launch(new Intent(app(), ParkNavigationActivity.class));
        click(app().getString(cn.teldavel.symall.R.string.cancel));
        find("天河停车场");
    }
}
