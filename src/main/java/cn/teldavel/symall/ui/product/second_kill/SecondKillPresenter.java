/*
 * Loads the flash-sale periods for a warehouse from ProductServiceManager through an RxJava
 * subscription and reports the outcome to the view. The view's loading state is shown before the
 * request; onNext turns a successful, non-empty result into SecondKillItem objects or reports an
 * error, and onCompleted shows the content unless an error has already been shown. Each call
 * creates its own Subscriber, so its failed flag covers one request only, and the subscription is
 * passed to the base presenter through addSubscribe.
 */
package cn.teldavel.symall.ui.product.second_kill;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.product.ProductServiceManager;
import cn.teldavel.symall.ui.product.second_kill.entity.SecondKillItem;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public class SecondKillPresenter extends BasePresenter<SecondKillContract.ISecondKillView> implements SecondKillContract.ISecondKillPresenter {

    private ProductServiceManager productServiceManager;

    public SecondKillPresenter(FragmentActivity context, SecondKillContract.ISecondKillView view) {
        super(context, view);
        productServiceManager = new ProductServiceManager();
    }

    @Override
    public void getSecondKill(String warehouse) {
        // showLoading is called before the request is sent. onCompleted or onError (or onNext, for
        // a failed or empty response) then ends the loading state.
        mView.showLoading();

        Subscription subscription = productServiceManager.getSecondKill(warehouse)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Set when onNext reports an error, so that onCompleted does not replace the
                    // error view with content.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RxJava, onError takes the place of onCompleted, so showContent never
                        // runs after a thrown error.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // A response that failed, or an empty result, shows the error view,
                        // which onCompleted then leaves in place.
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> result = apiResponse.getResult();
                            if (result != null && result.size() > 0) {
                                // The "items" entry is written back to JSON and parsed again to
                                // turn the generic map data into SecondKillItem objects.
                                String itemsJSON = FastJsonUtil.toJSONString(result.get("items"));
                                List<SecondKillItem> itemList = FastJsonUtil.toList(itemsJSON, SecondKillItem.class);
                                mView.showSecondKillItemList(itemList);
                                return;
                            }
                        }
                        failed = true;
                        mView.showError(apiResponse.getMsg());
                    }
                });
        addSubscribe(subscription);
    }
}
