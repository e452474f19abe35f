/*
 * Fetches promotion data through ProductServiceManager and hands it to the view. Each method
 * subscribes to one request, registers it with addSubscribe, and in onNext checks isSuccess, reads
 * the result map and converts its items with FastJsonUtil before calling the matching view method.
 * Category loading drives the page's loading, content and error states, while product paging can
 * use a load dialog. Recommendation failures show nothing, and adding to cart reports failures by
 * toast and passes the new cart count to the view.
 */
package cn.teldavel.symall.ui.product.promotion;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.product.ProductServiceManager;
import cn.teldavel.symall.ui.product.promotion.entity.PromotionCategory;
import cn.teldavel.symall.ui.product.promotion.entity.PromotionProduct;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * @desc 促销详情处理
 */
public class ProductPromotionPresenter extends BasePresenter<ProductPromotionContract.IProductPromotionView>
        implements ProductPromotionContract.IProductPromotionPresenter {

    /**
     * One manager per presenter, shared by all four requests.
     */
    private final ProductServiceManager manager = new ProductServiceManager();

    public ProductPromotionPresenter(FragmentActivity activity, ProductPromotionContract.IProductPromotionView view) {
        super(activity, view);
    }

    @Override
    public void getPromotionCategory() {
        mView.showLoading();
        addSubscribe(manager.getPromotionCategory().subscribe(new Subscriber<ApiResponse>() {
            // Set when onNext rejects the response, so that onCompleted does not replace the error
            // view with the content view; Rx skips onCompleted after onError, so that path needs
            // no flag.
            private boolean failed;

            @Override
            public void onCompleted() {
                if (!failed) {
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                // A failed response shows the error view with its retry, and the view keeps what it
                // showed before.
                if (!response.isSuccess()) {
                    failed = true;
                    mView.showError(response.getMsg());
                    return;
                }
                Map<String, Object> map = response.getResult();
                // A null or empty result also leaves the category list untouched and shows the
                // error view rather than an empty list.
                if (null != map && map.size() > 0) {
                    // The Object under items is written back to JSON text and parsed into a list
                    // of PromotionCategory before it reaches the view.
                    List categories = FastJsonUtil.toList(FastJsonUtil.toJSONString(map.get("items")), PromotionCategory.class);
                    mView.showCategory(categories);
                    return;
                }
                failed = true;
                mView.showError(response.getMsg());
            }
        }));
    }

    @Override
    public void getPromotionProduct(String categoryId, String sortType, int pageIndex, boolean showDlg) {
        // The dialog is optional, but every callback below clears it whatever showDlg was.
        if (showDlg) showLoadDialog();
        addSubscribe(manager.getPromotionProduct(categoryId, sortType, pageIndex).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                // Cleared here as well as in onCompleted, so the dialog is gone before the view is
                // updated or shows an error.
                clearLoadDialog();
                // A refused page shows the error view, as a failed request does, whose retry starts
                // again from the first page.
                if (!response.isSuccess()) {
                    mView.showError(response.getMsg());
                    return;
                }
                Map<String, Object> map = response.getResult();
                // A null or empty result calls nothing on the view, so the list stays as it was.
                if (null != map && map.size() > 0) {
                    // The result must carry hasNext as a Boolean for this unboxing to succeed.
                    boolean hasNext = (Boolean) map.get("hasNext");
                    List products = FastJsonUtil.toList(FastJsonUtil.toJSONString(map.get("items")),
                            PromotionProduct.class);
                    mView.showProductList(products, hasNext);
                }
            }
        }));
    }

    @Override
    public void getPromotionRecommend() {
        // Runs with no loading dialog of its own and no error view: a refused, empty or failed
        // request just leaves the recommendation section unchanged.
        addSubscribe(manager.getPromotionRecommend().subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse response) {
                clearLoadDialog();
                if (!response.isSuccess()) return;
                Map<String, Object> map = response.getResult();
                if (null != map && map.size() > 0) {
                    List products = FastJsonUtil.toList(FastJsonUtil.toJSONString(map.get("items")),
                            PromotionProduct.class);
                    mView.showRecommend(products);
                }
            }
        }));
    }

    @Override
    public void addToCart(String merchantCode, String productId, String quantity, String specifics, String cartType) {
        // The dialog opened here is cleared in onCompleted or onError, not in onNext.
        showLoadDialog();
        // The warehouse is read from CoreApplication at call time; the sales account id is passed
        // as an empty string.
        addSubscribe(manager.addToCartNew(merchantCode, CoreApplication.getMid(), productId, quantity, specifics,
                cartType, "").subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
                MyUtil.showToast(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                // A refused add shows the server message as a toast and leaves the cart count as
                // it was.
                if (!response.isSuccess()) {
                    MyUtil.showToast(response.getMsg());
                    return;
                }
                if (response.isSuccess()) {
                    Map<String, Object> map = response.getResult();
                    if (null != map && map.size() > 0) {
                        // The count is nested twice: result.value is re-parsed as a map and that
                        // map's own value entry is the count, so {"value":{"value":3}} gives "3".
                        Map value = FastJsonUtil.stringToMap(FastJsonUtil.toJSONString(map.get("value")));
                        if (null != value && value.size() > 0) {
                            // String.valueOf turns a missing value entry into the text null rather
                            // than throwing.
                            String count = String.valueOf(value.get("value"));
                            mView.showCartCount(count);
                        }
                    }
                }
            }
        }));
    }
}
