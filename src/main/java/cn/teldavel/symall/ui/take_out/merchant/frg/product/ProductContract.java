/*
 * Defines the view/presenter contract for a merchant's product tab. The presenter loads a page of
 * products, and the view receives the list with a load-more flag and is told when paging finishes
 * or fails.
 */
package cn.teldavel.symall.ui.take_out.merchant.frg.product;

import cn.teldavel.symall.core.IBaseView;
import cn.teldavel.symall.core.IPresenter;
import cn.teldavel.symall.ui.take_out.merchant.entity.MerchantProduct;

import java.util.List;

public class ProductContract {
    public interface IProductView extends IBaseView{
        /**
         * isLoadMore tells the view whether to append the list to the current items or replace
         * them.
         */
        void showMerchantProductList(List<MerchantProduct> productList,boolean isLoadMore);
        void loadMoreCompleted();
        void loadMoreError();

    }
    public interface IProductPresenter extends IPresenter {

        /**
         * All filters, including the page number, are passed as strings.
         */
        void getTakeOutMerchantHomeProductList(String merchantCode,String warehouseCode,String labelId,
                                               String productId,String pageNo);

    }
}
