/*
 * Like burst. addFavor adds an ImageView showing a random image from likeImages at the bottom
 * centre. It then animates the view up, sideways and to transparent over two seconds, and removes
 * it when the animation ends so finished views do not pile up.
 */
package cn.teldavel.symall.widget.ilike;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * Like animation: each addFavor() floats one of the like images up from the bottom centre, drifting
 * sideways and fading out, then removes it.
 */
public class ILikeView extends FrameLayout {

    private final Random random = new Random();
    private Integer[] likeImages = new Integer[0];

    public ILikeView(Context context) {
        super(context);
    }

    public ILikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addLikeImages(Integer[] likeImages) {
        // Replaces the array; an empty one makes addFavor do nothing.
        this.likeImages = likeImages;
    }

    public void addFavor() {
        if (likeImages.length == 0) {
            return;
        }
        final ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(likeImages[random.nextInt(likeImages.length)]);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Offsets come from the current size: the view rises 80% of the height and drifts within a
        // quarter of the width each way, e.g. up to 100 pixels for width 400; before layout both
        // are 0.
        imageView.animate()
                .translationY(-getHeight() * 0.8f)
                .translationX((random.nextFloat() - 0.5f) * getWidth() / 2)
                .alpha(0f)
                .setDuration(2000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        removeView(imageView);
                    }
                });
    }
}
