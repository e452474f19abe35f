/*
 * Slides the background view with nested scrolls in a CoordinatorLayout. Upward drags move it off
 * the top until it is fully hidden, and downward drags bring it back no lower than its resting
 * place. The vertical delta is consumed only while the view is still sliding out.
 */
package cn.teldavel.symall.ui.merchant.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import cn.teldavel.symall.ui.merchant.view.MerchantBackgroundView;

public class BackgroundBehavior extends CoordinatorLayout.Behavior<MerchantBackgroundView> {
    public BackgroundBehavior() {
    }

    public BackgroundBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, MerchantBackgroundView child, View target,
                                  int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);

        /*
         yFloat代表滑动后背景视图的 Y 坐标
        */
        if (dy > 0) {
            float yFloat = child.getY() - dy;
             /*
                 当前滑动的距离大于背景的高度时，停在完全移出的位置
            */
            if (Math.abs(yFloat) > child.getHeight()) {
                yFloat = -child.getHeight();
            } else {
                consumed[1] = dy;
            }
            child.setTranslationY(yFloat);
        }
        if (dy < 0) {
            float yFloat = child.getY() - dy;
            // Example: Y -10 with dy -25 gives 15, which is clamped to 0.
            if (yFloat > 0) {
                yFloat = 0;
            }
            child.setTranslationY(yFloat);
        }

    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, MerchantBackgroundView child,
                                       View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Accepts scrolls on every axis, but only dy is acted on.
        return true;
    }
}
