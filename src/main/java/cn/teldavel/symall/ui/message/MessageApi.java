/*
 * Declares the message and chat HTTP calls as a Retrofit interface. Each method is a GET on
 * /router.do, with the service and version fixed in the annotation path and the method's
 * parameters appended as query parameters. Each returns an rx Observable of ApiResponse, and
 * MessageServiceManager wraps every call before callers see it.
 */
package cn.teldavel.symall.ui.message;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface MessageApi {

    /**
     * 系统消息列表
     */
    @GET("/router.do?service=mobile.message.list.get&version=2.1")
    Observable<ApiResponse> getMessageSystemList(@Query("memberId") String memberId,
                                                 @Query("pageNo") int pageNo);

    /**
     * 系统消息已读
     */
    @GET("/router.do?service=mobile.message.info.read&version=2.1")
    Observable<ApiResponse> readMessage(@Query("memberId") String memberId,
                                        @Query("msgId") long msgId);

    /**
     * 系统消息删除
     */
    @GET("/router.do?service=mobile.message.info.delete&version=2.0")
    Observable<ApiResponse> deleteMessage(@Query("memberId") String memberId,
                                          @Query("id") long id);

    /**
     * 联系人列表
     */
    @GET("/router.do?service=mobile.im.contact.list&version=2.0")
    Observable<ApiResponse> getMessageInteractList(@Query("memberId") String memberId,
                                                   @Query("pageNo") int pageNo);

    /**
     * 聊天历史记录
     */
    @GET("/router.do?service=mobile.im.msg.history&version=2.1")
    Observable<ApiResponse> getMessageInteractHistoryList(@Query("sendImUserId") String sendImUserId,
                                                          @Query("recevieImUserId") String recevieImUserId,
                                                          @Query("lastMsgId") String lastMsgId);

    /**
     * 发送消息
     */
    @GET("/router.do?service=mobile.im.msg.send&version=2.1")
    Observable<ApiResponse> sendMessageInteract(@Query("sendImUserId") String sendImUserId,
                                                @Query("recevieImUserId") String recevieImUserId,
                                                @Query("content") String content,
                                                @Query("action") String action);

    /**
     * 撤回消息 msgId 消息id
     */
    @GET("/router.do?service=mobile.im.msg.delete&version=2.0")
    Observable<ApiResponse> recallMessage(@Query("sendImUserId") String sendImUserId,
                                          @Query("recevieImUserId") String recevieImUserId,
                                          @Query("msgId") String msgId);

    /**
     * 删除联系人
     */
    @GET("/router.do?service=mobile.im.contact.delete&version=2.0")
    Observable<ApiResponse> deleteContact(@Query("contactId") long contactId,
                                          @Query("recevieImUserId") String recevieImUserId);

    /**
     * 根据产品id获取该产品信息
     */
    @GET("/router.do?service=mobile.im.msg.product&version=2.0")
    Observable<ApiResponse> getProduct(@Query("productId") long productId,
                                       @Query("merchantCode") String merchantCode);

    /**
     * 根据订单id获取该订单信息
     */
    @GET("/router.do?service=mobile.im.msg.order&version=2.0")
    Observable<ApiResponse> getOrder(@Query("orderId") long orderId,
                                     @Query("memberId") String memberId);

    /**
     * 获取订单列表
     */
    @GET("/router.do?service=mobile.im.msg.orders&version=2.0")
    Observable<ApiResponse> getOrderList(@Query("merchantCode") String merchantCode,
                                         @Query("memberId") String memberId,
                                         @Query("pageNo") int pageNo);

    /**
     * 获取图片
     */
    @GET("/router.do?service=mobile.im.msg.image&version=2.0")
    Observable<ApiResponse> getImage();

}
