/*
 * Static facade that mostly forwards to MyUtil, DeviceUtil, NetWorkUtil and StringUtil. A few
 * methods are implemented here: a blocking progress dialog, two-decimal price text, and a
 * repeat-click guard. The guard keeps the last click time in a static field shared by all callers.
 */
package cn.teldavel.symall.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ProgressBar;

import cn.teldavel.symall.utils.DeviceUtil;
import cn.teldavel.symall.utils.MyUtil;
import cn.teldavel.symall.utils.NetWorkUtil;
import cn.teldavel.symall.utils.StringUtil;

import java.text.DecimalFormat;

/**
 * 旧版页面使用的工具方法
 */
public class SYUtil {

    /**
     * Shared by every caller of isDiscon, so clicks on two different buttons within one second
     * count as repeated.
     */
    private static long lastClickTime;

    public static void showToast(String msg) {
        MyUtil.showToast(msg);
    }

    public static void showToast(int resId) {
        MyUtil.showToast(resId);
    }

    public static void showLoadDialog(Context context) {
        MyUtil.showLoadDialog(context);
    }

    public static void clearLoadDialog() {
        MyUtil.clearLoadDialog();
    }

    /**
     * 不可取消的等待框，由调用者show/dismiss
     */
    public static Dialog getLoadDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        // The back key cannot dismiss it; the caller must call dismiss.
        dialog.setCancelable(false);
        return dialog;
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetWorkUtil.isNetworkAvailable(context);
    }

    public static boolean isNetworkAvailable(Context context, boolean showToast) {
        return NetWorkUtil.isNetworkAvailable(context, showToast);
    }

    /**
     * 价格保留两位小数
     */
    public static String parsePrice(float price) {
        // Example: 12.3456f gives "12.35" and 1234.5f gives "1234.50"; the pattern has no
        // grouping, and the decimal separator follows the default locale.
        return new DecimalFormat("0.00").format(price);
    }

    /**
     * 屏幕宽高 [width, height]
     */
    public static int[] getScreenPixels(Context context) {
        return new int[]{DeviceUtil.getScreenPixelsWidth(context), DeviceUtil.getScreenPixelsHeight(context)};
    }

    public static String encodeMD5(String str) {
        return StringUtil.md5(str);
    }

    /**
     * 是否连续点击（距上次点击不足1秒）
     */
    public static boolean isDiscon() {
        long now = System.currentTimeMillis();
        // Example: clicks at 5000 and 5800 ms return false, then true; the very first call
        // compares against 0 and returns false. Every call updates the stored time, so a steady
        // stream of fast clicks keeps returning true.
        boolean fast = now - lastClickTime < 1000;
        lastClickTime = now;
        return fast;
    }

    public static String getDeviceId(Context context) {
        return DeviceUtil.getDeviceId(context);
    }

    public static int getVersionCode(Context context) {
        return DeviceUtil.getVersionCode(context);
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPx) {
        return MyUtil.getRoundedCornerBitmap(bitmap, roundPx);
    }

    public static byte[] Bitmap2Bytes(Bitmap bm) {
        return MyUtil.Bitmap2Bytes(bm);
    }
}
