/*
 * Runs each cart request and pushes the outcome to the cart view. Every method subscribes to a
 * CartServiceManager observable, hands the subscription to addSubscribe and, on success with a
 * non-empty result, parses result.item into a CartInfo for showCartInfo. getCartInfo drives the
 * page states with showLoading, showError and showContent. Every other method opens the shared
 * loading dialog, closes it when the request ends either way, and on failure or an empty result
 * leaves the view as it was. mView and mActivity come from BasePresenter.
 */
package cn.teldavel.symall.ui.cart;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.cart.entity.CartInfo;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

public class CartPresenter extends BasePresenter<CartContract.ICartView> implements CartContract.ICartPresenter {


    /**
     * These are action codes passed to showCartInfo. ACTION_TYPE marks a load, update or check,
     * and ACTION_TYPE_DELETE marks a delete or a move to favorites.
     */
    public static final int ACTION_TYPE = 0;
    public static final int ACTION_TYPE_DELETE = 3;
    /**
     * Each presenter has its own service manager, and so its own Retrofit-created CartApi.
     */
    private final CartServiceManager mCartServiceManager;

    public CartPresenter(FragmentActivity activity, CartContract.ICartView view) {
        super(activity, view);
        mCartServiceManager = new CartServiceManager();
    }

    @Override
    public void getCartInfo(String memberId, String merchantCode, String receiverId) {
        // The loading state is shown before subscribing. It is then replaced by showContent in
        // onCompleted or by showError in onNext or onError.
        mView.showLoading();
        addSubscribe(mCartServiceManager.getCartInfo(memberId, merchantCode, receiverId)
                .subscribe(new Subscriber<ApiResponse>() {
                    // The flag lives in this subscriber, so each getCartInfo call starts with it
                    // false.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        // This runs after onNext. A failed or empty response has gone to
                        // showError already, which stays.
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rx does not call onCompleted after onError, so a network failure ends on
                        // this error state and never reaches showContent.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // A response that is not successful, or whose result is null or empty,
                        // goes to showError as a failed request does.
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> result = apiResponse.getResult();
                            if (result != null && result.size() > 0) {
                                // The item entry of the result map is written back to JSON and
                                // read again as CartInfo. For example, a result of {"item": {...}}
                                // becomes one CartInfo built from the inner object. If there is no
                                // item key, null is serialized instead.
                                CartInfo cartInfo = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")), CartInfo.class);
                                mView.showCartInfo(cartInfo,ACTION_TYPE);
                                return;
                            }
                        }
                        failed = true;
                        mView.showError(apiResponse.getMsg());
                    }
                }));
    }

    @Override
    public void updateCartProductSpecification(String memberId, String merchantCode, String cartItemId, String specifics, String receiverId) {
        // The dialog is global through MyUtil and is not tied to this subscriber. onCompleted and
        // onError both close it, so the dialog ends in either case.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(mCartServiceManager.updateCartProductSpecification(memberId, merchantCode, cartItemId, specifics, receiverId)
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
                        // Only a successful response with a non-empty result reaches the view. Any
                        // other response closes the dialog and changes nothing on screen.
                        if (apiResponse.isSuccess()) {
                            if (apiResponse.isSuccess()) {
                                Map<String, Object> result = apiResponse.getResult();
                                if (result != null && result.size() > 0) {
                                    CartInfo cartInfo = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")), CartInfo.class);
                                    mView.showCartInfo(cartInfo,ACTION_TYPE);
                                }
                            }
                        }
                    }
                }));
    }

    @Override
    public void updateCartProductQuantity(String memberId, String merchantCode, String cartItemId, String quantity, String receiverId) {
        // This follows the same pattern as the specification update. The quantity is sent as a
        // string, and the refreshed cart arrives as ACTION_TYPE.
        MyUtil.showLoadDialog(mActivity);

        addSubscribe(mCartServiceManager.updateCartProductQuantity(memberId, merchantCode, cartItemId, quantity, receiverId)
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
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> result = apiResponse.getResult();
                            if (result != null && result.size() > 0) {
                                CartInfo cartInfo = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")), CartInfo.class);
                                mView.showCartInfo(cartInfo,ACTION_TYPE);
                            }
                        }
                    }
                }));
    }

    @Override
    public void moveToFavorites(String cartItemIds, String receiverId) {
        MyUtil.showLoadDialog(mActivity);

        addSubscribe(mCartServiceManager.moveToFavorites(cartItemIds, receiverId)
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
                        if (apiResponse.isSuccess()) {
                            if (apiResponse.isSuccess()) {
                                Map<String, Object> result = apiResponse.getResult();
                                if (result != null && result.size() > 0) {
                                    CartInfo cartInfo = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")), CartInfo.class);
                                    // A move removes items from the cart, so the view gets the
                                    // same action code as a delete.
                                    mView.showCartInfo(cartInfo, ACTION_TYPE_DELETE);
                                }
                            }
                        }
                    }
                }));
    }

    @Override
    public void deleteCartProduct(String memberId, String merchantCode, String cartItemIds, String receiverId) {
        MyUtil.showLoadDialog(mActivity);

        addSubscribe(mCartServiceManager.deleteCartProduct(memberId, merchantCode, cartItemIds, receiverId)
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
                        if (apiResponse.isSuccess()) {
                            // The success toast shows only when the server sends no message. A
                            // non-empty message suppresses the toast and is not displayed here.
                            if (TextUtils.isEmpty(apiResponse.getMsg())) {
                                MyUtil.showToast("删除成功!");
                            }
                            if (apiResponse.isSuccess()) {
                                Map<String, Object> result = apiResponse.getResult();
                                if (result != null && result.size() > 0) {
                                    CartInfo cartInfo = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")), CartInfo.class);
                                    // The cart returned after the delete is shown with
                                    // ACTION_TYPE_DELETE, so the view can react as it does after a
                                    // move to favorites.
                                    mView.showCartInfo(cartInfo, ACTION_TYPE_DELETE);
                                }
                            }
                        }
                    }
                }));
    }

    @Override
    public void checkSingleCartProduct(String memberId, String merchantCode, String cartItemIds, String receiverId, boolean isClick) {
        // The dialog opens only when isClick is true, but clearLoadDialog still runs when every
        // request ends.
        if (isClick) {
            MyUtil.showLoadDialog(mActivity);
        }
        addSubscribe(mCartServiceManager.checkSingleCartProduct(memberId, merchantCode, cartItemIds, receiverId)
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
                        if (apiResponse.isSuccess()) {
                            if (apiResponse.isSuccess()) {
                                Map<String, Object> result = apiResponse.getResult();
                                if (result != null && result.size() > 0) {
                                    CartInfo cartInfo = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")), CartInfo.class);
                                    mView.showCartInfo(cartInfo, ACTION_TYPE);
                                }
                            }
                        }
                    }
                }));
    }

    @Override
    public void checkAllCartProduct(String memberId, String merchantCode, String cartItemIds, String receiverId, String checkType, boolean isClick) {
        // As with the single check, isClick only controls whether the dialog opens.
        if (isClick) {
            MyUtil.showLoadDialog(mActivity);
        }

        // checkType is passed through unchanged to the check.all endpoint.
        addSubscribe(mCartServiceManager.checkAllCartProduct(memberId, merchantCode, cartItemIds, receiverId, checkType)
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
                        if (apiResponse.isSuccess()) {
                            if (apiResponse.isSuccess()) {
                                Map<String, Object> result = apiResponse.getResult();
                                if (result != null && result.size() > 0) {
                                    CartInfo cartInfo = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")), CartInfo.class);
                                    mView.showCartInfo(cartInfo, ACTION_TYPE);
                                }
                            }
                        }
                    }
                }));
    }
}
