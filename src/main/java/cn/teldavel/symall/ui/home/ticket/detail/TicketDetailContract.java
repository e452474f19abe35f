package cn.teldavel.symall.ui.home.ticket.detail;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.home.ticket.detail.entity.CouponDetail;

/**
 * Pairs the view and presenter interfaces of the ticket detail screen.
 */
public class TicketDetailContract {

  public interface ITicketDetailView extends IBaseView {

    /**
     * Called only for a response that reports success.
     */
    void receiveCouponSuccess();

    void showCouponDetail(CouponDetail couponDetail);

  }

  public interface ITicketDetailPresenter extends IPresenter {

    void getTicketDetail(String couponCode, String midCode, String merchantCode, String memId);

    void receiveTicket(String couponName, String picUrl, String amount, String id
        , String couponCode, String merchantCode, String memId);
  }
}
