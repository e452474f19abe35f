package cn.teldavel.symall.ui.pay;

import android.text.TextUtils;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.net.RetrofitServiceManager;
import cn.teldavel.symall.net.SchedulersCompat;
import cn.teldavel.symall.utils.DeviceUtil;

import rx.Observable;

/**
 * 支付服务管理对象
 * 
 */
public class PayServiceManager {

	/**
	 * One Retrofit proxy per manager; each method adds the current member id where the API takes
	 * one, and runs the request on IO schedulers via compose.
	 */
	private final PayApi api = RetrofitServiceManager.getInstance().create(PayApi.class);
	
	/**
	 * 根据收银台order获取支付结果
	 *
	 * @param orderIds 父订单id，多个用逗号隔开
	 */
	public Observable<ApiResponse> getCreateOrderResult(String orderIds, String payModel) {
		// An empty or null payModel picks the two-argument overload, so the request carries no
		// payModel parameter at all; any other value goes through the three-argument call.
		if (TextUtils.isEmpty(payModel)) {
			return api.getCreateOrderResult(CoreApplication.getSyMemberId(), orderIds)
					.compose(SchedulersCompat.applyIoSchedulers());
		}
		return api.getCreateOrderResult(CoreApplication.getSyMemberId(), orderIds, payModel)
				.compose(SchedulersCompat.applyIoSchedulers());
	}

	/**
	 * 校验支付密码
	 *
	 * @param password 用户输入的支付密码
	 */
	public Observable<ApiResponse> checkPayPassword(String password) {
		return api.checkPayPassword(CoreApplication.getSyMemberId(), password)
				.compose(SchedulersCompat.applyIoSchedulers());
	}

	/**
	 * 获取支付参数
	 *
	 * @param orderIds 预付单Id，多个用逗号隔开
	 * @param paymentPluginId 支付渠道Id
	 * @param returnUrl 支付成功后跳转的页面地址
	 * @param payModel 支付模式(ORDER 根据单个订单渲染收银台，默认为空，不需传递值)
	 * @param payPassword 支付密码
	 * @param store 门店id
	 * @param assetType 资产类型：0余额 1优惠券\红包
	 * @param assetNo 资产编码，与assetType对应(0对应余额账户，1对应优惠券,优惠券与红包合用一个参数，两者选其一)
	 */
	public Observable<ApiResponse> getPayParameter(String orderIds, String paymentPluginId, String returnUrl,
										   String payModel, String payPassword, String store, String assetType, String assetNo) {
		// The device id is read here at call time and sent with the payment parameters; callers
		// never pass it in.
		String deviceId = DeviceUtil.getDeviceId(CoreApplication.getInstance());
		return api.getPayParameter(CoreApplication.getSyMemberId(), orderIds, paymentPluginId, returnUrl,
				payModel, payPassword, deviceId, store, assetType, assetNo)
				.compose(SchedulersCompat.applyIoSchedulers());
	}

	/**
	 * 支付校验
	 * @param orderId 支付成功后返回的单号
	 */
	public Observable<ApiResponse> payCheck(String orderId) {
		// No member id is sent here; the check goes only by orderId.
		return api.payCheck(orderId)
				.compose(SchedulersCompat.applyIoSchedulers());
	}

	/**
	 * 获取支付信息
	 * @param orderId 支付单号
	 * @param orderAmount 支付金额
	 * @param pluginName 支付渠道
	 */
	public Observable<ApiResponse> getPaySuccessInfo(String orderId, String orderAmount, String pluginName) {
		return api.getPaySuccessInfo(orderId, orderAmount, pluginName)
				.compose(SchedulersCompat.applyIoSchedulers());
	}

	/**
	 * 获取当面付信息
	 */
	public Observable<ApiResponse> getPayFaceHomeInfo(String qrCode) {
		return api.getPayFaceHomeInfo(CoreApplication.getSyMemberId(), qrCode)
				.compose(SchedulersCompat.applyIoSchedulers());
	}

	/**
	 * 当面付入账
	 *
	 * @param qrCode 商户二维码
	 * @param orderMoney 订单金额
	 */
	public Observable<ApiResponse> payFaceIn(String qrCode, String orderMoney, String exclMoney) {
		return api.payFaceIn(CoreApplication.getSyMemberId(), qrCode, orderMoney, exclMoney)
				.compose(SchedulersCompat.applyIoSchedulers());
	}

	/**
	 * 当面付支付确认
	 *
	 * @param prepayId 当面付预订单
	 * @param orderMoney 支付金额
	 * @param merchantId 商户id
	 * @param assetType 资产类型 0：账户 1:支付宝红包/优惠券 2：微信红包/代金券
	 * @param assetNo 资产id 资产类型为0则传yyyyMMdd
	 * @param orderSubject 订单主题
	 * @param payPassword 支付密码
	 * @param couponId 优惠券ID
	 * @param redPacketId 红包Id
	 */
	public Observable<ApiResponse> payFaceConfirm(String prepayId, String orderMoney, String exclMoney,
												  String merchantId, String assetType, String assetNo,
												  String orderSubject, String payPassword, String couponId,
												  String redPacketId) {
		String deviceId = DeviceUtil.getDeviceId(CoreApplication.getInstance());
		// deviceId is read at call time rather than passed in.
		return api.payFaceConfirm(CoreApplication.getSyMemberId(), prepayId, orderMoney, exclMoney,
				merchantId, assetType, assetNo, orderSubject,
				payPassword, couponId, redPacketId, deviceId)
				.compose(SchedulersCompat.applyIoSchedulers());
	}

	/**
	 * 查询会员是否设置了支付密码
	 */
	public Observable<ApiResponse> checkPayPasswordStatus() {
		return api.checkPayPasswordStatus(CoreApplication.getSyMemberId())
				.compose(SchedulersCompat.applyIoSchedulers());
	}
}
