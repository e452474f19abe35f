/*
 * Runs the category screen's network calls and turns their ApiResponse payloads into typed
 * entities for the view. Each public method takes an Observable from CategoryServiceManager,
 * subscribes with an anonymous Subscriber, and registers the subscription through BasePresenter's
 * addSubscribe. Payloads are read from response.getResult(). One entry ("items", "value" or
 * "item") is serialized back to JSON and parsed into entity classes with FastJsonUtil. Failure
 * handling differs per call: root and product loads report to showError, the child load only
 * closes its dialog, and the two cart calls ignore transport errors.
 */
package cn.teldavel.symall.ui.category;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.category.CategoryContract.ICategoryPresenter;
import cn.teldavel.symall.ui.category.CategoryContract.ICategoryView;
import cn.teldavel.symall.ui.category.entity.CategoryProduct;
import cn.teldavel.symall.ui.category.entity.RootCategory;
import cn.teldavel.symall.ui.category.entity.SecondCategory;
import cn.teldavel.symall.ui.supermarket.entity.SupermarketCart;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class CategoryPresenter extends BasePresenter<ICategoryView> implements ICategoryPresenter {

    /**
     * One manager per presenter; it supplies already-scheduled Observables for every request made
     * here.
     */
    private final CategoryServiceManager manager;

    public CategoryPresenter(FragmentActivity activity, ICategoryView iView) {
        super(activity, iView);
        manager = new CategoryServiceManager();
    }

    @Override
    public void getStoreRootCategory(boolean loading) {
        // Without loading the page state is left as it is, but showContent or showError still
        // fires when the call ends.
        if (loading) {
            mView.showLoading();
        }
        Observable<ApiResponse> observable = manager.getStoreRootCategory();
        Subscriber<ApiResponse> subscriber = new Subscriber<ApiResponse>() {
            // Set when onNext reports a failure, so that onCompleted does not replace the error
            // state with the content state.
            private boolean failed;

            @Override
            public void onCompleted() {
                if (!failed) {
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                // In RxJava, onError and onCompleted exclude each other, so the content state is
                // never shown after a transport error.
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                // A null or empty result falls through to the same failure branch as a refused
                // response.
                if (response.isSuccess()) {
                    Map<String, Object> result = response.getResult();
                    // A null or empty result goes to showError as a refused one does;
                    // showRootNoDataView is not called here.
                    if (result != null && result.size() > 0) {
                        List<RootCategory> rootCategories = FastJsonUtil.toList(FastJsonUtil.toJSONString(result.get("items")),
                                RootCategory.class);
                        mView.showRootCategoryList(rootCategories);
                        return;
                    }
                }
                failed = true;
                mView.showError(response.getMsg());
            }
        };
        addSubscribe(observable.subscribe(subscriber));
    }

    @Override
    public void getStoreChildCategory(String rootCategoryId) {
        // The dialog is cleared in each of the three callbacks. This covers both the case where
        // onNext runs before onCompleted and an error that arrives with no onNext.
        showLoadDialog();
        Observable<ApiResponse> observable = manager.getStoreChildCategory(rootCategoryId);
        Subscriber<ApiResponse> subscriber = new Subscriber<ApiResponse>() {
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
                // Here a refused response or an empty result only closes the dialog; the view gets
                // no error and no list.
                clearLoadDialog();
                if (response.isSuccess()) {
                    Map<String, Object> result = response.getResult();
                    if (result != null && result.size() > 0) {
                        List<SecondCategory> secondCategories = FastJsonUtil.toList(FastJsonUtil.toJSONString(result.get("items")),
                                SecondCategory.class);
                        // The requested root id is handed back with the list so the view can tell
                        // which root the children belong to.
                        mView.showChildCategoryList(rootCategoryId, secondCategories);
                    }
                }
            }
        };
        addSubscribe(observable.subscribe(subscriber));
    }

    @Override
    public void getStoreCategoryProductList(String rootCategoryId,
                                            String categoryId,
                                            String warehouse,
                                            int pageNo,
                                            String loadType) {
        // Only the exact string "loadMore" skips the dialog; any other value, including null,
        // shows it.
        if (!"loadMore".equals(loadType)) {
            showLoadDialog();
        }
        Observable<ApiResponse> observable =
                manager.getStoreCategoryProductList(rootCategoryId, categoryId, warehouse, pageNo);
        Subscriber<ApiResponse> subscriber = new Subscriber<ApiResponse>() {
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
                clearLoadDialog();
                if (response.isSuccess()) {
                    Map<String, Object> result = response.getResult();
                    if (result != null && result.size() > 0) {
                        List<CategoryProduct> categoryProducts = FastJsonUtil.toList(FastJsonUtil.toJSONString(result.get("items")),
                                CategoryProduct.class);
                        // The result must carry "hasNext" as a boolean, because it is cast and
                        // unboxed directly.
                        boolean hasNext = (boolean) result.get("hasNext");
                        mView.showCategoryProductList(categoryProducts, hasNext);
                        return;
                    }
                }
                // Reached both for a refused response and for a successful one whose result is
                // null or empty.
                mView.showError(response.getMsg());
            }
        };
        addSubscribe(observable.subscribe(subscriber));
    }

    @Override
    public void addToCart(String memberId,
                          String merchantCode,
                          String warehouse,
                          String productId,
                          String quantity,
                          String specifics,
                          String cartType) {
        Observable<ApiResponse> observable =
                manager.addToCart(memberId, merchantCode, warehouse, productId, quantity, specifics, cartType);
        // Completion and transport errors are ignored here, so the server message toasted in
        // onNext is the only feedback for adding to the cart.
        Subscriber<ApiResponse> subscriber = new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiResponse response) {
                // Any non-empty server message is toasted first, whether the add succeeded or
                // failed.
                if (!TextUtils.isEmpty(response.getMsg())) {
                    MyUtil.showToast(response.getMsg());
                }
                if (response.isSuccess()) {
                    Map<String, Object> result = response.getResult();
                    // The count is nested: result["value"] is itself a map, and its own "value"
                    // entry is read. For example, {value:{value:3}} gives "3". If that inner map
                    // is null or empty, no callback fires.
                    if (result != null && result.size() > 0) {
                        Map data =
                                FastJsonUtil.stringToMap(FastJsonUtil.toJSONString(result.get("value")));
                        if (data != null && data.size() > 0) {
                            String count = String.valueOf(data.get("value"));
                            mView.addToCartSuccess(count);
                        }
                    } else {
                        // A success with a null or empty result still counts as added and passes
                        // null as the count.
                        mView.addToCartSuccess(null);
                    }
                }
            }

        };
        addSubscribe(observable.subscribe(subscriber));
    }

    @Override
    public void getSupermarketCartInfo() {
        // The member id and warehouse come from preferences inside the manager. Failures, refusals
        // and empty results leave the view unchanged.
        Observable<ApiResponse> observable = manager.getSupermarketCartInfo();
        Subscriber<ApiResponse> subscriber = new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiResponse response) {
                if (response.isSuccess()) {
                    Map<String, Object> result = response.getResult();
                    if (result != null && result.size() > 0) {
                        SupermarketCart supermarketCart =
                                FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")), SupermarketCart.class);
                        mView.showSupermarketCart(supermarketCart);
                    }
                }
            }
        };
        addSubscribe(observable.subscribe(subscriber));
    }
}
