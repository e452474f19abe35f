/*
 * Pairs the cart view with the cart presenter. CartPresenter implements ICartPresenter and reports
 * results back only through ICartView, so the screen never touches the network layer.
 */
package cn.teldavel.symall.ui.cart;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.ui.cart.entity.CartInfo;
import cn.teldavel.symall.ui.cart.entity.CartProductItem;
import cn.teldavel.symall.ui.cart.entity.MerchantCartItem;
import cn.teldavel.symall.ui.cart.entity.Receiver;

import java.util.List;

public class CartContract {

    public interface ICartView extends IBaseView{

        void showDisableCartItems(List<CartProductItem> cartProductItems);

        /**
         * CartPresenter passes ACTION_TYPE (0) after a load, update or check, and
         * ACTION_TYPE_DELETE (3) after a delete or a move to favorites. This lets the view tell
         * the two cases apart.
         */
        void showCartInfo(CartInfo cartInfo, int actionType);

        void showMerchantCartItems(List<MerchantCartItem> merchantCartItems, int actionType);

        void showReceiver(Receiver receiver);

        void showNoDataView();

        void getCheckedInfo(CartInfo cartInfo);

        void showLoadFinish();
    }

    public interface ICartPresenter {

        void getCartInfo(String memberId, String merchantCode, String receiverId);

        void updateCartProductSpecification(String memberId, String merchantCode, String cartItemId, String specifics, String receiverId);

        void updateCartProductQuantity(String memberId, String merchantCode, String cartItemId, String quantity, String receiverId);

        void moveToFavorites(String cartItemIds, String receiverId);

        void deleteCartProduct(String memberId, String merchantCode, String cartItemIds, String receiverId);

        /**
         * In CartPresenter, isClick only decides whether the loading dialog opens. The request
         * itself is the same either way.
         */
        void checkSingleCartProduct(String memberId, String merchantCode, String cartItemIds, String receiverId, boolean isClick);

        void checkAllCartProduct(String memberId, String merchantCode, String cartItemIds, String receiverId, String checkType, boolean isClick);

    }
}
