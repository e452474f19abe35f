/*
 * Switches between loading, error and content overlays. showLoading and showError remove any
 * previous overlay and restore the children it had hidden. They then hide every visible child and
 * add a centred progress bar or a full-size error text on top; showContent does only the removal
 * and restore. state starts at 0, so isContent is false until showContent runs.
 */
package cn.teldavel.symall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.teldavel.symall.R;

/**
 * Shows a loading or an error view over the content children. The children declared in the layout
 * (and views added by callers) are the content. Not content until showContent() is called.
 */
public class ProgressLayout extends RelativeLayout {

    private static final int LOADING = 1;
    private static final int CONTENT = 2;
    private static final int ERROR = 3;

    private int state;
    private ProgressBar loadingView;
    private TextView errorView;
    // Content children hidden (INVISIBLE) by showLoading/showError, shown again by the next state
    // change unless the page has hidden or shown them meanwhile.
    private List<View> hiddenViews = new ArrayList<>();

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        errorView = new TextView(context);
        errorView.setGravity(Gravity.CENTER);
        errorView.setText(R.string.loading_failed);
    }

    public boolean isContent() {
        return state == CONTENT;
    }

    public void showLoading() {
        switchState(LOADING, loadingView, LayoutParams.WRAP_CONTENT);
    }

    public void showContent() {
        switchState(CONTENT, null, 0);
    }

    /**
     * A tap anywhere on the error view calls the listener.
     */
    public void showError(View.OnClickListener listener) {
        errorView.setOnClickListener(listener);
        switchState(ERROR, errorView, LayoutParams.MATCH_PARENT);
    }

    private void switchState(int state, View top, int size) {
        this.state = state;
        // Removing both overlays first means at most one is ever attached, and neither is a child
        // when the loop below hides content.
        removeView(loadingView);
        removeView(errorView);
        for (View view : hiddenViews) {
            if (view.getVisibility() == INVISIBLE) {
                view.setVisibility(VISIBLE);
            }
        }
        hiddenViews.clear();
        if (top == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children already INVISIBLE or GONE are not recorded, so they stay hidden after the
            // next switch.
            if (child.getVisibility() == VISIBLE) {
                child.setVisibility(INVISIBLE);
                hiddenViews.add(child);
            }
        }
        // Loading uses WRAP_CONTENT; error uses MATCH_PARENT, so it covers the whole layout.
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_IN_PARENT);
        addView(top, params);
    }
}
