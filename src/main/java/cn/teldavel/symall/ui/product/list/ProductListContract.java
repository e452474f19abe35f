/*
 * Defines the two sides of the product list screen. The view receives list pages, empty and
 * failure signals, and the add-to-cart result. The presenter accepts list queries and add-to-cart
 * requests.
 */
package cn.teldavel.symall.ui.product.list;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.product.entity.ProductInfo;

import java.util.List;

public class ProductListContract {
    public interface IProductListView extends IBaseView {
        /**
         * hasNext tells the view whether another page exists after this one.
         */
        void showProductList(List<ProductInfo> list, boolean hasNext);
        void loadMoreError();
        void loadMoreCompleted();
        void addToCartSuccess();
        void showNoDataView();
    }

    public interface IProductListPresenter extends IPresenter {
        /**
         * Every query value except the stock flag travels as a string, and null leaves that field
         * unset. Page number and page size are strings as well.
         */
        void queryProductList(String productCategoryId,
                              String brandId,
                              String tagIds,
                              String startPrice,
                              String endPrice,
                              boolean isStockEffective,
                              String orderType,
                              String attributeValues,
                              String pageNo,
                              String pageSize);
        /**
         * The activity passes its source argument as cartType and an empty salesAccountId.
         */
        void addToCart(String merchantCode, String warehouse, String productId, String quantity, String specValues, String cartType, String salesAccountId);
    }
}
