/*
 * Fetches postage data from the product service and turns each response into view calls.
 * getProductPostage shows loading, subscribes, and hands the subscription to the base presenter
 * through addSubscribe. A successful response with a non-empty result map yields either the item
 * list or the no-data view. Any other response, or a stream error, yields the error view.
 */
package cn.teldavel.symall.ui.product.postage;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.product.ProductServiceManager;
import cn.teldavel.symall.ui.product.postage.entity.PostageItem;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class PostagePresenter extends BasePresenter<PostageContract.IPostageView> implements PostageContract.IPostagePresenter {
    private ProductServiceManager productServiceManager;

    public PostagePresenter(FragmentActivity activity, PostageContract.IPostageView view) {
        super(activity, view);
        this.productServiceManager = new ProductServiceManager();
    }

    @Override
    public void getProductPostage() {
        mView.showLoading();
        addSubscribe(
            productServiceManager.getProductPostage()
                .subscribe(new Subscriber<ApiResponse>() {
                    // Set when onNext gets an unusable response, so that onCompleted does not
                    // replace that error with the content state.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Under the Rx contract onCompleted does not follow onError, so this error
                        // state stays.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // If the response is not a success or the result map is null or empty, no
                        // list method is called; the error view shows and onCompleted leaves it.
                        if (response.isSuccess()) {
                            Map<String, Object> result = response.getResult();
                            if (result != null && result.size() > 0) {
                                // The items entry is turned back into a JSON string and parsed as
                                // a list of PostageItem; for example, items holding two objects
                                // gives a list of two.
                                List<PostageItem> postageItems = FastJsonUtil.toList(FastJsonUtil.toJSONString(result.get("items")), PostageItem.class);
                                if (postageItems != null && postageItems.size() > 0) {
                                    mView.showPostageList(postageItems);
                                } else {
                                    mView.showNoDataView();
                                }
                                // Returning here skips the failure path, so failed stays false and
                                // onCompleted shows content.
                                return;
                            }
                        }
                        failed = true;
                        mView.showError(response.getMsg());
                    }
                })
        );
    }
}
