/*
 * Gives every tab view in a TabLayout the same padding and side margins by walking the views
 * inside it rather than using the TabLayout's own API.
 */
package cn.teldavel.symall.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 通过每个Tab两侧的外边距缩短指示线
 */
public class TabLayoutUtil {

    /**
     * 需在Tab添加之后调用
     *
     * @param margin  每个Tab左右外边距(px)
     * @param padding 每个Tab左右内边距(px)
     */
    public static void reflex(final TabLayout tabLayout, final int margin, final int padding) {
        // Posted so it runs after pending layout work, once the tabs exist; tabs added after it
        // runs keep their old spacing.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    View tabView = tabStrip.getChildAt(i);
                    tabView.setPadding(padding, 0, padding, 0);
                    // Assumes the strip is a LinearLayout whose children carry LinearLayout
                    // params; any other params type throws ClassCastException here.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }
            }
        });
    }
}
