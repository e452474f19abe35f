// Stand-in for the UnionPay payment plugin: the plugin starts (startPay returns 0) and the user leaves the payment unpaid, so a cancel comes back to the calling activity's onActivityResult as the screens read it (request 1000, RESULT_CANCELED, pay_result "cancel"); nothing is installed.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class UPPayAssistEx {

    /**
     * tn and mode are ignored.
     */
    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        // Posted to the main thread, so the cancel arrives after startPay returns.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                result.setAccessible(true);
                result.invoke(context, 1000, Activity.RESULT_CANCELED, new Intent().putExtra("pay_result", "cancel"));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        return 0;
    }

    public static void installUPPayPlugin(Context context) {
    }
}
