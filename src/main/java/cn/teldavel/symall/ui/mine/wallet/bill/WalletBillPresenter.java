/*
 * Fetches one page of wallet bills and reports the outcome to the view. Each call shows loading,
 * subscribes to WalletServiceManager.getBillList and registers the subscription through
 * addSubscribe. A successful response with a non-empty result is split into hasNext and a typed
 * item list for showBillList. Anything else goes to showError, and a per-request flag then stops
 * onCompleted from also calling showContent.
 */
package cn.teldavel.symall.ui.mine.wallet.bill;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.wallet.WalletServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class WalletBillPresenter extends BasePresenter<WalletBillContract.IWalletBillView> implements WalletBillContract.IWalletBillPresenter {
    private final WalletServiceManager manager;

    public WalletBillPresenter(FragmentActivity mActivity, WalletBillContract.IWalletBillView mView) {
        super(mActivity, mView);
        manager = new WalletServiceManager();
    }

    @Override
    public void getBillList(int pageNo, boolean showToast) {
        mView.showLoading();
        addSubscribe(manager.getBillList(pageNo).subscribe(new Subscriber<ApiResponse>() {
            // Set by onNext when the answer is refused or empty; each request gets its own flag.
            private boolean failed;

            @Override
            public void onCompleted() {
                // Completion shows content unless onNext sent a refused or empty answer to
                // showError.
                if (!failed) {
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Under the Rx contract onCompleted doesn't follow onError, so no flag is needed
                // on this path.
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess(mActivity)) {
                    Map<String, Object> result = apiResponse.getResult();
                    if (result != null && result.size() > 0) {
                        // hasNext must be present as a boolean; a missing key makes this unboxing
                        // cast throw.
                        boolean hasNext = (boolean) result.get("hasNext");
                        // The untyped items value is written back to JSON text and parsed into
                        // WalletBill objects.
                        List<WalletBill> items = FastJsonUtil.toList(FastJsonUtil.toJSONString(result.get("items")), WalletBill.class);
                        mView.showBillList(items, hasNext);
                        return;
                    }
                }
                // An unsuccessful response, or a null or empty result, ends the request as failed.
                failed = true;
                mView.showError(apiResponse.getMsg());
            }
        }));
    }
}
