/*
 * Makes the reset screen's two network calls through MemberServiceManager and reports the results
 * to the view. Each call shows the loading dialog first and clears it on completion or on error,
 * inside an Rx Subscriber. A captcha request that errors or gets an unsuccessful response leaves
 * the view untouched. A reset that fails in either way calls resetFailure.
 */
package cn.teldavel.symall.ui.member.password.pay.reset;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.member.MemberServiceManager;
import cn.teldavel.symall.ui.member.password.pay.reset.PayPasswordResetContract.IResetPresenter;
import cn.teldavel.symall.ui.member.password.pay.reset.PayPasswordResetContract.IResetView;
import cn.teldavel.symall.utils.MyUtil;

import rx.Subscriber;

/**
 * description: 修改支付密码
 */
public class PayPasswordResetPresenter extends BasePresenter<IResetView> implements IResetPresenter {

    /**
     * One manager per presenter, made in the constructor and used by both calls.
     */
    private final MemberServiceManager manager;

    public PayPasswordResetPresenter(FragmentActivity activity, IResetView mView) {
        super(activity, mView);
        this.manager = new MemberServiceManager();
    }

    @Override
    public void getCaptcha(String mobile) {
        MyUtil.showLoadDialog(mActivity);
        // The member id comes from CoreApplication and is sent with "15" unchanged; the
        // subscription is handed to addSubscribe.
        addSubscribe(manager.getCaptcha(CoreApplication.getSyMemberId(), mobile,
                "15").subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse response) {
                // Only the response message reaches the view, which shows it as the hint, stores
                // the request time and starts the countdown.
                if (response.isSuccess()) {
                    String msg = response.getMsg();
                    mView.getCaptchaSuccess(msg);
                }
            }
        }));
    }

    @Override
    public void resetPayPassword(String username, String captcha, String password) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.resetPayPassword(username, captcha, password)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                        mView.resetFailure();
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // Unlike the captcha call, this check passes mActivity to isSuccess;
                        // either outcome reaches the view.
                        if (response.isSuccess(mActivity)) {
                            mView.resetSuccess();
                        } else {
                            mView.resetFailure();
                        }
                    }
                }));
    }
}
