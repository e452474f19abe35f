/*
 * Draws each bitmap scaled to fit its picker cell and centred, then shrinks it by the scale
 * ScrollPickerView passes for its distance from the middle.
 */
package cn.teldavel.symall.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * ScrollPickerView of bitmaps, each fitted into its cell and shrunk away from the middle.
 */
public class BitmapScrollPicker extends ScrollPickerView<Bitmap> {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF rect = new RectF();

    public BitmapScrollPicker(Context context) {
        this(context, null);
    }

    public BitmapScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawItem(Canvas canvas, Bitmap item, float left, float width, float scale) {
        float height = getHeight();
        // Fit the whole bitmap first, then apply scale; e.g. a 100-wide cell, a 200-high view, a
        // 50x50 bitmap and scale 0.7 give min(2, 4) * 0.7 = 1.4, a 70x70 rect centred in the cell.
        float fit = Math.min(width / item.getWidth(), height / item.getHeight()) * scale;
        float w = item.getWidth() * fit;
        float h = item.getHeight() * fit;
        rect.set(left + (width - w) / 2, (height - h) / 2, left + (width + w) / 2, (height + h) / 2);
        canvas.drawBitmap(item, null, rect, paint);
    }
}
