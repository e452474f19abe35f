package cn.teldavel.symall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scroll view of the home page.
 */
public class HomeScrollView extends ScrollView {

    /**
     * Whether the recommended products may load another page (set by HomeSuggestFragment).
     */
    public static boolean isLoadData;

    public HomeScrollView(Context context) {
        super(context);
    }

    public HomeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
