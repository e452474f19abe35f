/*
 * Reads screen, device and package facts from the platform for layout and reporting. Pixel
 * conversion and screen width use the system display metrics, while height, status bar and package
 * lookups go through the given context. The generated identifier is kept in SharedPreferencesUtil
 * under "uuid", so it stays the same across restarts until that store is cleared.
 */
package cn.teldavel.symall.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.UUID;

/**
 * 设备与应用信息
 */
public class DeviceUtil {

    /**
     * Multiplies by the system density and adds 0.5 before truncating, which rounds positive input
     * to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        // The context is not consulted, so the result always equals dp2px(dp).
        return dp2px(dp);
    }

    public static int getScreenPixelsWidth(Context context) {
        // Adapters call this from their constructors, before they have a context.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenPixelsHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 分辨率，如 1080*1920
     */
    public static String getScreenResolution(Context context) {
        // Width and height come from different metrics, the system one and the context one, joined
        // with "*".
        return getScreenPixelsWidth(context) + "*" + getScreenPixelsHeight(context);
    }

    /**
     * 设备标识：ANDROID_ID
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 本机UUID，首次生成后保存，之后不变
     */
    public static String getMyUUID(Context context) {
        String uuid = SharedPreferencesUtil.getString("uuid");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SharedPreferencesUtil.put("uuid", uuid);
        }
        return uuid;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // When the package lookup fails the result is an empty string rather than null.
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // A failed package lookup yields 0.
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the framework's own dimension by name; an id of 0 means it was not found, and
        // the height is then reported as 0.
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }

    /**
     * 全面屏：屏幕高宽比不小于1.97
     */
    public static boolean isAllScreenDevice(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics includes the areas taken by system bars, so the ratio reflects the whole
        // panel rather than the app window.
        wm.getDefaultDisplay().getRealMetrics(dm);
        // Taking min and max makes the test independent of orientation: 1080x2340 gives 2340/1080
        // ≈ 2.17 and passes, while 1080x1920 gives about 1.78 and does not.
        float width = Math.min(dm.widthPixels, dm.heightPixels);
        float height = Math.max(dm.widthPixels, dm.heightPixels);
        return height / width >= 1.97f;
    }

    public static boolean isHuaweiDevice() {
        // Compares the manufacturer to two names, ignoring case; a null manufacturer yields false
        // because equalsIgnoreCase is called on the literal.
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
