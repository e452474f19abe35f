/*
 * Handles the vote detail screen's three network actions through VoteServiceManager and sends each
 * result to the view. Each request is an Rx subscription registered with addSubscribe, so the base
 * presenter holds all of them. Detail loading drives the view's loading, content and error states.
 * Record paging and voting use the shared load dialog from MyUtil, and they report to the view
 * only through showVoteRecordList, loadMoreFailure or voteSuccess.
 */
package cn.teldavel.symall.ui.vote.detail;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.vote.VoteServiceManager;
import cn.teldavel.symall.ui.vote.detail.entity.VoteDetailInfo;
import cn.teldavel.symall.ui.vote.detail.entity.VoteDetailRecord;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class VoteDetailPresenter extends BasePresenter<VoteDetailContract.IVoteDetailView> implements VoteDetailContract.IVoteDetailPresenter {

    /**
     * One service manager is created per presenter and used for all three requests.
     */
    private VoteServiceManager manager;

    public VoteDetailPresenter(FragmentActivity activity, VoteDetailContract.IVoteDetailView view) {
        super(activity, view);
        manager = new VoteServiceManager();
    }

    @Override
    public void voteDetail(long voteActId, long voteItemId) {
        // A failed or empty response goes to showError, so showContent() runs on completion only
        // after a detail was shown.
        mView.showLoading();
        Subscription subscribe = manager.voteDetail(voteActId, voteItemId).subscribe(new Subscriber<ApiResponse>() {
            // Set when onNext reports an error, so that the onCompleted that follows does not
            // replace the error state with content.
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
            public void onNext(ApiResponse response) {
                if (response.isSuccess()) {
                    Map<String, Object> result = response.getResult();
                    if (result != null && result.size() > 0) {
                        // The detail sits under the "item" key; it is turned back into JSON and
                        // parsed into VoteDetailInfo.
                        String json = FastJsonUtil.toJSONString(result.get("item"));
                        VoteDetailInfo detailInfo = FastJsonUtil.toBean(json, VoteDetailInfo.class);
                        mView.showVoteDetailInfo(detailInfo);
                        return;
                    }
                }
                failed = true;
                mView.showError(response.getMsg());
            }
        });
        addSubscribe(subscribe);
    }

    @Override
    public void voteRecordList(long voteItemId, int page) {
        // No dialog is opened here, but every callback clears the shared load dialog, which also
        // closes one left open by vote().
        Subscription subscribe = manager.voteRecordList(voteItemId, page).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.clearLoadDialog();
                mView.loadMoreFailure();
            }

            @Override
            public void onNext(ApiResponse response) {
                MyUtil.clearLoadDialog();
                try {
                    if (response.isSuccess()) {
                        Map<String, Object> result = response.getResult();
                        // An empty successful result calls loadMoreFailure(), as a failed one
                        // does.
                        if (result != null && result.size() > 0) {
                            String json = FastJsonUtil.toJSONString(result.get("items"));
                            List<VoteDetailRecord> recordList = FastJsonUtil.toList(json, VoteDetailRecord.class);

                            // Unboxing cast: a missing or non-boolean "hasNext" throws, and the
                            // catch below routes that to onError and then loadMoreFailure.
                            boolean hasNext = (boolean) result.get("hasNext");

                            mView.showVoteRecordList(recordList, hasNext);
                        } else {
                            mView.loadMoreFailure();
                        }
                    } else {
                        mView.loadMoreFailure();
                    }
                } catch (Exception npe) {
                    // Calling onError directly runs the same cleanup as a stream error: the dialog
                    // is cleared and loadMoreFailure is called.
                    onError(npe.getCause());
                }
            }
        });

        addSubscribe(subscribe);

    }

    @Override
    public void vote(long voteActId, long voteItemId) {
        // The dialog is closed by onCompleted or onError, not by onNext.
        MyUtil.showLoadDialog(mActivity);
        Subscription subscribe = manager.vote(voteActId, voteItemId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse response) {
                // Only a successful response reaches the view; a failed one just closes the dialog
                // with no message.
                try {
                    if (response.isSuccess()) {
                        mView.voteSuccess(response.getMsg());
                    }
                } catch (NullPointerException npe) {
                    onError(npe.getCause());
                }
            }
        });

        // Registered like the others so the base presenter holds this request along with the rest.
        addSubscribe(subscribe);
    }
}
