/*
 * Drives the park order confirmation screen. Each method starts a request through one
 * ParkServiceManager, subscribes with an RxJava Subscriber, and registers the subscription through
 * BasePresenter's addSubscribe. Confirm info and payment parameters are read from the "item" entry
 * of the response's result map. That entry is turned back into JSON and parsed into an entity
 * before being handed to the view. getOrderConfirmInfo reports progress through the view's
 * loading, content and error states. The coupon, ticket and pay-parameter calls use MyUtil's
 * global load dialog instead, and tell the view only about successful responses.
 */
package cn.teldavel.symall.ui.mine.park.order.confirm;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.park.ParkServiceManager;
import cn.teldavel.symall.ui.mine.park.order.confirm.entity.ParkOrderConfirmInfo;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentParameterItem;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

public class ParkOrderConfirmPresenter extends BasePresenter<ParkOrderConfirmContract.IParkOrderConfirmView>
        implements ParkOrderConfirmContract.IParkOrderConfirmPresenter {

    /**
     * Created once in the constructor and shared by all four requests.
     */
    private ParkServiceManager serviceManager;

    public ParkOrderConfirmPresenter(FragmentActivity mActivity, ParkOrderConfirmContract.IParkOrderConfirmView mView) {
        super(mActivity, mView);
        serviceManager = new ParkServiceManager();
    }

    @Override
    public void getOrderConfirmInfo(String memberId, String carNo, String parkId) {
        // The loading state is left through showContent when the stream completes without a
        // failed response, or through showError when it fails.
        mView.showLoading();
        addSubscribe(serviceManager.getParkCarOrderConfirmInfo(memberId, carNo, parkId)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Each call to getOrderConfirmInfo builds a new Subscriber, so this flag
                    // starts false per request. It is set only by an unsuccessful response, which
                    // keeps onCompleted from replacing the error state with content.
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
                        if (apiResponse.isSuccess(mActivity)) {
                            Map<String, Object> result = apiResponse.getResult();
                            // A null or empty result map shows no confirm info. onCompleted still
                            // calls showContent, so the view leaves loading without data.
                            if (result != null && result.size() > 0) {
                                // The "item" value is a generic map. Re-serialising it to a JSON
                                // string and parsing that string maps its keys onto
                                // ParkOrderConfirmInfo's fields, for example {"parkId":5} sets
                                // parkId to 5.
                                ParkOrderConfirmInfo confirmInfo = FastJsonUtil.toBean(
                                        FastJsonUtil.toJSONString(result.get("item")),
                                        ParkOrderConfirmInfo.class);
                                mView.showParkOrderConfirmInfo(confirmInfo);
                            }
                        } else {
                            failed = true;
                            mView.showError(apiResponse.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void useCoupon(String memberId, String carNo, String parkId, long couponId) {
        // The dialog opened here is cleared in onNext and again in onCompleted or onError, so
        // every way the request can end closes it.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(serviceManager.useCoupon(memberId, carNo, parkId, couponId)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        MyUtil.clearLoadDialog();
                        // Only a successful response reaches the view. An unsuccessful one or a
                        // stream error just closes the dialog.
                        if (apiResponse.isSuccess(mActivity)) {
                            mView.useCouponSuccess();
                        }
                    }
                }));
    }

    @Override
    public void useTicket(String carNo, String parkId, String saleId) {
        // No load dialog is opened here, yet each callback below calls MyUtil.clearLoadDialog.
        addSubscribe(serviceManager.useTicket(carNo, parkId, saleId)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        MyUtil.clearLoadDialog();
                        if (apiResponse.isSuccess(mActivity)) {
                            // useTicketSuccess is the only view callback. Failures only clear the
                            // dialog.
                            mView.useTicketSuccess();
                        }
                    }
                }));
    }

    @Override
    public void getPayParam(String memberId, String carNo, String parkId, String paymentPluginId) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(serviceManager.getPayParam(memberId, carNo, parkId, paymentPluginId)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        MyUtil.clearLoadDialog();
                        // Uses the no-argument isSuccess, where the other three requests pass
                        // mActivity.
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> result = apiResponse.getResult();
                            if (result != null && result.size() > 0) {
                                PaymentParameterItem item = FastJsonUtil.toBean(
                                        FastJsonUtil.toJSONString(result.get("item")),
                                        PaymentParameterItem.class
                                );
                                // If "item" is missing or parses to null, showPaymentParameter is
                                // skipped and the view gets no callback.
                                if (item != null) {
                                    mView.showPaymentParameter(item);
                                }
                            }

                        }
                    }
                }));
    }
}
