/*
 * Fetches an order's refund records for the refund screen and reports back through the view
 * interface. getOrderRefundInfo shows the loading state, subscribes to the order service call, and
 * hands the subscription to the base presenter through addSubscribe. Each emitted response becomes
 * either a list for the view or an error message.
 */
package cn.teldavel.symall.ui.order.refund;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.order.OrderServiceManager;
import cn.teldavel.symall.ui.order.refund.entity.RefundAndReturnResponse;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class RefundPresenter extends BasePresenter<RefundContract.IRefundView> implements RefundContract.IRefundPresenter {

    private OrderServiceManager manager = new OrderServiceManager();

    public RefundPresenter(FragmentActivity activity, RefundContract.IRefundView iRefundView) {
        super(activity, iRefundView);
    }

    @Override
    public void getOrderRefundInfo(String memberId, String orderId) {
        // The view clears this loading state in showContent when the stream completes, or in
        // showError when it fails.
        mView.showLoading();
        Subscription subscription = manager.getOrderRefundInfo(memberId, orderId)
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
                    public void onNext(ApiResponse apiResponse) {
                        // A failed flag, a null result or an empty result skips the list update
                        // and goes to showError, as a failed request does.
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> result = apiResponse.getResult();
                            if (result != null && result.size() > 0) {
                                // The items value is an untyped object inside the result map. It
                                // is serialized back to JSON text and parsed again to get a typed
                                // list of records.
                                List<RefundAndReturnResponse> resultList = FastJsonUtil.toList(FastJsonUtil.toJSONString(result.get("items")), RefundAndReturnResponse.class);
                                mView.showRefundInfoResult(resultList);
                                return;
                            }
                        }
                        mView.showError(apiResponse.getMsg());
                    }
                });
        addSubscribe(subscription);
    }
}
