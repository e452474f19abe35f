// Stand-in for the Tencent GDT ad SDK: nothing to initialise.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    public static void initWithoutStart(Context context, String appId) {
    }
}
