/*
 * Declares the vote HTTP calls as a Retrofit interface. Every method hits /router.do, chooses the
 * operation through the service query parameter, and fixes version at 2.0. Each returns an RxJava
 * Observable of the shared ApiResponse wrapper, so callers subscribe and read the payload from
 * that wrapper. Arguments become query parameters, except enroll, which posts a raw request body.
 * Ids are not typed the same across calls: voteActId and voteItemId are longs in some methods and
 * strings in others, so callers must convert to match each signature.
 */
package cn.teldavel.symall.ui.vote;

import cn.teldavel.symall.core.ApiResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface VoteApi {

    /**
     * 參赛模式手機端，入口页面
     *
     * @param memberId  会员id
     * @param voteActId 活动id
     */
    @GET("/router.do?service=api.vote.enroll.home&version=2.0")
    Observable<ApiResponse> enrollHome(@Query("memberId") String memberId, @Query("voteActId") String voteActId);


    /**
     * 参赛模式手机端，提交报名
     *
     * @param requestBody 参赛信息
     */
    @POST("/router.do?service=api.vote.enroll.do&version=2.0")
    Observable<ApiResponse> enroll(@Body RequestBody requestBody);

    /**
     * 獲取投票詳情
     *
     * @param voteActId          活动id
     * @param voteItemId         参赛项目id
     * @param customerIdentityId 会员id
     */
    @GET("/router.do?service=mobile.member.vote.item.detail&version=2.0")
    Observable<ApiResponse> voteDetail(@Query("voteActId") long voteActId,
                                       @Query("voteItemId") long voteItemId,
                                       @Query("memberId") String customerIdentityId);

    /**
     * 参赛项目列表
     */
    @GET("/router.do?service=mobile.member.vote.item.list&version=2.0")
    Observable<ApiResponse> getVoteList(@Query("voteActId") long voteActId,
                                        @Query("memberId") String customerIdentityId,
                                        @Query("searchWord") String searchWord,
                                        @Query("pageNo") int page);

    /**
     * 投票排行榜
     */
    @GET("/router.do?service=mobile.member.vote.item.ranking&version=2.0")
    Observable<ApiResponse> getVoteRank(@Query("voteActId") long voteActId);

    /**
     * 投票说明页面数据获取
     */
    @GET("/router.do?service=mobile.member.vote.intro&version=2.0")
    Observable<ApiResponse> getVoteInstruction(@Query("voteActId") long voteActId);

    /**
     * 首页获取接口
     */
    @GET("/router.do?service=api.vote.home&version=2.0")
    Observable<ApiResponse> getVoteHome(@Query("memberId") String customerId,
                                        @Query("voteActId") long voteActId);

    /**
     * Takes the member id and project id, both as strings, and asks the vote.order service for
     * order data.
     */
    @GET("/router.do?service=mobile.member.vote.order&version=2.0")
    Observable<ApiResponse> getVoteOrder(@Query("memberId") String customerIdentityId,
                                         @Query("voteItemId") String voteItemId);

    /**
     * The number argument goes out as the "quantity" query parameter, together with the voteAidId
     * string.
     */
    @GET("/router.do?service=mobile.member.vote.integral.exchange&version=2.0")
    Observable<ApiResponse> voteByIntegral(@Query("memberId") String customerIdentityId,
                                           @Query("voteItemId") String voteItemId,
                                           @Query("voteAidId") String voteAidId,
                                           @Query("quantity") int number);

    /**
     * 投票
     * @param voteActId 活动id
     * @param voteItemId 参赛项目id
     * @param customerIdentityId 会员id
     */
    @GET("/router.do?service=mobile.member.vote.item.vote&version=2.0")
    Observable<ApiResponse> vote(@Query("voteActId") long voteActId,
                                 @Query("voteItemId") long voteItemId,
                                 @Query("memberId") String customerIdentityId,
                                 @Query("token") String token,
                                 @Query("deviceId") String deviceId);

    /**
     * 提交订单
     */
    @GET("/router.do?service=mobile.member.vote.payment&version=2.0")
    Observable<ApiResponse> payVoteOrder(@Query("memberId") String customerIdentityId,
                                         @Query("voteItemId") String voteItemId,
                                         @Query("voteAidId") String voteAidId,
                                         @Query("quantity") int quantity,
                                         @Query("paymentPluginId") String paymentPluginId);

    /**
     * 投票详情记录
     */
    @GET("/router.do?service=mobile.member.vote.item.detail.record.list&version=2.0")
    Observable<ApiResponse> voteRecordList(@Query("voteItemId") long voteItemId,
                                           @Query("pageNo") int page);
}
