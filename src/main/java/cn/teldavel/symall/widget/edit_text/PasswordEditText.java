/*
 * Password boxes drawn over a plain TextView. Input arrives only through addPassword,
 * deletePassword and clearPassword, which set the text and move nextPosition. onDraw paints count
 * boxes with a dot or a digit per entered character. Reaching exactly count characters calls the
 * PasswordFullListener once per fill.
 */
package cn.teldavel.symall.widget.edit_text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Six boxes (count; a subclass may set fewer) filled from an in-app number keyboard
 * (addPassword/deletePassword). Shows a dot per digit, or the digits with setShowNumber(true); the
 * box at the next position is framed in red. When all are filled the PasswordFullListener gets the
 * password.
 */
public class PasswordEditText extends AppCompatTextView {

    /**
     * Protected so a subclass can set it in its constructor; addPassword and onDraw both read it.
     */
    protected int count = 6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showNumber;
    private int nextPosition;
    private PasswordFullListener passwordFullListener;

    public interface PasswordFullListener {
        void passwordFull(String password);
    }

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowNumber(boolean showNumber) {
        this.showNumber = showNumber;
        invalidate();
    }

    public void setNextPosition(int nextPosition) {
        this.nextPosition = nextPosition;
        invalidate();
    }

    public void setPasswordFullListener(PasswordFullListener passwordFullListener) {
        this.passwordFullListener = passwordFullListener;
    }

    public void addPassword(String number) {
        String password = getText().toString();
        // Once full, further digits are ignored.
        if (password.length() >= count) {
            return;
        }
        password += number;
        setText(password);
        // nextPosition follows the length, so when full it equals count and no box is highlighted.
        setNextPosition(password.length());
        // The check is for equality, so the listener fires only when the appended text lands
        // exactly on count.
        if (password.length() == count && passwordFullListener != null) {
            passwordFullListener.passwordFull(password);
        }
    }

    public void deletePassword() {
        String password = getText().toString();
        // Deleting from empty text does nothing.
        if (password.length() > 0) {
            setText(password.substring(0, password.length() - 1));
            setNextPosition(password.length() - 1);
        }
    }

    public void clearPassword() {
        setText("");
        setNextPosition(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so the stored text appears only through these dots or
        // digits.
        String password = getText().toString();
        // E.g. width 600 and count 6 give 100-pixel boxes, with dots of radius 12.5 at each box
        // centre.
        float box = (float) getWidth() / count;
        float height = getHeight();
        paint.setTextSize(getTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(i == nextPosition ? Color.parseColor("#E4393C") : Color.parseColor("#C8C8C8"));
            canvas.drawRect(i * box + 2, 2, (i + 1) * box - 2, height - 2, paint);
            if (i < password.length()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(getCurrentTextColor());
                if (showNumber) {
                    canvas.drawText(password.substring(i, i + 1), (i + 0.5f) * box, height / 2 + getTextSize() / 3, paint);
                } else {
                    canvas.drawCircle((i + 0.5f) * box, height / 2, box / 8, paint);
                }
            }
        }
    }
}
