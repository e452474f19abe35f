/*
 * Runs the contract's three card-binding requests through a WalletServiceManager and reports the
 * outcome to the view. Each request shows a load dialog, subscribes to the service's observable
 * and registers the subscription with addSubscribe. Every callback clears the dialog. A response
 * counts as a success only when isSuccess(mActivity) accepts it. Any other response, and an error
 * in either bind method, goes to the matching failure callback.
 */
package cn.teldavel.symall.ui.mine.wallet.store_value_card.bind;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.wallet.WalletServiceManager;
import cn.teldavel.symall.utils.MyUtil;

import rx.Subscriber;

public class StoreValueCardBindPresenter extends BasePresenter<StoreValueCardBindContract.IStoreValueCardBindView> implements StoreValueCardBindContract.IStoreValueCardBindPresenter{

    /**
     * Created in the constructor, so each presenter has its own service manager.
     */
    private WalletServiceManager manager;

    public StoreValueCardBindPresenter(FragmentActivity mContext, StoreValueCardBindContract.IStoreValueCardBindView mView) {
        super(mContext,mView);
        manager = new WalletServiceManager();
    }

    @Override
    public void getCaptcha(String cardNo) {
        showLoadDialog();
        addSubscribe(manager.getBindStoreValueCardCaptcha(cardNo).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                // The dialog is cleared on completion as well as in onNext and onError, so it
                // closes on every path the stream can take.
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                // For a captcha request, an error only closes the dialog; the view gets neither
                // getCaptchaSuccess nor getCaptchaFailure.
                clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                clearLoadDialog();
                if(apiResponse.isSuccess(mActivity)) {
                    // The server message becomes a toast only when it is non-empty; the view is
                    // told of success either way.
                    if (!TextUtils.isEmpty(apiResponse.getMsg())) {
                        MyUtil.showToast(apiResponse.getMsg());
                    }
                    mView.getCaptchaSuccess();
                }else {
                    mView.getCaptchaFailure();
                }
            }
        }));
    }

    @Override
    public void bindByCaptcha(String cardNo, String captcha) {
        showLoadDialog();
        addSubscribe(manager.bindStoreValueCardByCaptcha(cardNo,captcha).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                // A network or stream error counts as a failed bind, just like a refused response.
                clearLoadDialog();
                mView.bindFailure();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                clearLoadDialog();
                if(apiResponse.isSuccess(mActivity)) {
                    String msg = apiResponse.getMsg();
                    // When the server sends no message, a fixed success text is shown instead, so
                    // the user always sees a toast on success.
                    MyUtil.showToast(TextUtils.isEmpty(msg) ? "绑定成功!" : msg);
                    mView.bindSuccess();
                }else {
                    mView.bindFailure();
                }
            }
        }));
    }

    @Override
    public void bindByPassword(String cardNo, String pwd) {
        showLoadDialog();
        addSubscribe(manager.bindStoreValueCardByPassword(cardNo,pwd).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
                mView.bindFailure();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                clearLoadDialog();
                if(apiResponse.isSuccess(mActivity)) {
                    String msg = apiResponse.getMsg();
                    MyUtil.showToast(TextUtils.isEmpty(msg) ? "绑定成功!" : msg);
                    mView.bindSuccess();
                }else {
                    mView.bindFailure();
                }
            }
        }));
    }
}
