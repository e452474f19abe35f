/*
 * Sends the username through MemberServiceManager.getMobile and hands the parsed account back to
 * the view. showLoading runs before subscribing, and the dialog is cleared by showContent when the
 * stream completes or by showError when it fails. The subscription goes to addSubscribe in
 * BasePresenter.
 */
package cn.teldavel.symall.ui.member.password.retrieve;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.member.MemberServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.Map;

import rx.Subscriber;

public class PasswordRetrievePresenter extends BasePresenter<PasswordRetrieveContract.IPasswordRetrieveView>
        implements PasswordRetrieveContract.IPasswordRetrievePresenter {

    private MemberServiceManager manager = new MemberServiceManager();

    public PasswordRetrievePresenter(FragmentActivity activity, PasswordRetrieveContract.IPasswordRetrieveView mView) {
        super(activity, mView);
    }

    @Override
    public void getMobile(String username) {
        mView.showLoading();
        addSubscribe(manager.getMobile(username)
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
                        // The activity is passed to isSuccess. A failed response returns here, so
                        // showRetrieveItem is never called and only the loading dialog is
                        // dismissed.
                        if (!apiResponse.isSuccess(mActivity)) {
                            return;
                        }
                        Map<String, Object> result = apiResponse.getResult();
                        // A null or empty result map means there is no item, and the view is left
                        // as it is.
                        if (result == null || result.size() <= 0) {
                            return;
                        }
                        // The "item" entry arrives as a generic object, so it is written back to
                        // JSON and parsed again to produce a RetrieveItem.
                        RetrieveItem item = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")), RetrieveItem.class);
                        mView.showRetrieveItem(item);
                    }
                }));
    }
}
