/*
 * Reserves the divider's intrinsic width on the right of each cell and its intrinsic height below,
 * except where getItemOffsets finds the last column or the last row. onDraw then paints the
 * divider into both strips of every visible child.
 */
package cn.teldavel.symall.view.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines drawn with the given drawable between the cells of a grid with spanCount columns:
 * right of every cell but the last column, below every cell but the last row.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private Drawable divider;

    public GridItemDecoration(int spanCount, Drawable divider) {
        this.spanCount = spanCount;
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Last column when position + 1 is a multiple of spanCount: positions 2, 5 and 8 with 3
        // columns.
        boolean lastColumn = (position + 1) % spanCount == 0;
        // The last row holds count % spanCount items, or a full row when that is 0: 7 items in 3
        // columns put the last row at 7 - 1 = 6 onward, and 6 items put it at 6 - 3 = 3 onward.
        boolean lastRow = position >= count - (count % spanCount == 0 ? spanCount : count % spanCount);
        outRect.set(0, 0, lastColumn ? 0 : divider.getIntrinsicWidth(), lastRow ? 0 : divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The vertical piece reaches the divider height past the cell's bottom so it also
            // fills the corner where the two strips cross.
            divider.setBounds(child.getRight(), child.getTop(), child.getRight() + divider.getIntrinsicWidth(),
                    child.getBottom() + divider.getIntrinsicHeight());
            divider.draw(c);
            // The horizontal piece spans only the cell's own width.
            divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }
}
