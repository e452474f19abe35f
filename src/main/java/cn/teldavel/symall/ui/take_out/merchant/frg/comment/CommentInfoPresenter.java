/*
 * Runs the score and comment-list requests through TakeOutServiceManager and reports each result
 * to the view. The score request drives the progress layout, first through showLoading and then
 * through showContent or showError. The list request only clears the load dialog and delivers
 * items or loadMoreError. Both subscriptions go through addSubscribe in the base presenter.
 */
package cn.teldavel.symall.ui.take_out.merchant.frg.comment;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.take_out.TakeOutServiceManager;
import cn.teldavel.symall.ui.take_out.merchant.frg.comment.entity.CommentItem;
import cn.teldavel.symall.ui.take_out.merchant.frg.comment.entity.CommentScore;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * <p>商家详情商家评论Presenter</p>
 */

public class CommentInfoPresenter extends BasePresenter<CommentInfoContract.ICommentInfoView>
        implements CommentInfoContract.ICommentInfoPresenter {

    private TakeOutServiceManager takeOutServiceManager;

    public CommentInfoPresenter(FragmentActivity mContext,
                                CommentInfoContract.ICommentInfoView mView) {
        super(mContext, mView);
        takeOutServiceManager = new TakeOutServiceManager();
    }

    @Override
    public void getTakeOutMerchantCommentInfo(String merchantCode, String warehouse) {
        mView.showLoading();
        addSubscribe(takeOutServiceManager.getTakeOutMerchantCommentInfo(merchantCode, warehouse)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Set when onNext reports an error, so that onCompleted does not replace the
                    // error view with content.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RxJava, onCompleted does not follow onError, so the error view stays.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // On a failed or empty result, showCommentScore is never called. The list
                        // is then not requested; the error view's retry, or the fragment's next
                        // visibility, asks again.
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> result = apiResponse.getResult();
                            if (result != null && result.size() > 0) {
                                // The "item" entry is written back to JSON and then parsed into
                                // CommentScore.
                                String itemData = FastJsonUtil.toJSONString(result.get("item"));
                                CommentScore commentScore = FastJsonUtil.toBean(itemData, CommentScore.class);
                                mView.showCommentScore(commentScore);
                                return;
                            }
                        }
                        failed = true;
                        mView.showError(apiResponse.getMsg());
                    }
                }));
    }

    @Override
    public void getTakeOutMerchantCommentList(String merchantCode, String pageNo) {
        // The list request does not touch the progress layout. Each outcome clears the dialog
        // opened for page 1; an error or a failed or empty page also calls loadMoreError.
        addSubscribe(takeOutServiceManager.getTakeOutMerchantCommentList(merchantCode, pageNo)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                        mView.loadMoreError();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // The dialog is cleared here and again in onCompleted, so both paths close
                        // it.
                        MyUtil.clearLoadDialog();
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> result = apiResponse.getResult();
                            if (result != null && result.size() > 0) {
                                // hasNext and the "items" list are read from the same result map;
                                // "items" is converted to JSON and back into CommentItem objects.
                                boolean hasNext = (Boolean) result.get("hasNext");
                                String listData = FastJsonUtil.toJSONString(result.get("items"));
                                List<CommentItem> commentItems = FastJsonUtil.toList(listData, CommentItem
                                        .class);
                                mView.showCommentList(commentItems, hasNext);
                                return;
                            }
                        }
                        mView.loadMoreError();
                    }
                }));
    }
}
