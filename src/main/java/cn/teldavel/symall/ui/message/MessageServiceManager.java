/*
 * Gives callers a single object for the message endpoints. The constructor builds a MessageApi
 * proxy from the shared RetrofitServiceManager instance. Each method passes its arguments
 * unchanged to the MessageApi call of the same name and applies SchedulersCompat.applyIoSchedulers
 * to the result. No request is sent until the returned Observable is subscribed, and each
 * subscription sends a new request.
 */
package cn.teldavel.symall.ui.message;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;

import rx.Observable;

public class MessageServiceManager {

    private MessageApi messageApi;

    public MessageServiceManager() {
        // Each new manager builds its own proxy, so callers can keep one manager instead of making
        // one per call.
        messageApi = RetrofitServiceManager.getInstance().create(MessageApi.class);
    }

    public Observable<ApiResponse> getMessageSystemList(String memberId, int pageNo) {
        // pageNo is passed straight through; this layer neither checks it nor offsets it.
        return messageApi.getMessageSystemList(memberId, pageNo)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> readMessage(String memberId, long msgId) {
        return messageApi.readMessage(memberId, msgId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> deleteMessage(String memberId, long id) {
        // The id goes out under the key "id", not "msgId" as in readMessage.
        return messageApi.deleteMessage(memberId, id)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getMessageInteractList(String memberId, int pageNo) {
        return messageApi.getMessageInteractList(memberId, pageNo)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    /**
     * Loads the chat history between the two IM users, from the chat history endpoint.
     */
    public Observable<ApiResponse> getMessageInteractHistoryList(String sendImUserId,
                                                          String recevieImUserId,
                                                          String lastMsgId) {
        // lastMsgId is forwarded as given, with no null or empty check here.
        return messageApi.getMessageInteractHistoryList(sendImUserId,
                recevieImUserId,
                lastMsgId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> sendMessageInteract(String sendImUserId,
                                                       String recevieImUserId,
                                                       String content,
                                                       String action) {
        // content and action travel as GET query parameters, so Retrofit URL-encodes them into the
        // request URL rather than a body.
        return messageApi.sendMessageInteract(sendImUserId,
                recevieImUserId,
                content,
                action)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> recallMessage(String sendImUserId,
                                                 String recevieImUserId,
                                                 String msgId) {
        // Identifies the message by a String msgId, unlike the long that readMessage takes.
        return messageApi.recallMessage(sendImUserId, recevieImUserId, msgId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> deleteContact(long contactId, String recevieImUserId) {
        // Sends a numeric contactId and the receiver's IM user id, with no sender id or memberId.
        return messageApi.deleteContact(contactId, recevieImUserId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getProduct(long productId, String merchantCode) {
        return messageApi.getProduct(productId, merchantCode)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getOrder(long orderId, String memberId) {
        return messageApi.getOrder(orderId, memberId)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getOrderList(String merchantCode, String memberId, int pageNo) {
        return messageApi.getOrderList(merchantCode, memberId, pageNo)
                .compose(SchedulersCompat.applyIoSchedulers());
    }

    public Observable<ApiResponse> getImage() {
        // Takes no arguments, so every subscriber gets the same request.
        return messageApi.getImage()
                .compose(SchedulersCompat.applyIoSchedulers());
    }

}
