/*
 * MyDecoration fixed to VERTICAL, so each item gets its separator strip below it, across the
 * list's width inside its padding.
 */
package cn.teldavel.symall.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 1px grey line below each item of a vertical list.
 */
public class DividerItemDecoration extends MyDecoration {

    public DividerItemDecoration(Context context) {
        super(context, LinearLayoutManager.VERTICAL);
    }
}
