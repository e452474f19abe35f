/*
 * A desktop widget provider that shows the member's sign-in points or a login prompt. Each
 * broadcast it receives is first relayed to AppWidgetSignService with the broadcast's action in
 * the "param_action" extra, then passed to the framework's usual dispatch into onEnabled, onUpdate
 * and onDisabled. onUpdate fetches the same signed summary the service fetches and redraws all
 * instances through the widget's ComponentName. onEnabled and onDisabled record, in the static
 * isExitHome flag and in shared preferences under "isWidgetExist", whether any instance exists.
 */
package cn.teldavel.symall.ui.app_widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import cn.teldavel.symall.R;
import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.ParamsInterceptor;
import cn.teldavel.symall.ui.group_member.day_sign_1.DaySign1Activity;
import cn.teldavel.symall.ui.member.login.LoginActivity;
import cn.teldavel.symall.util.sp.SharedPreferencesUtil;
import cn.teldavel.symall.utils.FastJsonUtil;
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
 * Implementation of App Widget functionality.
 */
public class MemberPointAppWidget extends AppWidgetProvider{
    /**
     * Sent as the flag_from extra when the login prompt opens LoginActivity.
     */
    public static final String FLAG_MEMBER_POINT_APP_WIDGET = "MemberPointAppWidget";
    /**
     * Custom actions this receiver only relays; AppWidgetSignService branches on LOGIN_OFF,
     * LOGIN_ON and APP_UPDATE.
     */
    public static final String ACTION_APPWIDGET_LOGIN_OFF = "android.appwidget.action.APPWIDGET_LOGIN_OFF";
    public static final String ACTION_APPWIDGET_LOGIN_ON = "android.appwidget.action.APPWIDGET_LOGIN_ON";
    public static final String ACTION_APPWIDGET_APP_UPDATE = "android.appwidget.action.APPWIDGET_APP_UPDATE";
    /**
     * Action of every intent that starts AppWidgetSignService; setPackage is applied to each so
     * the intent resolves inside this app.
     */
    public static final String ACTION_APPWIDGET_APP_UPDATE_SERVICE = "android.appwidget.action.APPWIDGET_UPDATE_SERVICE";
    /**
     * Static, so it resets when the process is recreated; the shared-preference copy written
     * beside it outlives the process.
     */
    public static boolean isExitHome;
    private static SharedPreferencesUtil mSharedPreferencesUtil;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The standard update, enable and disable broadcasts are relayed too, though the service's
        // branches act only on its three custom actions; super then routes the standard ones to
        // the callbacks below.
        if(intent != null){
            String action = intent.getAction();

            //启动Service
            Intent intent2 = new Intent(ACTION_APPWIDGET_APP_UPDATE_SERVICE);
            intent2.putExtra("param_action", action);
            intent2.setPackage(context.getPackageName());
            context.startService(intent2);
        }

        super.onReceive(context, intent);
    }

    /**
     * Same drawing as the service's loginOff: the login prompt visible, the points panel hidden,
     * all instances updated.
     */
    private static void loginOff(Context context){
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.member_point_app_widget);

        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("flag_from", FLAG_MEMBER_POINT_APP_WIDGET);
        PendingIntent pendingIntent = PendingIntent.getActivity(context,0, intent, 0);

        views.setViewVisibility(R.id.ll_widget_no_login, View.VISIBLE);
        views.setOnClickPendingIntent(R.id.ll_go_login, pendingIntent);

        views.setViewVisibility(R.id.ll_widget_login, View.GONE);
        ComponentName componentName = new ComponentName(context, MemberPointAppWidget.class);
        appWidgetManager.updateAppWidget(componentName, views);
    }

    /**
     * Same drawing as the service's loginOn, including the limit of two displayed items.
     */
    private static void loginOn(Context context, AppWidgetMemberPointInfo appWidgetMemberPointInfo){
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.member_point_app_widget);

        views.setViewVisibility(R.id.ll_widget_no_login, View.GONE);
        views.setViewVisibility(R.id.ll_widget_login, View.VISIBLE);

        views.setTextViewText(R.id.tv_title,appWidgetMemberPointInfo.getTitle());
        views.setTextViewText(R.id.tv_integral, appWidgetMemberPointInfo.getIntegral());
        views.setTextViewText(R.id.tv_sub_title, appWidgetMemberPointInfo.getSubTitle());

        List<AppWidgetMemberPointInfo.ItemContent> list = appWidgetMemberPointInfo.getItems();
        if(list != null && list.size() > 0){
            if(list.size() == 1){
                views.setViewVisibility(R.id.ll_current,View.VISIBLE);
                views.setViewVisibility(R.id.ll_next,View.INVISIBLE);

                views.setTextViewText(R.id.tv_current_value,list.get(0).getValue());
                views.setTextViewText(R.id.tv_current_name,list.get(0).getName());

            }else{
                views.setViewVisibility(R.id.ll_current,View.VISIBLE);
                views.setViewVisibility(R.id.ll_next, View.VISIBLE);

                views.setTextViewText(R.id.tv_current_value,list.get(0).getValue());
                views.setTextViewText(R.id.tv_current_name,list.get(0).getName());
                views.setTextViewText(R.id.tv_next_value,list.get(1).getValue());
                views.setTextViewText(R.id.tv_next_name,list.get(1).getName());
            }
        }else{
            views.setViewVisibility(R.id.ll_current,View.GONE);
            views.setViewVisibility(R.id.ll_next, View.GONE);
        }


        Intent intent = new Intent(context, DaySign1Activity.class);
        intent.putExtra("paramFlag", "widget");
        PendingIntent pendingIntent = PendingIntent.getActivity(context,1, intent, 0);

        views.setOnClickPendingIntent(R.id.ll_widget_login, pendingIntent);
        views.setOnClickPendingIntent(R.id.ll_current, pendingIntent);
        views.setOnClickPendingIntent(R.id.ll_next, pendingIntent);
        views.setOnClickPendingIntent(R.id.tv_integral, pendingIntent);

        ComponentName componentName = new ComponentName(context, MemberPointAppWidget.class);
        appWidgetManager.updateAppWidget(componentName, views);
    }

    /**
     * While logged in the fetch starts asynchronously and this method then pushes the still-empty
     * layout to appWidgetId; the fetch's callback later redraws all instances. While logged out,
     * loginOff redraws all instances and the early return skips the per-id update.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {

        // 获取appwedget布局
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.member_point_app_widget);

        if (CoreApplication.isLogin()) {
            // 初始化数据
            getMemberPointInfo(context);

        } else {
            loginOff(context);
            return;
        }

        // 更新
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    // 创建时调用(即生命周期，创建一个桌面窗口小部件时或者创建多个时，只会调用第一次)
    @Override
    public void onEnabled(Context context) {
        // Marks that at least one instance exists, in memory and in shared preferences.
        isExitHome = true;
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        mSharedPreferencesUtil.put("isWidgetExist", isExitHome);
    }

    // 使用时调用(每添加一次窗口小部件，第一次添加的时候会调用)
    @Override
    public void onUpdate(Context context,AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // 每个窗口小部件都要进行更新(循环更新)
        for (int appWidgetId : appWidgetIds) {
            // Each logged-in call starts its own request, so an update covering three ids sends
            // three identical requests, each redrawing every instance.
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    // 当删除最后一个窗口小部件时调用
    @Override
    public void onDisabled(Context context) {
        // when the last widget is removed//当最后一个窗口小部件被移除时

        isExitHome = false;
        // Records that no instance is left after the last one is removed.
        mSharedPreferencesUtil = SharedPreferencesUtil.getInstance();
        mSharedPreferencesUtil.put("isWidgetExist", isExitHome);

        Intent intent = new Intent(ACTION_APPWIDGET_APP_UPDATE_SERVICE);
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    // 根据当前用户状态来刷新小部件内容(因为可能会出现当前用户在小部件添加时，用户已经添加过了,这样就可以动态控制内容)
    private static void getMemberPointInfo(final Context context) {
        // Unlike the service's version there is no login check and no try/catch: callers must
        // check isLogin() first, as updateAppWidget does, and a null member id or a failure while
        // signing throws into the caller.
        ParamsInterceptor interceptor = new ParamsInterceptor();
        StringBuilder url = new StringBuilder();
        Map<String, String> params = new HashMap<>();
        params.put("memberId", Objects.requireNonNull(CoreApplication.getSyMemberId()));

        Map<String, String> allParam = interceptor.getParam(params);

        Map<String, String> paramWithSignature = interceptor.getParamWithSignature(allParam);
        // generateSign leaves out the "signature" already in the map, so the new one covers every
        // other parameter and replaces it.
        String sign = SignUtil.generateSign(paramWithSignature, SignUtil.signKey);
        paramWithSignature.put("signature", sign);

        url.append("https://api.mall.example");
        url.append("/router.do?service=");
        url.append("api.member.task.sign.desktop.home&version=2.0");

        // Each entry adds "&key=value", e.g. memberId 42 adds "&memberId=42".
        for (Object key : paramWithSignature.keySet().toArray()) {
            url.append("&");
            url.append(key.toString());
            url.append("=");
            url.append(paramWithSignature.get(key.toString()));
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
                // A failure only shows a toast and leaves the widget unchanged.
                MyUtil.showToast(e.getLocalizedMessage());
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Empty text, an unparsable body, isSuccess() false or an empty result map all
                // leave the widget as it was.
                String result = response.body().string();
                if(TextUtils.isEmpty(result)){
                    return;
                }

                ApiResponse response2 = FastJsonUtil.toBean(result, ApiResponse.class);
                if(response2 == null){
                    return;
                }

                if (response2.isSuccess()) {
                    Map<String, Object> map = response2.getResult();
                    if(map != null && map.size() > 0){
                        String item = FastJsonUtil.toJSONString(map.get("item"));
                        AppWidgetMemberPointInfo widgetMemberPointInfo = FastJsonUtil.toBean(item, AppWidgetMemberPointInfo.class);
                        if(widgetMemberPointInfo == null){
                            return;
                        }
                        // The server's hasLogin flag, not the local state, chooses between the
                        // points panel and the login prompt.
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
}
