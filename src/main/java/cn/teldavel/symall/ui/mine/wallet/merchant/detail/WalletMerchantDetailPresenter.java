/*
 * Loads one merchant's details and sets or clears its favourite mark through a single
 * WalletServiceManager, sending results to the view. Each method subscribes to an observable from
 * the manager and hands the subscription to addSubscribe in the base presenter. Loading the
 * details drives the view's loading, content and error states. The favourite calls instead show a
 * load dialog, and they tell the view of success only when isSuccess(mActivity) accepts the
 * response.
 */
package cn.teldavel.symall.ui.mine.wallet.merchant.detail;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.wallet.WalletServiceManager;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

public class WalletMerchantDetailPresenter extends BasePresenter<WalletMerchantDetailContract.IWalletMerchantDetailView> implements WalletMerchantDetailContract.IWalletMerchantDetailPresenter {

    /**
     * One manager instance is shared by all three requests of this presenter.
     */
    private final WalletServiceManager manager = new WalletServiceManager();

    public WalletMerchantDetailPresenter(FragmentActivity activity, WalletMerchantDetailContract.IWalletMerchantDetailView view) {
        super(activity, view);
    }

    @Override
    public void getMerchantDetail(String merchantCode) {
        // Under the RxJava contract a subscriber gets either onCompleted or onError, never both,
        // so after this either showContent or showError follows once the request ends.
        mView.showLoading();
        addSubscribe(
            manager.getMerchantDetail(merchantCode)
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
                        // If isSuccess rejects the response, or the result map is null or empty,
                        // showMerchantDetail is not called, yet onCompleted still switches the
                        // view to content.
                        if (apiResponse.isSuccess(mActivity)) {
                            Map<String, Object> result = apiResponse.getResult();
                            if (result != null && result.size() > 0) {
                                // The "item" entry comes back as an untyped Object, so it is
                                // serialised to JSON and then parsed again to get a typed
                                // MerchantDetail.
                                String data = FastJsonUtil.toJSONString(result.get("item"));
                                MerchantDetail merchantDetail = FastJsonUtil.toBean(data, MerchantDetail.class);
                                mView.showMerchantDetail(merchantDetail);
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void collect(String merchantId) {
        // The dialog is cleared in every callback, so on a normal response clearLoadDialog runs
        // twice: once in onNext and again in onCompleted.
        showLoadDialog();
        addSubscribe(
            manager.merchantCollect(merchantId)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoadDialog();
                        // A failure reaches the user only as a toast of the exception message, and
                        // the view gets no callback.
                        MyUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        clearLoadDialog();
                        // collectSuccess is called only for an accepted response, and a rejected
                        // one is not reported to the view here.
                        if (apiResponse.isSuccess(mActivity)) {
                            mView.collectSuccess();
                        }
                    }
                })
        );
    }

    @Override
    public void cancelCollect(String merchantId) {
        // Works the same way as collect, but calls the cancel request and reports through
        // cancelCollectSuccess.
        showLoadDialog();
        addSubscribe(
            manager.merchantCancelCollect(merchantId)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoadDialog();
                        MyUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        clearLoadDialog();
                        if (apiResponse.isSuccess(mActivity)) {
                            mView.cancelCollectSuccess();
                        }
                    }
                })
        );
    }
}
