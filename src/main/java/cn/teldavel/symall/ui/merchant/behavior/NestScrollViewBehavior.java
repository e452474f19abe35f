/*
 * Keeps a NestedScrollView just below the bottom edge of the view it depends on. It follows that
 * view as it translates upward and stays pinned at the top once the bottom edge passes above 0.
 */
package cn.teldavel.symall.ui.merchant.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

public class NestScrollViewBehavior extends CoordinatorLayout.Behavior<NestedScrollView> {

    private Context context;

    public NestScrollViewBehavior() {
    }

    public NestScrollViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, NestedScrollView child, View dependency) {
        // Example: height 300 with translation -120 puts the child at 180, and any negative sum
        // becomes 0.
        float translationY = dependency.getHeight() + dependency.getTranslationY();
        child.setY(translationY < 0 ? 0 : translationY);
        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, NestedScrollView child, View dependency) {
        // Every sibling counts as a dependency, so a change to any of them repositions the child.
        return true;
    }
}
