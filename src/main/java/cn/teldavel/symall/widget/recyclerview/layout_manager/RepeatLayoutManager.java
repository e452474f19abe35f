/*
 * Keeps only two pieces of scroll state: the adapter position of the first visible item and that
 * item's start offset. fill rebuilds every child from these on each layout and each scroll.
 * scrollBy shifts the offset, then steps the position backwards or forwards, modulo the item
 * count, until the first item straddles the start edge again. It uses size to measure items one at
 * a time. Every scroll distance is consumed in full, so the list has no ends in either direction.
 */
package cn.teldavel.symall.widget.recyclerview.layout_manager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * Lays the items out in one row (or column) that repeats endlessly: after the last item the first
 * one follows again, in both scroll directions.
 */
public class RepeatLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Compared against RecyclerView.HORIZONTAL and VERTICAL. Any other value is laid out
     * vertically by fill but can scroll neither way.
     */
    private int orientation;
    // Adapter position of the first visible item, and its start edge (<= 0) in px.
    private int firstPosition;
    private int firstStart;

    public RepeatLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == RecyclerView.VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        // Brings the stored position back inside the adapter after items are removed. For example,
        // firstPosition 7 with 5 items left becomes 2.
        firstPosition %= getItemCount();
        fill(recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    private int scrollBy(int d, RecyclerView.Recycler recycler) {
        int count = getItemCount();
        if (count == 0) {
            return 0;
        }
        // A positive d moves the content towards the start, so the first item's edge moves by -d.
        firstStart -= d;
        // When the content has moved past the start edge, step back one item at a time (0 wraps to
        // count - 1) and place each one before the current first. For example, with 5 items, first
        // item 0 at -10 and d = -30, firstStart becomes 20. Position 4 of size 50 then gives -30.
        while (firstStart > 0) {
            firstPosition = (firstPosition - 1 + count) % count;
            firstStart -= size(recycler, firstPosition);
        }
        int size;
        // Drops items that lie wholly before the start edge. The size > 0 test stops at an item
        // that measures zero. For example, firstStart -120 with a first item of 100 gives -20 at
        // the next position.
        while (firstStart + (size = size(recycler, firstPosition)) <= 0 && size > 0) {
            firstStart += size;
            firstPosition = (firstPosition + 1) % count;
        }
        fill(recycler);
        // Reports the whole distance as consumed, so RecyclerView never sees an edge and a fling
        // runs until it slows down by itself.
        return d;
    }

    private int size(RecyclerView.Recycler recycler, int position) {
        // Binds and measures a view only to read its decorated length along the scroll axis, then
        // hands the view back to the recycler's pool.
        View view = recycler.getViewForPosition(position);
        measureChildWithMargins(view, 0, 0);
        int size = orientation == RecyclerView.HORIZONTAL ? getDecoratedMeasuredWidth(view) : getDecoratedMeasuredHeight(view);
        recycler.recycleView(view);
        return size;
    }

    private void fill(RecyclerView.Recycler recycler) {
        // Every attached child goes to scrap first so the loop below can reuse it by position. Any
        // scrapped view that is not picked up again is recycled after the loop.
        detachAndScrapAttachedViews(recycler);
        int end = orientation == RecyclerView.HORIZONTAL ? getWidth() : getHeight();
        int start = firstStart;
        int position = firstPosition;
        // Stops after one full round when the items are too small to fill the view.
        for (int i = 0; start < end && i < getItemCount() * 2 + 2; i++) {
            // At most 2 * count + 2 views are added per pass, for example 22 for 10 items.
            // Positions wrap from the last item back to 0 while space remains.
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            if (orientation == RecyclerView.HORIZONTAL) {
                // On the cross axis each child starts at 0 with its own measured size. Along the
                // axis each child starts where the previous one ended. The first starts at
                // firstStart, which is at most 0, so it can be partly off screen.
                layoutDecoratedWithMargins(view, start, 0, start + width, height);
                start += width;
            } else {
                layoutDecoratedWithMargins(view, 0, start, width, start + height);
                start += height;
            }
            position = (position + 1) % getItemCount();
        }
        List<RecyclerView.ViewHolder> scrap = recycler.getScrapList();
        // Walks the scrap list from its end, because recycling a scrapped view removes it from
        // this same list.
        for (int i = scrap.size() - 1; i >= 0; i--) {
            recycler.recycleView(scrap.get(i).itemView);
        }
    }
}
