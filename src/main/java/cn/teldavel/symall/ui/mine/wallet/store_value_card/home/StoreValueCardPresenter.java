/*
 * Loads the stored-value card home data from WalletServiceManager and hands it to the view.
 * getHomeData optionally shows the loading page, subscribes to the request and registers the
 * subscription with addSubscribe. The "item" entry of a successful response becomes a
 * StoreValueCard passed to showHomeData, a completed stream calls showContent, and an error calls
 * showError.
 */
package cn.teldavel.symall.ui.mine.wallet.store_value_card.home;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.wallet.WalletServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

/**
 * 储值卡主页presenter实现
 */

public class StoreValueCardPresenter extends BasePresenter<StoreValueCardContract.IStoreValueCardView>
        implements StoreValueCardContract.IStoreValueCardPresenter{

    private final WalletServiceManager manager = new WalletServiceManager();

    public StoreValueCardPresenter(FragmentActivity context, StoreValueCardContract.IStoreValueCardView view) {
        super(context, view);
    }

    @Override
    public void getHomeData(boolean isShowLoading) {
        if (isShowLoading) {
            mView.showLoading();
        }

        Subscription subscribe = manager.getStoreValueCardHome()
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message is passed on, but the activity's showError does not use it.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // A response that isSuccess rejects, or a null or empty result map, shows
                        // nothing, and onCompleted still calls showContent.
                        if (!response.isSuccess(mActivity)) {
                            return;
                        }
                        Map<String, Object> result = response.getResult();
                        if (result == null || result.size() <= 0) {
                            return;
                        }
                        // The item value is written back to a JSON string and parsed again to map
                        // it onto StoreValueCard.
                        String itemJson = FastJsonUtil.toJSONString(result.get("item"));
                        StoreValueCard storeValueCard = FastJsonUtil.toBean(itemJson, StoreValueCard.class);
                        mView.showHomeData(storeValueCard);
                    }
                });
        addSubscribe(subscribe);
    }
}
