/*
 * Loads one order's logistics through OrderServiceManager and drives the view's loading, content
 * and error states. getLogistics shows loading and then subscribes. A successful response with a
 * non-empty result becomes an OrderLogistics handed to showLogistics. Any other response, or a
 * stream error, ends in showError. Content is shown on completion only when no response failed.
 */
package cn.teldavel.symall.ui.order.logistics;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.order.OrderServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.Map;

import rx.Subscriber;

public class OrderLogisticsPresenter extends BasePresenter<OrderLogisticsContract.ILogisticsView>
        implements OrderLogisticsContract.ILogisticsPresenter {

    private final OrderServiceManager manager;

    public OrderLogisticsPresenter(FragmentActivity activity, OrderLogisticsContract.ILogisticsView view) {
        super(activity, view);
        manager = new OrderServiceManager();
    }

    @Override
    public void getLogistics(String orderId) {
        mView.showLoading();
        addSubscribe(manager.getLogistics(orderId)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Set by onNext on a failed or empty response; each getLogistics call makes a
                    // new subscriber, so it starts cleared.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        // Content is shown on completion unless the response was unsuccessful or
                        // empty; that has gone to showError already.
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError does not set failed; showContent is not reached because
                        // onCompleted never follows onError.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> result = apiResponse.getResult();
                            if (result != null && result.size() > 0) {
                                // The "item" entry is serialized back to JSON and parsed as
                                // OrderLogistics, turning the generic map into the typed bean.
                                OrderLogistics orderLogistics = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")), OrderLogistics.class);
                                mView.showLogistics(orderLogistics);
                                // Returning skips the failure path below.
                                return;
                            }
                        }
                        failed = true;
                        mView.showError(apiResponse.getMsg());
                    }
                }));
    }
}
