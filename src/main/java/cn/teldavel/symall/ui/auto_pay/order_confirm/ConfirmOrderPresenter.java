/*
 * Drives the auto-pay order confirmation screen: each method sends one request through
 * AutoPayServiceManager and turns the ApiResponse into calls on the view. confirmOrder loads the
 * order summary, createOrder submits the order and passes back its id and pay flag, and checkCart
 * asks whether the cart has changed. Each subscription is handed to addSubscribe from
 * BasePresenter. The view is told about progress through its own showLoading/submitIng methods,
 * and createOrder and checkCart also use the shared MyUtil loading dialog.
 */
package cn.teldavel.symall.ui.auto_pay.order_confirm;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.auto_pay.AutoPayServiceManager;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayConfirmOrderInfo;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

public class ConfirmOrderPresenter extends BasePresenter<ConfirmOrderContract.IConfirmOrderView> implements ConfirmOrderContract.IConfirmOrderPresenter {

    /**
     * Built once in the constructor and shared by all three requests of this presenter.
     */
    private final AutoPayServiceManager autoPayServiceManager;

    public ConfirmOrderPresenter(FragmentActivity context, ConfirmOrderContract.IConfirmOrderView view) {
        super(context, view);
        autoPayServiceManager = new AutoPayServiceManager();
    }

    @Override
    public void confirmOrder(String syMemberId, String storeId, boolean isUseCoupon, boolean isPointPay) {
        mView.showLoading();
        addSubscribe(autoPayServiceManager.confirmOrder(syMemberId, storeId, isUseCoupon, isPointPay).subscribe(new Subscriber<ApiResponse>() {
            // Belongs to one confirmOrder call, since each call builds its own Subscriber. Only
            // onNext sets it.
            private boolean failed;

            @Override
            public void onCompleted() {
                if (!failed) {
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Under the Rx contract onCompleted does not follow onError, so this error message
                // is the last view update for the request.
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse result) {
                // A response that is not a success, or brings no order, goes to showError, which
                // onCompleted then leaves in place.
                if (result.isSuccess()) {
                    Map<String, Object> map = result.getResult();
                    if (map != null && map.size() > 0) {
                        // The "item" entry is serialized back to JSON and then parsed as
                        // AutoPayConfirmOrderInfo.
                        AutoPayConfirmOrderInfo autoPayConfirmOrderInfo = FastJsonUtil.toBean(FastJsonUtil.toJSONString(map.get("item")), AutoPayConfirmOrderInfo.class);
                        // A null bean takes the same error path as an unsuccessful response.
                        if (autoPayConfirmOrderInfo != null) {
                            mView.showConfirmOrderInfo(autoPayConfirmOrderInfo);
                            return;
                        }
                    }
                }
                failed = true;
                mView.showError(result.getMsg());
            }
        }));
    }

    @Override
    public void createOrder(String syMemberId, String storeId, Boolean isUseCoupon, Boolean isPointPay, String defaultCardNo) {
        // The dialog opened here is cleared by both terminal callbacks, onCompleted and onError.
        MyUtil.showLoadDialog(mActivity);
        mView.submitIng();
        addSubscribe(autoPayServiceManager.createOrder(syMemberId, storeId, isUseCoupon, isPointPay, defaultCardNo).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                // Rx calls onCompleted after onNext whatever onNext decided, so summitComplete
                // follows both the getOrderId branch and the submitFailed branch.
                MyUtil.clearLoadDialog();
                mView.summitComplete();
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.clearLoadDialog();
                mView.submitFailed();
            }

            @Override
            public void onNext(ApiResponse result) {
                if (result.isSuccess()) {
                    Map<String, Object> map = result.getResult();
                    if (map != null && map.size() > 0) {
                        boolean isPay = false;
                        String orderId = null;
                        // isPay stays false when the key is absent. parseBoolean is true only for
                        // "true" in any case, so "TRUE" gives true and "1" gives false.
                        if (map.get("isPay") != null) {
                            isPay = Boolean.parseBoolean(map.get("isPay").toString());
                        }
                        // The view hears about the order only when "value" is present. A
                        // successful response without it ends with summitComplete alone.
                        if (map.get("value") != null) {
                            orderId = map.get("value").toString();
                            mView.getOrderId(orderId, isPay);
                        }
                    }
                } else {
                    mView.submitFailed();
                }
            }
        }));
    }

    @Override
    public void checkCart(String memberId, String autoCartId, String storeId) {
        // No dialog is opened here, yet both terminal callbacks clear the shared loading dialog.
        addSubscribe(autoPayServiceManager.checkCart(memberId, autoCartId, storeId)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse result) {
                        if (result.isSuccess()) {
                            Map<String, Object> map = result.getResult();
                            if (map != null && map.size() > 0) {
                                // showChange gets the parsed flag together with the response
                                // message. Nothing reaches the view when the request fails or the
                                // result map is empty.
                                Boolean value = Boolean.parseBoolean(map.get("value").toString());
                                mView.showChange(value, result.getMsg());
                            }
                        }
                    }
                }));
    }
}
