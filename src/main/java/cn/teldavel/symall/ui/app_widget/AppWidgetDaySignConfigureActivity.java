/*
 * Acts as the widget's configuration step without asking the user anything: it reads the widget id
 * from the launching intent, pushes the bare member_point_app_widget layout to that id, and
 * returns RESULT_OK carrying the same id before finishing at once.
 */
package cn.teldavel.symall.ui.app_widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import cn.teldavel.symall.R;
import cn.teldavel.symall.core.BaseActivity;

/**
 * 首页日常签到配置activity
 */
public class AppWidgetDaySignConfigureActivity extends BaseActivity{

    private int mAppWidgetId;

    @Override
    protected void initDataAndEvent(Bundle savedInstanceState) {
        super.initDataAndEvent(savedInstanceState);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            mAppWidgetId = extras.getInt(
                    android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mContext);
        RemoteViews views = new RemoteViews(mContext.getPackageName(),
                R.layout.member_point_app_widget);
        // No panel visibility or click target is set here; MemberPointAppWidget and
        // AppWidgetSignService later replace this layout for every instance.
        appWidgetManager.updateAppWidget(mAppWidgetId, views);
        // 执行创建操作
        Intent data = new Intent();
        data.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_widget_day_sign_configure;
    }
}
