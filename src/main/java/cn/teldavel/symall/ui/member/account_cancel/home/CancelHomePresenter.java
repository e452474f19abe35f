/*
 * Runs the cancellation home requests through AccountCancelServiceManager and reports the outcomes
 * to the view. Each request subscribes to an Rx observable of ApiResponse and registers the
 * subscription with addSubscribe. A successful response's result map holds an "item" entry, which
 * is written back to a JSON string and parsed into the matching entity. getCancelHome drives the
 * page's loading, content and error states. applyCancel and getCaptcha instead show a load dialog
 * and close it whichever way their stream ends.
 */
package cn.teldavel.symall.ui.member.account_cancel.home;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.member.account_cancel.AccountCancelServiceManager;
import cn.teldavel.symall.ui.member.account_cancel.home.entity.ApplyCancelResult;
import cn.teldavel.symall.ui.member.account_cancel.home.entity.CancelHomeInfo;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.Map;

import rx.Subscriber;

public class CancelHomePresenter extends BasePresenter<CancelHomeContract.ICancelHomeView> implements CancelHomeContract.ICancelHomePresenter {

    private final AccountCancelServiceManager manager;

    public CancelHomePresenter(FragmentActivity activity, CancelHomeContract.ICancelHomeView view) {
        super(activity, view);
        // One service manager is created per presenter and shared by all three requests.
        manager = new AccountCancelServiceManager();
    }

    @Override
    public void getCancelHome() {
        mView.showLoading();
        addSubscribe(
                manager.getCancelHome().subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext even when it returned early or the response was
                        // unsuccessful, so the page then shows content with layout defaults.
                        mView.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the page error state, whose retry repeats this request.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // An unsuccessful response is dropped without a message; only onCompleted
                        // then changes the page.
                        if (apiResponse.isSuccess()) {
                            Map<String,Object> data = apiResponse.getResult();
                            // An empty or null result map produces no callback, so nothing is
                            // rendered.
                            if (data == null || data.size() <= 0) return;
                            // The JSON round trip turns the untyped map entry into a typed
                            // CancelHomeInfo.
                            CancelHomeInfo cancelHomeInfo = FastJsonUtil.toBean(FastJsonUtil.toJSONString(data.get("item")),CancelHomeInfo.class);
                            mView.showCancelHomeInfo(cancelHomeInfo);
                        }
                    }
                })
        );
    }

    @Override
    public void applyCancel() {
        showLoadDialog();
        addSubscribe(
                manager.applyCancel().subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        // Also called in onNext and onError, so the dialog is closed on success,
                        // server failure and stream error alike.
                        clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoadDialog();
                        // Shows the page error state, so a failed apply replaces the screen, and
                        // retry reloads the page info.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        clearLoadDialog();
                        if (apiResponse.isSuccess()) {
                            Map<String,Object> data = apiResponse.getResult();
                            if (data == null || data.size() <= 0) return;
                            // Parsed the same way as the home info; the view then routes on the
                            // result's jump type.
                            ApplyCancelResult applyCancelResult = FastJsonUtil.toBean(FastJsonUtil.toJSONString(data.get("item")),ApplyCancelResult.class);
                            mView.showApplyCancelResult(applyCancelResult);
                        } else {
                            // The server message is handed over, though the activity's showError
                            // does not display it.
                            mView.showError(apiResponse.getMsg());
                        }
                    }
                })
        );
    }

    @Override
    public void getCaptcha(String mobile) {
        showLoadDialog();
        addSubscribe(
                manager.getCaptcha(mobile).subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        // Paired with the close in onNext and onError so the dialog never outlives
                        // the request.
                        clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoadDialog();
                        // A network error reaches the page error state while the activity has
                        // already moved on to the captcha screen.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        clearLoadDialog();
                        // A send counts as successful only when the response succeeds and carries
                        // no message. A non-empty msg on a success suppresses sendCaptchaSuccess,
                        // and nothing here reports it; a failed response reaches showError.
                        if (apiResponse.isSuccess() && TextUtils.isEmpty(apiResponse.getMsg())) {
                            mView.sendCaptchaSuccess();
                        } else if (!apiResponse.isSuccess()) {
                            // A failed send is reported through showError; the captcha screen has
                            // been opened regardless.
                            mView.showError(apiResponse.getMsg());
                        }
                    }
                })
        );
    }
}
