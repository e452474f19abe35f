/*
 * Sends the SMS code request for quick login through MemberServiceManager and reports back to the
 * view. Each request shows the loading dialog first, and the subscription is handed to
 * BasePresenter's addSubscribe. A successful response toasts the server message and calls
 * getCaptchaSuccess, completion clears the dialog, and an error goes to showError with the
 * exception message.
 */
package cn.teldavel.symall.ui.member.login.quick;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.member.MemberServiceManager;
import cn.teldavel.symall.utils.MyUtil;

import rx.Subscriber;

/**
 * 手机登录快捷
 */
public class QuickLoginPresenter extends BasePresenter<QuickLoginContract.IQuickLoginView> implements QuickLoginContract.IQuickLoginPresenter{

    private MemberServiceManager manager = new MemberServiceManager();
    public QuickLoginPresenter(FragmentActivity context, QuickLoginContract.IQuickLoginView view) {
        super(context, view);
    }

    @Override
    public void getCaptcha(String memberId, String mobile, String verifyType) {
        mView.showLoading();
        addSubscribe(
                manager.getCaptcha(memberId, mobile, verifyType)
                        .subscribe(new Subscriber<ApiResponse>() {
                            @Override
                            public void onCompleted() {
                                mView.showContent();
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.showError(e.getMessage());
                            }

                            @Override
                            public void onNext(ApiResponse apiResponse) {
                                // A response that is not successful shows nothing and does not
                                // call back. The dialog is still cleared by onCompleted once the
                                // stream completes.
                                if(apiResponse.isSuccess()){
                                    MyUtil.showToast(apiResponse.getMsg());
                                    mView.getCaptchaSuccess();
                                }
                            }
                        })
        );
    }
}
