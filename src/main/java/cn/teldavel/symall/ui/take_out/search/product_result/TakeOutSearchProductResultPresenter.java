/*
 * Runs the merchant product search and add-to-cart requests through TakeOutServiceManager and
 * reports the results to the view, registering each subscription with addSubscribe. A search shows
 * loading first, passes the page's items and hasNext flag to showProductList on success, and calls
 * showContent when the stream completes without failure; any other outcome reaches showError.
 * Add-to-cart shows a load dialog, which either terminal callback clears, and toasts the server's
 * message or a default text.
 */
package cn.teldavel.symall.ui.take_out.search.product_result;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.take_out.TakeOutServiceManager;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantProduct;
import cn.teldavel.symall.utils.JsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class TakeOutSearchProductResultPresenter extends BasePresenter<TakeOutSearchProductResultContract.ITakeOutSearchProductResultView> implements TakeOutSearchProductResultContract.ITakeOutSearchProductResultPresenter {

    private TakeOutServiceManager takeOutServiceManager;

    public TakeOutSearchProductResultPresenter(FragmentActivity context, TakeOutSearchProductResultContract.ITakeOutSearchProductResultView view) {
        super(context, view);
        this.takeOutServiceManager = new TakeOutServiceManager();
    }

    @Override
    public void addToCart(String memberId, String merchantCode, String warehouse, String productId, String num, String specifics, String cartType) {
        // The dialog is cleared in onCompleted or onError, whichever ends the stream.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(takeOutServiceManager.addToCart(memberId, merchantCode, warehouse, productId, num, specifics, cartType)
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
                    public void onNext(ApiResponse response) {
                        // A server message is toasted whatever the outcome; without one the fixed
                        // text is shown. Only a success response notifies the view.
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            MyUtil.showToast(response.getMsg());
                        } else {
                            MyUtil.showToast("恭喜您,添加成功!");
                        }
                        if (response.isSuccess()) {
                            mView.addToCartSuccess();
                        }
                    }
                }));
    }

    @Override
    public void searchMerchantProduct(String productName, String merchantCode, String warehouse, String pageNo) {
        mView.showLoading();
        addSubscribe(takeOutServiceManager.searchMerchantProduct(productName, merchantCode, warehouse, pageNo)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Set by onNext when the page cannot be used, so that onCompleted does not
                    // switch to content over the error view.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava does not call onCompleted after onError, so showError is the only
                        // view update on this path.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if (response.isSuccess()) {
                            Map<String, Object> data = response.getResult();
                            // A failed response or an empty result map goes to showError, which
                            // also fails a pending load-more and which onCompleted leaves in place.
                            if (data != null && data.size() > 0) {
                                // hasNext must be present as a Boolean. The raw items value is
                                // converted into MerchantProduct objects with a Gson type token.
                                boolean isNext = (Boolean) data.get("hasNext");
                                Type type = new TypeToken<List<MerchantProduct>>() {
                                }.getType();
                                List<MerchantProduct> items = JsonUtil.getData(data.get("items"), type);
                                mView.showProductList(items,isNext);
                                return;
                            }
                        }
                        failed = true;
                        mView.showError(response.getMsg());
                    }
                }));
    }
}
