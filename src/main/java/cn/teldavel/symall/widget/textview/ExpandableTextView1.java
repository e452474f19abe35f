/*
 * Adds nothing to ExpandableTextView: both constructors pass straight through, so folding, tapping
 * and setListener all behave as in the parent.
 */
package cn.teldavel.symall.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Foldable text without a state listener; see ExpandableTextView.
 */
public class ExpandableTextView1 extends ExpandableTextView {

    public ExpandableTextView1(Context context) {
        super(context);
    }

    public ExpandableTextView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
