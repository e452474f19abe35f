// Stand-in for the old AliPay SDK: Alipay is not installed, so every payment fails (resultStatus 4000).
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {

    public AliPay(Activity activity, Handler handler) {
    }

    /**
     * Ignores orderInfo; shows no payment screen.
     */
    public String pay(String orderInfo) {
        return "resultStatus={4000};memo={支付宝未安装};result={}";
    }
}
