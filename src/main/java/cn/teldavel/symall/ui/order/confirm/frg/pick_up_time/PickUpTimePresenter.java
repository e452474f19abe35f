/*
 * Fetches the selectable pick-up times for a store and feeds them to the view. Each request shows
 * loading, subscribes to the order service's observable and registers the subscription through
 * addSubscribe. A successful response with a non-empty result map has its item entry turned into a
 * PickUpTime; any other response, or a thrown error, ends in showError.
 */
package cn.teldavel.symall.ui.order.confirm.frg.pick_up_time;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.order.OrderServiceManager;
import cn.teldavel.symall.ui.order.confirm.frg.pick_up_time.entity.PickUpTime;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class PickUpTimePresenter extends BasePresenter<PickUpTimeContract.IPickUpTimeView> implements PickUpTimeContract.IPickUpTimePresenter {

    /**
     * One service manager per presenter, reused for every request.
     */
    private OrderServiceManager manager = new OrderServiceManager();

    public PickUpTimePresenter(FragmentActivity context, PickUpTimeContract.IPickUpTimeView mView) {
        super(context, mView);
    }

    @Override
    public void getPickUpTime(String merchantSelfId, String pickTime, String productType) {
        // Loading is shown before subscribing; showContent or showError replaces it later.
        mView.showLoading();
        Subscription subscription = manager.getPickUpTime(merchantSelfId, pickTime, productType)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Set when onNext reports an error, so onCompleted does not swap the error
                    // state for content.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request reaches the view with the exception's message, which
                        // may be null.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // An unsuccessful or empty response goes to showError, as a failed
                        // request does: the lists stay unbound and isError is set.
                        if (response.isSuccess()) {
                            Map<String, Object> result = response.getResult();
                            if (result != null && result.size() > 0) {
                                // The item entry is written to a JSON string and parsed back,
                                // turning the generic map value into the typed entity.
                                PickUpTime pickUpTime = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")), PickUpTime.class);
                                mView.showPickUpTime(pickUpTime);
                                return;
                            }
                        }
                        failed = true;
                        mView.showError(response.getMsg());
                    }
                });
        // Registered with the base presenter rather than kept here.
        addSubscribe(subscription);
    }
}
