/*
 * Pay password field typed on the system number keyboard. Input is limited to six characters, and
 * onDraw shows it as six boxes with one dot per character, never as digits. Each change that
 * brings the length to six calls OnCompleteListener.
 */
package cn.teldavel.symall.widget.edit_text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * Six-digit pay password typed with the system keyboard, drawn as six boxes with a dot per digit.
 * The OnCompleteListener gets the password once six digits are in.
 */
public class PasswordInputEditText extends AppCompatEditText {

    private static final int COUNT = 6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCompleteListener onCompleteListener;

    public interface OnCompleteListener {
        void onComplete(String password);
    }

    public PasswordInputEditText(Context context) {
        this(context, null);
    }

    public PasswordInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces any earlier filters, so this is the only length limit and the length
        // never exceeds COUNT.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        setCursorVisible(false);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires each time the length reaches six, so deleting one digit and retyping it calls the
        // listener again.
        if (text.length() == COUNT && onCompleteListener != null) {
            onCompleteListener.onComplete(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the typed digits are never painted; width 600 gives
        // 100-pixel boxes and 12.5-pixel dots.
        float box = (float) getWidth() / COUNT;
        float height = getHeight();
        for (int i = 0; i < COUNT; i++) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor("#C8C8C8"));
            canvas.drawRect(i * box + 2, 2, (i + 1) * box - 2, height - 2, paint);
            if (i < length()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.BLACK);
                canvas.drawCircle((i + 0.5f) * box, height / 2, box / 8, paint);
            }
        }
    }
}
