/*
 * Receives WeChat's pay callback in onCreate or onNewIntent and passes it to IWXAPI.handleIntent,
 * which calls onResp. onResp clears the loading dialog and starts the class of the activity
 * ActivityUtil reports as top, with pay_result and errorCode extras, then closes this page.
 */
package cn.teldavel.symall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.ActivityUtil;
import cn.teldavel.symall.utils.MyUtil;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调页：把结果（pay_result、errorCode）交回发起支付的页面，与 SYEntryActivity 相同。
 * 回调由微信 SDK 的 handleIntent 校验后在 onResp 里给出 errCode；校验不过的 intent 不算支付结果，直接关闭本页。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * 发起支付时由 PaymentUtil 设置
     */
    public static String APP_ID;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_checkstand_wxpay_result);
        // APP_ID is read here, so it has to be set before WeChat returns to this activity.
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the newest callback so a later getIntent returns it, not the first one.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent data) {
        if (!api.handleIntent(data, this)) {
            finish();
        }
    }

    /**
     * Requests from WeChat need no handling here; only pay responses do.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        MyUtil.clearLoadDialog();
        // 0 支付成功，-1 支付失败，-2 取消支付
        int errCode = resp.errCode;
        Intent intent = new Intent();
        intent.setClass(this, ActivityUtil.getTopActivity().getClass());
        // pay_result is true only for errCode 0; errorCode keeps the exact code so failure and
        // cancel stay distinguishable.
        intent.putExtra("pay_result", errCode == 0);
        intent.putExtra("errorCode", errCode);
        startActivity(intent);
        // Closes this page once the result has been forwarded, so the callback page does not stay
        // on the stack.
        finish();
    }
}
