/*
 * Pairs the home screen's view and presenter interfaces: the presenter starts store, home-data,
 * recommendation and cart requests, and reports each result back through the matching view
 * callback.
 */
package cn.teldavel.symall.ui.home;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.home.entity.HomeItem;
import cn.teldavel.symall.ui.home.entity.StoreItem;
import cn.teldavel.symall.ui.index.IndexActivity;
import cn.teldavel.symall.ui.product.entity.ProductInfo;

import java.util.List;

public class HomeContract {
    public interface IHomeView extends IBaseView {
        //显示首页数据列表
        void showHomeItem(List<HomeItem> homeItems);
        //显示推荐商品列表
        void showProductList(List<ProductInfo> products, boolean hasNext);
        //添加到购物车成功
        void addToCartSuccess(String cartId);
        //显示门店信息
        void showStore(StoreItem storeItem);

        /**
         * The presenter calls this on a socket timeout, before its general error callback.
         */
        void showTimeOut();
    }

    public interface IHomePresenter extends IPresenter {
        void getHomeInfo(String memberId);
        /**
         * The activity is passed in so that a request for the first page can call its getLastIndex
         * first.
         */
        void getNewRecommend(int page, String pageDateSource, IndexActivity indexActivity);
        void addToCart(String memberId, String merchantCode, String warehouse, String productId, String quantity, String specifics, String cartType);
        void getHomeStore(String lat, String lng);
    }
}
