/*
 * Extends the shared payment entry point with extra channels and reuses its inherited goWeixinPay.
 * The context passed in serves as the SDK context and, cast to PayResultListener, receives failure
 * callbacks. Successful results of the cloud channel arrive later, outside this class.
 */
package cn.teldavel.symall.utils;

import android.content.Context;

import cn.teldavel.sdk.modelpay.PayRequest;
import cn.teldavel.sdk.openapi.SYAPIFactory;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentParameterItem;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentParams;

import java.util.Map;

/**
 * 新版支付入口：支付宝与微信沿用 {@link cn.teldavel.symall.util.PaymentUtil}，另加云支付与翼支付。
 * context 须实现 PayResultListener
 */
public class PaymentUtil extends cn.teldavel.symall.util.PaymentUtil {

    private final Context context;
    private final PayResultListener listener;

    public PaymentUtil(Context context) {
        super(context);
        this.context = context;
        // The cast throws ClassCastException at construction when the context does not implement
        // PayResultListener.
        this.listener = (PayResultListener) context;
    }

    /**
     * 微信支付，参数键：appid、partnerid、prepayid、noncestr、timestamp、package、sign
     */
    public void goWeChatPay(Context context, Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // Each entry becomes "key=value, " in the map's iteration order, so a LinkedHashMap
        // {appid=a, sign=s} gives "appid=a, sign=s, " with the trailing separator kept; the string
        // is then passed to the inherited goWeixinPay.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append(", ");
        }
        goWeixinPay(sb.toString());
    }

    /**
     * 生源云支付：通过SDK拉起支付App，结果由 SYEntryActivity 以 pay_result/errorCode 送回当前页面
     */
    public void goCloudApp(PaymentParameterItem item) {
        Map<String, String> params = item.getRequestParams();
        PayRequest request = new PayRequest();
        request.appId = params.get("appId");
        request.partner = params.get("partner");
        request.prepayId = params.get("prepayId");
        request.noncestr = params.get("noncestr");
        request.signature = params.get("signature");
        request.extData = params.get("extData");
        // A false result from sendReq means the request was not sent, and failure is reported at
        // once; on true, nothing is reported here.
        if (!SYAPIFactory.createSYAPI(context, request.appId).sendReq(request)) {
            listener.onPayFailed();
        }
    }

    /**
     * 翼支付：本构建不含翼支付SDK，按未安装处理并回调失败
     */
    public void sendBestPayReq(Context context, PaymentParameterItem item) {
        MyUtil.showToast("未安装翼支付客户端");
        // Always fails right after the toast; item is not read.
        listener.onPayFailed();
    }

    public void sendBestPayReq(Context context, PaymentParams params) {
        // Unwraps the parameters and takes the same immediate-failure path.
        sendBestPayReq(context, params.getPaymentParameters());
    }
}
