/*
 * Runs the four payment-channel requests through PayServiceManager and turns each ApiResponse into
 * calls on the view. Each request is a Subscriber registered with addSubscribe; a result entry is
 * written back to JSON and read into an entity. getCreateOrderResult drives the screen's loading,
 * content and error states, while the password and parameter requests use the load dialog and
 * report through their own view callbacks.
 */
package cn.teldavel.symall.ui.pay.channel;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.pay.PayServiceManager;
import cn.teldavel.symall.ui.pay.channel.entity.Payment;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentParams;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

public class PaymentChannelPresenter extends BasePresenter<PaymentChannelContract.IPaymentChannelView>
        implements PaymentChannelContract.IPaymentChannelPresenter {

    /**
     * The manager fills in the member id and device id, so this presenter passes only order and
     * payment data.
     */
    private final PayServiceManager manager;

    public PaymentChannelPresenter(FragmentActivity activity, PaymentChannelContract.IPaymentChannelView view) {
        super(activity, view);
        manager = new PayServiceManager();
    }

    @Override
    public void getCreateOrderResult(String orderIds, final String payModel) {
        mView.showLoading();
        addSubscribe(manager.getCreateOrderResult(orderIds, payModel).subscribe(new Subscriber<ApiResponse>() {

            // Set when onNext reported an error, so onCompleted does not swap the error view back
            // to content.
            private boolean failed;

            @Override
            public void onCompleted() {
                // A refused or empty answer was sent to showError in onNext.
                if (!failed) {
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                if (response.isSuccess()) {
                    Map<String, Object> result = response.getResult();
                    if (result != null && result.size() > 0) {
                        // The items value is turned back into JSON text and parsed as Payment; if
                        // that yields null, control falls through to the error path below.
                        String itemStr = FastJsonUtil.toJSONString(result.get("items"));
                        Payment payment = FastJsonUtil.toBean(itemStr, Payment.class);
                        if (payment != null) {
                            mView.showPayment(payment);
                            return;
                        }
                    }
                }
                // A refused answer, or a null or empty result, ends the request as failed.
                failed = true;
                mView.showError(response.getMsg());
            }
        }));
    }

    @Override
    public void checkPayPassword(String password) {
        // The dialog is cleared in onNext, onError and onCompleted, so it closes whichever way the
        // request ends.
        showLoadDialog();
        addSubscribe(manager.checkPayPassword(password).subscribe(new Subscriber<ApiResponse>() {

            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
                // A failed request is reported the same way as a wrong password.
                mView.passwordFailure();
            }

            @Override
            public void onNext(ApiResponse response) {
                clearLoadDialog();
                if (response.isSuccess()) {
                    mView.passwordSuccess();
                } else {
                    mView.passwordFailure();
                }
            }
        }));
    }

    @Override
    public void getPayParameter(String orderIds, String paymentPluginId, String returnUrl, String payModel,
                                String payPassword, String store, String assetType, String assetNo) {
        showLoadDialog();
        addSubscribe(manager.getPayParameter(orderIds, paymentPluginId, returnUrl, payModel, payPassword,
                store, assetType, assetNo).subscribe(new Subscriber<ApiResponse>() {

            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
                mView.getPayParameterFailure();
            }

            @Override
            public void onNext(ApiResponse response) {
                clearLoadDialog();
                // Only a success with a non-empty result and a parsed item reaches the view; a
                // refused answer or empty result just closes the dialog without calling
                // getPayParameterFailure.
                if (response.isSuccess()) {
                    Map<String, Object> result = response.getResult();
                    if (result != null && result.size() > 0) {
                        String itemStr = FastJsonUtil.toJSONString(result.get("item"));
                        PaymentParams params = FastJsonUtil.toBean(itemStr, PaymentParams.class);
                        if (params != null) {
                            mView.showPaymentParameter(params);
                        }
                    }
                }
            }
        }));
    }

    @Override
    public void payCheck(String orderId) {
        // This request opens no dialog itself; onNext and onCompleted clear one through MyUtil
        // rather than the presenter's clearLoadDialog.
        addSubscribe(manager.payCheck(orderId).subscribe(new Subscriber<ApiResponse>() {

            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                // The view gets false, so a failed request reads the same as an unconfirmed
                // payment.
                mView.payCheckResult(false);
            }

            @Override
            public void onNext(ApiResponse response) {
                MyUtil.clearLoadDialog();
                if (response.isSuccess()) {
                    Map<String, Object> result = response.getResult();
                    if (result != null && result.size() > 0) {
                        // The value entry is unboxed to boolean, so it must be a Boolean; a
                        // missing or other-typed value throws instead of reaching the view.
                        boolean value = (boolean) result.get("value");
                        mView.payCheckResult(value);
                    }
                }
            }
        }));
    }
}
