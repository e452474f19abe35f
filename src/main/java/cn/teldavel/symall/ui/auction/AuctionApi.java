/*
 * Declares two Retrofit GET endpoints for auction product lists. Each call's arguments become
 * query parameters on a fixed service path, and the response arrives as an Observable of
 * ApiResponse.
 */
package cn.teldavel.symall.ui.auction;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface AuctionApi {

	/**
	 * 获取竞拍列表信息
	 */
	@GET("/router.do?service=mobile.bit.product.list&version=2.0")
	Observable<ApiResponse> getAuctionList(@Query("orderType") String orderType, @Query("pageNo") int pageNo);

	/**
	 * 获取参拍列表
	 */
	@GET("/router.do?service=mobile.bit.product.list.join&version=2.0")
	Observable<ApiResponse> getAuctionJoinBidProductList(@Query("memberId") String memberId,
														@Query("bidOrderType") String bidOrderType, @Query("pageNo") int pageNo);

}
