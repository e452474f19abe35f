/*
 * Runs the coupon-centre requests through TicketServiceManager and reports the results to the
 * view. getTicketCenterList shows loading first. It then turns a successful, non-empty response
 * into a Coupon list and hasNext for showCouponList; any other outcome calls showError and
 * loadMoreError. receiveTicket holds a load dialog while the receive request runs and calls
 * receiveCouponSuccess on success.
 */
package cn.teldavel.symall.ui.home.ticket.center.frg;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.home.ticket.TicketServiceManager;
import cn.teldavel.symall.ui.home.ticket.center.frg.entity.Coupon;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class CenterCouponPresenter extends BasePresenter<CenterCouponContract.ICenterCouponView>
        implements CenterCouponContract.ICenterCouponPresenter {

    /**
     * Created once per presenter and used for both requests.
     */
    private TicketServiceManager ticketServiceManager;

    public CenterCouponPresenter(FragmentActivity activity, CenterCouponContract.ICenterCouponView view) {
        super(activity, view);
        ticketServiceManager = new TicketServiceManager();
    }

    @Override
    public void getTicketCenterList(String centerMemberId, String pageNo, String couponCategory, String lat, String lng) {
        // Loading is shown before the request is built, and the subscription is handed to
        // addSubscribe.
        mView.showLoading();
        addSubscribe(ticketServiceManager.getTicketCenterList(centerMemberId, pageNo, couponCategory, lat, lng)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Set when onNext rejects a response, so that onCompleted neither shows
                    // content nor ends a load-more as completed afterwards.
                    private boolean failed;

                    // Both callbacks run after a page was passed to the view; a failed or empty
                    // response has already ended a pending load-more as failed.
                    @Override
                    public void onCompleted() {
                        if (!failed) {
                            mView.showContent();
                            mView.loadMoreCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                        // On the fragment, loadMoreError changes something only while a load-more
                        // is pending, so calling it after any failure is harmless to refreshes and
                        // first loads.
                        mView.loadMoreError();
                    }

                    // Only a successful, non-empty result reaches the view. items is serialized
                    // back to JSON and then parsed as a list of Coupon. Any other response is
                    // handled as onError handles a failure.
                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> result = apiResponse.getResult();
                            if (result != null && result.size() > 0) {
                                String items = FastJsonUtil.toJSONString(result.get("items"));
                                List<Coupon> list = FastJsonUtil.toList(items, Coupon.class);
                                // hasNext is read from the same result map as items.
                                boolean hasNext = (Boolean) result.get("hasNext");
                                mView.showCouponList(list, hasNext);
                                return;
                            }
                        }
                        failed = true;
                        mView.showError(apiResponse.getMsg());
                        mView.loadMoreError();
                    }
                }));
    }

    @Override
    public void receiveTicket(String memberId, String deviceNo, String couponId, String merchantCode, String mid, String actId, String couponCategory) {
        // The dialog is cleared in onCompleted or onError, whichever ends the request.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(ticketServiceManager.receiveTicket(memberId, deviceNo, couponId, merchantCode, mid, actId, couponCategory).subscribe(new Subscriber<ApiResponse>() {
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
                // A response that is not successful reports nothing to the view; only the dialog
                // is cleared when the request completes.
                if (apiResponse.isSuccess()) {
                    mView.receiveCouponSuccess();
                }
            }
        }));
    }

}
