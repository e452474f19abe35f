/*
 * Pairs the presenter and view interfaces for the paged product search and add-to-cart flow;
 * prices, page number and page size all travel as strings.
 */
package cn.teldavel.symall.ui.search.list;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.product.entity.ProductInfo;

import java.util.List;

public class SearchProductListContract {

    public interface IProductListPresenter extends IPresenter {
        void querySearchProductList(String searchWord, String tagKey, String minPrice, String maxPrice,
                                    String orderType, String pageNum, String size, String searchType,
                                    String channel);

        //添加到购物车
        void addToCart(String merchantCode,String warehouse,String productId,String count,String prosku,String type,String salesAccountId);
    }

    public interface IProductListView extends IBaseView {
        /**
         * hasNextPage tells the view whether to ask for another page; loadMoreError and
         * loadMoreCompleted end a load-more request.
         */
        void showProductList(List<ProductInfo> productList, boolean hasNextPage);
        //添加到购物车
        void addToCartSuccess();

        void loadMoreError();

        void loadMoreCompleted();
        void showNoDataView();
    }
}
