// Stand-in for the UnionPay payment plugin: the plugin is not installed, so startPay returns -1 and nothing is installed.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        return -1;
    }

    public static void installUPPayPlugin(Context context) {
    }
}
