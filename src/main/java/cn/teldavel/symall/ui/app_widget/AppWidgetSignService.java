/*
 * Redraws every MemberPointAppWidget instance on commands relayed by the widget's receiver, which
 * puts its broadcast action in the "param_action" extra. The logged-out action draws the login
 * prompt at once; the logged-in action, or the app-update action while logged in, sends a signed
 * GET for the member's sign-in summary and, when the asynchronous reply arrives, draws the points
 * panel or the login prompt according to the server's hasLogin flag. Each redraw builds a fresh
 * RemoteViews applied through the widget's ComponentName, so all instances show the same state.
 */
package cn.teldavel.symall.ui.app_widget;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.ParamsInterceptor;
import cn.teldavel.symall.ui.group_member.day_sign_1.DaySign1Activity;
import cn.teldavel.symall.ui.member.login.LoginActivity;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.LogUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.SignUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * MemberPointAppWidget的Service
 */
public class AppWidgetSignService extends Service {
    public AppWidgetSignService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.e("AppWidgetSignService", "Service onCreate ");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.e("AppWidgetSignService", "Service onStartCommand ");
        // With a null intent, or an action matching none of the three branches, the call only
        // logs.
        if (intent != null) {
            String action = intent.getStringExtra("param_action");

            // The constant is the receiver of equals, so a missing extra (null action) simply
            // fails each test instead of throwing.
            if (MemberPointAppWidget.ACTION_APPWIDGET_LOGIN_OFF.equals(action)) {
                //未登录
                loginOff(CoreApplication.getInstance());

            } else if (MemberPointAppWidget.ACTION_APPWIDGET_LOGIN_ON.equals(action)) {
                //已登录
                getMemberPointInfo(CoreApplication.getInstance());

            } else if (MemberPointAppWidget.ACTION_APPWIDGET_APP_UPDATE.equals(action)) {
                //App更新后，重新刷新数据
                if (CoreApplication.isLogin()) {
                    getMemberPointInfo(CoreApplication.getInstance());
                } else {
                    loginOff(CoreApplication.getInstance());
                }
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Both panels' visibilities are set because updateAppWidget with a ComponentName replaces the
     * whole view state of every instance; the login link opens LoginActivity with flag_from set to
     * the widget flag.
     */
    private static void loginOff(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.member_point_app_widget);

        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("flag_from", MemberPointAppWidget.FLAG_MEMBER_POINT_APP_WIDGET);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

        views.setViewVisibility(R.id.ll_widget_no_login, View.VISIBLE);
        views.setOnClickPendingIntent(R.id.ll_go_login, pendingIntent);
        views.setViewVisibility(R.id.ll_widget_login, View.GONE);

        ComponentName componentName = new ComponentName(context, MemberPointAppWidget.class);
        appWidgetManager.updateAppWidget(componentName, views);
    }

    /**
     * At most two items are shown: none hides both rows (GONE), one shows the first row and makes
     * the second INVISIBLE so it keeps its space, and two or more show items 0 and 1, so a third
     * item is never drawn.
     */
    private static void loginOn(Context context, AppWidgetMemberPointInfo appWidgetMemberPointInfo) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.member_point_app_widget);

        views.setViewVisibility(R.id.ll_widget_no_login, View.GONE);
        views.setViewVisibility(R.id.ll_widget_login, View.VISIBLE);

        views.setTextViewText(R.id.tv_title, appWidgetMemberPointInfo.getTitle());
        views.setTextViewText(R.id.tv_integral, appWidgetMemberPointInfo.getIntegral());
        views.setTextViewText(R.id.tv_sub_title, appWidgetMemberPointInfo.getSubTitle());

        List<AppWidgetMemberPointInfo.ItemContent> list = appWidgetMemberPointInfo.getItems();
        if (list != null && list.size() > 0) {
            if (list.size() == 1) {
                views.setViewVisibility(R.id.ll_current, View.VISIBLE);
                views.setViewVisibility(R.id.ll_next, View.INVISIBLE);

                views.setTextViewText(R.id.tv_current_value, list.get(0).getValue());
                views.setTextViewText(R.id.tv_current_name, list.get(0).getName());

            } else {
                views.setViewVisibility(R.id.ll_current, View.VISIBLE);
                views.setViewVisibility(R.id.ll_next, View.VISIBLE);

                views.setTextViewText(R.id.tv_current_value, list.get(0).getValue());
                views.setTextViewText(R.id.tv_current_name, list.get(0).getName());
                views.setTextViewText(R.id.tv_next_value, list.get(1).getValue());
                views.setTextViewText(R.id.tv_next_name, list.get(1).getName());
            }
        } else {
            views.setViewVisibility(R.id.ll_current, View.GONE);
            views.setViewVisibility(R.id.ll_next, View.GONE);
        }


        // The whole panel, both rows and the points text share one PendingIntent, so a tap
        // anywhere on the logged-in panel opens DaySign1Activity with paramFlag "widget".
        Intent intent = new Intent(context, DaySign1Activity.class);
        intent.putExtra("paramFlag", "widget");
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, 0);

        views.setOnClickPendingIntent(R.id.ll_widget_login, pendingIntent);
        views.setOnClickPendingIntent(R.id.ll_current, pendingIntent);
        views.setOnClickPendingIntent(R.id.ll_next, pendingIntent);
        views.setOnClickPendingIntent(R.id.tv_integral, pendingIntent);

        ComponentName componentName = new ComponentName(context, MemberPointAppWidget.class);
        appWidgetManager.updateAppWidget(componentName, views);
    }

    /**
     * Returns without a request while logged out, leaving callers to draw that state. Any
     * exception while collecting or signing parameters also skips the request; otherwise the
     * callback runs on OkHttp's background thread and redraws the widget.
     */
    private static void getMemberPointInfo(final Context context) {
        if (!CoreApplication.isLogin()) {
            return;
        }

        ParamsInterceptor interceptor = new ParamsInterceptor();
        StringBuilder url = new StringBuilder();
        // Any exception while collecting or signing the parameters is printed and skips the request.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("memberId", Objects.requireNonNull(CoreApplication.getSyMemberId()));

            Map<String, String> allParam = interceptor.getParam(params);

            Map<String, String> paramWithSignature = interceptor.getParamWithSignature(allParam);
            // generateSign leaves out the "signature" already in the map, so the new one covers
            // every other parameter and replaces it.
            String sign = SignUtil.generateSign(paramWithSignature, SignUtil.signKey);
            paramWithSignature.put("signature", sign);

            url.append("https://api.mall.example");
            url.append("/router.do?service=");
            url.append("api.member.task.sign.desktop.home&version=2.0");

            // Each entry adds "&key=value" after "version=2.0", e.g. memberId 42 adds
            // "&memberId=42", in the map's iteration order.
            for (Object key : paramWithSignature.keySet().toArray()) {
                url.append("&");
                url.append(key.toString());
                url.append("=");
                url.append(paramWithSignature.get(key.toString()));
            }

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url.toString())
                .get()//默认就是GET请求，可以不写
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only shows a toast; the widget keeps what it showed before.
                MyUtil.showToast(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Empty text, a body that doesn't parse, isSuccess() false or an empty result map
                // all leave the widget unchanged.
                String result = response.body().string();
                if (TextUtils.isEmpty(result)) {
                    return;
                }

                ApiResponse response2 = FastJsonUtil.toBean(result, ApiResponse.class);
                if (response2 == null) {
                    return;
                }

                if (response2.isSuccess()) {
                    Map<String, Object> map = response2.getResult();
                    if (map != null && map.size() > 0) {
                        // The "item" value is serialized back to JSON and parsed again to turn the
                        // generic map into an AppWidgetMemberPointInfo.
                        String item = FastJsonUtil.toJSONString(map.get("item"));
                        AppWidgetMemberPointInfo widgetMemberPointInfo = FastJsonUtil.toBean(item, AppWidgetMemberPointInfo.class);
                        if (widgetMemberPointInfo == null) {
                            return;
                        }
                        // The server's hasLogin flag, not the local login state, picks the panel,
                        // so false shows the login prompt even while the app counts as logged in.
                        if(widgetMemberPointInfo.isHasLogin()){
                            loginOn(context, widgetMemberPointInfo);
                        } else {
                            loginOff(context);
                        }
                    }
                }
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
