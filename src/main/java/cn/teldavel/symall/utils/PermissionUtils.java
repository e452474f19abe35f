/*
 * Requests one runtime permission at a time, using the request code as an index into a fixed
 * table. requestPermission checks the current grant, may show a rationale dialog whose confirm
 * button calls it again without the rationale, and otherwise asks through RxPermissions, calling
 * PermissionGrant only on success. shouldShowRationale uses the platform request instead, so its
 * result reaches the activity's own permission callback.
 */
package cn.teldavel.symall.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.tbruyelle.rxpermissions.RxPermissions;

import cn.teldavel.symall.utils.permission.PermissionUtil;

/**
 * 按请求码申请单个运行时权限
 */
public class PermissionUtils {

    /**
     * 下标即请求码：4 相机，8 写存储
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Called with the same request code that was passed in.
     */
    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    /**
     * 已授权时直接回调；否则申请，需要时先说明原因
     *
     * @param showRationale 曾被拒绝时是否先弹说明框
     */
    public static void requestPermission(Activity activity, int requestCode, PermissionGrant grant, boolean showRationale) {
        // requestCode must be 0 to 8, or the array access throws ArrayIndexOutOfBoundsException;
        // requestCode 4, for example, checks the camera permission.
        String permission = PERMISSIONS[requestCode];
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            // When the permission is already granted, the callback runs synchronously before this
            // method returns.
            grant.onPermissionGranted(requestCode);
        } else if (showRationale && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            // Calling again with false means the dialog is shown at most once per request.
            showRationale(activity, (dialog, which) -> requestPermission(activity, requestCode, grant, false));
        } else {
            new RxPermissions(activity).request(permission).subscribe(granted -> {
                if (granted) {
                    // A denial produces no callback.
                    grant.onPermissionGranted(requestCode);
                }
            });
        }
    }

    /**
     * 说明需要权限，确定后再次申请
     */
    public static void shouldShowRationale(final Activity activity, final int requestCode, final String permission) {
        showRationale(activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The result goes to the activity's onRequestPermissionsResult, not to a
                // PermissionGrant.
                ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
            }
        });
    }

    /**
     * The cancel button only dismisses the dialog; no request is made.
     */
    private static void showRationale(Activity activity, DialogInterface.OnClickListener ok) {
        new AlertDialog.Builder(activity)
                .setMessage("需要该权限才能继续使用此功能，请允许")
                .setPositiveButton("确定", ok)
                .setNegativeButton("取消", null)
                .show();
    }

    public static void goAppDetailSettingIntent(Context context) {
        PermissionUtil.getAppDetailSettingIntent(context);
    }

    /**
     * 把uri的读写权限授予能处理intent的每个应用
     */
    public static void grantPermission(Activity activity, Intent intent, Uri uri, int flags) {
        for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            // Each matching activity's package gets the grant for the same uri and flags; when
            // nothing matches, nothing is granted.
            activity.grantUriPermission(info.activityInfo.packageName, uri, flags);
        }
    }
}
