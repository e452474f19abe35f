/*
 * Loads the order confirmation, creates orders and fetches pick-up times through
 * OrderServiceManager, then hands parsed results to the IConfirmOrderView. Each call subscribes to
 * an observable of ApiResponse and registers the subscription with addSubscribe. On a successful
 * response with a non-empty result map, onNext turns the "item" entry back into JSON with
 * FastJsonUtil and parses it into the target entity for the view. An unsuccessful response or an
 * empty map leads to no view call from onNext.
 */
package cn.teldavel.symall.ui.order.confirm;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.order.OrderServiceManager;
import cn.teldavel.symall.ui.order.confirm.entity.ConfirmOrder;
import cn.teldavel.symall.ui.order.confirm.entity.CreateOrderResult;
import cn.teldavel.symall.ui.order.confirm.frg.pick_up_time.entity.PickUpTime;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.Map;

import rx.Subscriber;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract.IConfirmOrderView>
        implements ConfirmOrderContract.IConfirmOrderPresenter{

    /**
     * One manager instance serves all requests made by this presenter.
     */
    private OrderServiceManager manager = new OrderServiceManager();

    public ConfirmOrderPresenter(FragmentActivity fragmentActivity, ConfirmOrderContract.IConfirmOrderView view) {
        super(fragmentActivity, view);
    }

    @Override
    public void getConfirmOrder(String params) {
        // Loading is shown first. onCompleted switches to content, and onError shows the exception
        // message instead. A response that is not successful still reaches onCompleted without any
        // data being shown.
        mView.showLoading();
        addSubscribe(manager.getConfirmOrder(params).subscribe(new Subscriber<ApiResponse>() {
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
                if (apiResponse.isSuccess()) {
                    Map<String, Object> result = apiResponse.getResult();
                    if (result != null && result.size() > 0) {
                        // The "item" value is a generic map object, so it is serialized back to
                        // JSON to be parsed as ConfirmOrder.
                        String json = FastJsonUtil.toJSONString(result.get("item"));
                        ConfirmOrder confirmOrder = FastJsonUtil.toBean(json, ConfirmOrder.class);

                        if (confirmOrder != null) {
                            mView.showConfirmOrder(confirmOrder);
                        }
                    }
                }
            }
        }));
    }

    @Override
    public void createOrder(String params) {
        // The view is put into its submitting state first; completion and errors then call
        // submitCompleted or submitFailed.
        mView.isSubmitIng();
        addSubscribe(manager.createOrder(params).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                mView.submitCompleted();
            }

            @Override
            public void onError(Throwable e) {
                mView.submitFailed();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()) {
                    Map<String, Object> result = apiResponse.getResult();
                    if (result != null && result.size() > 0) {
                        String json = FastJsonUtil.toJSONString(result.get("item"));
                        CreateOrderResult orderResult = FastJsonUtil.toBean(json, CreateOrderResult.class);
                        mView.showCreateOrderResult(orderResult);
                    }
                }
            }
        }));
    }

    @Override
    public void getPickUpTime(String merchantSelfId, String pickTime, String productType) {
        // No loading state is shown here, and completion and errors call nothing on the view, so
        // the view hears from this request only on success.
        addSubscribe(manager.getPickUpTime(merchantSelfId, pickTime, productType).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                    if (apiResponse.isSuccess()) {
                        Map<String, Object> result = apiResponse.getResult();
                        if (result != null && result.size() > 0) {
                            String json = FastJsonUtil.toJSONString(result.get("item"));
                            PickUpTime pickUpTime = FastJsonUtil.toBean(json,PickUpTime.class);
                            mView.showPickUpTime(pickUpTime);
                        }
                    }
            }
        }));
    }
}
