/*
 * Helper that a PtrHandler can call from checkCanDoRefresh; it looks only at the content view and
 * ignores frame and header.
 */
package cn.teldavel.symall.view;

import android.view.View;

public class PtrDefaultHandler {

    /**
     * The content can be pulled down only while it is scrolled to its top.
     */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !content.canScrollVertically(-1);
    }
}
