package cn.teldavel.symall.ui.pay.channel;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.pay.channel.entity.Payment;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentParams;

/**
 * Holder for the payment channel screen's presenter and view interfaces.
 */
public class PaymentChannelContract {

    /**
     * Presenter calls are asynchronous; their results come back only through the view methods
     * below.
     */
    public interface IPaymentChannelPresenter extends IPresenter {

        /**
         * 获取支付方式列表
         *
         * @param payModel 支付模式：单个订单ORDER
         */
        void getCreateOrderResult(String orderIds, String payModel);

        /**
         * 校验支付密码
         */
        void checkPayPassword(String password);

        /**
         * 获取支付参数
         *
         * @param orderIds 预付单ID
         * @param paymentPluginId 支付渠道ID
         * @param returnUrl 支付完成的跳转页面地址
         * @param payPassword 密码
         * @param store 门店id，没有则不传
         * @param assetType 资产类型：0余额 1优惠券\红包
         * @param assetNo 资产编码，与assetType对应(0对应余额账户，1对应优惠券,优惠券与红包合用一个参数，两者选其一)
         */
        void getPayParameter(String orderIds, String paymentPluginId, String returnUrl, String payModel,
                             String payPassword, String store, String assetType, String assetNo);

        /**
         * 支付校验
         *
         * @param orderId 支付成功后返回的单号
         */
        void payCheck(String orderId);
    }

    /**
     * Password checks and payment parameters have their own failure callbacks; the payment list
     * reports errors through the base view's error state.
     */
    public interface IPaymentChannelView extends IBaseView {

        /**
         * 显示支付方式列表信息
         */
        void showPayment(Payment payment);

        /**
         * 验证支付密码成功
         */
        void passwordSuccess();

        /**
         * 验证支付密码失败
         */
        void passwordFailure();

        /**
         * 显示支付参数
         */
        void showPaymentParameter(PaymentParams params);

        /**
         * 获取支付参数失败
         */
        void getPayParameterFailure();

        /**
         * 支付验证结果
         */
        void payCheckResult(boolean result);
    }

}
