/*
 * Pairs the presenter and view interfaces of the face-to-face payment screen. Each presenter
 * request answers through one view method: home info goes to showHomeInfo, order submit to
 * showPayFaceOrderInfo, the password check to showPasswordStatus and the confirm to
 * showConfirmTradeNo. Loading and error states come from IBaseView.
 */
package cn.teldavel.symall.ui.pay.face_2_face;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.pay.face_2_face.entity.PayFaceOrderInfo;

/**
 * 面对面支付契约类
 */
public class PayFace2FaceContract {

    /**
     * The argument order of payFaceConfirm must match that of the PayServiceManager call it
     * forwards to.
     */
    public interface IPayFace2FacePresenter extends IPresenter {
        /**
         * 获取面对面支付首页信息
         */
        void getPayFaceHomeInfo(String qrCode);

        /**
         * 提交支付
         */
        void payFaceIn(String qrCode, String orderMoney, String exclMoney);

        /**
         * 确认支付
         */
        void payFaceConfirm(String prepayId, String orderMoney, String exclMoney,
                            String merchantId, String assetType, String assetNo,
                            String orderSubjet, String payPassword, String couponId,
                            String redPacketId);

        /**
         * 检测是否设置支付密码
         */
        void checkPayPasswordStatus();

    }

    public interface IPayFace2FaceView extends IBaseView {

        /**
         * 显示首页信息
         */

        void showHomeInfo(String merchantName);


        /**
         * 显示订单数据
         */
        void showPayFaceOrderInfo(PayFaceOrderInfo payFaceOrderInfo);

        /**
         * 是否设置支付密码
         */
        void showPasswordStatus(boolean status);

        /**
         * 支付提交后的交易编号
         */
        void showConfirmTradeNo(String tradeNo);

    }

}
