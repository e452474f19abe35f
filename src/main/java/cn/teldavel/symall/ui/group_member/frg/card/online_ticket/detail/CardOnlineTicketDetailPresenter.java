/*
 * Fetches one ticket detail through GroupMemberServiceManager and hands it to the view. The view
 * switches to loading before subscribing. On success, the "item" entry of the result map is turned
 * back into JSON and parsed into OnlineTicketDetail. Completion shows content, an error shows the
 * error state, and the subscription is passed to addSubscribe.
 */
package cn.teldavel.symall.ui.group_member.frg.card.online_ticket.detail;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.group_member.GroupMemberServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class CardOnlineTicketDetailPresenter extends BasePresenter<CardOnlineTicketDetailContract.IOnlineTicketDetailView> implements CardOnlineTicketDetailContract.IOnlineTicketDetailPresenter {

    private GroupMemberServiceManager manager = new GroupMemberServiceManager();

    public CardOnlineTicketDetailPresenter(FragmentActivity activity, CardOnlineTicketDetailContract.IOnlineTicketDetailView view) {
        super(activity, view);
    }

    @Override
    public void getCardOnlineTicketDetail(String deptId, String deptName, String saleId, String saleDate) {
        // Called before subscribing, so the loading state is already set when any callback
        // arrives.
        mView.showLoading();

        Subscription subscription = manager.getCardOnlineTicketDetail(deptId, deptName, saleId, saleDate)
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
                    public void onNext(ApiResponse response) {
                        // If isSuccess is false, or the result map is null or empty, the view gets
                        // no detail. The only call it then receives is showContent from
                        // onCompleted.
                        if (response.isSuccess(mActivity)) {
                            Map<String, Object> result = response.getResult();
                            if (result != null && result.size() > 0) {
                                // Round-tripping through a JSON string converts the untyped map
                                // value into the typed bean.
                                OnlineTicketDetail detail = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")), OnlineTicketDetail.class);
                                mView.showOnlineTicketDetail(detail);
                            }
                        }
                    }
                });
        addSubscribe(subscription);
    }

}
