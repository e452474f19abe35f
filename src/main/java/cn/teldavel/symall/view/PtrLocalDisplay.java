/*
 * Converts dp to whole pixels using the system screen density.
 */
package cn.teldavel.symall.view;

import android.content.res.Resources;

public class PtrLocalDisplay {

    public static int dp2px(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // which becomes 5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
