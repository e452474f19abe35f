/*
 * Fetches pages of the user's gift cards and recharges a card, reporting the results to the list
 * view. Each call subscribes to a request from the service manager and registers the subscription
 * with addSubscribe. The list path drives the view's loading, content and error states. The
 * recharge path uses a blocking load dialog and toasts instead.
 */
package cn.teldavel.symall.ui.mine.gift_card.mine.frg;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.gift_card.GiftCardServiceManager;
import cn.teldavel.symall.ui.mine.gift_card.mine.frg.entity.GiftCardMineListItem;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 我的礼品卡列表
 */

public class GiftCardMineListPresenter extends BasePresenter<GiftCardMineListContract.IGiftCardMineListView> implements GiftCardMineListContract.IGiftCardMineListPresenter{

    /**
     * Service manager that supplies both the list and the recharge request for this presenter.
     */
    private GiftCardServiceManager manager = new GiftCardServiceManager();

    public GiftCardMineListPresenter(FragmentActivity activity, GiftCardMineListContract.IGiftCardMineListView view) {
        super(activity, view);
    }

    @Override
    public void getGiftCardMineList(String type, int pageNo) {
        // The view's showLoading leaves the list visible once content has been shown.
        mView.showLoading();
        addSubscribe(manager.getGiftCardMineList(type, pageNo).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                // showContent also ends a refresh that received no page, as when the result below
                // was empty or not successful.
                mView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                MyUtil.clearLoadDialog();
                if (response.isSuccess(mActivity)) {
                    Map<String, Object> result = response.getResult();
                    // A null or empty result sends nothing to the view.
                    if(result!=null&&result.size()>0) {
                        // Items are turned into a JSON string and then parsed back as typed list
                        // entries.
                        List<GiftCardMineListItem> list = FastJsonUtil.toList(FastJsonUtil.toJSONString(result.get("items")), GiftCardMineListItem.class);
                        Object hasNextValue = result.get("hasNext");
                        // A missing hasNext counts as no further page.
                        boolean hasNext = hasNextValue == null ? false : (Boolean) hasNextValue;
                        mView.showGiftCardMineList(list, hasNext);
                    }
                }
            }
        }));
    }

    @Override
    public void giftCardMineRecharge(String receiveId) {
        // Each callback clears the dialog, so it closes on success, failure or completion.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.giftCardMineRecharge(receiveId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.clearLoadDialog();
                MyUtil.showToast(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                MyUtil.clearLoadDialog();
                if (response.isSuccess(mActivity)) {
                    // The server message is toasted only when non-empty; a successful response
                    // tells the view even without one.
                    if(!TextUtils.isEmpty(response.getMsg())){
                        MyUtil.showToast(response.getMsg());
                    }
                    mView.rechargeSuccess();
                }
            }
        }));
    }
}
