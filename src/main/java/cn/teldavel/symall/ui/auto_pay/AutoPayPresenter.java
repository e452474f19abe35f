/*
 * Runs the store-selection requests for the auto-pay screen and turns their responses into view
 * calls. Each method subscribes to an AutoPayServiceManager observable and registers the
 * subscription with addSubscribe. On a successful response it re-serialises the needed part of the
 * result map to JSON, parses it into an entity and hands that to the view; failed or empty
 * responses usually show nothing. The MyUtil loading dialog and the view's loading state are
 * shared UI state, opened and closed inside these callbacks.
 */
package cn.teldavel.symall.ui.auto_pay;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.auto_pay.entity.AutoCart;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayWarehouse;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class AutoPayPresenter extends BasePresenter<AutoPayContract.IAutoPayView> implements AutoPayContract.IAutoPayPresenter{
    /**
     * One manager per presenter, with its Retrofit proxy built at construction.
     */
    private final AutoPayServiceManager autoPayServiceManager = new AutoPayServiceManager();

    public AutoPayPresenter(FragmentActivity activity, AutoPayContract.IAutoPayView view) {
        super(activity, view);
    }

    @Override
    public void createTempCart(String memberId) {
        addSubscribe(autoPayServiceManager.createTempCart(memberId)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Network errors are ignored here: no message and no loading state are shown,
                    // and no cart reaches the view.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> data = apiResponse.getResult();
                            if (data != null && data.size() > 0) {
                                // The "item" map is turned back into JSON text and parsed as
                                // AutoCart, so the response keys must line up with the entity's
                                // fields.
                                AutoCart autoCart = FastJsonUtil.toBean(FastJsonUtil.toJSONString(data.get("item")), AutoCart.class);
                                if (autoCart != null) {
                                    mView.showAutoCart(autoCart);
                                }
                            }
                        }
                    }
                }));
    }

    @Override
    public void getDefaultStore(String latitude, String longitude) {
        // The dialog opens before subscribing and is closed in onNext, onError and onCompleted, so
        // it closes whichever way the request ends.
        MyUtil.showLoadDialog(mActivity, "门店定位中,请稍等...");
        Subscription subscription = autoPayServiceManager.getDefaultStore(latitude, longitude)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e.getMessage());
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        MyUtil.clearLoadDialog();
                        // A response that is not successful, or whose result or item is empty,
                        // closes the dialog and leaves the view unchanged.
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> data = apiResponse.getResult();
                            if (data != null && data.size() > 0) {
                                AutoPayWarehouse autoPayWarehouse = FastJsonUtil.toBean(FastJsonUtil.toJSONString(data.get("item")), AutoPayWarehouse.class);
                                if (autoPayWarehouse != null) {
                                    mView.showWarehouse(autoPayWarehouse);
                                }
                            }
                        }
                    }
                });
        addSubscribe(subscription);
    }

    @Override
    public void getStoreList(String latitude, String longitude) {
        // showContent runs only from onCompleted, so after an error the view keeps the error state
        // set by showError.
        mView.showLoading();
        addSubscribe(autoPayServiceManager.getStoreList(latitude, longitude)
                .subscribe(new Subscriber<ApiResponse>() {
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
                            Map<String, Object> data = apiResponse.getResult();
                            if (data != null && data.size() > 0) {
                                List<AutoPayWarehouse> autoPayWarehouseList = FastJsonUtil.toList(FastJsonUtil.toJSONString(data.get("items")), AutoPayWarehouse.class);
                                // An empty list is not passed on; the view still leaves its
                                // loading state when the stream completes.
                                if (autoPayWarehouseList != null && autoPayWarehouseList.size() > 0) {
                                    mView.showWarehouseList(autoPayWarehouseList);
                                }
                            }
                        }
                    }
                }));
    }

    @Override
    public void checkStoreCart(String memberId, String cartId, String store) {
        addSubscribe(autoPayServiceManager.checkStoreCart(memberId, cartId, store)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        // Closes the shared loading dialog when the request ends, whether or not a
                        // result arrived.
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        if (apiResponse.isSuccess()) {
                            Map result = apiResponse.getResult();
                            if (result != null && result.size() > 0) {
                                // parseBoolean gives true only for "true" in any case, so a value
                                // of "1" or "yes" hides the hint. A missing "value" throws inside
                                // onNext, which RxJava routes to onError, so the dialog is still
                                // cleared.
                                Boolean isShowHint = Boolean.parseBoolean(result.get("value").toString());
                                mView.showHint(isShowHint);
                            }
                        }
                    }
                }));
    }

    @Override
    public void changeStore(String memberId, String cartId, String store) {
        addSubscribe(autoPayServiceManager.changeStore(memberId, cartId, store)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request reports its message and then gives the same failure
                        // callback as a rejected response.
                        mView.showError(e.getMessage());
                        mView.changeStoreFailed();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // isSuccess alone decides the outcome; the result map is not read.
                        if (apiResponse.isSuccess()) {
                            mView.changeStoreSuccessful();
                        } else {
                            mView.changeStoreFailed();
                        }
                    }
                }));
    }
}
