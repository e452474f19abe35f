/*
 * Connects the pay-code screen to the wallet server calls. Each method subscribes to an Observable
 * from WalletServiceManager and registers it with addSubscribe. It then turns the ApiResponse into
 * one view callback. Where a result carries data, the "item" entry of the result map is written
 * back to JSON and parsed into an entity: PayCode, CheckResult or TradeNoItem. The three password
 * and payment calls show the shared MyUtil loading dialog before subscribing and clear it in
 * onCompleted or onError. A stream ends through exactly one of these, so the dialog is cleared
 * once per request.
 */
package cn.teldavel.symall.ui.mine.code.frg.pay_code;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.wallet.WalletServiceManager;
import cn.teldavel.symall.ui.mine.wallet.pay_code.entity.CheckResult;
import cn.teldavel.symall.ui.mine.wallet.pay_code.entity.PayCode;
import cn.teldavel.symall.ui.mine.wallet.pay_code.entity.TradeNoItem;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

/**
 * Pay-code tab of the member code screen; works like WalletPayCodePresenter.
 */
public class PayCodePresenter extends BasePresenter<PayCodeContract.IPayCodeView>
                                    implements PayCodeContract.IPayCodePresenter {

    /**
     * One manager per presenter serves all five requests.
     */
    private final WalletServiceManager manager = new WalletServiceManager();

    /**
     * mActivity and mView, used in the callbacks below, are the activity and view handed to the
     * base class here.
     */
    public PayCodePresenter(FragmentActivity activity,PayCodeContract.IPayCodeView view){
        super(activity, view);
    }

    @Override
    public void getPayCode(String assetNo) {
        if (mView != null){
            mView.showLoading();
        }
        addSubscribe(manager.getPayCode(assetNo)
                .subscribe(new Subscriber<ApiResponse>() {

                    // Set only in onNext and read in onCompleted, which follows onNext when the
                    // stream ends normally; after onError, onCompleted does not run.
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
                        if (response.isSuccess(mActivity)){
                            Map<String,Object> resultMap = response.getResult();
                            if (resultMap != null && resultMap.size()>0){
                                // A missing "item" still reaches toBean, and what it returns then
                                // is up to FastJsonUtil.
                                String item = FastJsonUtil.toJSONString(resultMap.get("item"));
                                PayCode payCode = FastJsonUtil.toBean(item,PayCode.class);
                                mView.showPayCode(payCode);
                                // Returning skips the failure branch below, so failed stays false
                                // and onCompleted shows the content.
                                return;
                            }
                        }
                        // A refused answer, or a null or empty result, ends the request as failed.
                        failed = true;
                        mView.showError(response.getMsg());
                    }
                }));
    }

    @Override
    public void checkPayCode(String memberId,String barcode) {
        addSubscribe(manager.checkPayCode(memberId,barcode)
                .subscribe(new Subscriber<ApiResponse>() {

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // A refused answer or an empty result calls no view method at all; only a
                        // transport error reaches showError.
                        if (response .isSuccess(mActivity)){
                            Map<String,Object> resultMap = response .getResult();
                            if (resultMap != null && resultMap.size()>0){
                                String item = FastJsonUtil.toJSONString(resultMap.get("item"));
                                CheckResult checkResult = FastJsonUtil.toBean(item,CheckResult.class);
                                mView.showCheckResult(checkResult);
                            }
                        }
                    }

                    // No loading state was shown for this request, so there is nothing to clear.
                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    @Override
    public void checkPayPassword(String memberId, String payPassword) {
        // Shown before subscribing so the dialog is up even if the answer arrives at once.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.checkPayPassword(memberId,payPassword)
                .subscribe(new Subscriber<ApiResponse>() {

                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                        mView.passwordFailure();
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if (response.isSuccess()){
                            mView.passwordSuccess();
                        }else {
                            mView.passwordFailure();
                        }
                    }
                }));
    }

    @Override
    public void passwordPay(String memberId, String partner, String prepayId, String assetType,
                            String assetNo, String payPassword, String couponId, String redPacketId) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.passwordPay(memberId, partner, prepayId, assetType, assetNo, payPassword, couponId, redPacketId)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                        mView.payFailure();
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // A successful answer with a null or empty result calls neither paySuccess
                        // nor payFailure; the dialog is still cleared by onCompleted.
                        if (response.isSuccess()){
                            Map<String,Object> resultMap = response .getResult();
                            if (resultMap != null && resultMap.size()>0){
                                String item = FastJsonUtil.toJSONString(resultMap.get("item"));
                                TradeNoItem tradeNoItem = FastJsonUtil.toBean(item,TradeNoItem.class);
                                // A successful answer whose item does not parse is reported as a
                                // failed payment.
                                if (tradeNoItem != null){
                                    mView.paySuccess(tradeNoItem.getTradeNo());
                                }else {
                                    mView.payFailure();
                                }
                            }
                        }else {
                            mView.payFailure();
                        }
                    }
                }));
    }

    @Override
    public void closePay(String memberId, String prepayId) {
        // Follows the same dialog and success/failure pattern as checkPayPassword.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.closePay(memberId,prepayId)
                .subscribe(new Subscriber<ApiResponse>() {

                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                        mView.closePayFailure();
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if (response.isSuccess()){
                            mView.closePaySuccess();
                        }else {
                            mView.closePayFailure();
                        }
                    }
                }));
    }
}
