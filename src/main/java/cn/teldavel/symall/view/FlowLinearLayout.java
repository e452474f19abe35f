/*
 * Adds nothing to NewFlowLayout but its name and two constructors, so views declared with this tag
 * get the same row wrapping and margin handling.
 */
package cn.teldavel.symall.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Flow of tags (labels, specification values) that wraps into rows; see NewFlowLayout.
 */
public class FlowLinearLayout extends NewFlowLayout {

    public FlowLinearLayout(Context context) {
        super(context);
    }

    public FlowLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
