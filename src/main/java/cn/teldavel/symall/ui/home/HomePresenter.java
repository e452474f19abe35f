/*
 * Drives the home screen's network work: each public method subscribes to a matching call on a
 * HomeServiceManager, registers the subscription through addSubscribe, and turns the ApiResponse
 * into callbacks on the view. Responses carry a result map whose payload is serialized back to
 * JSON text and parsed into typed entities. The home-data and recommendation requests report
 * failures to the view, while the cart and store requests only manage the shared loading dialog
 * and toasts and stay silent on failure.
 */
package cn.teldavel.symall.ui.home;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.home.entity.HomeItem;
import cn.teldavel.symall.ui.home.entity.StoreItem;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.product.entity.ProductInfo;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.LogUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 首页主要接口类
 */

public class HomePresenter extends BasePresenter<HomeContract.IHomeView>
                           implements HomeContract.IHomePresenter {

    private static final String TAG = "HomePresenter";

    /**
     * Created once in the constructor and shared by all four requests.
     */
    private HomeServiceManager mServiceManager;

    public HomePresenter(FragmentActivity activity, HomeContract.IHomeView view) {
        super(activity, view);
        mServiceManager = new HomeServiceManager();
    }

    @Override
    public void getHomeInfo(String memberId) {
        // Loading is shown before subscribing; showContent or showError later replaces it.
        mView.showLoading();
        addSubscribe(mServiceManager.getHomeInfo(memberId)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Set when onNext reports an error, so that onCompleted does not then replace
                    // that error with the content view.
                    private boolean failed;

                    @Override
                    public void onCompleted() {
                        if (!failed) {
                            mView.showContent();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A timeout gets showTimeOut and then still falls through to showError, so
                        // the view receives both calls.
                        if(e instanceof SocketTimeoutException){
                            mView.showTimeOut();
                        }
                        LogUtil.e(TAG, e.getMessage());
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // The server message is logged at error level for every response, whether
                        // it succeeded or not.
                        LogUtil.e(TAG, apiResponse.getMsg());
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> result =
                                    apiResponse.getResult();
                            // showHomeItem is called only on success with a non-empty result, a
                            // non-empty "item" map, and a non-empty parsed list. A refused response,
                            // an empty result or an empty "item" goes to showError.
                            if (result != null && result.size() > 0) {
                                if (result.containsKey("item")) {
                                    Map<String, Object> item =
                                            (Map<String, Object>) result.get("item");
                                    if (item != null && item.size() > 0) {
                                        // The items value is turned back into JSON text and parsed
                                        // as a HomeItem list, because the result map holds untyped
                                        // values.
                                        String str =
                                                FastJsonUtil.toJSONString(item.get("items"));
                                        List<HomeItem> homeItems =
                                                FastJsonUtil.toList(str, HomeItem.class);
                                        if (homeItems != null && homeItems.size() > 0) {
                                            mView.showHomeItem(homeItems);
                                        }
                                        // Returning here leaves failed false even when the parsed
                                        // list was empty, so no items are shown yet onCompleted
                                        // still calls showContent.
                                        return;
                                    }
                                }
                            }
                        }
                        failed = true;
                        mView.showError(apiResponse.getMsg());
                    }
                }));
    }

    @Override
    public void getNewRecommend(int page, String pageDateSource, IndexActivity indexActivity) {
        // Only a request for the first page calls the activity's getLastIndex, and it does so
        // before the request is made.
        if (page == 1) {
            indexActivity.getLastIndex();
        }
        addSubscribe(mServiceManager.getNewRecommend(page, pageDateSource)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        // The shared loading dialog is cleared on completion and on error,
                        // although this method never opens it itself.
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyUtil.clearLoadDialog();
                        if(e instanceof SocketTimeoutException){
                            mView.showTimeOut();
                        }
                        mView.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> result =
                                    apiResponse.getResult();
                            if (result != null && result.size() > 0) {
                                String str =
                                        FastJsonUtil.toJSONString(result.get("items"));
                                List<ProductInfo> productInfos =
                                        FastJsonUtil.toList(str, ProductInfo.class);
                                // parseBoolean yields true only for the text true, ignoring case,
                                // so any other hasNext value means there is no further page.
                                boolean hasNext = Boolean.parseBoolean(result.get("hasNext").toString());
                                mView.showProductList(productInfos, hasNext);
                                return;
                            }
                        }
                        // A refused response or an empty result goes to showError with the server
                        // message.
                        mView.showError(apiResponse.getMsg());
                    }
                }));
    }

    @Override
    public void addToCart(String memberId, String merchantCode, String warehouse, String productId, String quantity, String specifics, String cartType) {
        // The dialog opened here is closed in onCompleted or in onError, whichever one ends the
        // stream.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(mServiceManager.addToCart(memberId, merchantCode, warehouse, productId, quantity, specifics, cartType)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only close the dialog; the view is not told that the request
                        // failed.
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // The server message is toasted for every response; a refused response
                        // produces nothing else, not even a view callback.
                        MyUtil.showToast(apiResponse.getMsg());
                        if (apiResponse.isSuccess()) {
                            if (!TextUtils.isEmpty(apiResponse.getMsg())) {
                                MyUtil.showToast(apiResponse.getMsg());
                            }
                            if (apiResponse.isSuccess()) {
                                Map<String, Object> result =
                                        apiResponse.getResult();
                                // A non-empty result yields the cart id from a nested value entry,
                                // so result {value: {value: 42}} gives cartId "42"; an empty
                                // result still counts as success, with a null id.
                                if (result != null && result.size() > 0) {
                                    String str =
                                            FastJsonUtil.toJSONString(result.get("value"));
                                    Map<String, Object> value =
                                            FastJsonUtil.stringToMap(str);
                                    if (value != null && value.size() > 0) {
                                        // String.valueOf turns a missing inner value into the text
                                        // "null" rather than a null reference.
                                        String cartId = String.valueOf(value.get("value"));
                                        mView.addToCartSuccess(cartId);
                                    }
                                }else {
                                    mView.addToCartSuccess(null);
                                }
                            }
                        }
                    }
                }));
    }

    @Override
    public void getHomeStore(String lat, String lng) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(mServiceManager.getHomeStore(lat, lng)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged and close the dialog, with nothing shown to the view.
                        LogUtil.e(TAG, e.getMessage());
                        MyUtil.clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        // Clearing the dialog here as well as in onCompleted removes it before
                        // showStore runs.
                        MyUtil.clearLoadDialog();
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> result = apiResponse.getResult();
                            if (result != null && result.size() > 0) {
                                String item = FastJsonUtil.toJSONString(result.get("item"));
                                // The item entry is serialized again and bound to a StoreItem; a
                                // refused or empty response calls nothing on the view.
                                StoreItem storeItem = FastJsonUtil.toBean(item, StoreItem.class);
                                mView.showStore(storeItem);
                            }
                        }
                    }
                }));
    }
}
