package cn.teldavel.symall.ui.pay;

import cn.teldavel.symall.core.ApiResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 
 * 支付api
 * 
 */
public interface PayApi {

    /**
     * 根据收银台order获取支付结果
	 *
	 * mobile.pay.list.get
	 * 获取支付方式列表
     * 
     */
    @GET("/router.do?service=mobile.pay.list.get&version=2.9")
    Observable<ApiResponse> getCreateOrderResult(@Query("memberId") String memberId, @Query("orderIds") String orderIds);

    /**
     * 根据收银台order获取支付结果
	 * 
	 * mobile.pay.list.get
     * 判断获取支付方式列表是否成功
     * @param payModel 支付模式(ORDER 根据单个订单渲染收银台，默认为空，不需传递值)
     * 
     */
    @GET("/router.do?service=mobile.pay.list.get&version=2.9")
    Observable<ApiResponse> getCreateOrderResult(@Query("memberId") String memberId, @Query("orderIds") String orderIds, @Query(value = "payModel") String payModel);
	
	/**
	 * 校验支付密码
	 *
	 * @param password 用户输入的支付密码
	 */
	@FormUrlEncoded
	@POST("/router.do?service=mobile.member.money.pwd.check&version=2.0")
	Observable<ApiResponse> checkPayPassword(@Field("memberId") String memberId, @Field("password") String password);

	/**
	 * 获取支付参数
	 *
	 * @param orderIds 预付单Id
	 * @param paymentPluginId 支付渠道Id
	 * @param returnUrl 支付成功后跳转的页面地址
	 * @param payPassword 支付密码，余额支付时需要传
	 * @param store 门店id
	 * @param assetType 资产类型：0余额 1优惠券\红包
 	 * @param assetNo 资产编码，与assetType对应(0对应余额账户，1对应优惠券,优惠券与红包合用一个参数，两者选其一)
	 *
	 * mobile.pay.parameters.get 获取支付参数
	 */
	@FormUrlEncoded
	@POST("/router.do?service=mobile.pay.parameters.get&version=2.4")
	Observable<ApiResponse> getPayParameter(@Field("memberId") String memberId,@Field("orderIds") String orderIds,
											@Field("paymentPluginId") String paymentPluginId, @Field("returnUrl") String returnUrl,
											@Field("payModel") String payModel,  @Field("payPassword") String payPassword,
											@Field("deviceId") String deviceId, @Field("store") String store,
											@Field("assetType") String assetType, @Field("assetNo") String assetNo);

	/**
	 * 支付校验
	 * @param orderId 支付成功的订单号
	 */
	@GET("/router.do?service=mobile.pay.order.check&version=2.0")
	Observable<ApiResponse> payCheck(@Query("orderId") String orderId);

	/**
	 * 获取支付信息
	 * @param orderId 订单id
	 * @param orderAmount 支付金额
	 * @param pluginName 支付渠道
	 */
	@GET("/router.do?service=mobile.pay.success.get&version=2.1")
	Observable<ApiResponse> getPaySuccessInfo(@Query("orderId") String orderId, @Query("orderAmount") String orderAmount,
											  @Query("pluginName") String pluginName);

	/**
	 * 获取当面付信息
	 */
	@GET("/router.do?service=api.money.face.home&version=2.0")
	Observable<ApiResponse> getPayFaceHomeInfo(@Query("memberId") String memberId, @Query("qrCode") String qrCode);

	/**
	 * 当面付入账
	 *
	 * @param qrCode 商户二维码
	 * @param orderMoney 订单金额
	 */
	@GET("/router.do?service=api.money.face.pay&version=2.1")
	Observable<ApiResponse> payFaceIn(@Query("memberId") String memberId, @Query("qrCode") String qrCode,
									  @Query("orderMoney") String orderMoney, @Query("exclMoney") String exclMoney);

	/**
	 * 当面付支付
	 *
	 * @param prepayId 当面付预订单
	 * @param orderMoney 支付金额
	 * @param merchantId 商户id
	 * @param assetType 资产类型 0：账户 1:支付宝红包/优惠券 2：微信红包/代金券
	 * @param assetNo 资产id 资产类型为0则传yyyyMMdd
	 * @param orderSubjet 订单主题
	 * @param couponId 优惠券id
	 * @param redPacketId 红包id
	 * @param deviceId 设备号
	 */
	@FormUrlEncoded
	@POST("/router.do?service=api.money.face.confirm&version=2.0")
	Observable<ApiResponse> payFaceConfirm(@Field("memberId") String memberId, @Field("prepayId") String prepayId,
										   @Field("orderMoney") String orderMoney, @Field("exclMoney") String exclMoney,
										   @Field("merchantId") String merchantId, @Field("assetType") String assetType,
										   @Field("assetNo") String assetNo, @Field("orderSubjet") String orderSubjet,
										   @Field("payPassword") String payPassword, @Field("couponId") String couponId,
										   @Field("redPacketId") String redPacketId, @Field("deviceId") String deviceId);

	/**
	 * 查询会员是否设置了支付密码
	 */
	@GET("/router.do?service=mobile.member.money.pwd.has&version=2.0")
	Observable<ApiResponse> checkPayPasswordStatus(@Query("memberId") String memberId);
}
