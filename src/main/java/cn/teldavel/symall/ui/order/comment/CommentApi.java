/*
 * Declares the two review endpoints as Retrofit GET calls on /router.do: one lists an order's
 * reviews and one adds a review. The service and version are fixed in each path, and the method
 * arguments become query parameters.
 */
package cn.teldavel.symall.ui.order.comment;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Implemented by the proxy that CommentServiceManager builds. isAnonymous is sent as the text true
 * or false, and every score travels as a string.
 */
public interface CommentApi {

    //获取订单评价列表
    @GET("/router.do?service=mobile.order.review.list&version=2.0")
    Observable<ApiResponse> getOrderCommentList(@Query("memberId") String memberId,
                                                @Query("orderId") String orderId);

    //发表评论
    @GET("/router.do?service=mobile.order.review.add&version=2.0")
    Observable<ApiResponse> publishComment(@Query("memberId") String memberId,
                                           @Query("orderId") String orderId,
                                           @Query("orderItemId") String orderItemId,
                                           @Query("score") String score,
                                           @Query("content") String content,
                                           @Query("isAnonymous") boolean isAnonymous,
                                           @Query("merchantCode") String merchantCode,
                                           @Query("flavorScore") String flavorScore,
                                           @Query("packScore") String packScore,
                                           @Query("shipScore") String shipScore);

}
