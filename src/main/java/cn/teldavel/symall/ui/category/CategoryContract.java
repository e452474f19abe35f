/*
 * Pairs the view and presenter interfaces of the category screen inside one holder class. The
 * presenter side starts each request, and the view side receives the parsed results. These are the
 * root categories, the second-level list for a chosen root tagged with that root's id, a page of
 * products with a hasNext flag, and the cart results.
 */
package cn.teldavel.symall.ui.category;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.category.entity.CategoryProduct;
import cn.teldavel.symall.ui.category.entity.RootCategory;
import cn.teldavel.symall.ui.category.entity.SecondCategory;
import cn.teldavel.symall.ui.supermarket.entity.SupermarketCart;

import java.util.List;

public class CategoryContract {

    /**
     * Implemented by the screen; CategoryPresenter calls these methods from its subscribers.
     * addToCartSuccess can receive null when the server reports success without a result.
     */
    public interface ICategoryView extends IBaseView {

        /**
         * 展示选购分类
         * @param categories  一级分类
         */
        void showRootCategoryList(List<RootCategory> categories);

        /**
         * 没有一级分类，显示无数据布局
         */
        void showRootNoDataView();

        /**
         * 展示二级分类
         * @param rootCategoryId  请求的根分类id
         * @param secondCategories  二级分类
         */
        void showChildCategoryList(String rootCategoryId, List<SecondCategory> secondCategories);

        /**
         * 根据分类展示三级商品列表
         * @param products  三级商品列表
         */
        void showCategoryProductList(List<CategoryProduct> products, boolean hasNext);

        /**
         * 加入购物车成功
         */
        void addToCartSuccess(String count);

        /**
         * 展示选购购物车商品
         */
        void showSupermarketCart(SupermarketCart supermarketCart);
    }

    /**
     * In getStoreRootCategory, the loading flag decides whether the full-page loading state is
     * shown. In getStoreCategoryProductList, a loadType of "loadMore" skips the load dialog.
     */
    public interface ICategoryPresenter extends IPresenter {

        /**
         * 获取选购分类
         */
        void getStoreRootCategory(boolean loading);

        /**
         * 获取选购子分类
         * @param rootCategoryId  根分类id
         */
        void getStoreChildCategory(String rootCategoryId);

        /**
         * 获取选购分类商品列表
         * @param rootCategoryId  根分类id
         * @param categoryId  子分类id
         */
        void getStoreCategoryProductList(String rootCategoryId, String categoryId, String warehouse, int pageNo, String loadType);

        /**
         * 加入购物车
         */
        void addToCart(String memberId,
                       String merchantCode,
                       String warehouse,
                       String productId,
                       String quantity,
                       String specifics,
                       String cartType);

        /**
         * 获取选购购物车商品
         */
        void getSupermarketCartInfo();
    }
}
