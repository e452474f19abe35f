/*
 * Defines the presenter and view pair for the supermarket screen: the view asks the presenter to
 * load or change data, and the presenter answers through the view's callbacks. Each presenter
 * request has a same-named endpoint in SupermarketApi, and results come back as a list of
 * SupermarketItem, a StoreItem, a SupermarketCart or a cart count string.
 * SupermarketApi.getPageData has no request here.
 */
package cn.teldavel.symall.ui.supermarket;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.home.entity.StoreItem;
import cn.teldavel.symall.ui.supermarket.entity.SupermarketCart;
import cn.teldavel.symall.ui.supermarket.entity.SupermarketItem;

import java.util.List;

public class SupermarketContract {

    /**
     * Only addToCart takes member and warehouse as arguments. getHomeStore takes lat before lng,
     * as SupermarketApi.getHomeStore does.
     */
    public interface ISupermarketPresenter extends IPresenter {

        /**
         * 获取商超业务主页
         */
        void getSupermarketInfo();

        /**
         * 根据经纬度，获取商超门店
         */
        void getHomeStore(String lat, String lng);

        /**
         * 领取新用户优惠券
         */
        void receiveRegisterCoupon();

        /**
         * 查询商超分类购物车
         */
        void getSupermarketCartInfo();

        /**
         * 加入购物车
         */
        void addToCart(String memberId, String merchantCode, String warehouse, String productId,
                       String quantity, String specifics, String cartType);
    }

    /**
     * Callbacks carry results only. receiveRegisterCouponSuccess has no payload, and
     * addToCartSuccess passes the cart count as a String rather than a number.
     */
    public interface ISupermarketView extends IBaseView {

        /**
         * 显示商超业务主页
         */
        void showSupermarketInfo(List<SupermarketItem> items);

        /**
         * 显示商超门店
         */
        void showStore(StoreItem storeItem);

        /**
         * 领取新用户优惠券成功
         */
        void receiveRegisterCouponSuccess();

        /**
         * 显示购物车信息
         */
        void showSupermarketCart(SupermarketCart supermarketCart);

        /**
         * 添加到购物车
         * @param msg 购物车成功提示语
         */
        void addToCartSuccess(String cartCount);

    }

}
