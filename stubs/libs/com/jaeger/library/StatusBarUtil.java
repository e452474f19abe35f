// Stand-in for jaeger StatusBarUtil: sets the window's status-bar flags and colour.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * A status bar of the given colour, darkened by statusBarAlpha (0 leaves the colour as it is).
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        float a = 1 - statusBarAlpha / 255f;
        window.setStatusBarColor(Color.rgb((int) (Color.red(color) * a + 0.5), (int) (Color.green(color) * a + 0.5),
                (int) (Color.blue(color) * a + 0.5)));
        fitRootView(activity);
    }

    /**
     * A transparent status bar over the content; the content's root still keeps clear of it.
     */
    public static void setTransparent(Activity activity) {
        transparentStatusBar(activity);
        fitRootView(activity);
    }

    private static void fitRootView(Activity activity) {
        ViewGroup parent = activity.findViewById(android.R.id.content);
        if (parent.getChildCount() > 0 && parent.getChildAt(0) instanceof ViewGroup) {
            parent.getChildAt(0).setFitsSystemWindows(true);
            ((ViewGroup) parent.getChildAt(0)).setClipToPadding(true);
        }
    }

    /**
     * A transparent status bar that the fragment's image runs under; statusBarAlpha and the offset view are not used here.
     */
    public static void setTranslucentForImageViewInFragment(Activity activity, int statusBarAlpha, View needOffsetView) {
        // Unlike the library, this adds no overlay of statusBarAlpha and does not push
        // needOffsetView down by the status bar's height.
        transparentStatusBar(activity);
    }

    /** Dark status-bar icons on a light background. */
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Light status-bar icons on a dark background. */
    public static void setDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private static void transparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
