/*
 * Reserves space after each child in getItemOffsets and paints the divider into that space in
 * onDraw. Both methods make the same grid-or-orientation decision, so the painted area matches the
 * reserved area. The divider's thickness comes from the drawable's intrinsic width and height. In
 * a GridLayoutManager, the orientation argument has no effect.
 */
package cn.teldavel.symall.widget.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the given drawable as a divider below each item (orientation 0) or to the right of it
 * (any other value). In a grid both are drawn, so the drawable also separates the columns.
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private int orientation;
    private Drawable divider;

    public MyItemDecoration(Context context, int orientation, int drawableId) {
        this.orientation = orientation;
        this.divider = ContextCompat.getDrawable(context, drawableId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean grid = parent.getLayoutManager() instanceof GridLayoutManager;
        // Space is only ever added on the right and at the bottom, never on the left or top. For
        // example, orientation 0 in a LinearLayoutManager with a divider 2px high gives (0, 0, 0,
        // 2). A grid gives both the right and the bottom offset.
        outRect.set(0, 0, grid || orientation != 0 ? divider.getIntrinsicWidth() : 0,
                grid || orientation == 0 ? divider.getIntrinsicHeight() : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean grid = parent.getLayoutManager() instanceof GridLayoutManager;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Only the far edges include the child's margins, so the divider starts just outside
            // the right and bottom margins. The left and top edges are the child's own.
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            if (grid || orientation == 0) {
                // In a grid, the horizontal line is lengthened by the divider's width. This fills
                // the corner where it meets the vertical line drawn to its right.
                divider.setBounds(child.getLeft(), bottom, right + (grid ? divider.getIntrinsicWidth() : 0),
                        bottom + divider.getIntrinsicHeight());
                divider.draw(c);
            }
            if (grid || orientation != 0) {
                divider.setBounds(right, child.getTop(), right + divider.getIntrinsicWidth(), bottom);
                divider.draw(c);
            }
        }
    }
}
