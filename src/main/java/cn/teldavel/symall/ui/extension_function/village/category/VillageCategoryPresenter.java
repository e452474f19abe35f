/*
 * Carries out the category screen's four requests through VillageServiceManager and turns each
 * ApiResponse into calls on the view. Each request is subscribed once and registered with
 * addSubscribe. Results are read from the response's result map under "items" or "item" and
 * converted into entity types by a JSON round trip. Only getCategory drives the page state with
 * showLoading, showContent and showError; the product and cart calls use the load dialog instead,
 * and cart failures never reach the view.
 */
package cn.teldavel.symall.ui.extension_function.village.category;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.extension_function.village.VillageServiceManager;
import cn.teldavel.symall.ui.extension_function.village.cart.entity.VillageCartInfo;
import cn.teldavel.symall.ui.extension_function.village.category.entity.VillageCategory;
import cn.teldavel.symall.ui.extension_function.village.category.entity.VillageCategoryProduct;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class VillageCategoryPresenter extends BasePresenter<VillageCategoryContract.ICategoryView> implements VillageCategoryContract.ICategoryPresenter {
    /**
     * One manager per presenter, created in the constructor and shared by all four requests.
     */
    private final VillageServiceManager manager;

    public VillageCategoryPresenter(FragmentActivity activity, VillageCategoryContract.ICategoryView view) {
        super(activity, view);
        manager = new VillageServiceManager();
    }

    @Override
    public void getCategory() {
        // Paired with showContent on completion or showError on failure. An unsuccessful or empty
        // response also ends in showError.
        mView.showLoading();
        addSubscribe(manager.getCategory().subscribe(new Subscriber<ApiResponse>() {
            // Set by onNext on a bad response, so that onCompleted does not replace the error with
            // content.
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
            public void onNext(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()) {
                    Map<String, Object> dataMap = apiResponse.getResult();
                    // A null or empty result map is handled as a failure.
                    if (dataMap != null && dataMap.size() > 0) {
                        // The items value is serialized back to JSON and parsed as a typed list,
                        // because the result map holds untyped parsed objects.
                        List<VillageCategory> dataList = FastJsonUtil.toList(FastJsonUtil.toJSONString(dataMap.get("items")), VillageCategory.class);
                        mView.showCategoryList(dataList);
                        return;
                    }
                }
                failed = true;
                mView.showError(apiResponse.getMsg());
            }
        }));
    }

    @Override
    public void getCategoryProduct(long selfId, long categoryId, int pageNo, boolean showLoadingDialog) {
        if (showLoadingDialog) {
            // The dialog is cleared in all three callbacks, so it closes whether the request
            // succeeds, fails or completes.
            showLoadDialog();
        }
        addSubscribe(manager.getCategoryProduct(selfId, categoryId, pageNo).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
                mView.getCategoryProductFailed();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                clearLoadDialog();
                if (apiResponse.isSuccess()) {
                    Map<String, Object> dataMap = apiResponse.getResult();
                    if (dataMap != null && dataMap.size() > 0) {
                        // The cast expects a Boolean under hasNext alongside items; for example,
                        // hasNext false tells the view that no later page exists.
                        boolean hasNext = (boolean) dataMap.get("hasNext");
                        List<VillageCategoryProduct> dataList = FastJsonUtil.toList(FastJsonUtil.toJSONString(dataMap.get("items")), VillageCategoryProduct.class);
                        mView.showCategoryProductList(dataList, hasNext);
                        return;
                    }
                }
                // A failed or empty page fails as an error does, so a pending load-more ends.
                mView.getCategoryProductFailed();
            }
        }));
    }

    @Override
    public void addToCart(long selfId, String productId, String quantity, String specifics) {
        // After an unsuccessful response or an error, the dialog is closed and the view hears
        // nothing.
        showLoadDialog();
        addSubscribe(manager.addToCart(selfId, productId, quantity, specifics).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                clearLoadDialog();
                if (apiResponse.isSuccess()) {
                    // The generic toast appears only when the server sent no message; when a
                    // message is present, no toast is shown here.
                    if (TextUtils.isEmpty(apiResponse.getMsg())) {
                        MyUtil.showToast("添加成功!");
                    }
                    mView.addSuccess();
                }
            }
        }));
    }

    @Override
    public void getCartInfo(long selfId) {
        // No dialog is opened here, and a failure or empty result leaves the view's cart display
        // unchanged.
        addSubscribe(manager.getCartInfo(selfId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                clearLoadDialog();
                if (apiResponse.isSuccess()) {
                    Map<String, Object> dataMap = apiResponse.getResult();
                    if (dataMap != null && dataMap.size() > 0) {
                        // The cart is a single object read from "item", not a list.
                        VillageCartInfo cartInfo = FastJsonUtil.toBean(FastJsonUtil.toJSONString(dataMap.get("item")), VillageCartInfo.class);
                        mView.showCartInfo(cartInfo);
                    }
                }
            }
        }));
    }
}
