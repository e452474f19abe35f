/*
 * Checks the widget configure screen: once a widget is placed through Robolectric's app-widget
 * shadow and its id is handed to the configure activity, the activity must finish at once with
 * RESULT_OK and return the same id, which is the answer a launcher waits for before it keeps a new
 * widget.
 */
package cn.teldavel.symall.ui.app_widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;

import cn.teldavel.symall.AppTestBase;
import cn.teldavel.symall.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppWidgetDaySignConfigureActivityTest extends AppTestBase {

    @Test
    public void placedWidgetIsConfiguredAndKept() {
        ShadowAppWidgetManager wm = shadowOf(AppWidgetManager.getInstance(app()));
        int id = wm.createWidget(MemberPointAppWidget.class, R.layout.member_point_app_widget);
        // the launcher starts the configure screen with the new widget's id and waits for its result
        Activity a = Robolectric.buildActivity(AppWidgetDaySignConfigureActivity.class,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
        ShadowActivity s = shadowOf(a);
        // setup() has already run create through resume, so the activity has to call finish()
        // during that lifecycle, with no user input.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, s.getResultCode());
        assertEquals(id, s.getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
    }
}
