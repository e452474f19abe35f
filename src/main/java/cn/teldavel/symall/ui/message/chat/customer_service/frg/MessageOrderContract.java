/*
 * Pairs the view and presenter for the paged order list: the presenter fetches one page per call,
 * and the view gets that page plus whether more pages follow.
 */
package cn.teldavel.symall.ui.message.chat.customer_service.frg;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.message.chat.customer_service.entity.MessageOrder;

import java.util.List;

public class MessageOrderContract {

    public interface IMessageOrderView extends IBaseView {

        void showOrderList(List<MessageOrder> orderList, boolean hasNext);
    }

    public interface IMessageOrderPresenter extends IPresenter {

        void getOrderList(String merchantCode, String memberId, int pageNo);
    }
}
