/*
 * Declares two Retrofit GET calls to the same router.do endpoint, set apart by the service query
 * value, each giving an ApiResponse Observable.
 */
package cn.teldavel.symall.ui.mine.address;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ReceiverAddressApi {

    @GET("/router.do?service=mobile.receiver.city.get&version=2.1")
    Observable<ApiResponse> getCity(@Query("parentId") String parentId);

    /**
     * Both values go in as query parameters; Retrofit leaves out a query parameter whose value is
     * null.
     */
    @GET("/router.do?service=mobile.receiver.info.get&version=2.1")
    Observable<ApiResponse> getAddress(@Query("memberId") String memberId, @Query("id") String receiverId);

}
