/*
 * Runs the normal intercept logic, and if it throws IllegalArgumentException, treats the event as
 * not intercepted.
 */
package cn.teldavel.symall.view.photoview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for zoomable photos: swallows the IllegalArgumentException that multi-touch on a
 * zoomed child can raise while intercepting.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // false leaves the event to the child instead of ending the touch dispatch with the
            // exception; other exception types still propagate.
            return false;
        }
    }
}
