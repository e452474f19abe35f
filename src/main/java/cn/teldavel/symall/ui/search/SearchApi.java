/*
 * Declares the Retrofit calls of the search screen. Each GET hits router.do, selects the service
 * through a fixed query parameter, and returns an rx Observable of the raw ApiResponse.
 */
package cn.teldavel.symall.ui.search;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 搜索页接口
 */

public interface SearchApi {

    /**
     * Paging values are sent as strings, the same form the contract's presenter receives them in.
     */
    @GET("/router.do?service=mobile.keyword.list.get&version=2.0")
    Observable<ApiResponse> getKeywordList(
            @Query("pageNo") String pageNo,
            @Query("pageSize") String pageSize
    );

    @GET("/router.do?service=mobile.searchWord.list.get&version=2.0")
    Observable<ApiResponse> getKeywordProductList(
            @Query("searchKey") String searchKey
    );

    @GET("/router.do?service=mobile.merchant.search&version=2.0")
    Observable<ApiResponse> searchMerchantList(
            @Query("key") String keyword,
            @Query("warehouse") String warehouse,
            @Query("pageNo") String pageNo
    );

}
