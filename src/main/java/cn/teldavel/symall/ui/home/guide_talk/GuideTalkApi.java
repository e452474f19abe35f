/*
 * Retrofit interface for the guide feed, guide profile, like and unlike calls. Each method is a
 * GET on router.do, where the fixed service query value picks the operation and the member id and
 * call-specific values go as query parameters. Each returns an rx Observable of the raw
 * ApiResponse.
 */
package cn.teldavel.symall.ui.home.guide_talk;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paging values are strings and are sent as query text unchanged.
 */
public interface GuideTalkApi {

    //获取导购说信息
    @GET("/router.do?service=mobile.sale.diary.list&version=2.0")
    Observable<ApiResponse> getGuideTalkList(@Query("memberId") String memberId,
                                             @Query("saleId") String saleId,
                                             @Query("pageNo") String pageNo,
                                             @Query("pageSize") String pageSize);
    //获取导购员信息
    @GET("/router.do?service=mobile.sale.info.get&version=2.0")
    Observable<ApiResponse> getGuideInfo(
                                        @Query("memberId") String memberId);

    /**
     * 导购说点赞
     */
    @GET("/router.do?service=mobile.sale.do.like&version=2.0")
    Observable<ApiResponse> doPraise(@Query("memberId") String memberId,
                                     @Query("diaryId") String diaryId);

    /**
     * 导购说取消点赞
     */
    @GET("/router.do?service=mobile.sale.cancel.like&version=2.0")
    Observable<ApiResponse> cancelPraise(@Query("memberId") String memberId,
                                         @Query("diaryId") String diaryId);
}
