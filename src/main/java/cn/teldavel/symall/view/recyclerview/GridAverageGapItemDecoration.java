/*
 * Converts the three dp sizes to pixels once using the system density, then gives each cell left
 * and right offsets that depend on its column, so every column loses the same width. Rows after
 * the first get gapVertical on top. Any layout manager other than GridLayoutManager gets no
 * offsets.
 */
package cn.teldavel.symall.view.recyclerview;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Equal gaps in a grid, all cells keeping the same width: gapHorizontal between columns,
 * gapVertical between rows and edgePadding on the left and right edges (all in dp).
 */
public class GridAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    private float gapHorizontal;
    private float gapVertical;
    private float edgePadding;

    public GridAverageGapItemDecoration(float gapHorizontalDp, float gapVerticalDp, float edgePaddingDp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        gapHorizontal = gapHorizontalDp * density;
        gapVertical = gapVerticalDp * density;
        edgePadding = edgePaddingDp * density;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        // Taking the column from the adapter position assumes each item takes one span.
        int column = position % spanCount;
        // Each cell gives up the same total: (2 * edge + (n - 1) * gap) / n.
        float each = (2 * edgePadding + (spanCount - 1) * gapHorizontal) / spanCount;
        // Example with 3 columns, edge 0 and gap 12: each = 24 / 3 = 8. Column 0 gets left 0 and
        // right 8, column 1 gets 4 and 4, column 2 gets 8 and 0, so neighbouring cells are 8 + 4 =
        // 12 apart.
        float left = edgePadding + column * (gapHorizontal - each);
        outRect.left = Math.round(left);
        outRect.right = Math.round(each - left);
        outRect.top = position >= spanCount ? Math.round(gapVertical) : 0;
    }
}
