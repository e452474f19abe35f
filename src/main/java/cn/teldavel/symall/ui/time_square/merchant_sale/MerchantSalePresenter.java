/*
 * Fetches pages of merchant special-offer products and adds products to the purchase order through
 * TimeSquareServiceManager, then reports each result to the inherited mView. Each request's Rx
 * subscription is registered with addSubscribe from BasePresenter. List loading drives the view
 * through its loading, content and error states. Adding to cart shows a load dialog, toasts any
 * server message and passes the new cart count to the view.
 */
package cn.teldavel.symall.ui.time_square.merchant_sale;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.time_square.TimeSquareServiceManager;
import cn.teldavel.symall.ui.time_square.merchant_sale.entity.MerchantSaleProduct;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class MerchantSalePresenter extends BasePresenter<MerchantSaleContract.IMerchantSaleView> implements MerchantSaleContract.IMerchantSalePresenter {
    /**
     * One service manager per presenter, shared by both requests.
     */
    private TimeSquareServiceManager manager = new TimeSquareServiceManager();

    public MerchantSalePresenter(FragmentActivity activity, MerchantSaleContract.IMerchantSaleView view) {
        super(activity, view);
    }

    @Override
    public void getMerchantSaleList(String timeSquareCode, int pageNo) {
        // The loading state set here is replaced by showContent on a clean finish, or by
        // showError.
        mView.showLoading();
        addSubscribe(manager.getTimeSquareMerchantSaleList(timeSquareCode, pageNo).subscribe(new Subscriber<ApiResponse>() {
            // Set when onNext reports a failure, so onCompleted does not switch the view back to
            // content over the error state.
            private boolean failed;

            @Override
            public void onCompleted() {
                if (!failed) {
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                // An Rx stream ends with either onError or onCompleted, so this path never reaches
                // the content switch.
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                if (response.isSuccess()) {
                    Map<String, Object> result = response.getResult();
                    // An empty or missing result goes to showError, as a failed request does.
                    if (result != null && result.size() > 0) {
                        boolean hasNext = (boolean) result.get("hasNext");
                        // The items value is serialized back to JSON and parsed again to turn the
                        // generic map contents into typed MerchantSaleProduct objects.
                        String itemsJson = FastJsonUtil.toJSONString(result.get("items"));
                        List<MerchantSaleProduct> promotions = FastJsonUtil.toList(itemsJson,
                                MerchantSaleProduct.class);
                        mView.showMerchantProductList(promotions, hasNext);
                        // Returning skips the failure path below, so onCompleted then shows the
                        // content.
                        return;
                    }
                }
                failed = true;
                mView.showError(response.getMsg());
            }
        }));
    }

    @Override
    public void addToCart(String merchantCode, String warehouse, String productId, String quantity, String specifics, String cartType, String salesAccountId) {
        showLoadDialog();
        addSubscribe(manager.addToCart(merchantCode, warehouse, productId, quantity, specifics, cartType, salesAccountId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                // The dialog is cleared on every terminal path, so it closes whether the request
                // succeeds, fails or ends without data.
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse response) {
                clearLoadDialog();
                // Any server message is toasted, on success and failure alike.
                if (!TextUtils.isEmpty(response.getMsg())) {
                    MyUtil.showToast(response.getMsg());
                }
                if (response.isSuccess()) {
                    Map<String, Object> result = response.getResult();
                    if (result != null && result.size() > 0) {
                        // The count sits two levels deep: result.value is itself a map whose own
                        // value key holds the count, so it is round-tripped through JSON to be
                        // read as a map.
                        Map<String, Object> dataMap = FastJsonUtil.stringToMap(FastJsonUtil.toJSONString(result.get("value")));
                        if (dataMap != null && dataMap.size() > 0) {
                            // String.valueOf accepts a numeric or a string count alike.
                            String cartNumber = String.valueOf(dataMap.get("value"));
                            mView.addToCartSuccess(cartNumber);
                        }
                    } else {
                        // A successful response with an empty result still counts as added, with
                        // null as the count; an unsuccessful response never reaches the view.
                        mView.addToCartSuccess(null);
                    }
                }
            }
        }));
    }

}
