/*
 * Runs the vote reward screen's network calls through VoteServiceManager, registers each
 * subscription with addSubscribe, and turns each ApiResponse into a view callback. getVoteOrder
 * uses the view's own loading, content and error states. payVoteOrder and voteByIntegral instead
 * use a load dialog that is cleared on next, on error and on completion. Results arrive as a map
 * whose "item" entry is written back to JSON and parsed into the target entity with FastJsonUtil.
 */
package cn.teldavel.symall.ui.vote.reward;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentParameterItem;
import cn.teldavel.symall.ui.vote.VoteServiceManager;
import cn.teldavel.symall.ui.vote.reward.entity.VoteOrderItem;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

public class VoteRewardPresenter extends BasePresenter<VoteRewardContract.IVoteRewardView> implements VoteRewardContract.IVoteRewardPresenter {
    /**
     * One service manager per presenter, created with it and used by all three calls.
     */
    private final VoteServiceManager voteServiceManager = new VoteServiceManager();

    public VoteRewardPresenter(FragmentActivity mActivity, VoteRewardContract.IVoteRewardView mView) {
        super(mActivity, mView);
    }

    @Override
    public void getVoteOrder(String voteItemId) {
        mView.showLoading();
        addSubscribe(voteServiceManager.getVoteOrder(voteItemId).subscribe(new Subscriber<ApiResponse>() {
            // Set when onNext reports an error, so onCompleted does not replace the shown error
            // with the content state. Each call creates a new subscriber, so the flag never
            // carries over between requests.
            private boolean failed;

            @Override
            public void onCompleted() {
                if (!failed) {
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                // In Rx, onCompleted never follows onError, so transport failures need no flag and
                // just show the throwable's message.
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                // A failed response or an empty result goes to showError, as a failed request
                // does.
                if (response.isSuccess()) {
                    Map<String, Object> resultMap = response.getResult();
                    if (resultMap != null && resultMap.size() > 0) {
                        // The JSON round trip turns the nested map under "item" into a
                        // VoteOrderItem without mapping fields by hand.
                        VoteOrderItem item = FastJsonUtil.toBean(FastJsonUtil.toJSONString(resultMap.get("item")), VoteOrderItem.class);
                        mView.showVoteOrderItem(item);
                        return;
                    }
                }
                failed = true;
                mView.showError(response.getMsg());
            }
        }));
    }

    @Override
    public void payVoteOrder(String memberId, String voteItemId,String voteAidId,int quantity,String paymentPluginId) {
        // Uses MyUtil's dialog bound to mActivity, while voteByIntegral uses the presenter's own
        // showLoadDialog.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(voteServiceManager.payVoteOrder(memberId,voteItemId,voteAidId,quantity,paymentPluginId).subscribe(new Subscriber<ApiResponse>() {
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
                // Clearing runs on every terminal path, so on a normal result it happens here and
                // again in onCompleted.
                MyUtil.clearLoadDialog();
                // A failed response, or a successful one with a null or empty result, leaves the
                // view unchanged: no error is shown and showPaymentParameterItem is not called.
                if (response.isSuccess()) {
                    Map<String, Object> resultMap = response.getResult();
                    if (resultMap != null && resultMap.size() > 0) {
                        PaymentParameterItem item = FastJsonUtil.toBean(FastJsonUtil.toJSONString(resultMap.get("item")), PaymentParameterItem.class);
                        mView.showPaymentParameterItem(item);
                    }
                }
            }
        }));
    }

    @Override
    public void voteByIntegral(String voteItemId,String voteAidId,int quantity) {
        showLoadDialog();
        addSubscribe(voteServiceManager.voteByIntegral(voteItemId,voteAidId,quantity).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse response) {
                clearLoadDialog();
                if (response.isSuccess()) {
                    // Success is reported whenever isSuccess is true, whatever the result map
                    // holds.
                    mView.voteByIntegralSuccess();
                    Map<String, Object> resultMap = response.getResult();
                    if (resultMap != null && resultMap.size() <= 0) {

                    }
                }
            }
        }));
    }
}
