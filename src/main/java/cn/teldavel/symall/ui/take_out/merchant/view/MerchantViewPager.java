/*
 * ViewPager subclass whose swipe handling can be switched off. While the scrollable flag is false,
 * both touch hooks return false, so the pager neither intercepts nor consumes touches and they
 * pass on to other views.
 */
package cn.teldavel.symall.ui.take_out.merchant.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose horizontal swiping can be switched off while PagerViewBehavior scrolls
 * vertically.
 */
public class MerchantViewPager extends ViewPager {

    /**
     * Starts true, so the pager swipes normally until setScrollable(false) is called.
     */
    private boolean scrollable = true;

    public MerchantViewPager(Context context) {
        super(context);
    }

    public MerchantViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isScrollable() {
        return scrollable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits when the flag is false: the superclass intercept is never called, so no
        // drag tracking starts.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
