/*
 * Loads the feedback home data and submits feedback through MineServiceManager, and reports each
 * outcome to the IFeedbackView. Each request subscribes to an observable from the manager and
 * registers that subscription with addSubscribe from BasePresenter. Loading the home data drives
 * the view's loading, content and error states. Submitting shows a load dialog and toasts instead.
 */
package cn.teldavel.symall.ui.mine.feedback;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.MineServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Subscriber;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.IFeedbackView> implements FeedbackContract.IFeedbackPresenter {
    private MineServiceManager manager;

    public FeedbackPresenter(FragmentActivity activity, FeedbackContract.IFeedbackView view) {
        super(activity, view);
        manager = new MineServiceManager();
    }

    @Override
    public void getFeedbackHome() {
        // showLoading is ended by showContent on completion, or by showError on failure or on a
        // refused or empty answer.
        mView.showLoading();
        addSubscribe(manager.getFeedbackHome().subscribe(new Subscriber<ApiResponse>() {
            // Each call builds a new Subscriber, so this flag applies to one request only and a
            // refused load does not block content on the next call.
            private boolean failed;

            @Override
            public void onCompleted() {
                // A refused or empty answer was sent to showError in onNext.
                if (!failed) {
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()) {
                    Map<String, Object> map = apiResponse.getResult();
                    if (map != null && map.size() > 0) {
                        // The "item" entry is serialised back to JSON and then parsed into
                        // FeedbackInfo. For example, a result of {"item": {...}} yields a
                        // FeedbackInfo built from the inner object.
                        String json = FastJsonUtil.toJSONString(map.get("item"));
                        FeedbackInfo feedbackInfo = FastJsonUtil.toBean(json, FeedbackInfo.class);
                        mView.showFeedbackHome(feedbackInfo);
                        return;
                    }
                }
                // A refused answer, or a null or empty result, ends the request as failed.
                failed = true;
                mView.showError(apiResponse.getMsg());
            }
        }));
    }

    @Override
    public void submitFeedback(RequestBody body) {
        showLoadDialog();
        addSubscribe(manager.submitFeedback(body).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                // The dialog is cleared in onNext, onError and onCompleted, so every way a request
                // can end closes it, even though that means more than one clear per request.
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
                MyUtil.showToast(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                clearLoadDialog();
                if (apiResponse.isSuccess()) {
                    // An empty server message falls back to a fixed success text; otherwise the
                    // server's own message is shown.
                    if (apiResponse.getMsg().isEmpty()) MyUtil.showToast("提交成功!");
                    else MyUtil.showToast(apiResponse.getMsg());
                    // The view is told of success only when isSuccess is true.
                    mView.submitSuccess();
                }
            }
        }));
    }
}
