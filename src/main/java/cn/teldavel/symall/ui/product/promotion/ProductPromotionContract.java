/*
 * Groups the two interfaces of the promotion screen's view and presenter: presenter methods start
 * requests and view methods receive the results, showCategory after getPromotionCategory,
 * showProductList after getPromotionProduct, showRecommend after getPromotionRecommend and
 * showCartCount after addToCart.
 */
package cn.teldavel.symall.ui.product.promotion;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.product.promotion.entity.PromotionCategory;
import cn.teldavel.symall.ui.product.promotion.entity.PromotionProduct;

import java.util.List;

// 促销详情契约
public class ProductPromotionContract {

    public interface IProductPromotionView extends IBaseView {
        void showCategory(List<PromotionCategory> categories);  // 填充类别数据

        /**
         * hasNext comes from the server's page result and tells the view whether another page can
         * be requested.
         */
        void showProductList(List<PromotionProduct> products, boolean hasNext); // 填充商品数据

        void showRecommend(List<PromotionProduct> products);    // 精选推荐商品

        void showCartCount(String count);       // 填充购物车数量
    }

    public interface IProductPromotionPresenter extends IPresenter {
        void getPromotionCategory();    // 获取促销类别

        void getPromotionProduct(String categoryId, String sortType, int pageIndex, boolean showDlg); // 获取促销商品

        void getPromotionRecommend();   // 获取精选推荐

        void addToCart(String merchantCode, String productId, String quantity, String specifics, String cartType); // 加入购物车并获取购物车中商品数量
    }
}
