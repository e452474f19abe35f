/*
 * Pairs the detail view and presenter interfaces. The presenter takes the four sale parameters
 * from Param, and the view receives the parsed OnlineTicketDetail.
 */
package cn.teldavel.symall.ui.group_member.frg.card.online_ticket.detail;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

public class CardOnlineTicketDetailContract {

    public interface IOnlineTicketDetailView extends IBaseView {
        void showOnlineTicketDetail(OnlineTicketDetail detail);
    }

    public interface IOnlineTicketDetailPresenter extends IPresenter {
        void getCardOnlineTicketDetail(String deptId, String deptName, String saleId, String saleDate);
    }
}
