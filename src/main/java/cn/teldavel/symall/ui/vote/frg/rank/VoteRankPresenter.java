/*
 * Loads the ranking for an activity through VoteServiceManager and drives the view's states with
 * the outcome. showLoading runs first. Then onNext chooses between showing the list and showError,
 * and onCompleted shows the content unless the response was marked as failed.
 */
package cn.teldavel.symall.ui.vote.frg.rank;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.vote.VoteServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class VoteRankPresenter extends BasePresenter<VoteRankContract.IVoteRankView> implements VoteRankContract.IVoteRankPresenter {

    private VoteServiceManager manager;

    public VoteRankPresenter(FragmentActivity activity, VoteRankContract.IVoteRankView view) {
        super(activity, view);
        // Each presenter gets its own service manager, created once and reused for every request.
        manager = new VoteServiceManager();
    }

    @Override
    public void getVoteRank(long actId) {
        mView.showLoading();
        // addSubscribe receives the subscription, so BasePresenter holds on to it.
        addSubscribe(manager.getVoteRank(actId).subscribe(new Subscriber<ApiResponse>() {
            // Set only for a response that is not a success; an empty result or a caught exception
            // does not set it.
            private boolean failed;

            @Override
            public void onCompleted() {
                // An unsuccessful response keeps its error view.
                if (!failed) {
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                // In Rx, a stream that ends in onError never calls onCompleted, so the error view
                // stays on screen.
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                try {
                    // A response that is not a success is reported through showError.
                    if (apiResponse.isSuccess()) {
                        Map<String, Object> result = apiResponse.getResult();
                        // A null or empty result leaves the list as it was; showError only ends a
                        // pending pull here, as onCompleted shows the content again.
                        if (null == result || result.size() <= 0) {
                            mView.showError(apiResponse.getMsg());
                            return;
                        }
                        // The "items" value is written back to JSON text and then parsed as a list
                        // of VoteRankItem, because the result map holds it only as a generic
                        // object.
                        String itemMapStr = FastJsonUtil.toJSONString(result.get("items"));
                        List<VoteRankItem> rankItems = FastJsonUtil.toList(itemMapStr, VoteRankItem.class);
                        mView.showVoteItemList(rankItems);
                    } else {
                        failed = true;
                        mView.showError(apiResponse.getMsg());
                    }
                } catch (NullPointerException e) {
                    mView.showError(e.getMessage());
                }
            }
        }));
    }
}
