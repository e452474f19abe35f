/*
 * Runs the coupon requests for the received-coupon view through AutoPayServiceManager and turns
 * each ApiResponse into view callbacks. Page loads drive the view's loading, content, list, empty
 * and error states; claiming a coupon shows a blocking load dialog and reports success to the
 * view. Each subscription is handed to addSubscribe.
 */
package cn.teldavel.symall.ui.auto_pay.frg.coupon_got;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.auto_pay.AutoPayServiceManager;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayGotCoupon;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.JsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class CouponGotPresenter extends BasePresenter<CouponGotContract.ICouponGotView> implements CouponGotContract.ICouponGotPresenter {

    private final AutoPayServiceManager autoPayServiceManager;

    public CouponGotPresenter(FragmentActivity mActivity, CouponGotContract.ICouponGotView mView) {
        super(mActivity, mView);
        autoPayServiceManager = new AutoPayServiceManager();
    }

    @Override
    public void getCouponList(String syMemberId, String storeId, String page) {
        mView.showLoading();
        addSubscribe(autoPayServiceManager.getCouponList(syMemberId,storeId,page)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Set when onNext routes to the error view, so onCompleted does not replace
                    // the error with the content view.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        // Success shows the content view. Errors, refused answers and empty
                        // results instead show the error view with a retry that restarts from
                        // page 1.
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RxJava 1, onCompleted is not called after onError, so this error view
                        // stays.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if (response.isSuccess()) {
                            Map<String, Object> result = response.getResult();
                            // An unsuccessful response or an empty result goes to showError,
                            // as a failed request does.
                            if (result != null && result.size() > 0) {
                                Type type = new TypeToken<List<AutoPayGotCoupon>>() {
                                }.getType();
                                // items is decoded as a list of AutoPayGotCoupon; hasNext is true
                                // only for the text "true" in any letter case, and any other text
                                // counts as no next page.
                                List<AutoPayGotCoupon> data = JsonUtil.getData(result.get("items"), type);
                                FastJsonUtil.toJSONString(result.get("items"));
                                boolean hasNext = Boolean.parseBoolean(result.get("hasNext").toString());
                                // A successful result with an empty items list shows the empty
                                // view rather than the error view, and onCompleted then shows the
                                // content.
                                if (data != null && data.size() > 0) {
                                    mView.showCouponList(data, hasNext);
                                } else {
                                    mView.showNoDataView();
                                }
                                return;
                            }
                        }
                        failed = true;
                        mView.showError(response.getMsg());
                    }
                }));
    }

    @Override
    public void getCoupon(String syMemberId, String couponId, String branchNo, String deviceId, String activeId) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(autoPayServiceManager.getCoupon(syMemberId,couponId,branchNo,deviceId,activeId)
                .subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                // The load dialog is cleared by whichever of onCompleted or onError ends the
                // request.
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.clearLoadDialog();
                MyUtil.showToast(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                // A refused claim only closes the load dialog in onCompleted; no message is shown
                // and the row is left unchanged.
                if (response.isSuccess()) {
                    mView.showGetCouponSuccessful();
                }
            }
        }));
    }
}
