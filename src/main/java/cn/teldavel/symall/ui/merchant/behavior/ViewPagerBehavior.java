/*
 * Places the ViewPager directly under the view_bg sibling and tracks it as it slides. It holds the
 * pager at the top once that view's bottom edge has gone past 0.
 */
package cn.teldavel.symall.ui.merchant.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import cn.teldavel.symall.R;

public class ViewPagerBehavior extends CoordinatorLayout.Behavior<ViewPager> {
    public ViewPagerBehavior() {
    }

    public ViewPagerBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ViewPager child, View dependency) {
        // Only view_bg triggers onDependentViewChanged for the pager.
        return dependency.getId() == R.id.view_bg;
    }


    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ViewPager child, View dependency) {
        // Example: height 300 with translation -350 gives -50, which is clamped to 0.
        float translationY = dependency.getHeight() + dependency.getTranslationY();
        child.setY(translationY < 0 ? 0 : translationY);
        return true;

    }
}
