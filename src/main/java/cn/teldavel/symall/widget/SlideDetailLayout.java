/*
 * Two-page vertical switch done by scrolling the layout itself. Both children are laid out one
 * view-height apart, and status decides whether scrollY is 0 or the height. onInterceptTouchEvent
 * watches vertical moves, and once one passes the slop while the current page cannot scroll
 * further that way, it calls smoothOpen or smoothClose and takes the gesture. slideTo updates
 * status and tells the listener.
 */
package cn.teldavel.symall.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages stacked vertically: the first child (the product) and below it the second (the
 * details). Pulling up at the end of the first opens the details, pulling down at the top of the
 * second closes them; smoothOpen/smoothClose do the same from code.
 */
public class SlideDetailLayout extends ViewGroup {

    public enum Status {
        OPEN, CLOSE
    }

    public interface OnSlideDetailListener {
        void onStatusChanged(Status status);
    }

    private Status status = Status.CLOSE;
    private OnSlideDetailListener listener;
    private float downY;
    private int touchSlop;

    public SlideDetailLayout(Context context) {
        this(context, null);
    }

    public SlideDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four times the system slop, so ordinary scrolling inside a page does not flip it.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setOnSlideDetailsListener(OnSlideDetailListener listener) {
        this.listener = listener;
    }

    public void smoothOpen(boolean smooth) {
        slideTo(Status.OPEN, getHeight(), smooth);
    }

    public void smoothClose(boolean smooth) {
        slideTo(Status.CLOSE, 0, smooth);
    }

    private void slideTo(Status status, int y, boolean smooth) {
        if (smooth) {
            // Animates the View scrollY property; status and the listener are updated at once
            // below, not when the animation ends.
            ObjectAnimator.ofInt(this, "scrollY", y).setDuration(300).start();
        } else {
            scrollTo(0, y);
        }
        // The listener fires only on an actual change, so repeated calls stay silent.
        if (this.status != status) {
            this.status = status;
            if (listener != null) {
                listener.onStatusChanged(status);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            // A negative dy means the finger moved up; e.g. a slop of 8 becomes 32, so a 40-pixel
            // pull up with the first page at its bottom opens the details.
            if (status == Status.CLOSE && dy < -touchSlop && !getChildAt(0).canScrollVertically(1)) {
                smoothOpen(true);
                return true;
            }
            if (status == Status.OPEN && dy > touchSlop && !getChildAt(1).canScrollVertically(-1)) {
                smoothClose(true);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            // Child 0 fills [0, h) and child 1 fills [h, 2h); any further children are never laid
            // out.
            child.layout(0, i * height, r - l, (i + 1) * height);
        }
        if (status == Status.OPEN) {
            // Reapplies the open scroll so that a relayout with a new height keeps the second page
            // in view.
            scrollTo(0, height);
        }
    }
}
