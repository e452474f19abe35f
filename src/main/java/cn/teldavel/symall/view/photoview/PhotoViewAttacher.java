/*
 * Keeps three matrices. baseMatrix fits the drawable, centred, into the padded view; suppMatrix
 * holds the user's zoom and pan; drawMatrix is their product and is handed to the view after every
 * change. Touches go to a pinch detector and then to a gesture detector, and both change only
 * suppMatrix before calling apply. The zoom level is read back as suppMatrix's x scale, and
 * anything at or below 1.01 counts as unzoomed.
 */
package cn.teldavel.symall.view.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Zoom for an ImageView through its image matrix: the picture is fitted to the view, pinched or
 * double tapped to zoom (1x to 3x), dragged while zoomed; a single tap goes to the OnViewTapListener.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnViewTapListener onViewTapListener;

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        // setImageMatrix only takes effect with the MATRIX scale type; with other types the view
        // computes its own matrix.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        // Replaces any touch listener set on the view earlier.
        imageView.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // getScaleFactor is relative to the previous scale event, so zoom multiplies it
                // into the current scale.
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onViewTapListener != null) {
                    onViewTapListener.onViewTap(PhotoViewAttacher.this.imageView, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // When zoomed, the factor 1 / scale returns to 1x around the tap point; otherwise
                // the factor 2 doubles the scale, from 1 to 2.
                zoom(getScale() > 1.01f ? 1 / getScale() : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() > 1.01f) {
                    // Scroll distances are the old position minus the new one, so they are negated
                    // to move the picture with the finger.
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener onViewTapListener) {
        this.onViewTapListener = onViewTapListener;
    }

    /**
     * Fits a new picture into the view and drops any zoom.
     */
    public void update() {
        // Padding is subtracted because the view draws the image inside its padding.
        Drawable drawable = imageView.getDrawable();
        int width = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int height = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        // With no image, or before layout, there is nothing to fit; PhotoView calls update again
        // when either arrives.
        if (drawable == null || width <= 0 || height <= 0) {
            return;
        }
        // CENTER scales evenly to fit inside and centres the result: a 400x200 image in a 200x200
        // view is scaled by 0.5 to 200x100 and placed 50 px down.
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        suppMatrix.reset();
        apply();
    }

    /**
     * Only the x scale is read; suppMatrix is only ever scaled by the same factor in x and y, so
     * this value stands for both.
     */
    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoom(float factor, float x, float y) {
        // Clamps the resulting scale to 1..MAX_SCALE by recomputing the factor: at 2.5x, a pinch
        // of 1.6 would reach 4, so the factor becomes 3 / 2.5 = 1.2.
        float scale = getScale() * factor;
        if (scale < 1f) {
            factor = 1f / getScale();
        } else if (scale > MAX_SCALE) {
            factor = MAX_SCALE / getScale();
        }
        suppMatrix.postScale(factor, factor, x, y);
        // Anything within 1.01 counts as unzoomed, and the reset also drops any pan, so the
        // picture returns exactly to its fitted place.
        if (getScale() <= 1.01f) {
            suppMatrix.reset();
        }
        apply();
    }

    private void apply() {
        // Base comes first and the user's matrix after it, so zoom and pan act in view coordinates
        // around the touch point.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    /**
     * Parent interception is also blocked while more than one finger is down, so a pinch started
     * at 1x stays with the photo. Both detectors then see every event, and returning true keeps
     * the gesture coming to this view.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While zoomed the pager must not take the drag.
        v.getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f || event.getPointerCount() > 1);
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
