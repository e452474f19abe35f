/*
 * Keeps a single vertical offset that moves header and content down together: dragging sets it, a
 * release past the header or autoRefresh snaps it to the header height, and a ValueAnimator
 * returns it to zero. Every change goes through setOffset, which updates the PtrIndicator,
 * notifies all PtrUIHandlers and requests layout, and onLayout places both views from the offset.
 * The refreshing flag blocks new drags until refreshComplete clears it, after at least
 * loadingMinTime.
 */
package cn.teldavel.symall.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull to refresh: the content (the child from the layout) can be pulled down when the PtrHandler
 * allows it, uncovering the header view above it. Released past the header's height it refreshes
 * (PtrHandler.onRefreshBegin) until refreshComplete(), then the header closes again.
 */
public class PtrFrameLayout extends ViewGroup {

    /**
     * Notified in registration order on every state change; nothing here removes them.
     */
    private final List<PtrUIHandler> uiHandlers = new ArrayList<>();
    private final PtrIndicator indicator = new PtrIndicator();
    private PtrHandler ptrHandler;
    private View header;
    private View content;
    /**
     * Pixels the content is pushed down; the header's bottom edge sits at this value.
     */
    private int offset;
    private boolean refreshing;
    /**
     * True from the move that passes the touch slop until the finger lifts or the gesture is
     * cancelled.
     */
    private boolean dragging;
    private float downY;
    private int touchSlop;
    /**
     * Minimum time in ms a refresh stays visible; the default of 0 lets it close at once.
     */
    private int loadingMinTime;
    private int durationToCloseHeader = 200;
    private long refreshStartTime;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Movement within the touch slop is treated as a tap, not a pull.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        uiHandlers.add(handler);
    }

    public void setHeaderView(View header) {
        // The old header is removed first, so only one header child exists; the other child
        // becomes the content in onMeasure.
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        addView(header);
    }

    public void setLoadingMinTime(int loadingMinTime) {
        this.loadingMinTime = loadingMinTime;
    }

    public void setDurationToCloseHeader(int durationToCloseHeader) {
        this.durationToCloseHeader = durationToCloseHeader;
    }

    /**
     * Starts a refresh as if the user had pulled, once the view is laid out.
     */
    public void autoRefresh(boolean atOnce) {
        // Posted so the header has been measured, since the offset uses its measured height; it
        // does nothing if a refresh is running or no header is set.
        post(new Runnable() {
            @Override
            public void run() {
                if (!refreshing && header != null) {
                    setOffset(header.getMeasuredHeight());
                    startRefresh();
                }
            }
        });
    }

    public void refreshComplete() {
        if (!refreshing) {
            return;
        }
        // Time left to the minimum: with loadingMinTime 800 and a refresh that began 300 ms ago,
        // the close waits 500 ms; a negative value is clamped to 0.
        long delay = loadingMinTime - (SystemClock.uptimeMillis() - refreshStartTime);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // refreshing clears only when the delay ends, so drags stay blocked until then.
                refreshing = false;
                for (PtrUIHandler handler : uiHandlers) {
                    handler.onUIRefreshComplete(PtrFrameLayout.this);
                }
                scrollBack();
            }
        }, Math.max(0, delay));
    }

    private void startRefresh() {
        // The start time is recorded before the handlers run, so the minimum time counts from the
        // moment the refresh begins.
        refreshing = true;
        refreshStartTime = SystemClock.uptimeMillis();
        for (PtrUIHandler handler : uiHandlers) {
            handler.onUIRefreshBegin(this);
        }
        // UI handlers are told first, then the PtrHandler starts loading; the refresh ends only
        // when refreshComplete is called.
        if (ptrHandler != null) {
            ptrHandler.onRefreshBegin(this);
        }
    }

    private void scrollBack() {
        // Animates from the current offset to 0 over durationToCloseHeader ms, going through
        // setOffset on each frame.
        ValueAnimator animator = ValueAnimator.ofInt(offset, 0).setDuration(durationToCloseHeader);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
                // Reset is sent on the frame that reaches 0, which is the animation's last frame.
                if (offset == 0) {
                    for (PtrUIHandler handler : uiHandlers) {
                        handler.onUIReset(PtrFrameLayout.this);
                    }
                }
            }
        });
        animator.start();
    }

    private void setOffset(int offset) {
        this.offset = offset;
        // The indicator gets the offset and the header height; a missing header counts as height
        // 0.
        indicator.set(offset, header == null ? 0 : header.getMeasuredHeight());
        for (PtrUIHandler handler : uiHandlers) {
            // Status is passed as 3 while refreshing and 2 otherwise; MaterialHeader ignores it.
            handler.onUIPositionChange(this, dragging, (byte) (refreshing ? 3 : 2), indicator);
        }
        // Makes onLayout move the header and content to the new offset.
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Nothing is intercepted while refreshing or before content and header exist, so children
        // receive every touch.
        if (!isEnabled() || refreshing || content == null || header == null) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only downward movement beyond the slop counts, so an upward move never starts a
            // drag; with no PtrHandler every pull is allowed.
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop
                && (ptrHandler == null || ptrHandler.checkCanDoRefresh(this, content, header))) {
            dragging = true;
            for (PtrUIHandler handler : uiHandlers) {
                handler.onUIRefreshPrepare(this);
            }
        }
        // Once dragging is true the gesture is taken from the child, and later events come to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // The offset is half the finger's travel, floored at 0: a 300 px pull moves the
            // content 150 px.
            setOffset((int) Math.max(0, (event.getY() - downY) / 2));
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            // Released at or past the header height, it snaps to exactly that height and
            // refreshes; otherwise it animates back without a refresh.
            if (offset >= header.getMeasuredHeight()) {
                setOffset(header.getMeasuredHeight());
                startRefresh();
            } else {
                scrollBack();
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sizes this view from the specs as View does, then each child is measured
        // with its margins.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Any child that is not the header is taken as the content; with several such children
            // the last one wins.
            if (child != header) {
                content = child;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (header != null) {
            // The header sits just above the content: with a 120 px header and offset 60 it spans
            // −60 to 60, and the content starts at 60.
            header.layout(0, offset - header.getMeasuredHeight(), r - l, offset);
        }
        if (content != null) {
            // The content keeps its measured height and moves down by offset, so while it is
            // pulled its bottom can pass this view's bottom.
            content.layout(0, offset, r - l, offset + content.getMeasuredHeight());
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Only width and height are kept from foreign params; their margins are dropped.
        return new LayoutParams(p.width, p.height);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /**
     * Its own params subclass, so checkLayoutParams can tell params made here from any other kind.
     */
    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
