/*
 * Loads the coupon center home data for the view. It shows loading, subscribes to
 * TicketServiceManager's request and turns the response into one of three view states: the
 * category list, the no-coupon view, or an error with retry. The subscription is passed to the
 * base presenter through addSubscribe.
 */
package cn.teldavel.symall.ui.home.ticket.center;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.home.ticket.TicketServiceManager;
import cn.teldavel.symall.ui.home.ticket.center.entity.CouponCategory;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class TicketCenterPresenter extends BasePresenter<TicketCenterContract.ITicketCenterView> implements TicketCenterContract.ITicketCenterPresenter {

    private TicketServiceManager ticketServiceManager;

    public TicketCenterPresenter(FragmentActivity context, TicketCenterContract.ITicketCenterView mView) {
        super(context, mView);
        ticketServiceManager = new TicketServiceManager();
    }

    @Override
    public void getTicketCenterHome() {
        // Loading is shown before subscribing; showContent or showError later replaces it.
        mView.showLoading();
        Subscription subscription = ticketServiceManager.getTicketCenterHome()
                .subscribe(new Subscriber<ApiResponse>(){
                    // Set when onNext shows an error, so onCompleted does not replace that error
                    // with the content view.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RxJava a stream that ends in onError never reaches onCompleted, so
                        // only the error view is shown here.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // A failed response, an empty result or a missing "item" goes to showError,
                        // as a failed request does. Only a category list that parses to null or
                        // empty shows the no-coupon view.
                        if (response.isSuccess()) {
                            Map<String, Object> result = response.getResult();
                            if (result != null && result.size() > 0) {
                                Map<String, Object> item = (Map<String, Object>) result.get("item");
                                if (item != null && item.size() > 0) {
                                    // The category value is written back to JSON text and then
                                    // parsed again, which turns the generic map data into
                                    // CouponCategory objects.
                                    String couponCategorysStr = FastJsonUtil.toJSONString(item.get("couponCategorys"));
                                    List<CouponCategory> couponCategorys = FastJsonUtil.toList(couponCategorysStr, CouponCategory.class);
                                    if (couponCategorys != null && couponCategorys.size() > 0) {
                                        mView.showCouponCategory(couponCategorys);
                                    } else {
                                        mView.showNoCouponView();
                                    }
                                    // Returning here leaves failed false, so onCompleted still
                                    // calls showContent after both the category list and the
                                    // no-coupon view.
                                    return;
                                }
                            }
                        }
                        failed = true;
                        mView.showError(response.getMsg());
                    }
                });
        addSubscribe(subscription);
    }
}
