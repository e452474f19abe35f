/*
 * Runs the customer-service chat requests for the view. Each method subscribes to a
 * MessageServiceManager call and registers the subscription with addSubscribe. In onNext it
 * unpacks the ApiResponse result map into entities with FastJsonUtil and passes them to the
 * matching view callback. Only the history load shows a loading dialog and reports failures
 * through showError. Sending shows a toast on network errors, and recall shows a fixed toast when
 * the server reports failure. Product, order and order-list loads drop errors and unsuccessful or
 * empty replies without any callback.
 */
package cn.teldavel.symall.ui.message.chat.customer_service;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.message.MessageServiceManager;
import cn.teldavel.symall.ui.message.chat.customer_service.entity.MessageOrder;
import cn.teldavel.symall.ui.message.chat.customer_service.entity.MessageResult;
import cn.teldavel.symall.ui.message.chat.customer_service.entity.ServiceInteractMessage;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class CustomerServicePresenter extends BasePresenter<CustomerServiceContract.ICustomerServiceView> implements CustomerServiceContract.ICustomerServicePresenter {
    /**
     * One manager per presenter, shared by every request method.
     */
    private MessageServiceManager messageServiceManager = new MessageServiceManager();

    public CustomerServicePresenter(FragmentActivity activity, CustomerServiceContract.ICustomerServiceView view) {
        super(activity, view);
    }

    /**
     * 获取该用户的消息列表
     * @param userId
     * @param shopId
     * @param lastId
     */
    @Override
    public void getMessageInteractList(String userId, String shopId, String lastId) {
        // The dialog is cleared in both onCompleted and onError, so it closes whichever way the
        // stream ends.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(this.messageServiceManager.getMessageInteractHistoryList(userId, shopId, lastId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                MyUtil.clearLoadDialog();
                mView.showError(throwable.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                if (response.isSuccess()) {
                    Map<String, Object> dataMap = response.getResult();
                    // A failed response, or a null or empty result map, goes to showError, as a
                    // failed request does.
                    if (dataMap != null && dataMap.size() > 0) {
                        // The items value is serialised back to JSON and parsed as a list of
                        // ServiceInteractMessage, turning the generic map and list structure into
                        // typed objects.
                        List<ServiceInteractMessage> messageResultList = FastJsonUtil.toList(FastJsonUtil.toJSONString(dataMap.get("items")), ServiceInteractMessage.class);
                        // The unboxing cast requires hasNext to be a Boolean in every non-empty
                        // result.
                        boolean hasNext = (boolean) dataMap.get("hasNext");
                        mView.showServiceInteractMsgList(messageResultList, hasNext);
                        return;
                    }
                }
                mView.showError(response.getMsg());
            }
        }));
    }

    @Override
    public void sendMessageInteract(String userId, String shopId, String content, String chatType) {
        // Network errors are shown as a toast.
        addSubscribe(this.messageServiceManager.sendMessageInteract(userId, shopId, content, chatType).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                MyUtil.showToast(throwable.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                // An unsuccessful or empty reply produces no callback at all, so the view gets
                // neither success nor an error.
                if (response.isSuccess()) {
                    Map<String, Object> dataMap = response.getResult();
                    if (dataMap != null && dataMap.size() > 0) {
                        // String.valueOf turns a missing value into the text "null", so
                        // sendMsgSuccess never receives a null reference.
                        String value = String.valueOf(dataMap.get("value"));
                        mView.sendMsgSuccess(value);
                    }
                }
            }
        }));
    }

    @Override
    public void getProduct(long productId, String merchantCode) {
        addSubscribe(this.messageServiceManager.getProduct(productId, merchantCode).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(ApiResponse response) {
                if (response.isSuccess()) {
                    Map<String, Object> dataMap = response.getResult();
                    if (dataMap != null && dataMap.size() > 0) {
                        // The single item object is turned into a MessageResult through the same
                        // JSON round trip.
                        MessageResult productResult = FastJsonUtil.toBean(FastJsonUtil.toJSONString(dataMap.get("item")), MessageResult.class);
                        mView.getProductSuccess(productResult);
                    }
                }
            }
        }));
    }

    @Override
    public void getOrder(long orderId, String memberId) {
        addSubscribe(this.messageServiceManager.getOrder(orderId, memberId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(ApiResponse response) {
                if (response.isSuccess()) {
                    Map<String, Object> dataMap = response.getResult();
                    if (dataMap != null && dataMap.size() > 0) {
                        // Orders are read from the same item key and into the same MessageResult
                        // type as products.
                        MessageResult orderResult = FastJsonUtil.toBean(FastJsonUtil.toJSONString(dataMap.get("item")), MessageResult.class);
                        mView.getOrderSuccess(orderResult);
                    }
                }
            }
        }));
    }

    @Override
    public void getOrderList(String merchantCode, String memberId, int pageNo) {
        addSubscribe(this.messageServiceManager.getOrderList(merchantCode, memberId, pageNo).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(ApiResponse response) {
                if (response.isSuccess()) {
                    Map<String, Object> dataMap = response.getResult();
                    if (dataMap != null && dataMap.size() > 0) {
                        // This reply has the same items and hasNext layout as the message history,
                        // typed here as MessageOrder for the page given by pageNo.
                        List<MessageOrder> orderList = FastJsonUtil.toList(FastJsonUtil.toJSONString(dataMap.get("items")), MessageOrder.class);
                        boolean hasNext = (boolean) dataMap.get("hasNext");
                        mView.showOrderList(orderList, hasNext);
                    }
                }
            }
        }));
    }

    @Override
    public void recallMessage(String userId, String shopId, String msgId) {
        addSubscribe(this.messageServiceManager.recallMessage(userId, shopId, msgId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                // Recall reads nothing from the result; success alone triggers recallSuccess.
                if (apiResponse.isSuccess()) {
                    mView.recallSuccess();
                } else {
                    // The toast text is fixed and does not use the server's message.
                    MyUtil.showToast("撤销失败!");
                }
            }
        }));
    }
}
