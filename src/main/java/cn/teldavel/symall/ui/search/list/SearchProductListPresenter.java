/*
 * Loads one page of product search results and adds products to the cart, reporting each outcome
 * to the list view. querySearchProductList shows the loading state and subscribes to the service
 * request. Its onNext then does one of three things: it hands the parsed products and next-page
 * flag to the view, shows the no-data view, or reports an error. The subscriber's failed flag lets
 * onCompleted skip showContent once onNext has reported an error. addToCart toasts the server
 * message and tells the view only on success. Both subscriptions are registered through
 * addSubscribe from BasePresenter.
 */
package cn.teldavel.symall.ui.search.list;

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

/**
 * 搜索商品列表 Presenter
 */
public class SearchProductListPresenter extends BasePresenter<SearchProductListContract.IProductListView> implements SearchProductListContract.IProductListPresenter {

    /**
     * Created once with the presenter and used for both the search and the add-to-cart requests.
     */
    private ProductServiceManager productServiceManager;

    public SearchProductListPresenter(FragmentActivity mContext, SearchProductListContract.IProductListView mView) {
        super(mContext, mView);
        productServiceManager = new ProductServiceManager();
    }

    @Override
    public void querySearchProductList(String searchWord, String tagKey, String minPrice, String maxPrice, String orderType, String pageNum, String size, String searchType, String channel) {
        mView.showLoading();
        addSubscribe(productServiceManager.querySearchProductList(searchWord, tagKey, minPrice, maxPrice, orderType, pageNum, size, searchType, channel).subscribe(new Subscriber<ApiResponse>() {
            // Set only in onNext's error paths. onError needs no flag, because an Rx subscriber
            // receives either onError or onCompleted, never both.
            private boolean failed;

            @Override
            public void onCompleted() {
                if (!failed) {
                    mView.showContent();
                    mView.loadMoreCompleted();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
                mView.loadMoreError();
            }

            @Override
            public void onNext(ApiResponse response) {
                if (response.isSuccess()) {
                    Map<String, Object> result = response.getResult();
                    // An empty or missing result is handled below as a failed one, so neither the
                    // list nor the no-data view is shown.
                    if (result == null || result.size() <= 0) {
                        failed = true;
                        mView.showError(response.getMsg());
                        mView.loadMoreError();
                        return;
                    }
                    // hasNext goes through toString and Boolean.parseBoolean, so "true" in any
                    // letter case gives true and any other text, such as "1", gives false.
                    boolean hasNext = Boolean.parseBoolean(result.get("hasNext").toString());
                    // The items value is serialized back to JSON and parsed again, so each map
                    // entry becomes a ProductInfo.
                    String json = FastJsonUtil.toJSONString(result.get("items"));
                    List<ProductInfo> productList = FastJsonUtil.toList(json, ProductInfo.class);
                    if (productList != null && productList.size() > 0) {
                        mView.showProductList(productList, hasNext);
                    } else {
                        mView.showNoDataView();
                    }
                } else {
                    failed = true;
                    mView.showError(response.getMsg());
                    mView.loadMoreError();
                }
                // Reached after a product list, a no-data view or a refused response, but not
                // after the empty-result return above.
                MyUtil.clearLoadDialog();
            }
        }));
    }

    @Override
    public void addToCart(String merchantCode, String warehouse, String productId, String count, String prosku, String type, String salesAccountId) {
        addSubscribe(productServiceManager.addToCart(merchantCode, warehouse, productId, count, prosku, type, salesAccountId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onNext(ApiResponse response) {
                // The server message is toasted whether or not the item was added.
                MyUtil.showToast(response.getMsg());
                if (response.isSuccess()) {
                    mView.addToCartSuccess();
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                MyUtil.showToast(e.getMessage());
            }
        }));
    }
}
