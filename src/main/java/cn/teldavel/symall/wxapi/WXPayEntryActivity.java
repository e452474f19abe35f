/*
 * Receives the payment result intent, both when the activity is created and when it is reused
 * through onNewIntent, and forwards the result. It clears the loading dialog, starts the class of
 * the activity ActivityUtil reports as topmost with the pay_result and errorCode extras, and then
 * finishes itself.
 */
package cn.teldavel.symall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.ActivityUtil;
import cn.teldavel.symall.utils.MyUtil;

/**
 * 微信支付结果回调页：把结果（pay_result、errorCode）交回发起支付的页面，与 SYEntryActivity 相同。
 * 微信把 errCode 放在 "_wxapi_baseresp_errcode" 里；没有时按支付失败处理。
 */
public class WXPayEntryActivity extends Activity {

    /**
     * 发起支付时由 PaymentUtil 设置
     */
    public static String APP_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_checkstand_wxpay_result);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest result for anything that reads it
        // later.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent data) {
        MyUtil.clearLoadDialog();
        // 0 支付成功，-1 支付失败，-2 取消支付
        int errCode = data.getIntExtra("_wxapi_baseresp_errcode", -1);
        Intent intent = new Intent();
        intent.setClass(this, ActivityUtil.getTopActivity().getClass());
        // pay_result is true only for errCode 0. A cancel (-2) also gives false, and errorCode
        // tells it apart from a failure.
        intent.putExtra("pay_result", errCode == 0);
        intent.putExtra("errorCode", errCode);
        startActivity(intent);
        finish();
    }
}
