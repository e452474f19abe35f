/*
 * Declares the two sides of the merchant take-out screen. The presenter interface starts requests
 * for the home data, the cart, cart edits, coupon pickup and collecting the merchant. The view
 * interface receives the successful results of those requests.
 */
package cn.teldavel.symall.ui.take_out.merchant;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantCartInfo;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantHomeInfo;

public class TakeOutMerchantContract {
    /**
     * Most callbacks carry no payload; only the home and cart data and the add-to-cart message are
     * handed to the view.
     */
    public interface IMerchantView extends IBaseView {
        void showMerchantHomeInfo(MerchantHomeInfo merchantHomeInfo);

        void showCartInfo(MerchantCartInfo cartInfo);

        void addToCartSuccess(String msg);

        void deleteSuccess();

        void pickCouponSuccess();

        void collectSuccess();
    }

    public interface IMerchantPresenter extends IPresenter {
        void getTakeOutMerchantHome(String memberId, String merchantCode, String warehouse, String lat, String lng);

        /**
         * Here receiverId is a long, while the other calls take it as a String.
         */
        void getTakeOutMerchantCart(String memberId, String merchantCode, String warehouse, long receiverId, String lat, String lng);

        void addToCart(String memberId, String merchantCode, String warehouse, String productId, String quantity, String specifics, String cartType);

        /**
         * Unlike the cart query above, this takes `receiverId` as a `String`, and adds `lat`/`lng`
         * that the delete call does not take.
         */
        void updateMerchantCartItemQuantity(String memberId, String merchantCode, String cartItemId, String quantity, String receiverId, String lat, String lng);

        void deleteMerchantCartItem(String memberId, String merchantCode, String cartItemIds, String receiverId);

        void pickCoupon(String memberId, String merchantCode, String couponId);

        void collectMerchant(String memberId, String merchantCode);
    }
}
