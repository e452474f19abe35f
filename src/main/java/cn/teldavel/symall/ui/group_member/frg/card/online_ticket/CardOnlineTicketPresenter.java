/*
 * Fetches one month of a card's online tickets through the group member service and hands the
 * result to the view. Each subscription is registered through addSubscribe. A successful,
 * non-empty result is parsed into an OnlineTicketItem plus a hasNext flag for showOnlineTicket.
 * Errors go to showError, and completion calls showContent.
 */
package cn.teldavel.symall.ui.group_member.frg.card.online_ticket;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.group_member.GroupMemberServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.Map;

import rx.Subscriber;

public class CardOnlineTicketPresenter extends BasePresenter<CardOnlineTicketContract.ICardOnlineTicketView> implements CardOnlineTicketContract.ICardOnlineTicketPresenter {

    private GroupMemberServiceManager manager = new GroupMemberServiceManager();

    public CardOnlineTicketPresenter(FragmentActivity activity, CardOnlineTicketContract.ICardOnlineTicketView view) {
        super(activity, view);
    }

    @Override
    public void getCardOnlineTicketList(String cardNo, String month, boolean showLoading) {
        // The loading view is shown only when requested, and pull gestures pass false because the
        // refresh header already shows progress.
        if (showLoading) mView.showLoading();
        addSubscribe(manager.getCardOnlineTicketList(cardNo, month).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                mView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                // An unsuccessful or empty result calls no view method here. A pending refresh
                // then ends in showContent; a load-more flag stays set until a later response or
                // error clears it.
                if (apiResponse.isSuccess(mActivity)) {
                    Map<String, Object> mapData = apiResponse.getResult();
                    if (mapData != null && mapData.size() > 0) {
                        // The "item" value is serialized back to JSON and parsed again, turning
                        // the map into an OnlineTicketItem.
                        OnlineTicketItem item = FastJsonUtil.toBean(FastJsonUtil.toJSONString(mapData.get("item")), OnlineTicketItem.class);
                        // The result must hold hasNext as a boolean, because the value is cast and
                        // unboxed here.
                        boolean hasNext = (boolean) mapData.get("hasNext");
                        mView.showOnlineTicket(item, hasNext);
                    }
                }
            }
        }));
    }
}
