/*
 * Loads a category's filter options through ProductServiceManager and passes them to the filter
 * view. getProductListFilter calls showLoading, then subscribes to the service call and registers
 * the subscription through addSubscribe. A successful response with a non-empty result has its
 * "item" entry parsed into ProductFilter and passed to showProductListFilter. onCompleted calls
 * showContent, and onError passes the exception message to showError.
 */
package cn.teldavel.symall.ui.product.list.frg;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.product.ProductServiceManager;
import cn.teldavel.symall.ui.product.entity.ProductFilter;
import cn.teldavel.symall.utils.JsonUtil;

import java.util.Map;

import rx.Subscriber;

public class ProductListFilterPresenter extends BasePresenter<ProductListFilterContract.IProductListFilterView> implements ProductListFilterContract.IProductListFilterPresenter {

    /**
     * One service manager per presenter, created in the constructor and used for every request.
     */
    private final ProductServiceManager productServiceManager;

    public ProductListFilterPresenter(FragmentActivity mContext, ProductListFilterContract.IProductListFilterView mView) {
        super(mContext, mView);
        productServiceManager = new ProductServiceManager();
    }

    @Override
    public void getProductListFilter(String categoryId) {
        mView.showLoading();
        addSubscribe(productServiceManager.getProductListFilter(categoryId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                mView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                // An unsuccessful response or an empty result map produces no call to
                // showProductListFilter, so the view gets no data from it.
                if (response.isSuccess()) {
                    Map<String, Object> result = response.getResult();
                    if (result != null && result.size() > 0) {
                        // The "item" value is converted to ProductFilter. If the parsed value is
                        // null, the view dismisses itself and shows a toast.
                        ProductFilter productFilter = JsonUtil.getData(result.get("item"), ProductFilter.class);
                        mView.showProductListFilter(productFilter);
                    }
                }
            }
        }));
    }
}
