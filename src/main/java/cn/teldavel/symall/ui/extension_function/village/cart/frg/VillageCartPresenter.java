/*
 * Presenter for the village-service cart screen: each public method sends one cart action to a
 * VillageServiceManager, subscribes to the returned observable and hands that subscription to
 * addSubscribe. A loading dialog is shown before every request and closed in onNext, onCompleted
 * and onError alike. On a successful response, every action except clear rebuilds the cart from
 * the result's "item" entry and passes it to the view's showCartInfo, while clear calls
 * clearSuccess instead. Errors and unsuccessful responses only close the dialog and leave the view
 * as it was.
 */
package cn.teldavel.symall.ui.extension_function.village.cart.frg;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.extension_function.village.VillageServiceManager;
import cn.teldavel.symall.ui.extension_function.village.cart.entity.VillageCartInfo;
import cn.teldavel.symall.utils.FastJsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

/**
 * 便民服务的购物车
 */
public class VillageCartPresenter extends BasePresenter<VillageCartContract.IVillageCartView>
        implements VillageCartContract.IVillageCartPresenter {


    /**
     * Created once in the constructor and shared by all six request methods.
     */
    private final VillageServiceManager manager;

    public VillageCartPresenter(FragmentActivity context, VillageCartContract.IVillageCartView view) {
        super(context, view);
        manager = new VillageServiceManager();
    }

    /**
     * Sends the check request for one item; the view is redrawn from the cart returned by the
     * server rather than from local state.
     */
    @Override
    public void checkItem(long selfId, String cartItemId) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.checkItem(selfId, cartItemId).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            // An error only closes the dialog; the view is not told, so the screen keeps showing
            // the previous cart.
            @Override
            public void onError(Throwable e) {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                // The dialog is closed here as well as in onCompleted, so it is already gone when
                // the view is updated.
                MyUtil.clearLoadDialog();
                if (apiResponse.isSuccess()) {
                    Map<String, Object> result = apiResponse.getResult();
                    // A successful response with a null or empty result map ends here without
                    // touching the view.
                    if (result == null || result.size() <= 0) {
                        return;
                    }
                    // The result is an untyped map, so the "item" value is serialized back to JSON
                    // and parsed as VillageCartInfo to get a typed cart object.
                    String cartJson = FastJsonUtil.toJSONString(result.get("item"));
                    VillageCartInfo cartInfo = FastJsonUtil.toBean(cartJson, VillageCartInfo.class);
                    mView.showCartInfo(cartInfo);
                }
            }
        }));
    }

    @Override
    public void checkAllOrCancel(long selfId, String checkType) {
        // checkType is passed to the manager as given. Its format is whatever the manager
        // expects.
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.checkAllOrCancel(selfId, checkType).subscribe(new Subscriber<ApiResponse>() {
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
                    Map<String, Object> result = apiResponse.getResult();
                    if (result == null || result.size() <= 0) {
                        return;
                    }
                    String cartJson = FastJsonUtil.toJSONString(result.get("item"));
                    VillageCartInfo cartInfo = FastJsonUtil.toBean(cartJson, VillageCartInfo.class);
                    mView.showCartInfo(cartInfo);
                }
            }
        }));
    }

    @Override
    public void clear(long selfId) {
        // Unlike the other methods, this one uses the inherited showLoadDialog and clearLoadDialog
        // rather than MyUtil's.
        showLoadDialog();
        addSubscribe(manager.clear(selfId).subscribe(new Subscriber<ApiResponse>() {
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
                // Clearing reads no cart data from the response; success alone triggers
                // clearSuccess.
                if (apiResponse.isSuccess()) {
                    mView.clearSuccess();
                }
            }
        }));
    }

    @Override
    public void delete(long selfId, String cartItemId) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.delete(selfId, cartItemId).subscribe(new Subscriber<ApiResponse>() {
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
                    // The toast appears only when the server sent no message; with a message
                    // nothing is shown for it here, and the cart still refreshes below.
                    if (TextUtils.isEmpty(apiResponse.getMsg())) {
                        MyUtil.showToast("删除成功!");
                    }
                    Map<String, Object> result = apiResponse.getResult();
                    if (result == null || result.size() <= 0) {
                        return;
                    }
                    String cartJson = FastJsonUtil.toJSONString(result.get("item"));
                    VillageCartInfo cartInfo = FastJsonUtil.toBean(cartJson, VillageCartInfo.class);
                    mView.showCartInfo(cartInfo);
                }
            }
        }));
    }

    /**
     * Here the item id is a long and the quantity a string, while checkItem and delete take the
     * item id as a string.
     */
    @Override
    public void updateQuantity(long selfId, long cartItemId, String quantity) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.updateQuantity(selfId, cartItemId, quantity).subscribe(new Subscriber<ApiResponse>() {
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
                    Map<String, Object> result = apiResponse.getResult();
                    if (result == null || result.size() <= 0) {
                        return;
                    }
                    String cartJson = FastJsonUtil.toJSONString(result.get("item"));
                    VillageCartInfo cartInfo = FastJsonUtil.toBean(cartJson, VillageCartInfo.class);
                    mView.showCartInfo(cartInfo);
                }
            }
        }));
    }

    /**
     * The chosen specification id goes to the server, and the row only changes once the returned
     * cart is shown.
     */
    @Override
    public void updateSpecification(long selfId, long cartItemId, String productSpecificationId) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(manager.updateSpecification(selfId, cartItemId, productSpecificationId).subscribe(new Subscriber<ApiResponse>() {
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
                    Map<String, Object> result = apiResponse.getResult();
                    if (result == null || result.size() <= 0) {
                        return;
                    }
                    String cartJson = FastJsonUtil.toJSONString(result.get("item"));
                    VillageCartInfo cartInfo = FastJsonUtil.toBean(cartJson, VillageCartInfo.class);
                    mView.showCartInfo(cartInfo);
                }
            }
        }));
    }
}
