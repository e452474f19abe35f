/*
 * Turns the merchant-list contract's requests into WalletServiceManager calls and reports the
 * results back to the view. Each call subscribes to the manager's observable, registers the
 * subscription through addSubscribe, and reads the response in onNext. It unpacks the payload only
 * when isSuccess(mActivity) holds and the result map is non-empty. The list and collect calls use
 * the load dialog and clear it in every callback, while the filter request uses the view's
 * showLoading/showContent/showError states instead.
 */
package cn.teldavel.symall.ui.mine.wallet.merchant.list;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.wallet.WalletServiceManager;
import cn.teldavel.symall.ui.mine.wallet.merchant.list.entity.MerchantListFilter;
import cn.teldavel.symall.ui.mine.wallet.merchant.list.entity.WalletMerchant;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * @desc : 商户列表
 */
public class WalletMerchantListPresenter extends BasePresenter<WalletMerchantListContract.IWalletMerchantListView> implements WalletMerchantListContract.IWalletMerchantListPresenter {

    /**
     * One service manager per presenter, shared by all four requests.
     */
    private final WalletServiceManager manager = new WalletServiceManager();

    public WalletMerchantListPresenter(FragmentActivity activity, WalletMerchantListContract.IWalletMerchantListView baseView) {
        super(activity, baseView);
    }

    @Override
    public void getMerchantListFilter() {
        mView.showLoading();
        addSubscribe(manager.getMerchantListFilter().subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                // Content is shown on completion even when onNext found nothing to unpack, so the
                // view can reach its content state without having received a filter.
                mView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                if (response.isSuccess(mActivity)) {
                    Map<String, Object> resultMap = response.getResult();
                    if (resultMap != null && resultMap.size() > 0) {
                        // The filter lives under the result's "item" key. It is re-serialised to
                        // JSON and parsed into MerchantListFilter, so the JSON keys categorys,
                        // orderType and filterCond must match that class's properties.
                        MerchantListFilter filter = FastJsonUtil.toBean(FastJsonUtil.toJSONString(resultMap.get("item")), MerchantListFilter.class);
                        mView.showMerchantListFilter(filter);
                    }
                }
            }
        }));

    }

    @Override
    public void getMerchantList(String category, String order, String cond, String keyword, String latitude, String longitude, int page, boolean progress) {
        if (progress) {
            // With progress false no dialog is opened, yet every callback below still calls
            // clearLoadDialog.
            showLoadDialog();
        }
        addSubscribe(manager.getMerchantList(category, order, cond, keyword, latitude, longitude, page).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                clearLoadDialog();
                // A pull still pending here brought no list (a refused or empty answer).
                mView.showMerchantListFailed();
            }

            @Override
            public void onError(Throwable e) {
                // A failed request reaches only onError, so the dialog is cleared and the view is
                // told of the failure here too.
                clearLoadDialog();
                mView.showMerchantListFailed();
            }

            @Override
            public void onNext(ApiResponse response) {
                clearLoadDialog();
                if (response.isSuccess(mActivity)) {
                    Map<String, Object> resultMap = response.getResult();
                    if (resultMap != null && resultMap.size() > 0) {
                        // Merchants come from the "items" array and hasNext from a Boolean
                        // "hasNext" entry. For example, a payload of three merchants with
                        // "hasNext":true gives the view three merchants and signals that another
                        // page exists.
                        List<WalletMerchant> items = FastJsonUtil.toList(FastJsonUtil.toJSONString(resultMap.get("items")), WalletMerchant.class);
                        boolean hasNext = (Boolean) resultMap.get("hasNext");
                        mView.showMerchantList(items, hasNext);
                    }
                }
            }
        }));
    }

    @Override
    public void collect(String merchantId) {
        // Unlike getMerchantList, this always shows the dialog. The stream's failure message is
        // toasted, and collectSuccess fires only on an accepted response, so a refused one changes
        // nothing in the view beyond whatever isSuccess itself does.
        showLoadDialog();
        addSubscribe(manager.merchantCollect(merchantId).subscribe(new Subscriber<ApiResponse>() {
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
            public void onNext(ApiResponse response) {
                clearLoadDialog();
                if (response.isSuccess(mActivity)) {
                    mView.collectSuccess();
                }
            }
        }));

    }

    @Override
    public void cancelCollect(String merchantId) {
        // Mirrors collect but ends in cancelCollectSuccess instead.
        showLoadDialog();
        addSubscribe(manager.merchantCancelCollect(merchantId).subscribe(new Subscriber<ApiResponse>() {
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
            public void onNext(ApiResponse response) {
                clearLoadDialog();
                if (response.isSuccess(mActivity)) {
                    mView.cancelCollectSuccess();
                }
            }
        }));
    }
}
