/*
 * Turns bind-mobile actions into MemberServiceManager requests and reports the outcomes to the
 * view. All four actions share request, which holds the subscribe logic. Each action supplies only
 * what to do with a successful response: toast and notify for a captcha, pass a notice text for a
 * check, or convert the returned member for a bind. Subscriptions are registered through
 * addSubscribe on the base presenter.
 */
package cn.teldavel.symall.ui.member.info.bind_mobile;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.member.MemberServiceManager;
import cn.teldavel.symall.ui.member.login.entity.LoginMemberItem;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Presenter for the bind-mobile screen. Every request shows the view's loading state; a failure
 * toasts the server message.
 */
public class BindMobilePresenter extends BasePresenter<BindMobileContract.IBindMobileView>
        implements BindMobileContract.IBindMobilePresenter {

    /**
     * One manager per presenter, created with the field so it exists before any request is made.
     */
    private final MemberServiceManager manager = new MemberServiceManager();

    public BindMobilePresenter(FragmentActivity activity, BindMobileContract.IBindMobileView view) {
        super(activity, view);
    }

    @Override
    public void getCaptcha(String memberId, String mobile, String bizType) {
        request(manager.getCaptcha(memberId, mobile, bizType), apiResponse -> {
            MyUtil.showToast(apiResponse.getMsg());
            mView.getCaptchaSuccess();
        });
    }

    @Override
    public void bindMobileCheck(String memberId, String mobile) {
        request(manager.bindMobileCheck(memberId, mobile), apiResponse -> {
            Map<String, Object> result = apiResponse.getResult();
            // Uses result.value when present and falls back to the response message when there is
            // no result map or no value. For example, a value of 123 is shown as "123" through
            // String.valueOf.
            Object value = result == null ? null : result.get("value");
            mView.showCheckResult(value == null ? apiResponse.getMsg() : String.valueOf(value), mobile);
        });
    }

    @Override
    public void bindMobile(String memberId, String mobile, String captcha) {
        request(manager.bindMobile(memberId, mobile, captcha), apiResponse -> mView.bindMobileSuccess(getMember(apiResponse)));
    }

    @Override
    public void bindMobileThird(String memberId, String mobile, String captcha, boolean isLogin, String memberType) {
        request(manager.bindMobileThird(memberId, mobile, captcha, isLogin, memberType),
                apiResponse -> mView.bindMobileSuccess(getMember(apiResponse)));
    }

    /**
     * The bound member comes back as "item", or null when the result has none.
     */
    private LoginMemberItem getMember(ApiResponse apiResponse) {
        Map<String, Object> result = apiResponse.getResult();
        if (result == null || result.get("item") == null) {
            return null;
        }
        // The item arrives as a generic map value, so it is written back to JSON text and parsed
        // again as LoginMemberItem.
        return FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")), LoginMemberItem.class);
    }

    private interface OnSuccess {
        void call(ApiResponse apiResponse);
    }

    private void request(Observable<ApiResponse> observable, OnSuccess onSuccess) {
        // Loading is shown before subscribing, and showContent runs only on completion, so a
        // request that errors leaves the view in its error state.
        mView.showLoading();
        addSubscribe(observable.subscribe(new Subscriber<ApiResponse>() {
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
                // A response whose isSuccess is false still completes normally, so its toast is
                // followed by showContent, not showError.
                if (apiResponse.isSuccess()) {
                    onSuccess.call(apiResponse);
                } else {
                    MyUtil.showToast(apiResponse.getMsg());
                }
            }
        }));
    }
}
