/*
 * Reports connectivity from the active network's NetworkInfo, which both public methods get
 * through one helper. The availability check can show a toast through MyUtil when offline, and the
 * network type is reduced to a short label.
 */
package cn.teldavel.symall.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络状态工具
 */
public class NetWorkUtil {

    /**
     * 网络是否可用，不可用时提示
     */
    public static boolean isNetworkAvailable(Context context) {
        return isNetworkAvailable(context, true);
    }

    /**
     * @param showToast 不可用时是否提示
     */
    public static boolean isNetworkAvailable(Context context, boolean showToast) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // A missing active network and a network that exists but is not connected both count as
        // unavailable.
        boolean available = info != null && info.isConnected();
        if (!available && showToast) {
            MyUtil.showToast("网络连接不可用，请检查网络设置");
        }
        return available;
    }

    /**
     * 网络类型：WIFI、2G、3G、4G，无网络为空串
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return "";
        }
        // Any connected type other than Wi-Fi is classified by its subtype below.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            // Every subtype not listed above, including unknown ones, is reported as "3G"; for
            // example, NETWORK_TYPE_UMTS gives "3G".
            default:
                return "3G";
        }
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null service gives null here, which callers treat as no network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
