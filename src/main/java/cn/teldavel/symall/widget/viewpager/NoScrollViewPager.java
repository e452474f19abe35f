/*
 * When noScroll is true, both touch hooks return false without passing the event to ViewPager. The
 * pager then neither intercepts a drag from its children nor pages on its own touches. Children
 * still receive their touches, and paging from code is not affected.
 */
package cn.teldavel.symall.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be turned off with setNoScroll(true); setCurrentItem still works.
 */
public class NoScrollViewPager extends ViewPager {

    private boolean noScroll;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
