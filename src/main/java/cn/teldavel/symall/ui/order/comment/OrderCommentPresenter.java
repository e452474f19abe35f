/*
 * Posts a review for OrderCommentActivity through CommentServiceManager. It shows a loading dialog
 * while the request runs and tells the view when the review is accepted.
 */
package cn.teldavel.symall.ui.order.comment;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.utils.MyUtil;

import rx.Subscriber;
import rx.Subscription;

public class OrderCommentPresenter extends BasePresenter<OrderCommentContract.IOrderCommentView> implements OrderCommentContract.IOrderCommentPresenter {

    private CommentServiceManager commentServiceManager;

    public OrderCommentPresenter(FragmentActivity mActivity, OrderCommentContract.IOrderCommentView mView) {
        super(mActivity, mView);
        commentServiceManager = new CommentServiceManager();
    }

    @Override
    public void publishComment(String memberId, String orderId, String orderItemId, String score, String content, boolean isAnonymous, String merchantCode, String flavorScore, String packScore, String shipScore) {
        // The dialog is cleared in both onCompleted and onError, so it closes whether the call
        // succeeds or fails.
        MyUtil.showLoadDialog(mActivity);
        Subscription subscription = commentServiceManager.publishComment(memberId,orderId,orderItemId,score,content,isAnonymous,merchantCode,flavorScore,packScore,shipScore)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // A response that isSuccess rejects leaves the screen open. Only an
                        // accepted response reaches publishSuccess, which finishes the activity.
                        if (apiResponse.isSuccess(mActivity)) {
                            mView.publishSuccess();
                        }
                    }
                });

        // The subscription is passed to BasePresenter's addSubscribe rather than kept in this
        // class.
        addSubscribe(subscription);
    }
}
