/*
 * Reserves a strip of size pixels after each child, below it for VERTICAL and to its right
 * otherwise, and paints that strip grey in onDraw, which runs beneath the items.
 */
package cn.teldavel.symall.view.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 1px grey line between list items: below each item for a VERTICAL list, to its right for a
 * HORIZONTAL one.
 */
public class MyDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private int orientation;
    private int size;

    public MyDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // The cast applies before the division, so the density is truncated first: 3.0 gives 1,
        // 2.75 gives 2 / 2 = 1, and 4.0 gives 2; max keeps the strip at least 1 px.
        size = Math.max(1, (int) context.getResources().getDisplayMetrics().density / 2);
        paint.setColor(Color.parseColor("#EEEEEE"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL is treated as horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line spans the list's width inside its horizontal padding, not just the
                // child's width.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
