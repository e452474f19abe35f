/*
 * Declares both sides of the "self" order list. The view shows pages, the empty state and
 * operation results. The presenter loads pages and cancels or deletes orders.
 */
package cn.teldavel.symall.ui.order.list.frg.self;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.order.list.frg.self.entity.OrderSelfItem;

import java.util.List;

public class OrderSelfContract {


    public interface IOrderSelfView extends IBaseView {

        void showNoDataView();

        void operateSuccessful();

        void operateFailed(String msg);

        void showOrderItemList(List<OrderSelfItem> orderList, boolean hasNext);
    }


    public interface IOrderSelfPresenter extends IPresenter {
        void getOrderList(String orderStatus, String searchWord, int pageNo);

        void cancelOrder(String memberId, String orderId, String reason);

        void deleteOrder(String memberId, String orderId);
    }

}
