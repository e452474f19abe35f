/*
 * Fetches one page of orders from the message service and reports the outcome to the order-list
 * view. getOrderList first shows loading, then subscribes to the service call and registers the
 * subscription with the base presenter. Each response is either unpacked into MessageOrder items
 * plus the hasNext flag or turned into an error. onCompleted shows content only if no response was
 * marked failed.
 */
package cn.teldavel.symall.ui.message.chat.customer_service.frg;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.message.MessageServiceManager;
import cn.teldavel.symall.ui.message.chat.customer_service.entity.MessageOrder;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class MessageOrderPresenter extends BasePresenter<MessageOrderContract.IMessageOrderView>
        implements MessageOrderContract.IMessageOrderPresenter {

    private MessageServiceManager messageServiceManager;

    public MessageOrderPresenter(FragmentActivity activity, MessageOrderContract.IMessageOrderView iBaseView) {
        super(activity, iBaseView);

        // Each presenter creates its own service manager.
        messageServiceManager = new MessageServiceManager();
    }

    @Override
    public void getOrderList(String merchantCode, String memberId, int pageNo) {

        mView.showLoading();

        addSubscribe(messageServiceManager.getOrderList(merchantCode, memberId, pageNo)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Set per request when a response is rejected, so that onCompleted does not
                    // replace the error view with the content view.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors pass the exception message to the view; under the RxJava
                        // contract, onCompleted does not follow onError, so failed needs no update
                        // here.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // A failed response or an empty result map goes to showError, as a failed
                        // request does.
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> result = apiResponse.getResult();
                            if (result != null && result.size() > 0) {
                                // The items entry is serialized back to JSON and parsed as a
                                // MessageOrder list. The result must also hold a Boolean under
                                // hasNext for the cast below.
                                List<MessageOrder> messageOrderList = FastJsonUtil.toList(
                                        FastJsonUtil.toJSONString(result.get("items")), MessageOrder.class);
                                boolean hasNext = (Boolean) result.get("hasNext");
                                mView.showOrderList(messageOrderList, hasNext);
                                return;
                            }
                        }
                        // Marks the request failed so that onCompleted leaves the error view in
                        // place.
                        failed = true;
                        mView.showError(apiResponse.getMsg());
                    }
                }));
    }
}
