// Stand-in for mcxtzhang SwipeMenuLayout: a plain horizontal row (content, then its menu buttons) with no swipe gesture.
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SwipeMenuLayout extends LinearLayout {

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSwipeEnable(boolean swipeEnable) {
    }
}
