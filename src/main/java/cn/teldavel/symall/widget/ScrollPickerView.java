/*
 * Looping horizontal picker. onDraw paints five slots around the selection; the outer two stay off
 * screen until a drag brings them in, and each slot is shifted by offset and scaled for drawItem.
 * Dragging adds to offset, and past half an item width it folds offset back and steps
 * selectedPosition. Release zeroes offset and reports either a tap or the selection.
 */
package cn.teldavel.symall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal picker showing three items at a time that loops round; the middle one is selected.
 * Dragging moves the items, and on release the picker settles and reports the selection; a tap
 * reports the item tapped. Subclasses draw the items.
 */
public abstract class ScrollPickerView<T> extends View {

    private static final int VISIBLE_COUNT = 3;

    private List<T> data = new ArrayList<>();
    private int selectedPosition;
    private float offset;
    private float downX;
    private float lastX;
    private int touchSlop;
    private OnSelectedListener onSelectedListener;
    private OnItemClickListener onItemClickListener;

    public interface OnSelectedListener {
        void onSelected(ScrollPickerView view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(ScrollPickerView view, int position);
    }

    public ScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Draws one item into [left, left + width); scale is 1 in the middle, smaller to the sides.
     */
    protected abstract void drawItem(Canvas canvas, T item, float left, float width, float scale);

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        selectedPosition = 0;
        offset = 0;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public void setOnItemClickLister(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private int position(int i) {
        int size = data.size();
        // The double modulo keeps negatives in range; with 5 items, selection 0 and i = -2 it
        // gives ((-2 % 5) + 5) % 5 = 3. Callers check that data is non-empty first, since size 0
        // would divide by zero.
        return ((selectedPosition + i) % size + size) % size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        float itemWidth = (float) getWidth() / VISIBLE_COUNT;
        for (int i = -2; i <= 2; i++) {
            // Slot i = 0 starts at itemWidth; e.g. width 300 gives itemWidth 100, so i = -2 starts
            // at -100, fully off screen until dragged.
            float left = itemWidth * (i + 1) + offset;
            float distance = Math.abs(left - itemWidth) / itemWidth;
            // Scale is 1 in the middle and 0.7 one slot away, and it is floored at 0.6 further
            // out.
            drawItem(canvas, data.get(position(i)), left, itemWidth, Math.max(0.6f, 1 - distance * 0.3f));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        float itemWidth = (float) getWidth() / VISIBLE_COUNT;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                // Keeps the parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getX() - lastX;
                lastX = event.getX();
                // With itemWidth 100, a 70-pixel drag right leaves offset at -30 and selects the
                // previous item.
                while (offset > itemWidth / 2) {
                    offset -= itemWidth;
                    selectedPosition = position(-1);
                }
                while (offset < -itemWidth / 2) {
                    offset += itemWidth;
                    selectedPosition = position(1);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The picker snaps to the selection at once, with no animation.
                offset = 0;
                invalidate();
                // A release closer than touch slop to the down point counts as a tap on the slot
                // under the finger: x = 250 with itemWidth 100 gives slot 1, the next item, and x
                // = 50 gives -1, the previous one.
                if (Math.abs(event.getX() - downX) < touchSlop) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(this, position((int) (event.getX() / itemWidth) - 1));
                    }
                } else if (onSelectedListener != null) {
                    onSelectedListener.onSelected(this, selectedPosition);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
