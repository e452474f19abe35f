/*
 * Pairs the view callbacks with the presenter requests of the park order confirmation screen. The
 * activity treats each callback as the answer to one request.
 */
package cn.teldavel.symall.ui.mine.park.order.confirm;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.park.order.confirm.entity.ParkOrderConfirmInfo;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentParameterItem;

public class ParkOrderConfirmContract {

    /**
     * Implemented by the confirmation activity. The two success callbacks carry no data, so the
     * screen reloads the order itself.
     */
    public interface IParkOrderConfirmView extends IBaseView {

        //显示确认支付订单信息
        void showParkOrderConfirmInfo(ParkOrderConfirmInfo info);
        //显示支付参数
        void showPaymentParameter(PaymentParameterItem item);
        //使用优惠券成功
        void useCouponSuccess();
        //使用券码成功
        void useTicketSuccess();

    }

    /**
     * payChannel receives the plugin id the user chose. useTicket takes no member id, unlike the
     * other three requests.
     */
    public interface IParkOrderConfirmPresenter extends IPresenter {

        //获取确认订单信息
        void getOrderConfirmInfo(String syMemberId, String carNo, String parkId);
        //获取支付参数
        void getPayParam(String symemberId, String carNo, String parkId, String payChannel);
        //使用优惠券
        void useCoupon(String symemberId, String carNo, String parkId, long couponId);
        //使用券码
        void useTicket(String carNo, String parkId, String saleId);

    }

}
