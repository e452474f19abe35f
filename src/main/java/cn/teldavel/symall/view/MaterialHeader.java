/*
 * Draws one arc in a fixed-height view. While the content is pulled, onUIPositionChange stores
 * percent and the arc grows clockwise from the top. Once refreshing, each onDraw advances a frame
 * counter and schedules the next frame, so the arc rotates and steps through the colours. The
 * PtrUIHandler callbacks are its only inputs, and onUIReset clears it to empty.
 */
package cn.teldavel.symall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Header of the home pull to refresh: an arc that grows while pulled and spins, changing through
 * the scheme colours, while refreshing.
 */
public class MaterialHeader extends View implements PtrUIHandler {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int[] colors = {Color.GRAY};
    private float percent;
    private boolean refreshing;
    private int frame;

    public MaterialHeader(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 3 dp wide.
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setColorSchemeColors(int[] colors) {
        // An empty array is ignored, because onDraw takes frame modulo colors.length.
        if (colors.length > 0) {
            this.colors = colors;
        }
    }

    public void setPtrFrameLayout(PtrFrameLayout ptrFrameLayout) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 40 dp plus vertical padding; width is whatever the parent offers.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), size + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke width is subtracted so the centred stroke stays inside the padding: at
        // density 2 the height is 80, the stroke 6, radius 40 − 6 = 34 and cy = 40.
        float radius = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - paint.getStrokeWidth();
        float cx = getWidth() / 2f;
        float cy = getPaddingTop() + radius + paint.getStrokeWidth();
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Colour changes every 30 frames; with two colours, frames 0–29 use the first and 30–59
        // the second.
        paint.setColor(colors[(frame / 30) % colors.length]);
        if (refreshing) {
            // The start angle grows 12° per frame, so the arc turns once every 30 frames and each
            // full turn has one colour.
            canvas.drawArc(rect, frame * 12, 270, false, paint);
            frame++;
            postInvalidateOnAnimation();
        } else {
            // The sweep is capped at 300°, reached when percent reaches 1.
            canvas.drawArc(rect, -90, 300 * Math.min(1f, percent), false, paint);
        }
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        refreshing = false;
        percent = 0;
        invalidate();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        refreshing = true;
        invalidate();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        refreshing = false;
        invalidate();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        percent = ptrIndicator.getCurrentPercent();
        invalidate();
    }
}
