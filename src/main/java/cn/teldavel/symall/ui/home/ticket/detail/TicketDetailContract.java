/*
 * Pairs the view and presenter interfaces of the ticket detail screen: the presenter loads a
 * coupon's detail or claims a coupon, and the view receives the resulting CouponDetail or a
 * success signal.
 */
package cn.teldavel.symall.ui.home.ticket.detail;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.home.ticket.detail.entity.CouponDetail;

public class TicketDetailContract {

  public interface ITicketDetailView extends IBaseView {

    void receiveCouponSuccess();

    void showCouponDetail(CouponDetail couponDetail);

  }

  public interface ITicketDetailPresenter extends IPresenter {

    void getTicketDetail(String memberId, String couponId, String couponCodeId, String actId);

    void receiveTicket(String memberId, String deviceId, String couponId, String merchantCode
        , String mid, String actId, String couponCategory);
  }
}
