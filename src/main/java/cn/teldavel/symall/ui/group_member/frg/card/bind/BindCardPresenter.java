/*
 * Sends captcha and bind requests through GroupMemberServiceManager, showing the loading dialog
 * first and clearing it in onCompleted. Errors pass the throwable's message to the view. Each
 * subscription is registered with addSubscribe. The two requests check success differently: the
 * captcha request uses isSuccess() and always toasts the message, while the bind request uses
 * isSuccess(mActivity) and toasts only a non-empty message before notifying the view.
 */
package cn.teldavel.symall.ui.group_member.frg.card.bind;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.group_member.GroupMemberServiceManager;
import cn.teldavel.symall.utils.MyUtil;

import rx.Subscriber;

public class BindCardPresenter extends BasePresenter<BindCardContract.IBindCardView> implements BindCardContract.IBindCardPresenter {

    private final GroupMemberServiceManager manager;

    public BindCardPresenter(FragmentActivity activity, BindCardContract.IBindCardView view) {
        super(activity, view);
        // The manager is created once per presenter and shared by both requests.
        manager = new GroupMemberServiceManager();
    }

    @Override
    public void getCaptcha(String cardNo) {
        mView.showLoading();
        addSubscribe(manager.getCaptcha(cardNo)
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
                        // A response that is not successful triggers no view callback, so the
                        // countdown does not start.
                        if (apiResponse.isSuccess()){
                            MyUtil.showToast(apiResponse.getMsg());
                            mView.getCaptchaSuccessful();
                        }
                    }
                }));
    }

    @Override
    public void bindCard(String cardNo, String phone, String captcha) {
        mView.showLoading();
        addSubscribe(manager.bindCard(cardNo,phone,captcha)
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
            public void onNext(ApiResponse response) {
                // bindCardSuccess makes the activity set RESULT_OK and finish.
                if (response.isSuccess(mActivity)){
                    if (!TextUtils.isEmpty(response.getMsg())){
                        MyUtil.showToast(response.getMsg());
                    }
                    mView.bindCardSuccess();
                }
            }
        }));
    }
}
