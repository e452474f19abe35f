/*
 * Receives the payment SDK's callback intents and turns a payment response into a relaunch of the
 * activity that is currently on top. onCreate and onNewIntent both pass the incoming intent to an
 * ISYAPI instance with this activity as the event handler, and the SDK then calls onResp. onResp
 * copies the result code into extras, starts the top activity's class and finishes this one.
 */
package cn.teldavel.symall.syapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.teldavel.sdk.modelbase.BaseRequest;
import cn.teldavel.sdk.modelbase.BaseResponse;
import cn.teldavel.sdk.openapi.ISYAPI;
import cn.teldavel.sdk.openapi.ISYAPIEventHandler;
import cn.teldavel.sdk.openapi.SYAPIFactory;
import cn.teldavel.symall.R;
import cn.teldavel.symall.utils.ActivityUtil;
import cn.teldavel.symall.utils.MyUtil;

public class SYEntryActivity extends Activity implements ISYAPIEventHandler {

    private static final String TAG = "SYEntryActivity";

    private ISYAPI api;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_checkstand_wxpay_result);

        // The api must exist before either handleIntent call, because onNewIntent reuses this
        // field rather than creating its own.
        api = SYAPIFactory.createSYAPI(this, "YOUR_APP_ID");

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps later getIntent calls consistent with the intent just
        // handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    // SDK请求事件
    @Override
    public void onReq(BaseRequest req) {
    }

    /**
     * SDK响应事件
     */
    @Override
    public void onResp(BaseResponse resp) {
        MyUtil.clearLoadDialog();
        Intent intent = new Intent();

        // The target class is read from whatever ActivityUtil reports as on top at the moment the
        // response arrives.
        intent.setClass(this, ActivityUtil.getTopActivity().getClass());
        // 判断支付响应结果
        switch (resp.errCode) {
            // A result of 0 gives pay_result true, while -1 and -2 give false and keep the code in
            // errorCode.
            case 0://支付成功
                intent.putExtra("pay_result", true);
                intent.putExtra("errorCode", 0);
                break;
            case -1://支付失败
                intent.putExtra("pay_result", false);
                intent.putExtra("errorCode", -1);
                break;
            case -2://取消支付
                intent.putExtra("pay_result", false);
                intent.putExtra("errorCode", -2);
                break;
            // Any other code still starts the target activity and finishes this one, but without
            // pay_result or errorCode extras.
            default:
                break;
        }

        startActivity(intent);
        this.finish();
    }
}
