/*
 * Runs the merchant screen's network calls through a `TakeOutServiceManager` and hands the results
 * to the view. Each method subscribes to the manager's observable and registers the subscription
 * with `addSubscribe`. The home load drives the view's own loading, content and error states;
 * every other call shows the shared `MyUtil` load dialog and clears it in `onCompleted` and
 * `onError`. Only responses whose `isSuccess()` is true reach the view. The quantity update and
 * delete paths also set the static `CartFragment.cartChange` flag.
 */
package cn.teldavel.symall.ui.take_out.merchant;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.cart.CartFragment;
import cn.teldavel.symall.ui.take_out.TakeOutServiceManager;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantContract.IMerchantPresenter;
import cn.teldavel.symall.ui.take_out.merchant.TakeOutMerchantContract.IMerchantView;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantCartInfo;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantHomeInfo;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.JsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

public class TakeOutMerchantPresenter extends BasePresenter<IMerchantView>
        implements IMerchantPresenter {

    /**
     * Created per presenter; every request in this class goes through this one instance.
     */
    private TakeOutServiceManager takeOutServiceManager = new TakeOutServiceManager();

    public TakeOutMerchantPresenter(FragmentActivity context, IMerchantView view) {
        super(context, view);
    }

    @Override
    public void getTakeOutMerchantHome(String memberId, String merchantCode,
                                       String warehouse, String lat, String lng) {
        // Only the home load uses the view's loading states instead of the load dialog.
        mView.showLoading();
        addSubscribe(takeOutServiceManager.getTakeOutMerchantHome(
                memberId, merchantCode, warehouse, lat, lng)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the throwable's message, which for some exceptions is null.
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // A non-success response updates nothing here, yet `onCompleted` still
                        // follows and calls `showContent`, so the view can leave loading with no
                        // data.
                        if (response.isSuccess()) {
                            Map<String, Object> result = response.getResult();
                            // A null or empty result map leaves the view untouched, with no
                            // message.
                            if (result != null && result.size() > 0) {
                                // The value under `"item"` is handed straight to
                                // `JsonUtil.getData`, while the cart paths below go through a
                                // `FastJson` round trip instead.
                                MerchantHomeInfo merchantHomeInfo =
                                        JsonUtil.getData((result.get("item")), MerchantHomeInfo.class);
                                mView.showMerchantHomeInfo(merchantHomeInfo);
                            }
                        }
                    }
                }));
    }

    @Override
    public void getTakeOutMerchantCart(String memberId, String merchantCode, String warehouse, long receiverId, String lat, String lng) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(takeOutServiceManager.getTakeOutMerchantCart(memberId, merchantCode, warehouse, receiverId, lat, lng)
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
                    public void onNext(ApiResponse response) {
                        // The dialog is cleared before the toast and view update, and cleared
                        // again when `onCompleted` follows.
                        MyUtil.clearLoadDialog();
                        // The server message is toasted whether or not the call succeeded, so
                        // error text from the server reaches the user here.
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            MyUtil.showToast(response.getMsg());
                        }
                        if (response.isSuccess()) {
                            Map<String, Object> result = response.getResult();
                            if (result != null && result.size() > 0) {
                                // The `"item"` value, already parsed into generic maps and lists,
                                // is written back to a JSON string and read again as a
                                // `MerchantCartInfo`. For example, `{"item": {...}}` becomes the
                                // string `{...}`, which is then turned into the bean.
                                MerchantCartInfo merchantCartInfo =
                                        FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")),
                                                MerchantCartInfo.class);
                                mView.showCartInfo(merchantCartInfo);
                            }
                        }
                    }
                }));
    }

    @Override
    public void addToCart(String memberId, String merchantCode, String warehouse, String productId, String quantity, String specifics, String cartType) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(takeOutServiceManager.addToCart(memberId, merchantCode, warehouse, productId, quantity, specifics, cartType)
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
                        // On failure nothing is shown and the server message is dropped; on
                        // success that message is passed to the view rather than toasted.
                        if (apiResponse.isSuccess()) {
                            mView.addToCartSuccess(apiResponse.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void updateMerchantCartItemQuantity(String memberId, String merchantCode, String cartItemId, String quantity,
                                               String receiverId, String lat, String lng) {
        // Follows the same path as the cart query, since the server answers a quantity change with
        // the full updated cart.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(takeOutServiceManager.updateMerchantCartItemQuantity(memberId, merchantCode, cartItemId, quantity,
                receiverId, lat, lng)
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
                    public void onNext(ApiResponse response) {
                        MyUtil.clearLoadDialog();
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            MyUtil.showToast(response.getMsg());
                        }
                        if (response.isSuccess()) {
                            Map<String, Object> result = response.getResult();
                            if (result != null && result.size() > 0) {
                                MerchantCartInfo merchantCartInfo =
                                        FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")),
                                                MerchantCartInfo.class);
                                mView.showCartInfo(merchantCartInfo);
                                // Set only when a non-empty cart came back and was shown, not on
                                // every successful response.
                                CartFragment.cartChange = true;
                            }
                        }
                    }
                }));
    }

    @Override
    public void deleteMerchantCartItem(String memberId, String merchantCode, String cartItemIds, String receiverId) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(takeOutServiceManager.deleteMerchantCartItem(memberId, merchantCode, cartItemIds, receiverId)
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
                    public void onNext(ApiResponse response) {
                        // Nothing is parsed from the response, so the view has to refresh the cart
                        // itself after `deleteSuccess`. The flag is raised on any success here.
                        if (response.isSuccess()) {
                            mView.deleteSuccess();
                            CartFragment.cartChange = true;
                        }
                    }
                }));
    }

    @Override
    public void pickCoupon(String memberId, String merchantCode, String couponId) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(takeOutServiceManager.pickCoupon(memberId, merchantCode, couponId)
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
                    public void onNext(ApiResponse response) {
                        // A failed pickup is silent: the dialog closes and the view gets no call.
                        if (response.isSuccess()){
                            mView.pickCouponSuccess();
                        }
                    }
                }));
    }

    @Override
    public void collectMerchant(String memberId, String merchantCode) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(takeOutServiceManager.collectMerchant(memberId, merchantCode)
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
                    public void onNext(ApiResponse response) {
                        // Clears the dialog before the view callback, then again in `onCompleted`,
                        // just as the cart query does.
                        MyUtil.clearLoadDialog();
                        if (response.isSuccess()){
                            mView.collectSuccess();
                        }
                    }
                }));
    }
}
