/*
 * Drives the product detail screen by turning each contract request into a ProductServiceManager
 * call and translating each ApiResponse into view callbacks or toasts. Every subscription is
 * handed to addSubscribe. Responses carry a result map: detail and cart data sit under "item", and
 * scalar outcomes sit under "value". Objects are converted by serializing them with FastJsonUtil
 * and parsing the text into the target class. Detail loads use the view's loading, content and
 * error states, while bargain and cart actions use a load dialog plus toasts.
 */
package cn.teldavel.symall.ui.product.detail;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.cart.CartFragment;
import cn.teldavel.symall.ui.extension_function.village.cart.entity.VillageCartInfo;
import cn.teldavel.symall.ui.product.ProductServiceManager;
import cn.teldavel.symall.ui.product.entity.ProductDetail;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantCartInfo;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;
import java.util.Objects;

import rx.Subscriber;

public class SyDetailPresenter extends BasePresenter<SyDetailContract.IDetailView> implements SyDetailContract.IDetailPresenter {

    /**
     * Created once in the constructor and shared by every request method, each of which builds its
     * stream from it.
     */
    private ProductServiceManager manager;

    public SyDetailPresenter(FragmentActivity activity, SyDetailContract.IDetailView view) {
        super(activity, view);
        manager = new ProductServiceManager();
    }

    @Override
    public void getProductDetail(String memberId, String warehouse, String productId, String grouponId, String merchantCode) {
        mView.showLoading();
        addSubscribe(manager.getProductDetail(memberId, warehouse, productId, grouponId, merchantCode)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Set only when onNext treats the response as a failure, so onCompleted can
                    // skip showContent and keep the error view.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        // RxJava ends a stream with either onCompleted or onError, so showContent
                        // runs only on the non-error path. A failed or empty response has already
                        // shown the error view, which is left in place.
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
                        // A success flag alone is not enough: a null or empty result map also
                        // falls through to the failure branch below.
                        if (response.isSuccess()) {
                            Map<String, Object> maps = response.getResult();
                            if (maps != null && maps.size() > 0) {
                                // The "item" entry is a generic parsed object, so it is serialized
                                // back to JSON text and parsed again into ProductDetail.
                                String productDetail = FastJsonUtil.toJSONString(maps.get("item"));
                                ProductDetail detail = FastJsonUtil.toBean(productDetail, ProductDetail.class);
                                // A null parse result sends no callback, yet the early return
                                // leaves failed false, so onCompleted still shows the content
                                // view.
                                if (detail != null) {
                                    mView.showProductDetail(detail);
                                }
                                return;
                            }
                        }
                        // Reached when isSuccess is false or the result map is null or empty; the
                        // server message becomes the error text.
                        failed = true;
                        mView.showError(response.getMsg());
                    }
                })
        );
    }

    @Override
    public void getVillageProductDetail(long selfId, String productId) {
        mView.showLoading();
        addSubscribe(manager.getVillageProductDetail(selfId, productId).subscribe(new Subscriber<ApiResponse>() {
            // Same role as in getProductDetail: marks a failed response so onCompleted leaves the
            // error view in place.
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
                // Same handling as getProductDetail, including showing content when the "item"
                // entry parses to null.
                if (response.isSuccess()) {
                    Map<String, Object> maps = response.getResult();
                    if (maps != null && maps.size() > 0) {
                        ProductDetail detail = FastJsonUtil.toBean(FastJsonUtil.toJSONString(maps.get("item")), ProductDetail.class);
                        if (detail != null) {
                            mView.showProductDetail(detail);
                        }
                        return;
                    }
                }
                failed = true;
                mView.showError(response.getMsg());
            }
        }));
    }

    @Override
    public void addFavoriteProduct(String memberId, String productId, String merchantCode) {
        mView.showLoading();
        addSubscribe(manager.addFavoriteProduct(memberId, productId, merchantCode)
                .subscribe(new Subscriber<ApiResponse>() {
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
                        // The server message is toasted for every response, successful or not,
                        // before the favorite state is read.
                        MyUtil.showToast(response.getMsg());
                        if (response.isSuccess()) {
                            Map<String, Object> maps = response.getResult();
                            if (maps != null && maps.size() > 0) {
                                // The "value" entry is cast straight to boolean, and the view gets
                                // the new favorite state only when the result map has entries.
                                boolean isFavorite = (boolean) maps.get("value");
                                mView.isProductFavorite(isFavorite);
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void applyBargain(String bargainProductId) {
        // Bargaining uses a load dialog rather than the view's loading state, and both onCompleted
        // and onError clear it.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.applyBargain(bargainProductId)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                        MyUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        if (response.isSuccess()) {
                            if (!TextUtils.isEmpty(response.getMsg()))
                                MyUtil.showToast(response.getMsg());
                            Map<String, Object> maps = response.getResult();
                            if (maps != null && maps.size() > 0) {
                                // The value is read through its text form and truncated toward
                                // zero, so 12.9 becomes 12 and "30" becomes 30. A missing "value"
                                // makes requireNonNull throw NullPointerException.
                                Long price = Double.valueOf(Objects.requireNonNull(maps.get("value")).toString()).longValue();
                                mView.showBargainResult(String.valueOf(price));
                            }
                        }
                    }
                }));
    }

    @Override
    public void addToCart(String merchantCode, String warehouse, String productId, String quantity, String specifics, String cartType, String salesAccountId) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.addToCartNew(merchantCode, warehouse, productId, quantity, specifics, cartType, salesAccountId)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                        mView.addToCartFailure();
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // The message is toasted before the success check, so a server-side
                        // failure still reaches the user even though only onError calls
                        // addToCartFailure.
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            MyUtil.showToast(response.getMsg());
                        }
                        if (response.isSuccess()) {
                            Map<String, Object> map = response.getResult();
                            if (map != null && map.size() > 0) {
                                // The count is nested: the result's "value" holds an object whose
                                // own "value" is the count, so {value:{value:3}} yields "3".
                                Object object = map.get("value");
                                Map<String, Object> map1 = FastJsonUtil.stringToMap(FastJsonUtil.toJSONString(object));
                                if (map1 != null && map1.size() > 0) {
                                    // String concatenation turns a missing inner value into the
                                    // text "null" rather than a null reference.
                                    String cartCount = map1.get("value") + "";
                                    mView.addToCartSuccess(cartCount);
                                    // Sets the static flag on CartFragment only on this
                                    // nested-count path, not when the result is empty.
                                    CartFragment.cartChange = true;
                                }
                            } else {
                                // A successful response with no result still reports success, but
                                // passes a null count.
                                mView.addToCartSuccess(null);
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void getTakeOutMerchantCart(String memberId, String merchantCode, String warehouse, long receiverId, String lat, String lng) {
        // clearLoadDialog runs in onNext before the cart is shown, and again in onCompleted or
        // onError.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.getTakeOutMerchantCart(memberId, merchantCode, warehouse, receiverId, lat, lng)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only clear the dialog here; no toast or view callback is issued.
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        MyUtil.clearLoadDialog();
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            MyUtil.showToast(response.getMsg());
                        }
                        if (response.isSuccess()) {
                            Map<String, Object> map = response.getResult();
                            if (map != null && map.size() > 0) {
                                // The cart under "item" is rebuilt through a JSON round trip, and
                                // showCartInfo is called even if that parse returns null.
                                MerchantCartInfo cartInfo = FastJsonUtil.toBean(FastJsonUtil.toJSONString(map.get("item")), MerchantCartInfo.class);
                                mView.showCartInfo(cartInfo);
                            }
                        }
                    }
                }));
    }

    @Override
    public void updateMerchantCartItemQuantity(String memberId, String merchantCode, String cartItemId, String quantity, String receiverId, String lat, String lng) {
        MyUtil.showLoadDialog(mActivity);
        // The server replies with the whole updated cart, so the view is refreshed through the
        // same showCartInfo path as getTakeOutMerchantCart.
        addSubscribe(manager.updateMerchantCartItemQuantity(memberId, merchantCode, cartItemId, quantity, receiverId, lat, lng)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                        MyUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        MyUtil.clearLoadDialog();
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            MyUtil.showToast(response.getMsg());
                        }
                        if (response.isSuccess()) {
                            Map<String, Object> map = response.getResult();
                            if (map != null && map.size() > 0) {
                                MerchantCartInfo cartInfo = FastJsonUtil.toBean(FastJsonUtil.toJSONString(map.get("item")), MerchantCartInfo.class);
                                mView.showCartInfo(cartInfo);
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void deleteMerchantCartItem(String memberId, String merchantCode, String cartItemId, String receiverId) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.deleteMerchantCartItem(memberId, merchantCode, cartItemId, receiverId)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                        MyUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse response) {
                        // Only a successful response reaches the view; a failed one gets no toast
                        // or callback, and onCompleted clears the dialog.
                        if (response.isSuccess()) {
                            mView.deleteSuccess();
                        }
                    }
                })
        );
    }

    @Override
    public void getVillageCartInfo(long selfId) {
        // No dialog is opened here, yet every callback still calls the inherited clearLoadDialog.
        addSubscribe(manager.getVillageCartInfo(selfId).subscribe(new Subscriber<ApiResponse>() {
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
                if (response.isSuccess()) {
                    Map<String, Object> result = response.getResult();
                    if (result != null && result.size() > 0) {
                        // The village cart comes from the "item" entry by the same JSON round trip
                        // used for merchant carts.
                        VillageCartInfo cartInfo = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")), VillageCartInfo.class);
                        mView.showVillageCartInfo(cartInfo);
                    }
                }
            }
        }));
    }

    @Override
    public void addToVillageCart(long selfId, String productId, String quantity, String specifics) {
        // Uses the inherited dialog helpers rather than the MyUtil ones used by the merchant cart
        // methods.
        showLoadDialog();
        addSubscribe(manager.addToVillageCart(selfId, productId, quantity, specifics).subscribe(new Subscriber<ApiResponse>() {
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
                clearLoadDialog();
                if (response.isSuccess()) {
                    // The default toast appears only when the server sends no message; a non-empty
                    // message is not shown at all.
                    if (TextUtils.isEmpty(response.getMsg())) {
                        MyUtil.showToast("添加成功!");
                    }
                    // Success is reported whatever the message says, while a failed response
                    // produces no toast and no callback.
                    mView.addToVillageCartSuccess();
                }
            }
        }));
    }
}
