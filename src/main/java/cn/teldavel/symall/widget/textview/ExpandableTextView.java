/*
 * Switches between a four-line limit and no limit each time the view is tapped. The fold state is
 * kept in expanded and set only through setText(String, Boolean). onClick sets the current text
 * again with the opposite state, and only then tells the listener, so the listener receives the
 * new state.
 */
package cn.teldavel.symall.widget.textview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

/**
 * TextView folded to four lines; a tap unfolds or folds it and reports the new state.
 */
public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {

    private static final int COLLAPSED_LINES = 4;

    private boolean expanded;
    private OnExpandStateChangeListener listener;

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(boolean isExpanded);
    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(this);
    }

    public void setListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the text together with its fold state (null counts as folded).
     */
    public void setText(String text, Boolean isExpanded) {
        expanded = isExpanded != null && isExpanded;
        // Integer.MAX_VALUE removes the line limit for the unfolded state.
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        setText(text);
    }

    @Override
    public void onClick(View v) {
        // toString() keeps only the characters, so any spans on the current text are not carried
        // over to the re-set text.
        setText(getText().toString(), !expanded);
        if (listener != null) {
            listener.onExpandStateChanged(expanded);
        }
    }
}
