/*
 * Drives the village product list screen by turning three VillageServiceManager requests (product
 * search, cart lookup and add to cart) into updates on the view. Each method subscribes to the
 * manager's observable, registers the subscription through addSubscribe, and maps the ApiResponse
 * to view calls inside the subscriber callbacks. Only searchProduct reports failures to the view;
 * cart lookup and add to cart end quietly on error. Each callback calls clearLoadDialog, so a
 * dialog opened by a request is dismissed at its first callback.
 */
package cn.teldavel.symall.ui.extension_function.village.product.list;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.extension_function.village.VillageServiceManager;
import cn.teldavel.symall.ui.extension_function.village.cart.entity.VillageCartInfo;
import cn.teldavel.symall.ui.product.entity.ProductInfo;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ProductListPresenter extends BasePresenter<VillageProductListContract.IProductListView> implements VillageProductListContract.IProductListPresenter {
    /**
     * One service manager is shared by all three requests of this presenter.
     */
    private final VillageServiceManager manager = new VillageServiceManager();

    public ProductListPresenter(FragmentActivity context, VillageProductListContract.IProductListView view) {
        super(context, view);
    }

    @Override
    public void searchProduct(long selfId, String keyword, String orderType, String startPrice, String endPrice, int pageNo) {
        // Page 1 replaces the whole screen with the loading state; later pages (pageNo 2, 3 and so
        // on) keep the current list visible and show a dialog over it.
        if (pageNo == 1) {
            mView.showLoading();
        } else {
            showLoadDialog();
        }
        addSubscribe(
            manager.searchProduct(selfId, keyword, orderType, startPrice, endPrice, pageNo)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Set by onNext when a page is rejected, so that onCompleted does not replace
                    // the error with content; each search builds a new subscriber, so the flag
                    // starts false on every call.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        clearLoadDialog();
                        // The content state is shown only when the stream completes with a page.
                        // If the stream errors, or the page is failed or empty, the error state
                        // shows instead.
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearLoadDialog();
                        // Network or parsing errors show the throwable's localized message;
                        // onCompleted does not follow an error, so the content state is not shown
                        // for this request.
                        mView.showError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        clearLoadDialog();
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> result = apiResponse.getResult();
                            // A null or empty result delivers no list and goes to showError.
                            if (result != null && result.size()>0) {
                                // Items are round-tripped through a JSON string to turn the
                                // loosely typed map value into ProductInfo objects.
                                List<ProductInfo> productList = FastJsonUtil.toList(FastJsonUtil.toJSONString(result.get("items")), ProductInfo.class);
                                Object res = result.get("hasNext");
                                // A missing hasNext is treated as the last page: a result with
                                // items but no hasNext key gives hasNext false.
                                boolean hasNext = (res == null) ? false : (boolean) res;
                                mView.showProductList(productList, hasNext);
                                // Returning here leaves failed false, so onCompleted then switches
                                // to the content state.
                                return;
                            }
                        }
                        // Reached both when isSuccess is false and when a successful response has
                        // an empty result; the server message is shown in either case.
                        failed = true;
                        mView.showError(apiResponse.getMsg());
                    }
                })
        );
    }

    @Override
    public void getCartInfo(long selfId) {
        // This request opens no loading indicator of its own, yet each of its callbacks still
        // calls clearLoadDialog.
        addSubscribe(
            manager.getCartInfo(selfId)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are dropped; the view is not told and its cart display stays as
                        // it was.
                        clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        clearLoadDialog();
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> result = apiResponse.getResult();
                            if (result != null && result.size()>0) {
                                // The cart comes from the single "item" entry; a failed or empty
                                // response leaves the view untouched and shows no error.
                                VillageCartInfo cartInfo = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")), VillageCartInfo.class);
                                mView.showCartInfo(cartInfo);
                            }
                        }
                    }
                })
        );

    }

    @Override
    public void addToCart(long selfId, String productId, String quantity, String specifics) {
        showLoadDialog();
        addSubscribe(
            manager.addToCart(selfId, productId, quantity, specifics)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only close the dialog; the view is not told, and addSuccess is
                        // not called.
                        clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        clearLoadDialog();
                        if (apiResponse.isSuccess()) {
                            // A non-empty server message suppresses the local success toast, but
                            // addSuccess is called on any successful response either way.
                            String msg = apiResponse.getMsg();
                            if (TextUtils.isEmpty(msg)) {
                                MyUtil.showToast("添加成功!");
                            }
                            mView.addSuccess();
                        }
                    }
                })
        );

    }
}
