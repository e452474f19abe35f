/*
 * Sends the push unregistration request through AccountCancelServiceManager and reports back to
 * the cancel-success view. A successful response calls unregisterMiPushSuccess, and a stream error
 * calls showError with the exception message. The subscription is handed to BasePresenter through
 * addSubscribe.
 */
package cn.teldavel.symall.ui.member.account_cancel.success;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.member.account_cancel.AccountCancelServiceManager;

import rx.Subscriber;

/**
 * @description 注销成功-P层
 */
public class CancelSuccessPresenter extends BasePresenter<CancelSuccessContract.ICancelSuccessView>
        implements CancelSuccessContract.ICancelSuccessPresenter {
    private AccountCancelServiceManager manager;

    public CancelSuccessPresenter(FragmentActivity activity,CancelSuccessContract.ICancelSuccessView view) {
        super(activity, view);
        // One service manager per presenter, used for every unregister call.
        manager = new AccountCancelServiceManager();
    }

    /**
     * 注销小米推送
     *
     * @param regId 推送注册id
     */
    @Override
    public void unregisterMiPush(String regId) {
        // Handing the subscription to addSubscribe lets the base presenter hold it alongside its
        // other subscriptions.
        addSubscribe(manager.unregisterMiPush(regId)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // A response whose isSuccess is false calls neither view method, so the
                        // stored push status stays as it was.
                        if (apiResponse.isSuccess()) {
                            mView.unregisterMiPushSuccess();
                        }
                    }
                })
        );
    }
}
