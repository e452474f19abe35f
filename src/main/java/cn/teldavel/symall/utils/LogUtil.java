/*
 * Sends error lines to Android's Log only while the static switch, on by default, stays on.
 */
package cn.teldavel.symall.utils;

import android.util.Log;

/**
 * 日志开关
 */
public class LogUtil {

    private static boolean isLog = true;

    public static void setIsLog(boolean log) {
        isLog = log;
    }

    public static void e(String tag, String msg) {
        if (isLog) {
            // String.valueOf turns a null msg into the text "null".
            Log.e(tag, String.valueOf(msg));
        }
    }
}
