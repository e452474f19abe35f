/*
 * Pairs the order-list view and presenter interfaces. The presenter fetches one page of orders for
 * a query type and a 1-based page number, or requests payment parameters from a JSON order
 * request. It answers through the view's showOrderList and showPaymentParam.
 */
package cn.teldavel.symall.ui.mine.gift_card.order.list;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.mine.gift_card.order.list.entity.OrderListItem;
import cn.teldavel.symall.ui.pay.channel.entity.PaymentParameterItem;

import java.util.List;

/**
 * 礼品卡商场购买订单列表相关接口
 */

public class GiftCardOrderListContract {

    public interface IGiftCardOrderListView extends IBaseView {
        //展示礼品卡购买订单列表
        void showOrderList(List<OrderListItem> orderItems, boolean hasNext);

        //展示支付所需参数
        void showPaymentParam(PaymentParameterItem paymentParameterItem);
    }

    public interface IGiftCardOrderListPresenter extends IPresenter {
        /**
         * 获取礼品卡订单列表
         *
         * @param queryType
         * @param pageNo
         */
        void getGiftCardOrderList(String queryType, int pageNo);

        /**
         * 礼品卡订单项支付
         *
         * @param orderCreateParamJson
         */
        void payGiftCardOrderItem(String orderCreateParamJson);


    }

}
