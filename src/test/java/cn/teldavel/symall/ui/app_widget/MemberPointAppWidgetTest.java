/*
 * Places the member-points home-screen widget through Robolectric's app-widget shadow and checks
 * what it shows when logged in and logged out, and the signature on its request. The Host shadow
 * passes an update addressed to the provider on to each placed widget id. Without that, a widget
 * placed before login would never change when the app refreshes it later. placeWidget creates one
 * widget from the widget layout, settles pending work and returns its view, which the tests then
 * read.
 */
package cn.teldavel.symall.ui.app_widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.HashMap;
import java.util.Map;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.SignUtil;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Host replaces the stock AppWidgetManager shadow for every test in this class.
 */
@Config(shadows = MemberPointAppWidgetTest.Host.class)
public class MemberPointAppWidgetTest extends AppTestBase {

    /** The launcher's part Robolectric leaves out: an update by provider reaches each of its widgets. */
    @Implements(AppWidgetManager.class)
    public static class Host extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Looks up the provider's widget ids and reuses the per-id update, so the views of
            // placed widgets really change.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private View placeWidget() {
        ShadowAppWidgetManager wm = shadowOf(AppWidgetManager.getInstance(app()));
        // Creating the widget runs the provider's update, and settling before the view is returned
        // lets that update finish.
        int id = wm.createWidget(MemberPointAppWidget.class, R.layout.member_point_app_widget);
        settle();
        return wm.getViewFor(id);
    }

    @Test
    public void loggedInWidgetShowsPoints() {
        login();
        View v = placeWidget();
        // 1280 is the point total the stub server answers for the logged-in member.
        assertEquals("1280", ((TextView) v.findViewById(R.id.tv_integral)).getText().toString());
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_widget_login).getVisibility());
    }

    @Test
    public void widgetRefreshesAfterLogin() {
        // The widget is placed before login, so its view can only change through the provider-wide
        // update that Host forwards.
        View v = placeWidget();
        login();
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_widget_login).getVisibility());
        assertEquals("1280", ((TextView) v.findViewById(R.id.tv_integral)).getText().toString());
    }

    @Test
    public void widgetRequestIsSignedOverAllItsOtherParameters() {
        login();
        // Resetting after login means the values seen afterwards come from the widget's own
        // request.
        StubServer.reset();
        placeWidget();
        Map<String, String> sent = new HashMap<>();
        // These are the request's ten parameters other than signature; a signature over exactly
        // this map with SignUtil.signKey must match the one sent.
        for (String k : new String[]{"appName", "appVersion", "deviceModel", "memberId", "networkType",
                "randomNo", "screenResolution", "systemVersion", "terminal", "warehouse"}) {
            sent.put(k, StubServer.seen(k));
        }
        assertEquals(SignUtil.generateSign(sent, SignUtil.signKey), StubServer.seen("signature"));
    }

    @Test
    public void loggedOutWidgetAsksToLogIn() {
        // With no login, the no-login panel shows and the points panel is gone.
        View v = placeWidget();
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_widget_no_login).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.ll_widget_login).getVisibility());
    }
}
