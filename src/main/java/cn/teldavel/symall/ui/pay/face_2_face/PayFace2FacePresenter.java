/*
 * Sends the face-to-face payment requests through PayServiceManager and turns each ApiResponse
 * into a call on the view, registering every subscription with addSubscribe. The merchant-info and
 * password-status requests drive the view's progress layout, while payFaceIn and payFaceConfirm
 * use a load dialog and toast transport errors. Each success path reads the result map under the
 * key "value" or "item". For the last three requests, a refused answer or an empty result only
 * clears the loading state and makes no view call.
 */
package cn.teldavel.symall.ui.pay.face_2_face;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.pay.PayServiceManager;
import cn.teldavel.symall.ui.pay.face_2_face.entity.PayFaceOrderInfo;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

/**
 * 面对面支付逻辑类
 */
public class PayFace2FacePresenter extends BasePresenter<PayFace2FaceContract.IPayFace2FaceView> implements
        PayFace2FaceContract.IPayFace2FacePresenter {

    /**
     * One manager serves every request from this presenter.
     */
    private final PayServiceManager manager = new PayServiceManager();

    public PayFace2FacePresenter(FragmentActivity context, PayFace2FaceContract.IPayFace2FaceView mView) {
        super(context, mView);
    }

    @Override
    public void getPayFaceHomeInfo(String qrCode) {
        // The activity ignores this once its layout already shows content.
        mView.showLoading();
        addSubscribe(manager.getPayFaceHomeInfo(qrCode)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Per-request flag set in onNext so onCompleted does not replace the error
                    // layout with content.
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
                    public void onNext(ApiResponse apiResponse) {
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> map = apiResponse.getResult();
                            if (null != map && map.size() > 0) {
                                // String.valueOf turns a missing "value" into the text "null".
                                String merchantName = String.valueOf(map.get("value"));
                                mView.showHomeInfo(merchantName);
                                return;
                            }
                        }
                        // A refused answer, or a null or empty result, ends the request as failed.
                        failed = true;
                        mView.showError(apiResponse.getMsg());
                    }
                })
        );
    }

    @Override
    public void payFaceIn(String qrCode, String orderMoney, String exclMoney) {
        // A dialog is used here rather than the progress layout, so the merchant screen stays
        // visible.
        showLoadDialog();
        addSubscribe(manager.payFaceIn(qrCode, orderMoney, exclMoney)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        // The dialog is cleared on every path, including onNext, so it can be
                        // cleared twice on success.
                        clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoadDialog();
                        // Only a toast is shown; the view is not told of the failure.
                        MyUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        clearLoadDialog();
                        // A refused answer or an empty result clears the dialog without a message
                        // and opens no confirm fragment.
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> map = apiResponse.getResult();
                            if (null != map && map.size() > 0) {
                                // "item" is serialized back to JSON, then parsed into
                                // PayFaceOrderInfo; a null parse result is ignored by the view.
                                String json = FastJsonUtil.toJSONString(map.get("item"));
                                PayFaceOrderInfo payFaceOrderInfo = FastJsonUtil.toBean(json, PayFaceOrderInfo.class);
                                mView.showPayFaceOrderInfo(payFaceOrderInfo);
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void payFaceConfirm(String prepayId, String orderMoney, String exclMoney,
                               String merchantId, String assetType, String assetNo,
                               String orderSubjet, String payPassword, String couponId,
                               String redPacketId) {
        showLoadDialog();
        // From the activity, the order subject arrives empty and the password arrives as its md5
        // digest.
        addSubscribe(manager.payFaceConfirm(prepayId, orderMoney, exclMoney,
                merchantId, assetType, assetNo, orderSubjet, payPassword, couponId, redPacketId)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoadDialog();
                        MyUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        clearLoadDialog();
                        // A refused answer shows no toast, and the confirm fragment stays open.
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> map = apiResponse.getResult();
                            if (null != map && map.size() > 0) {
                                String tradeNo = String.valueOf(map.get("value"));
                                // The view closes the fragment, broadcasts success and opens the
                                // trade detail for this number.
                                mView.showConfirmTradeNo(tradeNo);
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void checkPayPasswordStatus() {
        // Uses the progress layout, which the activity leaves unchanged if content is already
        // shown.
        mView.showLoading();
        addSubscribe(manager.checkPayPasswordStatus()
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error layout's retry reloads the merchant info, not this check.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> map = apiResponse.getResult();
                            if (null != map && map.size() > 0) {
                                // Unboxing throws NullPointerException if "value" is missing and
                                // ClassCastException if it is not a Boolean.
                                boolean status = (boolean) map.get("value");
                                // True makes the activity open the password-setup screen, and
                                // false opens password entry in the fragment.
                                mView.showPasswordStatus(status);
                            }

                        }

                    }
                })
        );
    }

}
