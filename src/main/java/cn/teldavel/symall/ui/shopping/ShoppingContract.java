package cn.teldavel.symall.ui.shopping;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.home.entity.StoreItem;
import cn.teldavel.symall.ui.shopping.entity.HomeIndexInfo;
import cn.teldavel.symall.ui.shopping.entity.RecommendProduct;

import java.util.List;

/**
 * ClassName : ShoppingContract
 * Description : 主界面MVP contract
 */

public class ShoppingContract {

    /**
     * Callbacks the presenter uses to push home page data and results into the view.
     */
    public interface IShoppingView extends IBaseView {
        /**
         * 显示门店信息
         *
         * @param storeItem
         */
        void showStore(StoreItem storeItem);

        /**
         * 得到首页数据
         *
         * @param homeIndexInfo
         */
        void showHomeIndexInfo(HomeIndexInfo homeIndexInfo);

        /**
         * 得到推荐产品
         *
         * @param recommendProductList
         */
        void showRecommend(List<RecommendProduct> recommendProductList, boolean hasNextPage);

        /**
         * 得到首页失败
         */
        void getHomeIndexFailure();

        /**
         * 得到优惠劵成功
         */
        void receiveRegisterCouponSuccess();

        /**
         * 得到优惠劵失败
         */
        void receiveRegisterCouponFailure();
        
        /**
         * 添加到购物车 结果 
         */
        void addToCartSuccess(String toastText);

        /*
         *  统一登录结果
         */
        void showUnifyTokenResult(boolean validity);
    }

    /**
     * getHomeIndex and getRecommendProduct take no warehouse or memberId, although the API needs
     * both. addToCart takes no memberId or warehouse. unifyToken takes no deviceId.
     */
    public interface IShoppingPresenter extends IPresenter {
        /**
         * 获取门店信息
         *
         * @param lat
         * @param lng
         */
        void getHomeStore(String lat, String lng);

        /**
         * 获取首页主数据
         */
        void getHomeIndex();


        /**
         * 获取首页底部推荐商品
         *
         * @param pageNo
         */
        void getRecommendProduct(int pageNo);

        /**
         * 请求新用户优惠劵
         *
         * @param memberId
         */
        void receiveRegisterCoupon(String memberId);
        
        /**
         * @param merchantCode 商户号
         * @param productId 商品id
         * @param quantity 数量
         * @param specifics 商品规格
         * @param cartType
         */
        void addToCart(String merchantCode, String productId, String quantity, String specifics, String cartType);
        
        /**
         * 统一登录用token
         */
        void unifyToken(String memberId, String token, String lat, String lng);

    }
}
