/*
 * Runs the auto-pay shopping cart screen's server calls and turns their responses into view
 * updates. Each request method shows progress, calls the matching AutoPayServiceManager request,
 * and subscribes an RxJava Subscriber whose callbacks drive the view. getCartList and clearCart
 * use the view's loading, content and error states, while the other calls use MyUtil's load
 * dialog, which both onCompleted and onError close. getCartList, deleteProduct and updateQuantity
 * read the cart the same way: the result map's item entry becomes an AutoPayCartInfo, and a cart
 * item count of the string "0" picks showNoDataView over showCartInfo. Every subscription is
 * passed to addSubscribe.
 */
package cn.teldavel.symall.ui.auto_pay.shopping_cart;

import android.support.v4.app.FragmentActivity;

import cn.teldavel.symall.core.ApiResponse;
import cn.teldavel.symall.core.BasePresenter;
import cn.teldavel.symall.ui.auto_pay.AutoPayServiceManager;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayCartInfo;
import cn.teldavel.symall.utils.JsonUtil;
import cn.teldavel.symall.utils.MyUtil;

import java.util.Map;

import rx.Subscriber;

public class ShoppingCartPresenter extends BasePresenter<ShoppingCartContract.IShoppingCartView> implements ShoppingCartContract.IShoppingCartPresenter {

    /**
     * Created once in the constructor and used by all seven request methods.
     */
    private final AutoPayServiceManager autoPayServiceManager;

    public ShoppingCartPresenter(FragmentActivity mActivity, ShoppingCartContract.IShoppingCartView mView) {
        super(mActivity, mView);
        this.autoPayServiceManager = new AutoPayServiceManager();
    }

    /**
     * Loads the cart for a member, cart and store. The loading state is set before subscribing, so
     * the view shows progress until a callback replaces it.
     */
    @Override
    public void getCartList(String memId, String cartId, String storeId) {
        mView.showLoading();
        addSubscribe(autoPayServiceManager.getCartList(memId, cartId, storeId).subscribe(new Subscriber<ApiResponse>() {
            // Lets onNext tell onCompleted that an error is already on screen. RxJava calls
            // onCompleted after onNext on a normal finish, so without this flag showContent would
            // cover the error.
            private boolean failed;

            @Override
            public void onCompleted() {
                if (!failed) {
                    mView.showContent();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Shows the exception's message, not a server message. RxJava does not call
                // onCompleted after onError, so this error stays on screen.
                mView.showError(e.getMessage());
            }

            @Override
            public void onNext(ApiResponse response) {
                // An unsuccessful response, an empty result map or a cart that does not parse
                // goes to showError, which onCompleted then leaves in place.
                if (response.isSuccess()) {
                    Map<String, Object> result = response.getResult();
                    if (result != null && result.size() > 0) {
                        // The cart is read from the "item" key.
                        AutoPayCartInfo autoPayCartInfo = JsonUtil.getData(result.get("item"), AutoPayCartInfo.class);
                        // If JsonUtil.getData gives null for the item, control falls through to
                        // the error path below.
                        if (autoPayCartInfo != null) {
                            // 0表示无数据，也就是当购物车为空的时候，展示无数据View
                            if (autoPayCartInfo.getCartItemCount().equals("0")) {
                                mView.showNoDataView();
                            } else {
                                mView.showCartInfo(autoPayCartInfo);
                            }
                            // Returning skips the failure flag, so onCompleted then calls
                            // showContent. For example, a cart item count of "3" calls
                            // showCartInfo, and then onCompleted calls showContent.
                            return;
                        }
                    }
                }
                failed = true;
                // The text shown is the response's own message, which differs from onError's use
                // of the exception message.
                mView.showError(response.getMsg());
            }
        }));
    }

    /**
     * Removes one product and redraws the cart from the cart in the response, using the same item
     * and "0" rules as getCartList. Progress is shown only by the load dialog. A failed response
     * or a stream error closes the dialog and makes no view call.
     */
    @Override
    public void deleteProduct(String memId, String cartId, String storeId, String productId) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(autoPayServiceManager.deleteProduct(memId, cartId, storeId, productId).subscribe(new Subscriber<ApiResponse>() {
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
                if (response.isSuccess()) {
                    Map<String, Object> result = response.getResult();
                    if (result != null && result.size() > 0) {
                        AutoPayCartInfo autoPayCartInfo = JsonUtil.getData(result.get("item"), AutoPayCartInfo.class);
                        if (autoPayCartInfo != null) {
                            // 0表示无数据，也就是当购物车为空的时候，展示无数据View
                            if (autoPayCartInfo.getCartItemCount().equals("0")) {
                                mView.showNoDataView();
                            } else {
                                mView.showCartInfo(autoPayCartInfo);
                            }
                        }
                    }
                }
            }
        }));
    }

    /**
     * Sets a new quantity for one product. The view is told isUpdating before the request goes
     * out, and later gets updateSuccessful or updateFailed depending on the response. A stream
     * error also calls updateFailed.
     */
    @Override
    public void updateQuantity(String memId, String cartId, String storeId, String productId, String quantity) {
        MyUtil.showLoadDialog(mActivity);
        mView.isUpdating();
        addSubscribe(autoPayServiceManager.updateQuantity(memId, cartId, storeId, productId,quantity).subscribe(new Subscriber<ApiResponse>() {
            @Override
            public void onCompleted() {
                MyUtil.clearLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                MyUtil.clearLoadDialog();
                mView.updateFailed();
            }

            @Override
            public void onNext(ApiResponse response) {
                if (response.isSuccess()) {
                    // Called as soon as the response succeeds, whether or not a cart can then be
                    // read from the result.
                    mView.updateSuccessful();
                    Map<String, Object> result = response.getResult();
                    if (result != null && result.size() > 0) {
                        AutoPayCartInfo autoPayCartInfo = JsonUtil.getData(result.get("item"), AutoPayCartInfo.class);
                        if (autoPayCartInfo != null) {
                            // 0表示无数据，也就是当购物车为空的时候，展示无数据View
                            if (autoPayCartInfo.getCartItemCount().equals("0")) {
                                mView.showNoDataView();
                            } else {
                                mView.showCartInfo(autoPayCartInfo);
                            }
                        }
                    }
                }else{
                    mView.updateFailed();
                }
            }
        }));
    }

    /**
     * Unlike the other calls, this one sends a token and checks success with isSuccess(mActivity),
     * the overload that takes the activity. On success the view gets resetQuantitySuccessful.
     */
    @Override
    public void resetQuantity(String memId, String token, String cartId, String storeId) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(autoPayServiceManager.resetQuantity(memId, token, cartId, storeId).subscribe(new Subscriber<ApiResponse>() {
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
                if (response.isSuccess(mActivity)) {
                    mView.resetQuantitySuccessful();
                    Map<String, Object> result = response.getResult();
                    if (result != null && result.size() <= 0) {

                    }
                }
            }
        }));
    }

    /**
     * Empties the member's cart for a store, using the view's loading state instead of the dialog.
     * A successful response shows the no-data view without reading the result, and onCompleted
     * then calls showContent whatever the response was.
     */
    @Override
    public void clearCart(String memId, String storeId) {
        mView.showLoading();
        // Clearing takes no cart id.
        addSubscribe(autoPayServiceManager.clearCart(memId, storeId).subscribe(new Subscriber<ApiResponse>() {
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
                if (response.isSuccess()) {
                    mView.showNoDataView();
                }
            }
        }));
    }

    /**
     * Checks the cart for a member, cart and store behind the load dialog. The view is called only
     * when the response succeeds and has a non-empty result.
     */
    @Override
    public void checkCart(String memId, String cartId, String storeId) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(autoPayServiceManager.checkCart(memId, cartId, storeId).subscribe(new Subscriber<ApiResponse>() {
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
              if (response.isSuccess()){
                  Map<String, Object> result = response.getResult();
                  if(result != null && result.size() > 0){
                          // The value entry is turned to text and parsed with
                          // Boolean.parseBoolean, so only a case-insensitive "true" gives true.
                          // For example, "TRUE" gives true and "1" gives false. The result goes to
                          // showChange together with the response message.
                          Boolean value=  Boolean.parseBoolean(result.get("value").toString());
                          mView.showChange( value,response.getMsg());
                  }
              }
            }
        }));
    }


    /**
     * Adds a bag to the cart by bagId and quantity. The view gets addSuccessful, or addFailed with
     * the server message. A stream error only closes the dialog.
     */
    @Override
    public void addCartBag(String memId, String cartId, String storeId,  String bagId, String quantity) {
        MyUtil.showLoadDialog(mActivity);
        addSubscribe(autoPayServiceManager.addCartBag(memId, cartId, storeId,bagId, quantity).subscribe(new Subscriber<ApiResponse>() {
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
                if (response.isSuccess()) {
                    mView.addSuccessful();
                }else{
                    mView.addFailed(response.getMsg());
                }
            }
        }));
    }
}
