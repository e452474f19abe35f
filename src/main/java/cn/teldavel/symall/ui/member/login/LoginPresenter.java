/*
 * Sends login, third-party login and push registration requests through MemberServiceManager and
 * reports each result to the login view. Each request shows a loading state, subscribes to the
 * manager's observable, and passes the Subscription to addSubscribe. For the two login calls, a
 * successful response with a non-empty result map has its "item" entry turned into a
 * LoginMemberItem. That item then goes to loginSuccess or thirdLoginSuccessful.
 */
package cn.teldavel.symall.ui.member.login;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.member.MemberServiceManager;
import cn.teldavel.symall.ui.member.login.entity.LoginMemberItem;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class LoginPresenter extends BasePresenter<LoginContract.ILoginView> implements LoginContract.ILoginPresenter {

    /**
     * Created once per presenter and shared by all three requests.
     */
    private final MemberServiceManager manager;

    public LoginPresenter(FragmentActivity activity, LoginContract.ILoginView view) {
        super(activity,view);
        manager = new MemberServiceManager();
    }

    @Override
    public void login(String userName, String passWord, String appVersion) {
        // Loading is shown before subscribing; onCompleted and onError are mutually exclusive, so
        // exactly one of showContent or showError ends it.
        mView.showLoading();
        Subscription subscrition = manager.login(userName, passWord, appVersion)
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
                        // An unsuccessful response or an empty result calls no success callback,
                        // so the view only sees showContent from onCompleted.
                        if (response.isSuccess()) {
                            Map<String, Object> result = response.getResult();
                            if (result != null && result.size() > 0) {
                                // The "item" value is serialized back to JSON and parsed into the
                                // bean; for example, an item of {memberId:5, nickName:"a"} yields
                                // a LoginMemberItem with memberId 5.
                                String strItem = FastJsonUtil.toJSONString(result.get("item"));
                                LoginMemberItem item = FastJsonUtil.toBean(strItem, LoginMemberItem.class);
                                mView.loginSuccess(item);
                            }
                        }
                    }
                });
        addSubscribe(subscrition);
    }

    @Override
    public void thirdLogin(String type, String openId, String unionId,
                           String nickName, String portrait, String appVersion, String memberNo) {
        mView.showLoading();
        // The nickname is sent URL-encoded; on failure the raw value is used
        String nickNameNew = nickName;
        try {
            // For example, "a b&c" is sent as "a+b%26c".
            nickNameNew = URLEncoder.encode(nickName, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Subscription subscrition = manager.thirdLogin(type, openId, unionId, nickNameNew, portrait, appVersion, memberNo)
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
                        if (response.isSuccess()) {
                            Map<String, Object> result = response.getResult();
                            if (result != null && result.size() > 0) {
                                String strItem = FastJsonUtil.toJSONString(result.get("item"));
                                LoginMemberItem item = FastJsonUtil.toBean(strItem, LoginMemberItem.class);
                                mView.thirdLoginSuccessful(item);
                            }
                        }
                    }
                });
        addSubscribe(subscrition);
    }

    @Override
    public void registerPush(String memberId, String regId) {
        // Uses a load dialog instead of the view's loading state, and clears it in both
        // onCompleted and onError.
        MyUtil.showLoadDialog(mActivity);
        Subscription subscrition = manager.registerPush(memberId, regId)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                        // A request error gives both an error message and registerMiPushFailed,
                        // while a non-success response gives only registerMiPushFailed.
                        mView.showError(e.getMessage());
                        mView.registerMiPushFailed();
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if (response.isSuccess()) {
                            mView.registerMiPushSuccess();
                        } else {
                            mView.registerMiPushFailed();
                        } }
                });
        addSubscribe(subscrition);

    }
}
