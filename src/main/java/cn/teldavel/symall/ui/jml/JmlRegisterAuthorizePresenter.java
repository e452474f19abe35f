/*
 * Runs four remote requests through one JmlServiceManager: requesting a captcha, registering,
 * authorizing and binding, and reports each outcome to the view. Every method subscribes to the
 * Observable the manager returns and passes the Subscription to addSubscribe from the base
 * presenter. The captcha request marks progress with the view's loading and content states. The
 * other three show MyUtil's load dialog and clear it when the stream completes or fails. Only
 * responses that pass isSuccess(mActivity) reach the view's success callbacks; authorizeJml also
 * forwards a result code when a response fails that check.
 */
package cn.teldavel.symall.ui.jml;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class JmlRegisterAuthorizePresenter extends BasePresenter<JmlRegisterAuthorizeContract.IJmlRegisterAuthorizeView>
        implements JmlRegisterAuthorizeContract.IJmlRegisterAuthorizePresenter {
    /**
     * Created once in the constructor and shared by all four requests, so every call goes through
     * the same manager instance.
     */
    private JmlServiceManager jmlServiceManager;

    public JmlRegisterAuthorizePresenter(FragmentActivity activity, JmlRegisterAuthorizeContract.IJmlRegisterAuthorizeView view) {
        super(activity, view);
        jmlServiceManager = new JmlServiceManager();
    }

    @Override
    public void getCaptcha(String userName, String verifyType) {
        // The view returns to its content state only in onCompleted; if the stream fails, the view
        // gets showError instead.
        mView.showLoading();
        Subscription subscription = jmlServiceManager.getCaptcha(userName, verifyType)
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
                    public void onNext(ApiResponse reponse) {
                        // A response that fails isSuccess produces no view callback and no toast
                        // here, so the view stays as it is until onCompleted.
                        if (reponse.isSuccess(mActivity)) {
                            mView.getCaptchaSuccessful();
                            MyUtil.showToast(reponse.getMsg());
                        }
                    }
                });
        addSubscribe(subscription);
    }

    @Override
    public void registerJml(String memberId, String mobile, String captcha) {
        // The dialog is cleared in both onCompleted and onError because an Rx subscriber receives
        // exactly one of those two terminal events.
        MyUtil.showLoadDialog(mActivity);
        Subscription subscription = jmlServiceManager.registerJml(memberId, mobile, captcha)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse reponse) {
                        if (reponse.isSuccess(mActivity)) {
                            Map<String, Object> map = reponse.getResult();
                            // A null or empty result map ends handling silently, so registerResult
                            // is not called. String.valueOf turns a missing "value" key into the
                            // text "null"; for example, a map {"other": 1} yields "null" rather
                            // than an exception.
                            if (map == null || map.size() <= 0) return;
                            String value = String.valueOf(map.get("value"));
                            mView.registerResult(value);
                        }
                    }
                });
        addSubscribe(subscription);
    }

    @Override
    public void authorizeJml(String memberId, String openId, String nickName) {
        MyUtil.showLoadDialog(mActivity);
        Subscription subscription = jmlServiceManager.authorizeJml(memberId, openId, nickName)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse reponse) {
                        if (reponse.isSuccess(mActivity)) {
                            Map<String, Object> map = reponse.getResult();
                            if (map == null || map.size() <= 0) return;
                            String value = String.valueOf(map.get("value"));
                            mView.authorizeResult(value);
                        } else {
                            Map<String, Object> map = reponse.getResult();
                            // As in the success branch, a null or empty map skips the callback
                            // entirely, and a missing key reaches the view as the text "null".
                            if (map == null || map.size() <= 0) return;
                            String hanldeResultCode = String.valueOf(map.get("hanldeResultCode"));
                            mView.authorizeResult(hanldeResultCode);
                        }
                    }
                });
        addSubscribe(subscription);
    }

    @Override
    public void bindJml(String memberId, String openId, String nickName) {
        MyUtil.showLoadDialog(mActivity);
        Subscription subscription = jmlServiceManager.bindJml(memberId, openId, nickName)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse reponse) {
                        // The result map is never read here; bindJmlSuccess carries no data, so
                        // only the outcome of isSuccess matters.
                        if (reponse.isSuccess(mActivity)) {
                            mView.bindJmlSuccess();
                        }
                    }
                });
        addSubscribe(subscription);
    }
}
