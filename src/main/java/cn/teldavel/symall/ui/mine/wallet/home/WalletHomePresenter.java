/*
 * Fetches wallet home data through WalletServiceManager and pushes the results into the view. Each
 * request subscribes to an observable from the manager and hands the subscription to addSubscribe.
 * A successful response's result map is then unpacked: the home info comes from its "item" entry,
 * and merchants come from "items" plus a "hasNext" flag. Loading indicators appear before a
 * request and are cleared when it ends, while errors go to the view or a toast.
 */
package cn.teldavel.symall.ui.mine.wallet.home;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.wallet.WalletServiceManager;
import cn.teldavel.symall.ui.mine.wallet.home.entity.WalletHomeInfo;
import cn.teldavel.symall.ui.mine.wallet.home.entity.WalletHomeMerchant;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class WalletHomePresenter extends BasePresenter<WalletHomeContract.IWalletHomeView> implements WalletHomeContract.IWalletHomePresenter {
    private final WalletServiceManager manager;


    public WalletHomePresenter(FragmentActivity activity, WalletHomeContract.IWalletHomeView iWalletHomeView) {
        super(activity, iWalletHomeView);
        manager = new WalletServiceManager();
    }

    @Override
    public void getWalletHome() {
        // The whole screen enters its loading state. onCompleted switches to content even when the
        // result map was empty and no info was shown.
        mView.showLoading();
        addSubscribe(manager.getWalletHome().subscribe(new Subscriber<ApiResponse>() {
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
                if (apiResponse.isSuccess(mActivity)) {
                    Map<String, Object> map = apiResponse.getResult();
                    if (map != null && map.size() > 0) {
                        // Turning the map entry into a JSON string and parsing it back converts
                        // the untyped map value into a WalletHomeInfo.
                        WalletHomeInfo item = FastJsonUtil.toBean(FastJsonUtil.toJSONString(map.get("item")), WalletHomeInfo.class);
                        mView.showWalletHomeInfo(item);
                    }
                }
            }
        }));
    }

    @Override
    public void getMerchantList(String latitude, String longitude, int page, boolean showLoading) {
        // Callers can pass false to skip the dialog; clearLoadDialog still runs when the request
        // ends either way.
        if (showLoading) {
            showLoadDialog();
        }
        addSubscribe(manager.getWalletHomeMerchantList(latitude, longitude, page).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
                // The view is told only that the page failed, not why.
                mView.showMerchantListFailed();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess(mActivity)) {
                    Map<String, Object> map = apiResponse.getResult();
                    if (map != null && map.size() > 0) {
                        List<WalletHomeMerchant> items = FastJsonUtil.toList(FastJsonUtil.toJSONString(map.get("items")), WalletHomeMerchant.class);
                        // hasNext is read from the map as a Boolean, unboxed, and passed to the
                        // view together with the page's items.
                        boolean hasNext = (Boolean) map.get("hasNext");
                        mView.showMerchantList(items, hasNext);
                    }
                }
            }
        }));
    }

    @Override
    public void cancelCollect(String id) {
        showLoadDialog();
        addSubscribe(manager.merchantCancelCollect(id).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
                // A failure shows the exception message as a toast instead of calling the view.
                MyUtil.showToast(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                // The dialog is cleared on the response as well as on completion, so the view's
                // success callback runs with the dialog already gone.
                clearLoadDialog();
                if (apiResponse.isSuccess(mActivity)) {
                    mView.cancelCollectSuccess();
                }
            }
        }));
    }
}
