/*
 * Loads the buy-gift-card home data for its view. getGiftCardBuyHome shows loading, subscribes to
 * the service call, and maps the response's item entry into a GiftCardBuyHomeInfo for showData.
 * The layout then switches to content when the call completes, or to the error view when it fails.
 */
package cn.teldavel.symall.ui.mine.gift_card.home;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.gift_card.GiftCardServiceManager;
import cn.teldavel.symall.ui.mine.gift_card.home.entity.GiftCardBuyHomeInfo;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.Map;

import rx.Subscriber;

public class GiftCardBuyHomePresenter extends BasePresenter<GiftCardBuyHomeContract.IGiftCardBuyHomeView> implements GiftCardBuyHomeContract.IGiftCardBuyHomePresenter {

    private GiftCardServiceManager manager;

    public GiftCardBuyHomePresenter(FragmentActivity activity, GiftCardBuyHomeContract.IGiftCardBuyHomeView iView) {
        super(activity, iView);
        manager = new GiftCardServiceManager();
    }

    @Override
    public void getGiftCardBuyHome() {

        mView.showLoading();
        // The subscription is handed to addSubscribe rather than kept here, so its lifetime
        // follows the base presenter.
        addSubscribe(manager.getGiftCardBuyHome().subscribe(new Subscriber<ApiResponse>() {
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
                if (response.isSuccess(mActivity)) {

                    Map<String, Object> result = response.getResult();
                    // Only a successful, non-empty result reaches showData. Otherwise nothing is
                    // shown, and onCompleted still switches the layout to content.
                    if (result != null && result.size() > 0) {

                        // The item value is turned back into JSON and parsed again, which converts
                        // the generic map into the bean.
                        GiftCardBuyHomeInfo homeInfo = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")), GiftCardBuyHomeInfo.class);
                        mView.showData(homeInfo);
                    }
                }
            }
        }));
    }
}
