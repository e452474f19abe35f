/*
 * Loads the enroll home data and submits enrollments through a VoteServiceManager, reporting
 * results back to the view. Each request's subscription goes to addSubscribe. Loading reports
 * failures through the view's error screen, while submitting shows a load dialog and reports
 * failures by toast.
 */
package cn.teldavel.symall.ui.vote.act_enroll;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.vote.VoteServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Subscriber;

public class ActEnrollPresenter extends BasePresenter<ActEnrollContract.IActEnrollView> implements ActEnrollContract
        .IActEnrollPresenter {
    /**
     * One manager per presenter, created in the constructor and used for both requests.
     */
    private final VoteServiceManager manager;

    public ActEnrollPresenter(FragmentActivity activity, ActEnrollContract.IActEnrollView view) {
        super(activity, view);
        manager = new VoteServiceManager();
    }

    @Override
    public void enrollHome(String voteActId) {
        // Content is shown before the request starts; errors switch the screen later from onNext
        // or onError.
        mView.showContent();
        addSubscribe(manager.enrollHome(voteActId).subscribe(new Subscriber<ApiResponse>() {
            // Set when onNext shows an error, so onCompleted does not replace that error with
            // content.
            private boolean failed;

            @Override
            public void onCompleted() {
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
                // Only a successful, non-empty result is rendered; other responses go to
                // showError, as a failed request does.
                if (apiResponse.isSuccess()) {
                    Map<String, Object> resultMap = apiResponse.getResult();
                    if (null != resultMap && resultMap.size() > 0) {
                        // Only the item entry is used: it is turned back into JSON and parsed as
                        // ActEnroll.
                        ActEnroll actEnroll = FastJsonUtil.toBean(FastJsonUtil.toJSONString(resultMap.get("item")),
                                ActEnroll.class);
                        mView.showEnrollHome(actEnroll);
                        return;
                    }
                }
                failed = true;
                mView.showError(apiResponse.getMsg());
            }
        }));
    }

    @Override
    public void enroll(RequestBody multipartBody) {
        // The dialog is cleared in every callback, so it never stays up after the request ends.
        showLoadDialog();
        addSubscribe(manager.enroll(multipartBody).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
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
                // A response that is not successful only clears the dialog; the member sees no
                // message.
                if (apiResponse.isSuccess()) {
                    mView.enrollSuccess();
                }
            }
        }));
    }
}
