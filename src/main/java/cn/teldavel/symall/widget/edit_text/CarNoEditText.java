/*
 * A text field that draws one outlined box per character instead of a normal text line. The
 * LengthFilter keeps the text at most as long as the box count, and setRectFCount changes both
 * together. onTextChanged sorts each change into empty, full or partial and tells the listener.
 * onDraw does not call super, so TextView's own text is never drawn; each character is painted
 * centred in its box. The box at the text's length is outlined in blue while touch is set.
 */
package cn.teldavel.symall.widget.edit_text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;

/**
 * Car plate input: one box per character (setRectFCount), filled from the plate keyboard. While
 * touched (setTouch(true)) the next box is framed in blue. Reports full, not full and empty text.
 */
public class CarNoEditText extends AppCompatEditText {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Box count and maximum length; 7 unless setRectFCount changes it.
     */
    private int rectFCount = 7;
    private boolean touch;
    private CarNoListener carNoListener;

    public interface CarNoListener {
        void textFull(String text);

        void onEmptyText();

        void onNotTextFull(String text);
    }

    public CarNoEditText(Context context) {
        this(context, null);
    }

    public CarNoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCursorVisible(false);
        setShowSoftInputOnFocus(false);
        setBackgroundColor(Color.TRANSPARENT);
        // Ties the maximum length to the box count so no character falls outside a box.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(rectFCount)});
    }

    public void setRectFCount(int rectFCount) {
        this.rectFCount = rectFCount;
        // setFilters replaces every filter set before, including one from XML.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(rectFCount)});
        invalidate();
    }

    public void setTouch(boolean touch) {
        this.touch = touch;
        invalidate();
    }

    public void setCarNoListener(CarNoListener carNoListener) {
        this.carNoListener = carNoListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also covers text changes made before any listener is set.
        if (carNoListener == null) {
            return;
        }
        if (text.length() == 0) {
            carNoListener.onEmptyText();
        } else if (text.length() == rectFCount) {
            carNoListener.textFull(text.toString());
        } else {
            carNoListener.onNotTextFull(text.toString());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        // Equal boxes across the width: 700 pixels over 7 boxes gives 100 each.
        float box = (float) getWidth() / rectFCount;
        float height = getHeight();
        paint.setTextSize(getTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < rectFCount; i++) {
            paint.setStyle(Paint.Style.STROKE);
            // The next empty box is highlighted; with full text its index equals the count, so no
            // box turns blue.
            paint.setColor(touch && i == text.length() ? Color.parseColor("#2D8CF0") : Color.parseColor("#C8C8C8"));
            // A 2-pixel inset on each side keeps the outlines of neighbouring boxes apart.
            canvas.drawRect(i * box + 2, 2, (i + 1) * box - 2, height - 2, paint);
            if (i < text.length()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(getCurrentTextColor());
                // The baseline sits a third of the text size below the middle, which roughly
                // centres the glyph: at height 120 and size 48, y = 60 + 16 = 76.
                canvas.drawText(text.substring(i, i + 1), (i + 0.5f) * box, height / 2 + getTextSize() / 3, paint);
            }
        }
    }
}
