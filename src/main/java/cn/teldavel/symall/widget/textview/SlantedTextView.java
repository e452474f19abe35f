/*
 * Replaces TextView's own drawing, because onDraw never calls super. It fills a diagonal band
 * across the top-right corner, then draws the text as one line turned by 45 degrees, so TextView's
 * gravity, padding and line wrapping are not applied. The band's colour is set once in the
 * constructor. The text colour is read from the current state on every draw.
 */
package cn.teldavel.symall.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Corner ribbon: a band across the top right corner with its text turned by 45 degrees.
 */
public class SlantedTextView extends AppCompatTextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#E4393C"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The band is sized from the width alone. For example, width 90 gives band 30 and the
        // quadrilateral (30,0), (60,0), (90,30), (90,60).
        float w = getWidth();
        float band = w / 3;
        path.reset();
        path.moveTo(w - 2 * band, 0);
        path.lineTo(w - band, 0);
        path.lineTo(w, band);
        path.lineTo(w, 2 * band);
        path.close();
        canvas.drawPath(path, paint);
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        String text = getText().toString();
        canvas.save();
        // Centred on the middle of the band.
        float cx = w - band * 0.75f;
        float cy = band * 0.75f;
        canvas.rotate(45, cx, cy);
        // The text is centred horizontally on (cx, cy) by subtracting half its measured width. A
        // third of the text size is added to y to bring the baseline roughly to the vertical
        // middle.
        canvas.drawText(text, cx - textPaint.measureText(text) / 2, cy + textPaint.getTextSize() / 3, textPaint);
        canvas.restore();
    }
}
