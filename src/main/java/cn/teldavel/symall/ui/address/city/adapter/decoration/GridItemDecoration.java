/*
 * Spaces grid cells so each gap between columns is mSpace wide while every column loses the same
 * width to offsets.
 */
package cn.teldavel.symall.ui.address.city.adapter.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpanCount;
    private int mSpace;

    public GridItemDecoration(int spanCount, int space) {
        mSpanCount = spanCount;
        mSpace = space;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % mSpanCount;

        // E.g. span 3, space 30: columns 0, 1, 2 get left/right 0/20, 10/10, 20/0, so gaps are 30;
        // rows after the first get top 30.
        outRect.left = mSpace * column / mSpanCount;
        outRect.right = mSpace - (column + 1) * mSpace / mSpanCount;

        if (position >= mSpanCount) {
            outRect.top = mSpace;
        }
    }
}
