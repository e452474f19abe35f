/*
 * Lets ImageButton draw the icon, then draws the title over it, centred at the bottom; setText
 * makes room for the title by enlarging the bottom padding.
 */
package cn.teldavel.symall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Home navigation entry: its icon with the title drawn under it.
 */
public class NavigationImageButton extends ImageButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;

    public NavigationImageButton(Context context) {
        this(context, null);
    }

    public NavigationImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#333333"));
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 sp, so the title follows the user's font scale.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setText(String text) {
        this.text = text;
        // Bottom padding becomes 1.5 × the text size, e.g. 36 px when scaledDensity is 2, which
        // leaves a line for the title below the icon.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), (int) (paint.getTextSize() * 1.5f));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text != null) {
            // The baseline sits descent above the bottom, so descenders stay inside the view.
            canvas.drawText(text, getWidth() / 2f, getHeight() - paint.descent(), paint);
        }
    }
}
