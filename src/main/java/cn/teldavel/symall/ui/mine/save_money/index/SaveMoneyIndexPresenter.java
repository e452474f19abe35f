/*
 * Presenter for the save-money index screen. It turns each screen request into a call on
 * `SaveMoneyServiceManager` and registers the resulting subscription through `addSubscribe`.
 * Successful replies are handed back to the view. For both the index and a card purchase, the
 * `item` entry of the response's result map is re-serialized to JSON and parsed into an entity
 * object. Loading the index drives the screen's loading, content and error states, while purchase
 * and coupon requests show a load dialog and report failures as a toast.
 */
package cn.teldavel.symall.ui.mine.save_money.index;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.mine.save_money.SaveMoneyServiceManager;
import cn.teldavel.symall.ui.mine.save_money.index.entity.PurchaseCardResult;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

public class SaveMoneyIndexPresenter extends BasePresenter<SaveMoneyIndexContract.ISaveMoneyIndexView>
        implements SaveMoneyIndexContract.ISaveMoneyIndexPresenter {

    /**
     * One service manager per presenter, created in the constructor and shared by all three
     * requests.
     */
    private SaveMoneyServiceManager manager;

    public SaveMoneyIndexPresenter(FragmentActivity activity, SaveMoneyIndexContract.ISaveMoneyIndexView view) {
        super(activity, view);
        manager = new SaveMoneyServiceManager();
    }

    @Override
    public void getIndex() {
        // `showLoading` is called before subscribing. `onCompleted` then switches to content and
        // `onError` to the error state, so content is shown even when the response was not a
        // success or its result was empty and `showIndex` was never called.
        mView.showLoading();
        addSubscribe(manager.getIndex().subscribe(new Subscriber<ApiResponse>() {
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
                // Only a success with a non-empty result map reaches `showIndex`. For example, a
                // result of `{"item": {...}}` has its `item` object turned back into a JSON string
                // and parsed as `SaveMoneyIndex`. A result without `item` still passes the size
                // check.
                if (apiResponse.isSuccess(mActivity)) {
                    Map<String, Object> result = apiResponse.getResult();
                    if (result != null && result.size() > 0) {
                        String jsonResult = FastJsonUtil.toJSONString(result.get("item"));
                        SaveMoneyIndex item = FastJsonUtil.toBean(jsonResult, SaveMoneyIndex.class);
                        mView.showIndex(item);
                    }
                }
            }
        }));
    }

    @Override
    public void purchaseCard(long productId) {
        // The dialog is cleared in all three callbacks. A normal reply clears it twice, first in
        // `onNext` and then in `onCompleted`.
        showLoadDialog();
        addSubscribe(manager.purchaseCard(productId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
                // The throwable's localized message is the only feedback; nothing is retried and
                // no view callback runs.
                MyUtil.showToast(e.getLocalizedMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                clearLoadDialog();
                // `purchaseCardSuccess` is called only for a success response with a non-empty
                // result map, parsed from its `item` entry as `PurchaseCardResult`.
                if (apiResponse.isSuccess(mActivity, true)) {
                    Map<String, Object> result = apiResponse.getResult();
                    if (result != null && result.size() > 0) {
                        String jsonResult = FastJsonUtil.toJSONString(result.get("item"));
                        PurchaseCardResult item = FastJsonUtil.toBean(jsonResult, PurchaseCardResult.class);
                        mView.purchaseCardSuccess(item);
                    }
                }
            }
        }));
    }

    @Override
    public void receiveCoupon(long couponId) {
        showLoadDialog();
        addSubscribe(manager.receiveCoupon(couponId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
                MyUtil.showToast(e.getLocalizedMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                clearLoadDialog();
                if (apiResponse.isSuccess(mActivity, true)) {
                    // The callback carries no data from the response, so any refresh of coupon
                    // state after claiming is up to the view.
                    mView.receiveSuccess();
                }
            }
        }));
    }
}
