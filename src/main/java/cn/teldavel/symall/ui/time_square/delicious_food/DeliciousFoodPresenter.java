/*
 * Runs the food screen's three server calls through one TimeSquareServiceManager and registers
 * each subscription with addSubscribe. Each result map is turned into entities for the view. Home
 * info and add-to-cart cover the screen with a load dialog that every callback clears. The product
 * list uses the view's loading, content and error states instead. Data is read from map keys:
 * "item" for home info, "hasNext" and "items" for a page, and a twice-nested "value" for the cart.
 */
package cn.teldavel.symall.ui.time_square.delicious_food;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.time_square.TimeSquareServiceManager;
import cn.teldavel.symall.ui.time_square.delicious_food.entity.DeliciousFoodHomeInfo;
import cn.teldavel.symall.ui.time_square.delicious_food.entity.DeliciousFoodProduct;
import cn.teldavel.symall.utils.FastJsonUtil;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class DeliciousFoodPresenter extends BasePresenter<DeliciousFoodContract.IDeliciousFoodView> implements DeliciousFoodContract.IDeliciousFoodPresenter {

    /**
     * One manager serves all three calls for the life of this presenter.
     */
    private TimeSquareServiceManager manager = new TimeSquareServiceManager();

    public DeliciousFoodPresenter(FragmentActivity context, DeliciousFoodContract.IDeliciousFoodView view) {
        super(context, view);
    }

    @Override
    public void getDeliciousFoodHome(String code) {
        // The dialog is cleared in onNext, onError and onCompleted, so a successful call clears it
        // twice.
        showLoadDialog();
        // 加入订阅
        addSubscribe(manager
                .getTimeSquareDeliciousFoodHome(code)
                .subscribe(new Subscriber<ApiResponse>() {
                    @Override
                    public void onCompleted() {
                        clearLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only closes the dialog; the view gets no callback.
                        clearLoadDialog();
                    }

                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        clearLoadDialog();
                        // An unsuccessful response or an empty result map leaves the view
                        // unchanged.
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> resultMap = apiResponse.getResult();
                            if (null != resultMap && resultMap.size() > 0) {
                                // The "item" entry is turned back into JSON and then parsed as
                                // DeliciousFoodHomeInfo.
                                DeliciousFoodHomeInfo mDeliciousFoodHomeInfo = FastJsonUtil.toBean(FastJsonUtil.toJSONString(resultMap.get("item")), DeliciousFoodHomeInfo.class);
                                mView.showHomeInfo(mDeliciousFoodHomeInfo);
                            }
                        }
                    }
                }));
    }

    @Override
    public void getDeliciousFoodList(String code, int pageNo, String searchWord, String orderType, String startPrice, String endPrice, String merchantCode) {
        // A failed response goes to showError, and onCompleted then leaves the error state alone.
        mView.showLoading();
        // 加入订阅
        addSubscribe(manager
                .getTimeSquareDeliciousFoodList(code, pageNo, searchWord, orderType, startPrice, endPrice, merchantCode)
                .subscribe(new Subscriber<ApiResponse>() {
                    // Set only by onNext on a failed or empty response. It keeps onCompleted from
                    // switching back to content. onError needs no flag, because in Rx onCompleted
                    // never follows onError.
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

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> resultMap = apiResponse.getResult();
                            if (null != resultMap && resultMap.size() > 0) {
                                // The result must hold "hasNext" as a Boolean; the cast and
                                // unboxing rely on that.
                                boolean hasNext = (boolean) resultMap.get("hasNext");
                                List<DeliciousFoodProduct> items = FastJsonUtil.toList(FastJsonUtil.toJSONString(resultMap.get("items")), DeliciousFoodProduct.class);
                                mView.showProductList(items, hasNext);
                                // Returning here skips the failure path below.
                                return;
                            }
                        }
                        // Reached when isSuccess is false, and also on success with a null or
                        // empty result map. In both cases the response message is shown as the
                        // error.
                        failed = true;
                        mView.showError(apiResponse.getMsg());
                    }
                }));
    }

    @Override
    public void addToCart(String merchantCode, String warehouse, String productId, String quantity, String specifics, String cartType, String salesAccountId) {
        // Same dialog handling as getDeliciousFoodHome.
        showLoadDialog();
        // 加入订阅
        addSubscribe(manager
                .addToCart(merchantCode, warehouse, productId, quantity, specifics, cartType, salesAccountId)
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
                    public void onNext(ApiResponse apiResponse) {
                        clearLoadDialog();
                        if (apiResponse.isSuccess()) {
                            Map<String, Object> resultMap = apiResponse.getResult();
                            if (null == resultMap || resultMap.size() <= 0) {
                                // A success with no result still counts as added, and the view
                                // gets null.
                                mView.addToCartSuccess(null);
                            } else {
                                // The "value" entry is parsed as a string map and then its own
                                // "value" key is read, so the result {"value": {"value": "3"}}
                                // gives "3". If the inner key is missing, String.valueOf turns the
                                // null into the text "null".
                                Map<String, String> map = FastJsonUtil.stringToMap(FastJsonUtil.toJSONString(resultMap.get("value")));
                                // When the inner map is null or empty, the view gets no callback
                                // at all.
                                if (map != null && map.size() > 0) {
                                    String value = String.valueOf(map.get("value"));
                                    mView.addToCartSuccess(value);
                                }
                            }
                        }
                    }
                }));
    }
}
