/*
 * Retrofit declaration of the gift card order endpoints, all sent as GET requests to one router
 * path where the service name and version in the fixed query string pick the operation. Retrofit
 * appends each @Query argument to that string, and every method returns an RxJava Observable of
 * the shared ApiResponse wrapper, whose request starts only when it is subscribed.
 */
package cn.teldavel.symall.ui.mine.gift_card.order;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GiftCardOrderApi {
    /**
     * Takes a JSON document already serialized by the caller as one query value; Retrofit
     * URL-encodes it.
     */
    @GET("/router.do?service=mobile.gift.card.order.confirm&version=2.0")
    Observable<ApiResponse> getGiftCardOrderConfirm(@Query("orderConfirmParamJson") String orderConfirmParamJson);

    @GET("/router.do?service=mobile.gift.card.order.pay&version=2.0")
    Observable<ApiResponse> payGiftCardOrder(@Query("orderCreateParamJson") String orderCreateParamJson);

    /**
     * pageNo is sent as a plain integer; this interface sets no start value or page size.
     */
    @GET("/router.do?service=mobile.gift.card.order.list&version=2.0")
    Observable<ApiResponse> getGiftCardOrderList(@Query("memberId") String memberId, @Query("queryType") String queryType, @Query("pageNo") int pageNo);

    @GET("/router.do?service=mobile.gift.card.order.detail&version=2.0")
    Observable<ApiResponse> getGiftCardOrderDetail(@Query("memberId") String memberId, @Query("orderId") String orderId);

    /**
     * Unlike most calls here, this one sends no memberId and is keyed only by the item id.
     */
    @GET("/router.do?service=mobile.gift.card.order.receive.list&version=2.0")
    Observable<ApiResponse> getGiftCardOrderDetailRecordList(@Query("orderItemId") String orderItemId, @Query("pageNo") int pageNo);

    @GET("/router.do?service=mobile.gift.card.order.pay.method&version=2.0")
    Observable<ApiResponse> getGiftCardOrderListPayMethod(@Query("memberId") String memberId);

    /**
     * Same parameter name as payGiftCardOrder but routed to a different service name.
     */
    @GET("/router.do?service=mobile.gift.card.order.pay.wait&version=2.0")
    Observable<ApiResponse> payGiftCardOrderItem(@Query("orderCreateParamJson") String orderCreateParamJson);

    @GET("/router.do?service=mobile.gift.card.order.invoice.home&version=2.0")
    Observable<ApiResponse> getGiftCardOrderInvoiceHome(@Query("memberId") String memberId, @Query("orderId") String orderId);

    /**
     * invoiceType goes out as a long number; the other invoice fields are strings sent unchanged.
     */
    @GET("/router.do?service=mobile.gift.card.order.invoice&version=2.0")
    Observable<ApiResponse> openGiftCardOrderInvoice(@Query("memberId") String memberId, @Query("orderId") String orderId,
                                                     @Query("invoiceType") long invoiceType, @Query("invoiceTitle") String invoiceTitle,
                                                     @Query("invoiceNumber") String invoiceNumber, @Query("email") String email);
}
