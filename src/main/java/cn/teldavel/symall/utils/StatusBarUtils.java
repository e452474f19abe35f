/*
 * Sets the status bar colour and icon shade of an activity's window through window flags and
 * system UI visibility flags; the height lookup is handed on to DeviceUtil.
 */
package cn.teldavel.symall.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与图标深浅
 */
public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect with translucent status cleared and the
        // system-bar-background flag set, so both flags change before the colour is applied.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }

    /**
     * @param lightMode  true 深色图标（浅色状态栏）
     * @param fullScreen true 内容延伸到状态栏下
     */
    public static void setLightStatusBar(Activity activity, boolean lightMode, boolean fullScreen) {
        // Starts from no flags, so each call replaces every earlier system UI flag on the decor
        // view; for example, lightMode false with fullScreen true drops a light-icon flag set
        // before.
        int flags = View.SYSTEM_UI_FLAG_VISIBLE;
        if (fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (lightMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeight(Context context) {
        return DeviceUtil.getStatusBarHeight(context);
    }
}
