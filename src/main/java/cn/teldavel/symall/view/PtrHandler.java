/*
 * Lets a pull-to-refresh frame ask whether a refresh may start, then announce it began.
 */
package cn.teldavel.symall.view;

import android.view.View;

public interface PtrHandler {
    public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header);

    public void onRefreshBegin(final PtrFrameLayout frame);
}
