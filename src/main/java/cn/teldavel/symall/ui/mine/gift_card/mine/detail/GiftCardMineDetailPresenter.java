/*
 * Talks to GiftCardServiceManager on behalf of the gift card detail screen. getGiftCardMineDetail
 * drives the view's loading, content and error states and turns the response's "item" entry into a
 * GiftCardMineDetail. giftCardMineRecharge shows a blocking load dialog, toasts the server message
 * and, on success, calls rechargeSuccess, which in turn makes the view reload the detail. Each
 * subscription is registered through addSubscribe.
 */
package cn.teldavel.symall.ui.mine.gift_card.mine.detail;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.gift_card.GiftCardServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

public class GiftCardMineDetailPresenter extends BasePresenter<GiftCardMineDetailContract.IGiftCardMineDetailView>
        implements GiftCardMineDetailContract.IGiftCardMineDetailPresenter {

    private GiftCardServiceManager manager;

    public GiftCardMineDetailPresenter(FragmentActivity mActivity, GiftCardMineDetailContract.IGiftCardMineDetailView mView) {
        super(mActivity, mView);
        manager = new GiftCardServiceManager();
    }

    @Override
    public void getGiftCardMineDetail(String receiveId) {
        // The loading state is requested before subscribing; the view itself skips it when content
        // is already showing.
        mView.showLoading();
        Subscriber<ApiResponse> subscriber = new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                // Runs after onNext, so content is shown even when the result was empty and
                // showData was never called.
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
                    // A null or empty result map skips showData entirely; the view keeps whatever
                    // it showed before.
                    if (result != null && result.size() > 0) {
                        // The "item" value is serialized back to JSON and parsed again to convert
                        // the generic map into the typed bean.
                        GiftCardMineDetail data = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")),
                                GiftCardMineDetail.class);
                        mView.showData(data);
                    }
                }
            }
        };
        addSubscribe(manager.getGiftCardMineDetail(receiveId).subscribe(subscriber));
    }

    @Override
    public void giftCardMineRecharge(String receiveId) {
        // A blocking dialog covers the screen until one of the callbacks below clears it.
        MyUtil.showLoadDialog(mActivity);
        Subscriber<ApiResponse> subscriber = new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.clearLoadDialog();
                // On failure, the exception message is shown as a toast and the view is not
                // notified.
                MyUtil.showToast(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                MyUtil.clearLoadDialog();
                if (response.isSuccess(mActivity)) {
                    // The server message is toasted only when it is non-empty; rechargeSuccess is
                    // called either way.
                    if (!TextUtils.isEmpty(response.getMsg()))
                        MyUtil.showToast(response.getMsg());
                    mView.rechargeSuccess();
                }
            }
        };
        addSubscribe(manager.giftCardMineRecharge(receiveId).subscribe(subscriber));
    }
}
