package cn.teldavel.symall.ui.mine.card;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Description: 会员卡相关接口
 */

public interface CardApi {

    /**
     * 读取当前会员的虚拟卡信息
     * @param memberId 会员ID
     * @param token    token
     * @return Observable<ApiResponse>
     */
    @GET("/router.do?service=mobile.card.list.get&version=2.2")
    Observable<ApiResponse> getVirtualCardList(@Query("memberId") String memberId, @Query("token") String token);

    /**
     * 设置会员卡信息为默认卡
     * @param memberId  会员ID
     * @param token     token
     * @param cardId    卡ID
     * @return Observable<ApiResponse>
     */
    @GET("/router.do?service=mobile.card.default.set&version=2.0")
    Observable<ApiResponse> setDefaultCard(@Query("memberId") String memberId, @Query("token") String token, @Query("cardId") String cardId);

    /**
     * 读取卡内容详情
     * @param cardId 卡ID
     */
    @GET("/router.do?service=mobile.card.info.get&version=2.0")
    Observable<ApiResponse> getCardDetail(@Query("cardId") String cardId);

    /**
     * 获取虚拟卡余额明细
     * @param cardNo     卡代码
     * @param pageSize   每页数量
     * @param pageNo     页码
     * @return Observable<ApiResponse>
     */
    @GET("/router.do?service=mobile.card.balance.list.get&version=2.0")
    Observable<ApiResponse> getCardBalanceList(@Query("cardNo") String cardNo, @Query("pageSize") String pageSize, @Query("pageNo") String pageNo);

    /**
     * 获取虚拟卡积分明细
     * @param cardNo     卡代码
     * @param pageSize   每页数量
     * @param pageNo     页码
     * @return Observable<ApiResponse>
     */
    @GET("/router.do?service=mobile.card.point.list.get&version=2.0")
    Observable<ApiResponse> getCardPointList(@Query("cardNo") String cardNo, @Query("pageSize") String pageSize, @Query("pageNo") String pageNo);

    /**
     * 获取虚拟卡消费明细
     * @param cardNo     卡代码
     * @param pageSize   每页数量
     * @param pageNo     页码
     * @return Observable<ApiResponse>
     */
    @GET("/router.do?service=mobile.card.consume.list.get&version=2.0")
    Observable<ApiResponse> getCardConsumeList(@Query("cardNo") String cardNo, @Query("pageSize") String pageSize, @Query("pageNo") String pageNo);
}
