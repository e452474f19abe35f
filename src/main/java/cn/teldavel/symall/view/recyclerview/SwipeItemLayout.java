/*
 * Measures the first child at the row's width and the others at their natural width, lays them
 * side by side, and shows the trailing ones by scrolling the row's content left. moveTo clamps
 * that scroll to between 0 and the summed width of the trailing children. The nested listener,
 * added to the RecyclerView, tracks the touched row and the open row. A down picks a row and
 * closes any other open one, a clearly horizontal move takes over the gesture, and a lift settles
 * the row open or closed.
 */
package cn.teldavel.symall.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List row whose first child is the content and whose other children (e.g. a delete button) sit
 * hidden to its right; swiping the row left reveals them. The swiping is done by
 * OnSwipeItemTouchListener added to the RecyclerView.
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The distance the row can scroll: the measured widths of all children after the first. It is
     * valid only after measuring, and it is 0 with a single child, which keeps the row from
     * moving.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    private void moveTo(int x) {
        // With a 240 px menu, x = 300 gives 240 and x = -20 gives 0.
        scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
    }

    public void open() {
        moveTo(menuWidth());
    }

    public void close() {
        moveTo(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Trailing children get an UNSPECIFIED width so they keep their natural width whatever
            // the row's width; all children follow the row's height spec.
            measureChild(child, i == 0 ? widthMeasureSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The height is the tallest child, limited by the parent's height spec through
        // resolveSize.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children sit end to end from x 0, and the first is as wide as the row, so the rest
            // start just past its right edge and show only when scrolled.
            int width = i == 0 ? r - l : child.getMeasuredWidth();
            child.layout(left, 0, left + width, b - t);
            left += width;
        }
    }

    /**
     * Drags the SwipeItemLayout row under the finger; on release it opens if more than half of
     * its menu shows. Touching another row closes the open one.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        private final int touchSlop;
        /**
         * touchedItem is the row under the current gesture's down, or null when that was not a
         * SwipeItemLayout; openItem is the row last left open.
         */
        private SwipeItemLayout touchedItem;
        private SwipeItemLayout openItem;
        private float downX;
        private float downY;
        private float lastX;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    touchedItem = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // A down on a different row, or on empty space, closes the open row first; a
                    // down on the open row itself keeps it open.
                    if (openItem != null && openItem != touchedItem) {
                        openItem.close();
                        openItem = null;
                    }
                    downX = lastX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The gesture is claimed only once horizontal travel passes the touch slop and
                    // exceeds vertical travel; then the RecyclerView's parents are stopped from
                    // intercepting, while vertical moves stay with the list's own scrolling.
                    if (touchedItem != null && Math.abs(e.getX() - downX) > touchSlop
                            && Math.abs(e.getX() - downX) > Math.abs(e.getY() - downY)) {
                        dragging = true;
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                default:
                    break;
            }
            // Returning true makes the RecyclerView send the rest of the gesture to onTouchEvent.
            return dragging;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (touchedItem == null) {
                return;
            }
            if (e.getAction() == MotionEvent.ACTION_MOVE) {
                // lastX minus the current x: a finger moving 30 px left raises scrollX by 30 and
                // reveals more of the menu.
                touchedItem.moveTo(touchedItem.getScrollX() + (int) (lastX - e.getX()));
                lastX = e.getX();
            } else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
                // Half the menu is the threshold: with a 200 px menu, a release at scrollX 101
                // opens and one at 100 closes.
                if (touchedItem.getScrollX() > touchedItem.menuWidth() / 2) {
                    touchedItem.open();
                    openItem = touchedItem;
                } else {
                    touchedItem.close();
                }
                // Resetting dragging lets the next gesture start unclaimed; the next down resets
                // it as well.
                dragging = false;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
