/*
 * Loads store data for a latitude and longitude through IndexServiceManager and passes it to the
 * view. The subscription is registered with addSubscribe so the base presenter holds it. The
 * loading dialog is cleared on completion, on error and on each result. Only a successful response
 * with a non-empty result map reaches showStore.
 */
package cn.teldavel.symall.ui.frg;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.home.entity.StoreItem;
import cn.teldavel.symall.ui.index.IndexServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class StorePresenter extends BasePresenter<StoreContract.IStoreView> implements StoreContract.IStorePresenter {

    private final IndexServiceManager manager;

    public StorePresenter(FragmentActivity fragmentActivity, StoreContract.IStoreView view) {
        super(fragmentActivity, view);
        manager = new IndexServiceManager();
    }

    @Override
    public void getStore(String lat, String lng) {
        Subscription subscribe = manager.getHomeStore(lat, lng)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only clear the dialog; the view gets no callback.
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        MyUtil.clearLoadDialog();
                        if (response.isSuccess()) {
                            Map<String, Object> stringObjectMap = response.getResult();
                            if (stringObjectMap != null && stringObjectMap.size() > 0) {
                                // The "item" value arrives as a generic object inside Map<String,
                                // Object>, so it is serialized to JSON and parsed back to get a
                                // typed StoreItem.
                                String jsonString = FastJsonUtil.toJSONString(stringObjectMap.get("item"));
                                StoreItem item = FastJsonUtil.toBean(jsonString, StoreItem.class);
                                mView.showStore(item);
                            }
                        }
                    }
                });
        addSubscribe(subscribe);
    }
}
