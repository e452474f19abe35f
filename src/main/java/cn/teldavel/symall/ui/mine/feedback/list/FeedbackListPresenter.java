/*
 * Fetches one page of feedback through MineServiceManager and reports it to the view. Each request
 * first shows loading; its subscriber then turns the ApiResponse into showFeedbackList, with items
 * parsed from the "items" entry plus the "hasNext" flag, or into showError with the response or
 * exception message. The subscriber's failed flag links onNext to onCompleted, so a refused answer
 * does not also switch the screen to content.
 */
package cn.teldavel.symall.ui.mine.feedback.list;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.MineServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 功能：意见反馈列表
 *
 */
public class FeedbackListPresenter extends BasePresenter<FeedbackListContract.IFeedbackListView>
        implements FeedbackListContract.IFeedbackListPresenter {
    private MineServiceManager manager = new MineServiceManager();

    public FeedbackListPresenter(FragmentActivity context, FeedbackListContract.IFeedbackListView mView) {
        super(context, mView);
    }

    @Override
    public void getFeedbackList(int pageNo) {
        mView.showLoading();
        addSubscribe(manager.getFeedbackList(pageNo)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Each request gets a new subscriber, so this flag covers only that request.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        // Only onCompleted switches to content. An error, or a refused or empty
                        // answer, leaves the loading or error state to showError.
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors pass the exception message; the view decides from its
                        // pageNo whether to show the error screen.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if (response.isSuccess()) {
                            Map<String, Object> result = response.getResult();
                            if (result != null && result.size() > 0) {
                                // The result map holds generic values, so "items" is written back
                                // to JSON text and parsed again as a list of FeedbackListItem.
                                List<FeedbackListItem> feedbackList = FastJsonUtil.toList(FastJsonUtil.toJSONString(result.get("items")), FeedbackListItem.class);
                                boolean hasNext = (boolean) result.get("hasNext");
                                mView.showFeedbackList(feedbackList, hasNext);
                                // Returning here keeps a good page off the failure path below.
                                return;
                            }
                        }
                        // When the call is not successful or the result map is empty, the request
                        // ends as failed: showError ends a pending refresh or load-more.
                        failed = true;
                        mView.showError(response.getMsg());
                    }
                })
        );
    }


}
