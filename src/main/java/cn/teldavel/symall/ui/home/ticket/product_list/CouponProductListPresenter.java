/*
 * Drives the coupon product list screen by sending three kinds of requests through one
 * TicketServiceManager and turning each ApiResponse into calls on the view. getCouponProductList
 * fills the paged list with loading, content and error states. addToCart shows a blocking dialog
 * and reports the new cart count. getCouponProductListCart refreshes the cart summary without any
 * loading state. Each request's subscription is handed to addSubscribe from BasePresenter, and
 * every result reaches the view through the inherited mView.
 */
package cn.teldavel.symall.ui.home.ticket.product_list;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.application.CoreApplication;
import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.home.ticket.TicketServiceManager;
import cn.teldavel.symall.ui.home.ticket.product_list.entity.CouponProduct;
import cn.teldavel.symall.ui.home.ticket.product_list.entity.cart.CartInfo;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class CouponProductListPresenter
        extends BasePresenter<CouponProductListContract.ICouponProductListView>
        implements CouponProductListContract.ICouponProductListPresenter {

    /**
     * One manager serves all three requests; it is created with the presenter and never replaced.
     */
    private final TicketServiceManager manager = new TicketServiceManager();

    public CouponProductListPresenter(FragmentActivity activity, CouponProductListContract.ICouponProductListView iCouponProductListView) {
        super(activity, iCouponProductListView);
    }

    @Override
    public void getCouponProductList(String productIds, String categoryIds, String brandIds, String dataItemCodes,
                                     String orderType, String searchWord, String startPrice, String endPrice, String selectCategoryId, int pageNo) {
        // The loading state is shown before subscribing and is ended either by showContent in
        // onCompleted or by showError.
        mView.showLoading();
        addSubscribe(
                manager.getCouponProductList(productIds, categoryIds, brandIds, dataItemCodes,
                        orderType, searchWord, startPrice, endPrice, selectCategoryId, pageNo)
                        .subscribe(new Subscriber<ApiResponse>() {
                            // Set when onNext rejects a response, so that onCompleted does not
                            // cover the error with showContent; onError needs no flag because
                            // RxJava never calls onCompleted after onError.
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
                                // A failed response or a null or empty result map goes to
                                // showError. The list step relies on "hasNext" being a
                                // boolean and "items" being a JSON array of CouponProduct.
                                if (response.isSuccess()) {
                                    Map<String, Object> result = response.getResult();
                                    // Example: a success whose result is {"hasNext": true,
                                    // "items": [...]} reaches showCouponProductList(list, true),
                                    // and then onCompleted calls showContent; a success with an
                                    // empty map falls through to showError instead.
                                    if (result != null && result.size() > 0) {
                                        boolean hasNext = (boolean) result.get("hasNext");
                                        // The items value is written back to JSON text and parsed
                                        // again, which turns the untyped map entry into
                                        // CouponProduct objects.
                                        List<CouponProduct> list = FastJsonUtil.toList(FastJsonUtil.toJSONString(result.get("items")), CouponProduct.class);
                                        mView.showCouponProductList(list,hasNext);
                                        return;
                                    }

                                }
                                failed = true;
                                mView.showError(response.getMsg());
                            }
                        })
        );
    }

    @Override
    public void addToCart(String merchantCode, String productId, String quantity, String specifics, String cartType) {
        // The dialog is cleared in both onCompleted and onError, so it closes whether the request
        // ends normally or fails.
        showLoadDialog();
        addSubscribe(
                manager.addToCart(merchantCode, CoreApplication.getMid(), productId, quantity, specifics, cartType,"")
                        .subscribe(new Subscriber<ApiResponse>() {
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
                                // The server message is shown as a toast for every response,
                                // success or not.
                                MyUtil.showToast(response.getMsg());
                                // Only a success goes on to read the cart count; a failure ends
                                // after the toast.
                                if (response.isSuccess()) {
                                    MyUtil.showToast(response.getMsg());
                                    if (response.isSuccess()) {
                                        Map<String, Object> result = response.getResult();
                                        if (result != null && result.size() > 0) {
                                            // The count sits two levels deep: a result of
                                            // {"value": {"value": "3"}} yields the inner map,
                                            // whose "value" entry becomes showCartCount("3").
                                            Map<String, String> value = FastJsonUtil.stringToMap(FastJsonUtil.toJSONString(result.get("value")));
                                            if (value != null && value.size() > 0) {
                                                // String.valueOf turns a missing inner entry into
                                                // the text "null" rather than throwing.
                                                String cartCount = String.valueOf(value.get("value"));
                                                mView.showCartCount(cartCount);
                                            }
                                        }
                                    }
                                }
                            }
                        })
        );
    }

    @Override
    public void getCouponProductListCart(String couponId,String productIds,String categoryIds,String brandIds,String dataItemCodes) {
        // Unlike the other two requests, this one shows no loading state, and its onCompleted and
        // onError leave the view unchanged.
        addSubscribe(
                manager.getCouponProductListCart(couponId,productIds, categoryIds, brandIds,dataItemCodes)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if(response.isSuccess()){
                            Map<String,Object> result = response.getResult();
                            if(result!=null&&result.size()>0){
                                // The item value is round-tripped through JSON into a CartInfo; a
                                // failed response or an empty result skips showCart.
                                CartInfo data = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")),CartInfo.class);
                                mView.showCart(data);
                            }
                        }
                    }
                })
        );
    }
}
