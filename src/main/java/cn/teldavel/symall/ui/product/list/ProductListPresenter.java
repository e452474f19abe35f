/*
 * Runs product list queries and add-to-cart requests through ProductServiceManager. Each
 * subscription is registered with addSubscribe, and the results are reported back to the view. A
 * list query shows the loading dialog first. Depending on the response, it then ends in
 * showProductList, showNoDataView or showError, followed by the content and load-more callbacks
 * when the stream completes.
 */
package cn.teldavel.symall.ui.product.list;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.product.ProductServiceManager;
import cn.teldavel.symall.ui.product.entity.ProductInfo;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ProductListPresenter extends BasePresenter<ProductListContract.IProductListView> implements ProductListContract.IProductListPresenter {

    private ProductServiceManager productServiceManager;

    public ProductListPresenter(FragmentActivity activity, ProductListContract.IProductListView view) {
        super(activity, view);
        productServiceManager = new ProductServiceManager();
    }

    @Override
    public void queryProductList(String productCategoryId,
                                 String brandId,
                                 String tagIds,
                                 String startPrice,
                                 String endPrice,
                                 boolean isStockEffective,
                                 String orderType,
                                 String attributeValues,
                                 String pageNo,
                                 String pageSize) {
        // The loading dialog opened here is cleared by showContent or showError in the view.
        mView.showLoading();
        addSubscribe(
                productServiceManager.queryProductList(productCategoryId,
                                                       brandId,
                                                       tagIds,
                                                       startPrice,
                                                       endPrice,
                                                       isStockEffective,
                                                       orderType,
                                                       attributeValues,
                                                       pageNo,
                                                       pageSize)
                        .subscribe(new Subscriber<ApiResponse>() {
                            // Set when onNext reports a failure, so onCompleted does not then show
                            // the content over the error view.
                            private boolean failed;

                            @Override
                            public void onCompleted() {
                                // Also runs after showNoDataView, so an empty result still
                                // switches to the content layout with the no-data view inside it.
                                if (!failed) {
                                    mView.showContent();
                                    mView.loadMoreCompleted();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A stream error shows the error view and ends any pending
                                // load-more as failed; the activity ignores the latter unless a
                                // load-more query was running.
                                mView.showError(e.getMessage());
                                mView.loadMoreError();
                            }

                            @Override
                            public void onNext(ApiResponse apiResponse) {
                                // When the call is unsuccessful or the result map is empty, the
                                // list is left unchanged and the error view shows, as in onError.
                                if(apiResponse.isSuccess()) {
                                    Map result = apiResponse.getResult();
                                    if(result != null && result.size() > 0) {
                                        // Items are re-serialized to JSON and parsed into
                                        // ProductInfo objects.
                                        List<ProductInfo> list = FastJsonUtil.toList(FastJsonUtil.toJSONString(result.get("items")), ProductInfo.class);
                                        // Parsed from its string form, so both a boolean and the
                                        // text "true" count as true.
                                        boolean hasNext = Boolean.parseBoolean(result.get("hasNext").toString());
                                        if(list != null && list.size() > 0) {
                                            mView.showProductList(list, hasNext);
                                        } else {
                                            mView.showNoDataView();
                                        }
                                        return;
                                    }
                                }
                                failed = true;
                                mView.showError(apiResponse.getMsg());
                                mView.loadMoreError();
                            }
                        })
        );
    }

    @Override
    public void addToCart(String merchantCode, String warehouse, String productId, String quantity, String specValues, String cartType, String salesAccountId) {
        // The dialog is cleared on completion or error, but not in onNext.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(
                productServiceManager.addToCart(merchantCode, warehouse, productId, quantity, specValues, cartType, salesAccountId)
                    .subscribe(new Subscriber<ApiResponse>() {
                        @Override
                        public void onCompleted() {
                            MyUtil.clearLoadDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            MyUtil.clearLoadDialog();
                            MyUtil.showToast(e.getMessage());
                        }

                        @Override
                        public void onNext(ApiResponse apiResponse) {
                            // The server message is shown as a toast whether the add succeeded or
                            // not. Only success notifies the view.
                            MyUtil.showToast(apiResponse.getMsg());
                            if(apiResponse.isSuccess()) {
                                mView.addToCartSuccess();
                            }
                        }
                    })
        );
    }
}
