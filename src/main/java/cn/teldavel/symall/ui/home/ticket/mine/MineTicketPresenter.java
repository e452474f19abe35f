/*
 * Fetches a member's coupon home data and hands the parsed category and state lists to the view.
 * The view sees loading first, then the lists, then content when the stream completes. A bad
 * response or a stream error ends on the error view instead.
 */
package cn.teldavel.symall.ui.home.ticket.mine;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.home.ticket.TicketServiceManager;
import cn.teldavel.symall.ui.home.ticket.center.entity.CouponCategory;
import cn.teldavel.symall.ui.home.ticket.mine.entity.CouponState;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class MineTicketPresenter extends BasePresenter<MineTicketContract.IMineTicketView> implements MineTicketContract.IMineTicketPresenter {

    private TicketServiceManager ticketServiceManager;

    public MineTicketPresenter(FragmentActivity activity, MineTicketContract.IMineTicketView view) {
        super(activity, view);
        this.ticketServiceManager = new TicketServiceManager();
    }

    @Override
    public void getTicketMineHome(String member_id) {
        mView.showLoading();
        addSubscribe(ticketServiceManager.getTicketMineHome(member_id).subscribe(new Subscriber<ApiResponse>() {
            // Set when onNext reports an error, so that onCompleted does not replace the error
            // view with content.
            private boolean failed;

            @Override
            public void onCompleted() {
                if (!failed) {
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.showError(throwable.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                // An unsuccessful response, empty result or empty "item" goes to showError, as a
                // failed request does.
                if (apiResponse.isSuccess()) {
                    Map<String, Object> map = apiResponse.getResult();
                    if (map != null && map.size() > 0) {
                        // Both lists sit one level down, under result.item.
                        Map<String, Object> item_Map = (Map<String, Object>) map.get("item");
                        if (item_Map != null && item_Map.size() > 0) {
                            // The value is turned back into a JSON string so that FastJsonUtil can
                            // bind it to CouponCategory objects.
                            List<CouponCategory> couponCategorys = FastJsonUtil.toList(FastJsonUtil.toJSONString(item_Map.get("couponCategorys")), CouponCategory.class);
                            if (couponCategorys != null && couponCategorys.size() > 0) {
                                mView.showCouponCategoryList(couponCategorys);
                            } else {
                                mView.showNoCouponView();
                            }
                            List<CouponState> couponStates = FastJsonUtil.toList(FastJsonUtil.toJSONString(item_Map.get("couponStates")), CouponState.class);
                            // States are passed on whether or not any category came back, and the
                            // return skips the error path below.
                            mView.showCouponStateList(couponStates);
                            return;
                        }
                    }
                }
                failed = true;
                mView.showError(apiResponse.getMsg());

            }
        }));

    }
}
