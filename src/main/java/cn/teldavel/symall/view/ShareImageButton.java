/*
 * A text view that is centred both ways and clickable from construction, so its icon and label
 * stack in the middle and the whole cell takes taps.
 */
package cn.teldavel.symall.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Share target in the share popup: its icon (drawableTop) above its name.
 */
public class ShareImageButton extends AppCompatTextView {

    public ShareImageButton(Context context) {
        // Delegates to the two-argument constructor so both paths get the same centring and
        // clickability.
        this(context, null);
    }

    public ShareImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }
}
