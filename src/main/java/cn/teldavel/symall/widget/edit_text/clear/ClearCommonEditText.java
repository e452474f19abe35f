/*
 * EditText that shows the clear icon as its right compound drawable only while it has focus and
 * text, recomputed on each text and focus change. A release over that icon empties the text, which
 * in turn fires clearText. Any other change fires getClearText with the new text.
 */
package cn.teldavel.symall.widget.edit_text.clear;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.teldavel.symall.R;

/**
 * EditText with a clear icon on the right while it has focus and text. Tapping the icon empties the
 * text; each text change is reported to the ClearTextListener.
 */
public class ClearCommonEditText extends AppCompatEditText {

    private Drawable clearDrawable;
    private ClearTextListener clearTextListener;

    public ClearCommonEditText(Context context) {
        this(context, null);
    }

    public ClearCommonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.edit_text_clear);
    }

    public void setClearTextListener(ClearTextListener clearTextListener) {
        this.clearTextListener = clearTextListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setClearIconVisible(hasFocus() && text.length() > 0);
        if (clearTextListener != null) {
            if (TextUtils.isEmpty(text)) {
                clearTextListener.clearText();
            } else {
                clearTextListener.getClearText(text.toString());
            }
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables as they are and swaps only the right one.
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit zone is the icon's width inside the right padding; e.g. width 400, padding 16
        // and a 48-wide icon accept x from 336.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
            setText("");
        }
        // The event still goes to super, so focus and cursor handling continue after clearing.
        return super.onTouchEvent(event);
    }
}
