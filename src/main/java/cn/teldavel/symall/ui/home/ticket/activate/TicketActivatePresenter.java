/*
 * Sends an activation request and reports the outcome to the view. It shows loading, subscribes to
 * TicketServiceManager.activateTicket, and hides the loading dialog on completion or error. A
 * successful response with a non-empty result passes the coupon ids to the view.
 */
package cn.teldavel.symall.ui.home.ticket.activate;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.home.ticket.TicketServiceManager;

import java.util.Map;

import rx.Subscriber;

public class TicketActivatePresenter extends BasePresenter<TicketActivateContract.ITicketActivateView> implements TicketActivateContract.ITicketActivatePresenter {

    private TicketServiceManager ticketServiceManager;

    public TicketActivatePresenter(FragmentActivity context, TicketActivateContract.ITicketActivateView view) {
        super(context, view);
        // Each presenter builds its own service manager, and with it its own Retrofit proxy.
        ticketServiceManager = new TicketServiceManager();
    }

    @Override
    public void activateTicket(String memberId, String code) {
        mView.showLoading();
        // The subscription is given to addSubscribe in BasePresenter.
        addSubscribe(ticketServiceManager.activateTicket(memberId, code).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                mView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                // A response that is not a success, or that has an empty result, only completes;
                // the loading dialog closes and nothing opens.
                if (apiResponse.isSuccess()) {
                    Map<String, Object> result = apiResponse.getResult();
                    if (result != null && result.size() > 0) {
                        Map<String, Object> item = (Map<String, Object>) result.get("item");
                        // The ids are cast to double, so the parsed map must hold them as Double.
                        // They are then cut to int; for example, 57.0 becomes 57.
                        double couponId = (double) item.get("couponId");
                        double couponCodeId = (double) item.get("couponCodeId");
                        mView.activateSuccess((int) couponId, (int) couponCodeId);
                    }
                }
            }
        }));
    }
}
