/*
 * Loads one coupon's detail and claims a coupon through a TicketServiceManager, reporting each
 * outcome to the view passed to the constructor. Each request is an Rx subscription handed to
 * addSubscribe. getTicketDetail moves the view through showLoading, then showCouponDetail and
 * showContent on success, or showError otherwise. receiveTicket instead shows a load dialog,
 * closes it when the request ends, and calls receiveCouponSuccess only for a successful response.
 */
package cn.teldavel.symall.ui.home.ticket.detail;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.home.ticket.TicketServiceManager;
import cn.teldavel.symall.ui.home.ticket.detail.entity.CouponDetail;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

public class TicketDetailPresenter extends BasePresenter<TicketDetailContract.ITicketDetailView>
    implements TicketDetailContract.ITicketDetailPresenter {

  private TicketServiceManager ticketServiceManager = new TicketServiceManager();

  public TicketDetailPresenter(FragmentActivity activity, TicketDetailContract.ITicketDetailView view) {
    super(activity, view);
  }

  @Override
  public void getTicketDetail(String memberId, String couponId, String couponCodeId, String actId) {
    mView.showLoading();
    addSubscribe(ticketServiceManager.getTicketDetail(memberId, couponId, couponCodeId, actId).subscribe(new Subscriber<ApiResponse>() {
      // Per-request flag; each getTicketDetail call builds a new subscriber, so it starts false
      // every time.
      private boolean failed;

      @Override
      public void onCompleted() {
        // Runs only when the request finishes normally; an error ends in showError, and
        // onCompleted is then not called. A failed or empty response has shown its error already.
        if (!failed) {
          mView.showContent();
        }
      }

      @Override
      public void onError(Throwable e) {
        mView.showError(e.getMessage());
      }

      @Override
      public void onNext(ApiResponse apiResponse) {
        MyUtil.clearLoadDialog();
        if (apiResponse.isSuccess()) {
          Map<String, Object> map = apiResponse.getResult();
          // A failed response or an empty result map skips showCouponDetail and goes to
          // showError, as a failed request does.
          if (map != null && map.size() > 0) {
            // The result is a generic map, so its "item" entry is serialised back to JSON and then
            // parsed as a CouponDetail.
            CouponDetail couponDetail = FastJsonUtil.toBean(FastJsonUtil.toJSONString(map.get("item"))
                , CouponDetail.class);
            mView.showCouponDetail(couponDetail);
            return;
          }
        }
        failed = true;
        mView.showError(apiResponse.getMsg());
      }
    }));
  }

  @Override
  public void receiveTicket(String memberId, String deviceId, String couponId, String merchantCode, String mid, String actId, String couponCategory) {
    // The dialog is cleared in both onCompleted and onError, so it closes however the request
    // ends.
    MyUtil.showLoadDialog(mActivity);
    addSubscribe(ticketServiceManager.receiveTicket(memberId, deviceId, couponId, merchantCode, mid, actId, couponCategory).subscribe(new Subscriber<ApiResponse>() {

      @Override
      public void onCompleted() {
        MyUtil.clearLoadDialog();
      }

      @Override
      public void onError(Throwable e) {
        MyUtil.clearLoadDialog();
        mView.showError(e.getMessage());
      }

      @Override
      public void onNext(ApiResponse apiResponse) {
        // An unsuccessful response makes no call to the view; onCompleted then only clears the
        // dialog.
        if (apiResponse.isSuccess()) {
          mView.receiveCouponSuccess();
        }
      }
    }));

  }

}
