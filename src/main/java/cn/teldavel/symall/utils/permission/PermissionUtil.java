/*
 * Wraps RxPermissions for runtime permission checks and requests, and opens the app's system
 * settings page. There are two setup entry points. getInstance(Activity) creates the singleton and
 * a new RxPermissions for the activity. getInstance(Activity, PermissionCallBack) stores the
 * callback and a new RxPermissions but returns nothing. The static request methods use the stored
 * RxPermissions and callback, so one of the getInstance methods must run first, with the current
 * activity; until then those methods do nothing. requestEachPermission uses a static counter to
 * detect when the last per-permission result has arrived.
 */
package cn.teldavel.symall.utils.permission;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Objects;

import rx.functions.Action1;

/**
 * 动态权限申请
 */
public class PermissionUtil {

    /**
     * Created lazily, only once, in getInstance(Activity).
     */
    public static PermissionUtil mPermissionUtil;
    /**
     * Replaced on every getInstance call, so requests always go through the activity passed in
     * most recently.
     */
    public static RxPermissions rxPermission;
    /**
     * Set only by getInstance(Activity, PermissionCallBack); getInstance(Activity) leaves it
     * unchanged. While it is null, the results of the static request methods are dropped.
     */
    private static PermissionCallBack permissionCallBack;
    /**
     * Number of results requestEachPermission has received for the current request. It is set back
     * to 0 when the last result arrives.
     */
    private static int count;

    /**
     * 单例
     *
     * @return
     */
    public static PermissionUtil getInstance(Activity activity) {
        // Double-checked creation: the outer check skips the lock once the instance exists, and
        // the inner check stops two threads from both creating it.
        if (null == mPermissionUtil) {
            synchronized (PermissionUtil.class) {
                if (null == mPermissionUtil) {
                    mPermissionUtil = new PermissionUtil();
                }
            }
        }
        // Runs on every call, outside the lock, so each call rebinds permission requests to the
        // given activity.
        rxPermission = new RxPermissions(activity);
        return mPermissionUtil;
    }

    /**
     * 判断单个或者多个权限是否已经被允许
     *
     * @param context     环境
     * @param permissions 权限数组
     * @return boolean true 已经全部允许  false 有权限没有通过
     */
    public boolean hasPermissions(Context context, String... permissions) {
        boolean allHasPermissions = true;
        // Below Android M (API 23), permissions are granted at install time, so every check
        // passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Returns false at the first permission that is not granted. With an empty array the loop
        // is skipped and the result is true.
        for (String permission : permissions) {
            int result = ContextCompat.checkSelfPermission(context, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return allHasPermissions;
    }

    /**
     * 请求一组权限
     *
     * @param callback    权限成功回调
     * @param permissions 请求的组申请的权限数组
     */
    public void requestGroupPermission(RxPermissionGroupCallback callback, String... permissions) {
        // request emits a single boolean, which is true only if every listed permission was
        // granted. Only callback.accept receives it; onPermissionResult is not called here.
        rxPermission
                .request(permissions)
                .subscribe(granted -> {
                    if (callback != null) {
                        callback.accept(granted);
                    }
                });
    }


    /**
     * 对外获取实例的方法
     *
     * @param activity 申请权限的界面
     * @param callBack 权限申请回调
     */
    public static void getInstance(Activity activity, PermissionCallBack callBack) {
        // With a null activity nothing changes, and the previous callback and RxPermissions remain
        // in place.
        if (activity != null) {
            permissionCallBack = callBack;
            rxPermission = new RxPermissions(activity);
        }
    }

    /**
     * 请求一组权限
     *
     * @param permissions 请求的组申请的权限数组
     */
    public static void requestPermission(String... permissions) {
        // Does nothing until a getInstance method has stored an RxPermissions.
        if (null != rxPermission) {
            rxPermission.request(permissions)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (null != permissionCallBack) {
                                permissionCallBack.onPermissionResult(granted);
                            }
                        }
                    });
        }
    }

    /**
     * 请求逐个权限
     *
     * @param endCallBack 请求每个权限结束回调
     * @param permissions 请求的权限数组
     *                    回调参数permission.granted 是否允许。true 是  false 否
     *                    回调参数permission.shouldShowRequestPermissionRationale 责任彻底被禁用了  false 是 true 否
     */
    public static void requestEachPermission(PermissionEndCallBack endCallBack, String... permissions) {
        // A null or empty array returns early, so endCallBack is not invoked.
        if (null == permissions || permissions.length == 0) {
            return;
        }
        final int length = permissions.length;
        if (null != rxPermission) {
            // requestEach emits one Permission result per requested permission, and each result is
            // forwarded to the stored callback.
            rxPermission.requestEach(permissions)
                    .subscribe(new Action1<Permission>() {
                        @Override
                        public void call(Permission permission) {
                            count++;
                            if (null != permissionCallBack) {
                                permissionCallBack.onPermissionResult(permission);
                            }
                            // Example: with three permissions, count goes 1, 2, 3. At 3 the end
                            // callback fires and count returns to 0 for the next request. count is
                            // static, so it is shared across calls.
                            if (count == length) {
                                if (null != endCallBack) {
                                    endCallBack.callbackEnd();
                                }
                                count = 0;//复原数量
                            }
                        }
                    });
        }
    }

    /**
     * 跳转到应用权限列表设置页面
     *
     * @param context
     */
    public static void getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets the intent be started from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Gingerbread (API 9) on, the app details screen is opened by its action name plus a
        // package: URI for this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        // If no activity matches the intent, launchApp returns false and no screen opens.
        PermissionUtil.launchApp(context, intent);
    }

    /**
     * 跳转
     *
     * @param ctx
     * @param intent
     */
    private static boolean launchApp(final Context ctx, final Intent intent) {
        // A null ctx throws NullPointerException with this message. ActivityNotFoundException is
        // caught and turned into false.
        Objects.requireNonNull(ctx, "ctx is null");
        try {
            ctx.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
