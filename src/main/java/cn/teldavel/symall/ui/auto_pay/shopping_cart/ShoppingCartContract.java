/*
 * Declares the two sides of the auto-pay cart screen. IShoppingCartView is the set of callbacks a
 * screen implements to show cart data, update progress and checkout results.
 * IShoppingCartPresenter is the set of requests, keyed by member, cart and store ids.
 * ShoppingCartActivity implements the view and passes the ids from CoreApplication into each
 * request.
 */
package cn.teldavel.symall.ui.auto_pay.shopping_cart;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.auto_pay.entity.AutoPayCartInfo;

public class ShoppingCartContract {
    /**
     * view
     */
    public interface IShoppingCartView extends IBaseView {

        void isUpdating();

        void updateSuccessful();

        void updateFailed();

        void showNoDataView();

        void showCartInfo(AutoPayCartInfo autoPayCartInfo);

        void resetQuantitySuccessful();

        /**
         * The activity treats a true first argument as a passed check and false as changed prices;
         * it does not use the message.
         */
        void showChange(boolean changed, String msg);

        void addSuccessful();

        void addFailed(String error);
    }

    /**
     * presenter
     */
    public interface IShoppingCartPresenter extends IPresenter {

        void getCartList(String memId, String cartId, String storeId);

        void deleteProduct(String memId, String cartId, String storeId, String productId);

        void updateQuantity(String memId, String cartId, String storeId, String productId, String quantity);

        void resetQuantity(String memId, String token, String cartId, String storeId);

        void clearCart(String memId, String storeId);

        void checkCart(String memId, String cartId, String storeId);

        void addCartBag(String memId, String cartId, String storeId, String bagId, String quantity);
    }
}
