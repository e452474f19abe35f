/*
 * Pairs the activation view, which gets numeric coupon ids on success, with the presenter that
 * starts activation from a member id and code.
 */
package cn.teldavel.symall.ui.home.ticket.activate;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;

public class TicketActivateContract {

    public interface ITicketActivateView extends IBaseView {

        void activateSuccess(int couponId, int couponCodeId);
    }

    public interface ITicketActivatePresenter extends IPresenter{

        void activateTicket(String memberId, String code);
    }

}
