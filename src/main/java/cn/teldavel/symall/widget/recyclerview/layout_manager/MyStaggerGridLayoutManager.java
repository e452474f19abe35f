/*
 * Runs StaggeredGridLayoutManager's layout pass inside a catch for IndexOutOfBoundsException. When
 * that exception is thrown, the stack trace is printed and the exception goes no further than this
 * method, so the pass simply ends early.
 */
package cn.teldavel.symall.widget.recyclerview.layout_manager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * StaggeredGridLayoutManager that swallows the IndexOutOfBoundsException RecyclerView can throw
 * when the data changes during a layout pass.
 */
public class MyStaggerGridLayoutManager extends StaggeredGridLayoutManager {

    public MyStaggerGridLayoutManager(int spanCount, int orientation, Context context) {
        super(spanCount, orientation);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
