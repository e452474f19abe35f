/*
 * Pairs the logistics view, which receives parsed OrderLogistics data, with the presenter that
 * loads it by order id.
 */
package cn.teldavel.symall.ui.order.logistics;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

public class OrderLogisticsContract {

    public interface ILogisticsView extends IBaseView {

        void showLogistics(OrderLogistics orderLogistics);
    }

    public interface ILogisticsPresenter extends IPresenter {

        void getLogistics(String orderId);
    }
}
