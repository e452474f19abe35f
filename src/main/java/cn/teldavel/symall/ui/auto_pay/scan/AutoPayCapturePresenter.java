/*
 * Runs the three scan-screen requests through AutoPayServiceManager and turns each ApiResponse
 * into a view callback. Product lookups and adds show a load dialog that every path clears, while
 * the cart count request runs without one. A successful response is read from its result map, and
 * a failed one reports its message either as a callback argument or as a toast.
 */
package cn.teldavel.symall.ui.auto_pay.scan;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.auto_pay.AutoPayServiceManager;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayScanProduct;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

/**
 * Presenter for the self-checkout scan screen. Counts come back as the "value" entry of the
 * result, a scanned product as its "item".
 */
public class AutoPayCapturePresenter extends BasePresenter<AutoPayCaptureContract.IAutoPayCaptureView>
        implements AutoPayCaptureContract.IAutoPayCapturePresenter {

    private final AutoPayServiceManager autoPayServiceManager = new AutoPayServiceManager();

    public AutoPayCapturePresenter(FragmentActivity activity, AutoPayCaptureContract.IAutoPayCaptureView view) {
        super(activity, view);
    }

    @Override
    public void getCartCount(String store, String memberId) {
        addSubscribe(autoPayServiceManager.getCartCount(store, memberId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Throwable.getMessage can return null, so the view must accept a null message
                // here.
                mView.getCartCountFailed(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()) {
                    Map<String, Object> data = apiResponse.getResult();
                    // A successful response without a result map or a "value" entry triggers no
                    // callback at all, so the view keeps its previous count. With a result of
                    // {"value": 3} the view receives "3".
                    if (data != null && data.get("value") != null) {
                        mView.getCount(String.valueOf(data.get("value")));
                    }
                } else {
                    mView.getCartCountFailed(apiResponse.getMsg());
                }
            }
        }));
    }

    @Override
    public void getProductInfo(String memberId, String store, String cartId, String sn) {
        // showLoading blocks further scans until the product is shown or the lookup fails.
        mView.showLoading();
        // The dialog is cleared in onNext, onError and onCompleted, so after a normal response
        // clearLoadDialog runs twice and must cope with there being no dialog to clear.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(autoPayServiceManager.getProductInfo(memberId, store, cartId, sn).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.clearLoadDialog();
                mView.scanFailed();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                MyUtil.clearLoadDialog();
                // product is null when the response failed or carried no result map. Otherwise the
                // "item" entry is written to JSON text and read back as an AutoPayScanProduct.
                Map<String, Object> data = apiResponse.isSuccess() ? apiResponse.getResult() : null;
                AutoPayScanProduct product = data == null ? null
                        : FastJsonUtil.toBean(FastJsonUtil.toJSONString(data.get("item")), AutoPayScanProduct.class);
                if (product != null) {
                    mView.showAutoPayProduct(product);
                } else {
                    // On failure the server's message is shown as a toast before scanFailed,
                    // whereas an error in onError calls scanFailed with no toast.
                    MyUtil.showToast(apiResponse.getMsg());
                    mView.scanFailed();
                }
            }
        }));
    }

    @Override
    public void addProduct(String memberId, String cartId, String store, String sn, String quantity) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(autoPayServiceManager.addProduct(memberId, cartId, store, sn, quantity).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.clearLoadDialog();
                // Stream errors reach addFailed with no toast, unlike the failed-response branch
                // below.
                mView.addFailed();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                MyUtil.clearLoadDialog();
                if (apiResponse.isSuccess()) {
                    Map<String, Object> data = apiResponse.getResult();
                    // A missing count is reported as "0". A result of {"value": 5} passes "5",
                    // while no result map passes "0", so the view cannot tell an empty cart from a
                    // missing count.
                    mView.addSuccessful(data != null && data.get("value") != null ? String.valueOf(data.get("value")) : "0");
                } else {
                    MyUtil.showToast(apiResponse.getMsg());
                    mView.addFailed();
                }
            }
        }));
    }
}
