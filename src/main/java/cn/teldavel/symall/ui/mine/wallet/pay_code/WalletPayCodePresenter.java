/*
 * Drives the wallet pay-code screen by turning view requests into calls on a WalletServiceManager
 * and routing each answer back to the view. Every public method subscribes a fresh Subscriber to
 * the manager's observable and hands it to addSubscribe, so no request keeps state for another.
 * Answers that carry data hold it under the "item" key of the result map. That value is written
 * back to JSON and parsed into an entity. getPayCode reports progress through the view's loading,
 * content and error states. The password, payment and close calls wrap their request in the shared
 * load dialog and report through their own success and failure view methods.
 */
package cn.teldavel.symall.ui.mine.wallet.pay_code;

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

public class WalletPayCodePresenter extends BasePresenter<WalletPayCodeContract.IWalletPayCodeView>
                                    implements WalletPayCodeContract.IWalletPayCodePresenter {

    /**
     * One service manager per presenter; every request method builds its observable from it.
     */
    private final WalletServiceManager manager = new WalletServiceManager();

    public WalletPayCodePresenter(FragmentActivity activity,WalletPayCodeContract.IWalletPayCodeView view){
        super(activity, view);
    }

    @Override
    public void getPayCode(String assetNo) {
        // Loading is shown before the request starts, so the view stays in the loading state until
        // the subscriber reports content or an error.
        if (mView != null){
            mView.showLoading();
        }
        addSubscribe(manager.getPayCode(assetNo)
                .subscribe(new Subscriber<ApiResponse>() {

                    // Set in onNext when the answer cannot be shown, so that onCompleted does not
                    // replace the error with the content state. Each call creates its own
                    // Subscriber, so the flag starts false for every request.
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
                        // Rx ends a stream with either onError or onCompleted, so a transport
                        // failure goes straight to showError and showContent is not called.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if (response.isSuccess(mActivity)){
                            Map<String,Object> resultMap = response.getResult();
                            if (resultMap != null && resultMap.size()>0){
                                // The item value is serialized back to JSON and parsed as PayCode
                                // because the result map holds it as a plain Object. For example,
                                // an item entry holding the pay-code fields becomes a JSON object
                                // string that FastJson binds onto a PayCode.
                                String item = FastJsonUtil.toJSONString(resultMap.get("item"));
                                PayCode payCode = FastJsonUtil.toBean(item,PayCode.class);
                                mView.showPayCode(payCode);
                                // Returning here skips the failure path, so failed stays false and
                                // onCompleted shows the content.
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
    public void checkPayCode(String memberId,String barCode) {
        // No loading state is shown for this request. Only a successful answer with a non-empty
        // result reaches the view, through showCheckResult. Other answers reach no view method;
        // only a transport error calls showError.
        addSubscribe(manager.checkPayCode(memberId,barCode)
                .subscribe(new Subscriber<ApiResponse>() {

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if (response .isSuccess(mActivity)){
                            Map<String,Object> resultMap = response .getResult();
                            if (resultMap != null && resultMap.size()>0){
                                String item = FastJsonUtil.toJSONString(resultMap.get("item"));
                                CheckResult checkResult = FastJsonUtil.toBean(item,CheckResult.class);
                                mView.showCheckResult(checkResult);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    @Override
    public void checkPayPassword(String memberId, String payPassword) {
        // The dialog goes up before subscribing and comes down in whichever of onCompleted or
        // onError ends the stream.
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
                        // This uses the no-argument isSuccess, and any refused answer is reported
                        // as passwordFailure rather than as an error message.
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
                            String assetNo, String password, String couponId, String redPacketId) {
        // The load dialog is cleared in both onCompleted and onError. An error closes the
        // dialog and reports payFailure to the view.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.passwordPay(memberId, partner, prepayId, assetType, assetNo, password, couponId, redPacketId)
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
                        // On success the trade number from the parsed TradeNoItem goes to
                        // paySuccess; a null bean or a refused answer reports payFailure.
                        if (response.isSuccess()){
                            Map<String,Object> resultMap = response .getResult();
                            if (resultMap != null && resultMap.size()>0){
                                String item = FastJsonUtil.toJSONString(resultMap.get("item"));
                                TradeNoItem tradeNoItem = FastJsonUtil.toBean(item,TradeNoItem.class);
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
                        // The answer's isSuccess picks closePaySuccess or closePayFailure, and a
                        // transport error also reports closePayFailure after the dialog is
                        // cleared.
                        if (response.isSuccess()){
                            mView.closePaySuccess();
                        }else {
                            mView.closePayFailure();
                        }
                    }
                }));
    }
}
