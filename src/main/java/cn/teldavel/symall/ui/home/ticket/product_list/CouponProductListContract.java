/*
 * Pairs the presenter and view interfaces for the coupon product list: the activity issues list,
 * add-to-cart and cart-summary requests, and the presenter reports results back through the view
 * callbacks.
 */
package cn.teldavel.symall.ui.home.ticket.product_list;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.home.ticket.product_list.entity.CouponProduct;
import cn.teldavel.symall.ui.home.ticket.product_list.entity.cart.CartInfo;

import java.util.List;

public class CouponProductListContract {
    public interface ICouponProductListPresenter extends IPresenter {
        /**
         * pageNo is one-based; null filter values mean the filter is not set.
         */
        void getCouponProductList(String productIds, String categoryIds, String brandIds, String dataItemCodes, String orderType, String searchWord, String startPrice, String endPrice, String selectCategoryId, int pageNo);
        /**
         * Quantity is sent as a string; the activity always sends "1".
         */
        void addToCart(String merchantCode, String productId, String quantity, String specifics, String cartType);
        void getCouponProductListCart(String couponId, String productIds, String categoryIds, String brandIds, String dataItemCodes);
    }

    public interface ICouponProductListView extends IBaseView {
        void showCouponProductList(List<CouponProduct> couponProductList, boolean hasNext);
        /**
         * The activity ignores this value and refetches the cart.
         */
        void showCartCount(String desc);
        void showCart(CartInfo cart);
    }
}
