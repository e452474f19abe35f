/*
 * Shows an icon before the text by replacing the first character of a SpannableString with an
 * ImageSpan. A second space keeps the icon apart from the text. With drawableId 0, the plain text
 * is set with no span.
 */
package cn.teldavel.symall.widget.textview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

/**
 * TextView that shows an icon in front of the first line of its text.
 */
public class ImageTagTextView extends AppCompatTextView {

    public ImageTagTextView(Context context) {
        super(context);
    }

    public ImageTagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * drawableId 0 shows the text alone.
     */
    public void insertDrawable(int drawableId, String text) {
        if (drawableId == 0) {
            setText(text);
            return;
        }
        // Uses two leading spaces: index 0 carries the image and index 1 stays as a gap. A null
        // text gives just the icon.
        SpannableString string = new SpannableString("  " + (text == null ? "" : text));
        // ALIGN_BASELINE puts the bottom of the icon on the text baseline.
        string.setSpan(new ImageSpan(getContext(), drawableId, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(string);
    }
}
