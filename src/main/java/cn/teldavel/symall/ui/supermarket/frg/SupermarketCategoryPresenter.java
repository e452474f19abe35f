/*
 * Fetches one page of category products for the view. getPageData shows loading, subscribes to the
 * service call and registers the subscription through addSubscribe; a successful, non-empty result
 * is turned into a product list and a hasNext flag and passed to showProductList, while any other
 * result or error goes to showError.
 */
package cn.teldavel.symall.ui.supermarket.frg;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.supermarket.SupermarketServiceManager;
import cn.teldavel.symall.ui.supermarket.frg.entity.SupermarketCategoryProduct;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SupermarketCategoryPresenter extends BasePresenter<SupermarketCategoryContract.ISupermarketCategoryView>
        implements SupermarketCategoryContract.ISupermarketCategoryPresenter {

    private SupermarketServiceManager manager;

    public SupermarketCategoryPresenter(FragmentActivity mContext, SupermarketCategoryContract.ISupermarketCategoryView mView) {
        super(mContext, mView);
        manager = new SupermarketServiceManager();
    }

    @Override
    public void getPageData(int pageNum, String pageDataSource) {
        mView.showLoading();
        addSubscribe(manager.getPageData(pageNum, pageDataSource).subscribe(new Subscriber<ApiResponse>() {
            // Set when onNext reports a failure, so onCompleted does not follow showError with
            // showContent.
            private boolean failed;

            @Override
            public void onCompleted() {
                if (!failed) {
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport or other stream errors reach the view with the exception message,
                // which may be null.
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()) {
                    Map<String, Object> pageData = apiResponse.getResult();
                    // A failed or empty result is reported through showError, so a pending
                    // load-more is ended the same way as a request error.
                    if (pageData != null && pageData.size() > 0) {
                        // The items value is serialized back to JSON and parsed as a list of
                        // SupermarketCategoryProduct.
                        List<SupermarketCategoryProduct> productList =
                                FastJsonUtil.toList(FastJsonUtil.toJSONString(pageData.get("items")), SupermarketCategoryProduct.class);
                        Object hasNextObj = pageData.get("hasNext");
                        // A missing hasNext counts as false; a present value is cast to boolean,
                        // so true keeps load-more on.
                        boolean hasNext = hasNextObj == null ? false : (boolean) hasNextObj;
                        mView.showProductList(productList, hasNext);
                        return;
                    }
                }
                failed = true;
                mView.showError(null);
            }
        }));
    }
}
