/*
 * Fetches the pay-success details for an order and moves the view through loading, content or
 * error states. getPaySuccessInfo shows loading, subscribes to the manager's request and registers
 * the subscription with addSubscribe from the base presenter. The subscriber takes the response's
 * "item" entry, serializes it back to JSON and parses it into PaySuccessInfo, then hands the
 * result to the view.
 */
package cn.teldavel.symall.ui.pay.success;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.pay.PayServiceManager;
import cn.teldavel.symall.ui.pay.success.entity.PaySuccessInfo;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.Map;

import rx.Subscriber;

public class PaySuccessPresenter extends BasePresenter<PaySuccessContract.IPaySuccessView>
        implements PaySuccessContract.IPaySuccessPresenter {
    /**
     * One service manager per presenter; each call to getPaySuccessInfo starts a new request
     * through it.
     */
    private final PayServiceManager manager = new PayServiceManager();

    public PaySuccessPresenter(
            FragmentActivity activity,
            PaySuccessContract.IPaySuccessView view) {
        super(activity, view);
    }

    @Override
    public void getPaySuccessInfo(String orderId, String amount, String pluginName) {
        // Loading shows first. onCompleted then switches to content, and onError (or a failed
        // response, or an empty result) shows the error view instead.
        mView.showLoading();
        addSubscribe(manager.getPaySuccessInfo(orderId,amount,pluginName).subscribe(new Subscriber<ApiResponse>() {
            // Per-subscription flag, set only on onNext's failure path and read by onCompleted, so
            // an error shown by onNext is not replaced with content.
            private boolean failed;

            @Override
            public void onCompleted() {
                if (!failed) {
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()) {
                    Map<String,Object> result= apiResponse.getResult();
                    // A failed response, a null result or an empty map goes to showError, which
                    // onCompleted then leaves in place.
                    if(result!=null&&result.size()>0){
                        // Round-tripping the untyped map value through a JSON string lets FastJson
                        // bind it, with its nested objects and lists, to PaySuccessInfo.
                        String str = FastJsonUtil.toJSONString(result.get("item"));
                        PaySuccessInfo paySuccessInfo=FastJsonUtil.toBean(str,PaySuccessInfo.class);
                        mView.showPaySuccessInfo(paySuccessInfo);
                        return;
                    }
                }
                failed = true;
                mView.showError(apiResponse.getMsg());
            }
        }));
    }
}
