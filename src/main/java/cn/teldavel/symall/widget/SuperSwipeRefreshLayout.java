/*
 * Adds nothing to SwipeRefreshLayout; both constructors only pass through to the support library
 * class.
 */
package cn.teldavel.symall.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull-to-refresh container of the guide talk list.
 */
public class SuperSwipeRefreshLayout extends SwipeRefreshLayout {

    public SuperSwipeRefreshLayout(Context context) {
        super(context);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
