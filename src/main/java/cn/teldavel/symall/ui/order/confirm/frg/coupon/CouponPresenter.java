package cn.teldavel.symall.ui.order.confirm.frg.coupon;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.order.OrderServiceManager;
import cn.teldavel.symall.ui.order.confirm.entity.merchant.MerchantCoupon;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

/**
 * Loads the order's coupon list and maps the result's "item" entry to a MerchantCoupon.
 */
public class CouponPresenter extends BasePresenter<CouponContract.ICouponFragmentView> implements CouponContract.ICouponFragmentPresenter {

    private OrderServiceManager orderServiceManager;

    @SuppressWarnings("unchecked")
    public CouponPresenter(FragmentActivity activity, CouponContract.ICouponFragmentView view) {
        super(activity, view);
        orderServiceManager = new OrderServiceManager();
    }

    @Override
    public void getOrderCouponList(String confirmOrderType, String memberId, String merchantCode, String cartItemIds, String couponCodeIds, String otherCoupons, boolean isCheckAllIds, boolean isShowJxAndCx, String savCardId) {
        // Each request shows the loading dialog. It is cleared in onCompleted, in onError, and in
        // onNext (by showError when the response failed or was empty).
        mView.showLoading();
        addSubscribe(orderServiceManager.getOrderCouponList(confirmOrderType, memberId, merchantCode, cartItemIds, couponCodeIds, otherCoupons, isCheckAllIds, isShowJxAndCx, savCardId).subscribe(new Subscriber<ApiResponse>() {
            private boolean failed;

            @Override
            public void onCompleted() {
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
                if (apiResponse.isSuccess()) {
                    Map map = apiResponse.getResult();
                    // An empty or missing result goes to showError below, as a failed response
                    // does.
                    if (map != null && map.size() > 0) {
                        // Serializing to JSON and parsing again turns the untyped map into a
                        // MerchantCoupon.
                        MerchantCoupon merchantCoupon = FastJsonUtil.toBean(FastJsonUtil.toJSONString(map.get("item")), MerchantCoupon.class);
                        mView.showCoupon(merchantCoupon);
                        MyUtil.clearLoadDialog();
                        return;
                    }
                }
                // A failed or empty response shows its message; the list keeps its rows.
                failed = true;
                mView.showError(apiResponse.getMsg());
            }
        }));
    }
}
