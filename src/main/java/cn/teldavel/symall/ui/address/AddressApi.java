/*
 * Retrofit interface that declares the address and store lookup calls as GET requests on one
 * router endpoint. Each method fixes the service name and version in the path's query string and
 * adds its parameters as further query parameters. Retrofit omits a query parameter whose value is
 * null and writes booleans as "true" or "false". Every call returns an ApiResponse Observable, and
 * in the app it is reached through AddressServiceManager.
 */
package cn.teldavel.symall.ui.address;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface AddressApi{
    /**
     * The service name and version are part of the path, so a different version needs a new
     * annotation rather than a parameter.
     */
    @GET("/router.do?service=mobile.home.receiver.select&version=2.1")
    Observable<ApiResponse> getHomeAddress(@Query("memberId") String memberId,
                                                     @Query("placeName") String placeName,
                                                     @Query("lat") String lat,
                                                     @Query("lng") String lng,
                                                     @Query("isTakeout") boolean isTakeout);


    /**
     * Search suggestions combine the query text, the region and the coordinates, and isShowName is
     * sent as a boolean flag.
     */
    @GET("/router.do?service=mobile.receiver.search.sug&version=2.1")
    Observable<ApiResponse> searchAddress(@Query("query") String query,
                                                    @Query("region") String region,
                                                    @Query("lat") String lat,
                                                    @Query("lng") String lng,
                                                    @Query("isShowName") boolean isShowName);


    /**
     * pageNo is a String, so callers have to format the page number themselves.
     */
    @GET("/router.do?service=mobile.receiver.nearby&version=2.0")
    Observable<ApiResponse> getNearByAddress(@Query("placeName") String placeName,
                                             @Query("lat") String lat,
                                             @Query("lng") String lng,
                                             @Query("pageNo") String pageNo);



    /**
     * Only the member id and three optional context values are sent; a null value drops its
     * parameter entirely.
     */
    @GET("/router.do?service=mobile.receiver.list.get&version=2.6")
    Observable<ApiResponse> getMyAddress(@Query("memberId") String memberId,
                                                       @Query("warehouse") String warehouse,
                                                       @Query("merchantCode") String merchantCode,
                                                       @Query("orderConfirmTrade") String orderConfirmTrade);

    /**
     * Takes no arguments, so each call sends only the fixed service and version.
     */
    @GET("/router.do?service=mobile.receiver.lable.get&version=2.0")
    Observable<ApiResponse> getLabel();

    /**
     * Every address field is sent as a query parameter, and isDefault is always sent because a
     * primitive boolean cannot be null.
     */
    @GET("/router.do?service=mobile.receiver.info.add&version=2.2")
    Observable<ApiResponse> addAddress(@Query("memberId") String memberId,
                                                 @Query("areaId") String areaId,
                                                 @Query("placeName") String placeName,
                                                 @Query("houseNumber") String houseNumber,
                                                 @Query("address") String address,
                                                 @Query("city") String city,
                                                 @Query("lat") String lat,
                                                 @Query("lng") String lng,
                                                 @Query("consignee") String consignee,
                                                 @Query("mobile") String mobile,
                                                 @Query("label") String label,
                                                 @Query("isDefault") boolean isDefault);


    /**
     * The parameters match addAddress except for the leading id, which selects the record to
     * change.
     */
    @GET("/router.do?service=mobile.receiver.info.update&version=2.3")
    Observable<ApiResponse> updateAddress(@Query("id") String id,
                                                    @Query("memberId") String memberId,
                                                    @Query("areaId") String areaId,
                                                    @Query("placeName") String placeName,
                                                    @Query("houseNumber") String houseNumber,
                                                    @Query("address") String address,
                                                    @Query("city") String city,
                                                    @Query("lat") String lat,
                                                    @Query("lng") String lng,
                                                    @Query("consignee") String consignee,
                                                    @Query("mobile") String mobile,
                                                    @Query("label") String label,
                                                    @Query("isDefault") boolean isDefault);


    /**
     * The parameter order is id then memberId, which is the reverse of deleteAddress.
     */
    @GET("/router.do?service=mobile.receiver.info.get&version=2.2")
    Observable<ApiResponse> getEditAddress(@Query("id") String id,
                                                     @Query("memberId") String memberId);

    /**
     * The parameter order is memberId then id; swapping the two strings still compiles but sends
     * the wrong values.
     */
    @GET("/router.do?service=mobile.receiver.info.delete&version=2.1")
    Observable<ApiResponse> deleteAddress(@Query("memberId") String memberId,
                                                   @Query("id") String id);

    /**
     * Looks up store information from the coordinates alone, without a member id.
     */
    @GET("/router.do?service=mobile.store.info.get&version=2.2")
    Observable<ApiResponse> getHomeStore(@Query("lat") String lat,
                                                   @Query("lng") String lng);
}
