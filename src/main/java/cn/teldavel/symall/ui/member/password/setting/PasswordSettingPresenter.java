/*
 * Submits the member ID and the two hashed passwords through MemberServiceManager.setPassword and
 * tells the view when the server accepts them. showLoading runs before subscribing, and the dialog
 * is cleared by showContent on completion or by showError on failure. The subscription goes to
 * addSubscribe in BasePresenter.
 */
package cn.teldavel.symall.ui.member.password.setting;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.member.MemberServiceManager;
import cn.teldavel.symall.utils.MyUtil;

import rx.Subscriber;

public class PasswordSettingPresenter extends BasePresenter<PasswordSettingContract.IPasswordSettingView>
        implements PasswordSettingContract.IPasswordSettingPresenter {

    private final MemberServiceManager manager = new MemberServiceManager();

    public PasswordSettingPresenter(FragmentActivity activity, PasswordSettingContract.IPasswordSettingView mView) {
        super(activity, mView);
    }

    @Override
    public void setPassword(String memberId, String password, String ensurePassword) {
        mView.showLoading();
        addSubscribe(manager.setPassword(memberId, password, ensurePassword)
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
                        // The activity is passed to isSuccess. A failed response stops here, so
                        // setPasswordSuccess is never called and the screen stays open.
                        if (!apiResponse.isSuccess(mActivity)) {
                            return;
                        }
                        // Any non-empty server message is shown as a toast before
                        // setPasswordSuccess, which always closes the activity.
                        if (!TextUtils.isEmpty(apiResponse.getMsg())) {
                            MyUtil.showToast(apiResponse.getMsg());
                        }
                        mView.setPasswordSuccess();
                    }
                }));
    }
}
