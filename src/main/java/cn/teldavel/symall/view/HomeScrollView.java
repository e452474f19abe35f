/*
 * Calls the home fragment's recommended-product load when the bottom of the content becomes
 * visible, either through scrolling or because the content already fits after layout. A static
 * flag shared by all instances blocks repeat loads until code outside this class sets it back to
 * true.
 */
package cn.teldavel.symall.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ScrollView;

import cn.teldavel.symall.R;
import cn.teldavel.symall.ui.home.HomeMainFragment;

/**
 * Scroll view of the home page: scrolled to the bottom, it has the home page load the recommended products.
 */
public class HomeScrollView extends ScrollView {

    /**
     * Whether the recommended products may load (again); set by HomeSuggestFragment after each answer.
     */
    public static boolean isLoadData = true;

    public HomeScrollView(Context context) {
        super(context);
    }

    public HomeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs on every scroll step; the flag limits this to one load per reset.
        loadAtBottom();
    }

    /** A home body shorter than the screen shows its bottom without any scrolling. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Checked only once ll_homebody has children, so an empty body does not count as reaching
        // the bottom before its content arrives.
        ViewGroup body = (ViewGroup) findViewById(R.id.ll_homebody);
        if (body != null && body.getChildCount() > 0) {
            loadAtBottom();
        }
    }

    private void loadAtBottom() {
        // 滑到底部时加载推荐位
        if (isLoadData && getChildCount() > 0 && getScrollY() + getHeight() >= getChildAt(0).getHeight()) {
            // Cleared before the fragments are called, so scroll events during the load do not
            // start another one.
            isLoadData = false;
            // getContext() must be a FragmentActivity or the cast throws; only that activity's
            // top-level fragments are searched, so a HomeMainFragment nested inside another
            // fragment is not found.
            for (Fragment f : ((FragmentActivity) getContext()).getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeMainFragment) {
                    ((HomeMainFragment) f).loadSuggest();
                }
            }
        }
    }
}
