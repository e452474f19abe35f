/*
 * Pairs the two interfaces for the ticket screen: the presenter fetches one month of tickets for a
 * card, and the view receives that month's item and whether more months follow.
 */
package cn.teldavel.symall.ui.group_member.frg.card.online_ticket;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

public class CardOnlineTicketContract {

    public interface ICardOnlineTicketView extends IBaseView {
        void showOnlineTicket(OnlineTicketItem item, boolean hasNext);
    }

    public interface ICardOnlineTicketPresenter extends IPresenter {
        void getCardOnlineTicketList(String cardNo, String month, boolean showLoading);
    }
}
