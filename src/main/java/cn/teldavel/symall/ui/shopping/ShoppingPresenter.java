/*
 * Drives the shopping screen's network calls. Each public method starts a request on
 * ShoppingServiceManager, registers its rx Subscriber through addSubscribe, and turns the
 * ApiResponse into calls on the view. Payloads are read from the response's result map under
 * "item", "items", "hasNext" or "value". They are serialized back to JSON with FastJsonUtil and
 * parsed into entity types. getHomeIndex reports progress through the view's showLoading,
 * showContent and showError. The other methods clear a shared load dialog through MyUtil, which
 * only receiveRegisterCoupon and addToCart open themselves.
 */
package cn.teldavel.symall.ui.shopping;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.home.entity.StoreItem;
import cn.teldavel.symall.ui.shopping.entity.HomeIndexInfo;
import cn.teldavel.symall.ui.shopping.entity.RecommendProduct;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ShoppingPresenter extends BasePresenter<ShoppingContract.IShoppingView> implements ShoppingContract.IShoppingPresenter {

    /**
     * One manager per presenter; every request in this class goes through it.
     */
    private ShoppingServiceManager manager = new ShoppingServiceManager();

    public ShoppingPresenter(FragmentActivity mActivity, ShoppingContract.IShoppingView mView) {
        super(mActivity, mView);
    }

    @Override
    public void getHomeIndex() {
        // Shown before subscribing. onCompleted or onError later replaces it with content or an
        // error message.
        mView.showLoading();
        addSubscribe(manager.getHomeIndex().subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                // Runs after onNext, so the content view is shown even when onNext took the
                // getHomeIndexFailure branch or returned early on an empty result.
                mView.showContent();
            }

            @Override
            public void onError(Throwable e) {
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse t) {
                if (t.isSuccess()) {
                    Map<String, Object> result = t.getResult();
                    // A null or empty result ends silently: no view callback from onNext, though
                    // onCompleted still shows content.
                    if (result == null || result.size() <= 0) {
                        return;
                    }
                    // The "item" value arrives as a generic map. Serializing it and parsing again
                    // converts it into a HomeIndexInfo.
                    String json = FastJsonUtil.toJSONString(result.get("item"));
                    HomeIndexInfo data = FastJsonUtil.toBean(json, HomeIndexInfo.class);
                    mView.showHomeIndexInfo(data);
                } else {
                    mView.getHomeIndexFailure();
                }
            }
        }));
    }

    @Override
    public void getRecommendProduct(int pageIndex) {
        addSubscribe(manager.getHomeIndexRecommendProduct(pageIndex).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse t) {
                // Every response's message is toasted, whether or not it succeeded.
                MyUtil.showToast(t.getMsg());
                if (t.isSuccess()) {
                    Map<String, Object> result = t.getResult();
                    if (result == null || result.size() <= 0) {
                        return;
                    }
                    // Expects a Boolean under "hasNext"; unboxing a missing value throws
                    // NullPointerException.
                    boolean hasNext = (Boolean) result.get("hasNext");
                    String json = FastJsonUtil.toJSONString(result.get("items"));
                    // "items" is parsed as a list of RecommendProduct. hasNext goes with it, so
                    // the view knows whether another pageIndex exists.
                    List items = FastJsonUtil.toList(json, RecommendProduct.class);
                    mView.showRecommend(items,hasNext);
                }
            }
        }));
    }

    @Override
    public void receiveRegisterCoupon(String memberId) {
        // Opened before the request; onCompleted or onError closes it.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.receiveRegisterCoupon(memberId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse t) {
                MyUtil.showToast(t.getMsg());
                if (t.isSuccess()){
                    if(!TextUtils.isEmpty(t.getMsg())){
                        MyUtil.showToast(t.getMsg());
                    }
                    // The outcome is reported to the view only through these two callbacks; errors
                    // reach onError and only clear the dialog.
                    mView.receiveRegisterCouponSuccess();
                } else {
                    mView.receiveRegisterCouponFailure();
                }
            }
        }));
    }

    @Override
    public void getHomeStore(String lat, String lng) {
        addSubscribe(manager.getHomeStore(lat, lng).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse t) {
                // Cleared in onNext too, before any result check, so it closes as soon as a
                // response arrives.
                MyUtil.clearLoadDialog();
                if (t.isSuccess()){
                    Map<String, Object> result = t.getResult();
                    if (result == null || result.size() <= 0) {
                        return;
                    }
                    // Same JSON round trip as getHomeIndex, here turning "item" into a StoreItem.
                    StoreItem item = FastJsonUtil.toBean(FastJsonUtil.toJSONString(result.get("item")), StoreItem.class);
                    mView.showStore(item);
                }
            }
        }));
    }

    @Override
    public void unifyToken(String memberId, String token, String lat, String lng) {
        // Completion and errors are ignored; the view hears only about a successful response.
        addSubscribe(manager.unifyToken(memberId, token, lat, lng).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ApiResponse t) {
                if(t.isSuccess()){
                    Map<String, Object> result = t.getResult();
                    // Reads "value" without the null or empty check the other methods make, so
                    // result must contain a Boolean there.
                    boolean value = (Boolean) result.get("value");
                    mView.showUnifyTokenResult(value);
                }

            }
        }));
    }

    // 加入购物车
    @Override
    public void addToCart(String merchantCode, String productId, String quantity, String specifics, String cartType) {
        // Opened here and closed by onCompleted or onError.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.addToCart(merchantCode, productId, quantity, specifics, cartType).subscribe(new Subscriber<ApiResponse>() {

            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse t) {
                if (t.isSuccess(mActivity,true)) {
                    Map<String, Object> result = t.getResult();
                    // An empty result still counts as success, and the view gets a null count.
                    if (result == null || result.size()<=0){
                        mView.addToCartSuccess(null);
                        return;
                    }
                    // "value" holds another map, and the cart count is that map's own "value"
                    // entry. For example {"value":{"value":3}} gives cartCount "3". A missing
                    // inner key gives the string "null".
                    Map valueMap = FastJsonUtil.stringToMap(FastJsonUtil.toJSONString(result.get("value")));
                    if (valueMap == null || valueMap.size() <= 0) {
                        return;
                    }
                    String cartCount = String.valueOf(valueMap.get("value"));
                    mView.addToCartSuccess(cartCount);
                }

            }
        }));
    }


}
