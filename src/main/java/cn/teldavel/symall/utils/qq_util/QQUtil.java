/*
 * Helpers around the Tencent QQ SDK for login, logout and sharing to QQ chats and QZone, from
 * either an Activity or a support Fragment. Each call builds a new Tencent instance with
 * Tencent.createInstance, using an app ID string and the application context; no instance is kept
 * between calls. The Fragment overloads resolve the host activity and use it in place of an
 * Activity argument. The share methods first check that the QQ client is installed; if it is not,
 * they show a toast and return, otherwise they add fixed keys to the caller's Bundle and pass it
 * to the SDK.
 */
package cn.teldavel.symall.utils.qq_util;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.MyUtil;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * QQ分享帮助类
 */
public class QQUtil {
    /**
     * Bundle keys that callers can use when filling the share params.
     */
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_SUMMARY = "summary";
    public static final String PARAM_TARGET_URL = "targetUrl";

    public static final String PARAM_IMAGE_URL = "imageUrl";

    public static Tencent getTencentInstance(Activity activity) {
        //参数1：应用ID、参数2：application Context
        return Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
    }

    /**
     * Logs out through a freshly created instance for this activity.
     */
    public static void loginOut(Activity activity) {
        getTencentInstance(activity).logout(activity);
    }

    /**
     * Returns null when the fragment is null or has no activity.
     */
    public static Tencent getTencentInstance(Fragment fragment) {
        Activity activity = null;
        if (fragment != null) {
            activity = fragment.getActivity();
        }
        if (activity == null) {
            return null;
        }
        //参数1：应用ID、参数2：application Context
        return Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
    }


    public static void login(Activity activity, IUiListener uiListener) {
        if (activity == null) {
            return;
        }
        // The login flow starts only when there is no valid session; otherwise uiListener receives
        // nothing. "all" is the scope string passed to the SDK.
        if (!getTencentInstance(activity).isSessionValid()) {
            getTencentInstance(activity).login(activity, "all", uiListener);
        }
    }

    public static void login(Fragment fragment, IUiListener uiListener) {
        if (fragment == null) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (!getTencentInstance(activity).isSessionValid()) {
            getTencentInstance(activity).login(activity, "all", uiListener);
        }
    }

    public static void shareToQZone(Activity activity, Bundle params, IUiListener uiListener) {
        if (activity == null) {
            return;
        }
        if (!MyUtil.isQQClientAvailable(activity)) {
            MyUtil.showToast("您还未安装QQ,请先进行安装");
            return;
        }
        // Writes req_type and the app name into the caller's Bundle. params is modified in place,
        // so it must not be null.
        params.putInt("req_type", 1);
        params.putString("appName", DeviceUtil.getAppName(activity.getApplicationContext()));
        getTencentInstance(activity).shareToQzone(activity, params, uiListener);
    }

    public static void shareToQZone(Fragment fragment, Bundle params, IUiListener uiListener) {
        if (fragment == null) {
            return;
        }
        // getActivity can return null; in that case the Activity overload returns early.
        Activity activity = fragment.getActivity();
        shareToQZone(activity, params, uiListener);
    }

    public static void shareToQQ(Activity activity, Bundle params, IUiListener uiListener) {
        if (activity == null) {
            return;
        }
        if(!MyUtil.isQQClientAvailable(activity)){
            MyUtil.showToast("您还未安装QQ,请先进行安装");
            return;
        }
        params.putInt("req_type", 1);
        params.putString("appName", DeviceUtil.getAppName(activity.getApplicationContext()));
        // Sharing to QQ also sets cflag, which the QZone variant does not.
        params.putInt("cflag", 2);
        getTencentInstance(activity).shareToQQ(activity, params, uiListener);
    }


    public static void shareToQQ(Fragment fragment, Bundle params, IUiListener uiListener) {
        if (fragment == null) {
            return;
        }
        Activity activity = fragment.getActivity();
        shareToQQ(activity, params, uiListener);
    }
}
