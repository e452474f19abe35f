/*
 * Loads the supermarket screen's data through SupermarketServiceManager and passes the parsed
 * results to the ISupermarketView held by BasePresenter. Each public method subscribes to one
 * request observable and registers that subscription with addSubscribe. The anonymous Subscriber
 * unwraps the ApiResponse result map and turns the relevant entry back into a JSON string.
 * FastJsonUtil then parses that string into the target entity, and a single view method receives
 * it. Only getSupermarketInfo drives the view's loading, content and error states, while addToCart
 * and receiveRegisterCoupon use MyUtil's global load dialog instead.
 */
package cn.teldavel.symall.ui.supermarket;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.home.entity.StoreItem;
import cn.teldavel.symall.ui.supermarket.entity.SupermarketCart;
import cn.teldavel.symall.ui.supermarket.entity.SupermarketItem;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class SupermarketPresenter extends BasePresenter<SupermarketContract.ISupermarketView> implements
        SupermarketContract.ISupermarketPresenter {

    private SupermarketServiceManager manager = new SupermarketServiceManager();

    public SupermarketPresenter(FragmentActivity activity, SupermarketContract.ISupermarketView iView) {
        super(activity, iView);
    }

    @Override
    public void getSupermarketInfo() {
        if (mView != null) {
            mView.showLoading();
        }
        addSubscribe(manager.getSupermarketInfo()
                .subscribe(new Subscriber<ApiResponse>() {
                    // onNext sets this when the payload is unusable. It stops onCompleted from
                    // replacing the error that onNext already showed with the content state.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Receives transport and parsing failures, along with anything thrown
                        // inside onNext. RxJava never calls onCompleted after onError, so the view
                        // stays in its error state.
                        mView.showError(e.getMessage());
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // The item list is read from result.item.items. It is shown only when
                        // the response succeeds and both the result map and the "item" map are
                        // non-empty; otherwise showError ends the request.
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> resultMap = apiResponse.getResult();
                            if (resultMap != null && resultMap.size() > 0 && resultMap.containsKey("item")) {
                                // The unchecked cast expects nested JSON objects to arrive as
                                // maps. If "item" holds another type, the ClassCastException is
                                // routed by RxJava's subscribe wrapper to onError.
                                Map<String, Object> itemMap = (Map<String, Object>) resultMap.get("item");
                                if (itemMap != null && itemMap.size() > 0) {
                                    List<SupermarketItem> items = FastJsonUtil.toList(
                                            FastJsonUtil.toJSONString(itemMap.get("items")), SupermarketItem.class);
                                    mView.showSupermarketInfo(items);
                                    // Returning here skips the failure path below, so onCompleted
                                    // later switches the view to its content state.
                                    return;
                                }

                            }
                        }
                        // Reached when the response is unsuccessful or the result or "item" map is
                        // null or empty. The server message becomes the error text.
                        failed = true;
                        mView.showError(apiResponse.getMsg());
                    }
                })
        );

    }

    @SuppressWarnings("unchecked")
    @Override
    public void addToCart(String memberId, String merchantCode, String warehouse,
                          String productId, String quantity, String specifics, String cartType) {
        // onCompleted and onError both clear the dialog. Because there is no view-level error
        // callback, a failed add only dismisses the dialog.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.addToCart(memberId, merchantCode, warehouse, productId, quantity, specifics, cartType)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // Traced: the result {"value": {"value": 3}} gives valueMap {"value": 3},
                        // so the view receives "3". A null or empty result gives
                        // addToCartSuccess(null). A "value" entry that parses to an empty map
                        // calls no view method. If the inner key is missing, String.valueOf yields
                        // the text "null".
                        if (apiResponse.isSuccess() && apiResponse.isSuccess()) {
                            Map<String, Object> resultMap = apiResponse.getResult();
                            if (resultMap != null && resultMap.size() > 0) {
                                Map<String, Object> valueMap = FastJsonUtil.stringToMap(
                                        FastJsonUtil.toJSONString(resultMap.get("value")));
                                if (valueMap != null && valueMap.size() > 0) {
                                    String count = String.valueOf(valueMap.get("value"));
                                    mView.addToCartSuccess(count);
                                }
                            }else {
                                mView.addToCartSuccess(null);
                            }
                        }
                    }
                })
        );
    }

    @SuppressWarnings({"ConstantConditions", "unchecked"})
    @Override
    public void getSupermarketCartInfo() {
        // This request shows no loading state and no dialog, and its errors are dropped, so a
        // failed request leaves the view untouched.
        addSubscribe(manager.getSupermarketCartInfo()
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> resultMap = apiResponse.getResult();
                            if (resultMap != null && resultMap.size() > 0) {
                                SupermarketCart supermarketCart = FastJsonUtil.toBean(
                                        FastJsonUtil.toJSONString(resultMap.get("item")), SupermarketCart.class);
                                mView.showSupermarketCart(supermarketCart);
                            }
                        }
                    }
                })
        );
    }

    @SuppressWarnings("unchecked")
    @Override
    public void getHomeStore(String lat, String lng) {
        // No dialog is opened here, but every callback clears the shared load dialog. A dialog
        // still open from addToCart is therefore dismissed when this request ends.
        addSubscribe(manager.getHomeStore(lat, lng)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        MyUtil.clearLoadDialog();
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> resultMap = apiResponse.getResult();
                            if (resultMap != null && resultMap.size() > 0) {
                                // This follows the same pattern as the cart: result.item is bound
                                // to a StoreItem and shown only on success with a non-empty
                                // result.
                                StoreItem storeItem = FastJsonUtil.toBean(
                                        FastJsonUtil.toJSONString(resultMap.get("item")), StoreItem.class);
                                mView.showStore(storeItem);
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void receiveRegisterCoupon() {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.receiveRegisterCoupon()
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();

                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        MyUtil.showToast(apiResponse.getMsg());
                        if (apiResponse.isSuccess()) {
                            if (!TextUtils.isEmpty(apiResponse.getMsg())) {
                                MyUtil.showToast(apiResponse.getMsg());
                            }
                            // Only a successful response notifies the view. Any other response
                            // ends with the toast and the dialog cleared in onCompleted.
                            mView.receiveRegisterCouponSuccess();
                        }
                    }
                })
        );
    }
}
