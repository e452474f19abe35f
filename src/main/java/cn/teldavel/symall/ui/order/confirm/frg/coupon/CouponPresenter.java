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
        // Each request shows the loading dialog. It is cleared in onCompleted, in onError, and at
        // the end of onNext.
        mView.showLoading();
        addSubscribe(orderServiceManager.getOrderCouponList(confirmOrderType, memberId, merchantCode, cartItemIds, couponCodeIds, otherCoupons, isCheckAllIds, isShowJxAndCx, savCardId).subscribe(new Subscriber<ApiResponse>() {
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
                if (apiResponse.isSuccess()) {
                    Map map = apiResponse.getResult();
                    // On an empty or missing result, the view is left untouched. The dialog is
                    // then cleared by onCompleted.
                    if (map == null || map.size() <= 0)
                        return;
                    // Serializing to JSON and parsing again turns the untyped map into a
                    // MerchantCoupon.
                    MerchantCoupon merchantCoupon = FastJsonUtil.toBean(FastJsonUtil.toJSONString(map.get("item")), MerchantCoupon.class);
                    mView.showCoupon(merchantCoupon);
                }
                // This is also reached when isSuccess is false. In that case the list stays as it
                // was and no message is shown.
                MyUtil.clearLoadDialog();
            }
        }));
    }
}
