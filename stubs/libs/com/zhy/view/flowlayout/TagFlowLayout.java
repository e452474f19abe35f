// Stand-in for hongyangAndroid FlowLayout: a FlowLayout filled with its adapter's tag views.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Added unwrapped: no tag selection or click handling here.
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
