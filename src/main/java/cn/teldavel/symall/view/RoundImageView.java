/*
 * Draws the image clipped to the largest circle centred in the view, and rebuilds the clip path on
 * every draw so it follows size changes.
 */
package cn.teldavel.symall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is clipped to a circle (portraits).
 */
public class RoundImageView extends ImageView {

    /**
     * Reused on every draw rather than allocated in onDraw.
     */
    private final Path path = new Path();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // The radius comes from the smaller side: a 100x80 view gets a circle of radius 40 centred
        // at (50, 40).
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore bracket the clip so it does not affect anything drawn after the image.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
